/*
 * Outcome callbacks for a login: a success message or driver result, a failure message, or a
 * Retrofit error.
 */
package com.dralenia.livetracking.Views.Login;

import com.dralenia.livetracking.Models.Api.DriverResult;

public interface LoginListener {

    void onResponseSuccess(String message);
    void onResponseSuccess(DriverResult driverResult);
    void onResponseFailure(String message);
    void retrofitError(String message);
}
