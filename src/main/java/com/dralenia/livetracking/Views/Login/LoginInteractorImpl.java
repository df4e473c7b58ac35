/*
 * Makes the driver login call and turns its outcome into one of three LoginListener callbacks. A
 * successful body gives onResponseSuccess with the token string, and a server error gives
 * onResponseFailure with the server's message. A transport failure gives retrofitError. JSON
 * parsing problems are only printed, so in those cases the listener hears nothing.
 */
package com.dralenia.livetracking.Views.Login;

import com.dralenia.livetracking.ApiConfig.FLWApiVersion;
import com.dralenia.livetracking.ApiConfig.RetroClientService;
import com.dralenia.livetracking.Models.Api.LoginCredentials;
import com.google.gson.JsonObject;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the credentials to the driver login endpoint. The result arrives on Retrofit's callback
 * executor, the main thread on Android.
 */
public class LoginInteractorImpl implements LoginInteractor {

    @Override
    public void userLogin(LoginCredentials loginCredentials, LoginListener loginListener) {

        RetroClientService.getService(FLWApiVersion.Driver).userLogin(loginCredentials).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                // Retrofit leaves body() null for any status outside 2xx, so this test separates
                // success from server errors.
                if (response.body() != null) {
                    try {
                        // The raw token is in "data"; the listener decodes it. A body without
                        // "data" produces no callback.
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        loginListener.onResponseSuccess(jsonObject.getString("data"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // On a non-2xx response the server's "message" field is forwarded. If the
                        // error body is not JSON or lacks that field, the listener is not called.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        String message = jsonObject.getString("message");

                        loginListener.onResponseFailure(message);
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Called for failures such as no connection, timeouts or a body that cannot be parsed,
            // not for HTTP error statuses.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Every transport failure maps to the same retry message.
                loginListener.retrofitError("Please try again");
            }
        });
    }
}
