/*
 * Single entry point for starting a login from the given credentials.
 */
package com.dralenia.livetracking.Views.Login;

import com.dralenia.livetracking.Models.Api.LoginCredentials;

public interface LoginPresenter {
    void userLogin(LoginCredentials loginCredentials);
}
