/*
 * Runs a login with the given credentials and reports the outcome to a LoginListener.
 */
package com.dralenia.livetracking.Views.Login;

import com.dralenia.livetracking.Models.Api.LoginCredentials;

public interface LoginInteractor {

    void userLogin(LoginCredentials loginCredentials, LoginListener loginListener);
}
