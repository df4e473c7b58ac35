/*
 * Checks app-wide rules against the fake server. JWTUtils.decoded yields the driver's JSON from a
 * token, the Authorization header sent through RetroClientService follows login and logout, and
 * HomeInteractorImpl reports every failed order call through retrofitError. lastAuthorization
 * reads the header back from the server's request log.
 */
package com.dralenia.livetracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.dralenia.livetracking.ApiConfig.FLWApiVersion;
import com.dralenia.livetracking.ApiConfig.RetroClientService;
import com.dralenia.livetracking.Core.Utilities.JWTUtils;
import com.dralenia.livetracking.Core.Utilities.UserSettings;
import com.dralenia.livetracking.Models.Api.Driver;
import com.dralenia.livetracking.Models.Api.Order;
import com.dralenia.livetracking.Models.Api.UpdateStatus;
import com.dralenia.livetracking.Views.Order.HomeInteractorImpl;
import com.dralenia.livetracking.Views.Order.HomeListner;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Test;

public class RulesTest extends Harness {

    @Test
    public void jwtPayloadIsTheDriverAndMalformedTokensThrow() throws Exception {
        // The decoded payload must parse as a Driver with the logged-in id.
        Driver driver = new Gson().fromJson(JWTUtils.decoded(api.token(DRIVER)), Driver.class);
        assertEquals(DRIVER, driver.getId());
        assertEquals("Samir Haddad", driver.getName());

        // Any exception type counts as a pass for a malformed token.
        assertThrows(Exception.class, () -> JWTUtils.decoded("not-a-token"));
    }

    @Test
    public void authorizationHeaderFollowsLoginAndLogout() throws Exception {
        assertFalse(UserSettings.isLoggedIn(app));
        // Logged out, the log shows "-" where the header value goes.
        assertEquals("-", lastAuthorization());

        logIn(DRIVER);
        assertTrue(UserSettings.isLoggedIn(app));
        assertEquals("Bearer " + api.token(DRIVER), lastAuthorization());

        // Logout must drop the header from the very next request.
        UserSettings.Logout(app);
        assertFalse(UserSettings.isLoggedIn(app));
        assertEquals("-", lastAuthorization());
    }

    /** Status updates, assigning and the signature upload report a lost connection. */
    @Test
    public void orderCallsReportAConnectionFailure() throws Exception {
        logIn(DRIVER);
        api.stop();
        List<String> errors = new ArrayList<>();
        // Collects every failure message; retrofitError is the only callback overridden.
        HomeListner listener = new HomeListner() {
            @Override
            public void retrofitError(String message) {
                errors.add(message);
            }
        };
        HomeInteractorImpl interactor = new HomeInteractorImpl();
        interactor.updateTrackStatus(new UpdateStatus(), 9001, listener);
        Order order = new Order();
        order.orderID = "24005";
        interactor.assignOrderToDriver(order, listener);
        interactor.uploadSignature(9002, MultipartBody.Part.createFormData("file", "signature.png",
                RequestBody.create(MediaType.parse("image/png"), new byte[]{1})), listener);
        // The three calls fail asynchronously, so the test waits until exactly three messages are
        // in.
        waitFor("three failures reported", () -> errors.size() == 3);
    }

    /** Sends one request through the app's client and returns the Authorization the server saw. */
    private String lastAuthorization() throws Exception {
        // execute is synchronous, so when it returns the last logged request is this one.
        RetroClientService.getService(FLWApiVersion.Driver).getDriverData(DRIVER).execute();
        List<String> requests = api.requests();
        String last = requests.get(requests.size() - 1);
        assertTrue(last, last.startsWith("GET /api/User/Driver/" + DRIVER + " "));
        // A log line is the method and path, a space, then the header value; cutting that prefix
        // leaves only the value.
        return last.substring(("GET /api/User/Driver/" + DRIVER + " ").length());
    }
}
