/*
 * Callbacks through which login results reach the screen; LoginVC implements all four methods.
 */
package com.dralenia.livetracking.Views.Login;

import com.dralenia.livetracking.Models.Api.DriverResult;

public interface LoginView {

    void onResponseSuccess(String message);

    void onResponseSuccess(DriverResult responce);

    void onResponseFailure(String message);

    void retrofitError(String message);
}
