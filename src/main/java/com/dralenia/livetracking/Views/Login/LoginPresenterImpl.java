/*
 * Joins a LoginView to a LoginInteractorImpl that it creates itself. userLogin passes the
 * credentials on, with this presenter as the listener, and each listener callback hands its
 * argument straight to the matching LoginView method. The view is held for the presenter's
 * lifetime, and the presenter keeps no state of its own.
 */
package com.dralenia.livetracking.Views.Login;

import com.dralenia.livetracking.Models.Api.DriverResult;
import com.dralenia.livetracking.Models.Api.LoginCredentials;

public class LoginPresenterImpl implements LoginPresenter, LoginListener {

    LoginView mLoginView;
    LoginInteractor mLoginInteractor;

    public LoginPresenterImpl(LoginView mLoginView) {
        this.mLoginView = mLoginView;
        this.mLoginInteractor = new LoginInteractorImpl();
    }

    @Override
    public void onResponseSuccess(String message) {
        mLoginView.onResponseSuccess(message);
    }


    @Override
    public void onResponseSuccess(DriverResult driverResult) {
        mLoginView.onResponseSuccess(driverResult);
    }

    @Override
    public void onResponseFailure(String message) {
        mLoginView.onResponseFailure(message);
    }

    @Override
    public void retrofitError(String message) {
        mLoginView.retrofitError(message);
    }

    @Override
    public void userLogin(LoginCredentials loginCredentials) {
        // Results come back through this object's LoginListener methods, not as a return value.
        mLoginInteractor.userLogin(loginCredentials, this);
    }
}
