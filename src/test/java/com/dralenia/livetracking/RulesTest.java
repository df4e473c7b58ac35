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
import com.google.gson.Gson;

import java.util.List;

import org.junit.Test;

public class RulesTest extends Harness {

    @Test
    public void jwtPayloadIsTheDriverAndMalformedTokensThrow() throws Exception {
        Driver driver = new Gson().fromJson(JWTUtils.decoded(api.token(DRIVER)), Driver.class);
        assertEquals(DRIVER, driver.getId());
        assertEquals("Samir Haddad", driver.getName());

        assertThrows(Exception.class, () -> JWTUtils.decoded("not-a-token"));
    }

    @Test
    public void authorizationHeaderFollowsLoginAndLogout() throws Exception {
        assertFalse(UserSettings.isLoggedIn(app));
        assertEquals("-", lastAuthorization());

        logIn(DRIVER);
        assertTrue(UserSettings.isLoggedIn(app));
        assertEquals("Bearer " + api.token(DRIVER), lastAuthorization());

        UserSettings.Logout(app);
        assertFalse(UserSettings.isLoggedIn(app));
        assertEquals("-", lastAuthorization());
    }

    /** Sends one request through the app's client and returns the Authorization the server saw. */
    private String lastAuthorization() throws Exception {
        RetroClientService.getService(FLWApiVersion.Driver).getDriverData(DRIVER).execute();
        List<String> requests = api.requests();
        String last = requests.get(requests.size() - 1);
        assertTrue(last, last.startsWith("GET /api/User/Driver/" + DRIVER + " "));
        return last.substring(("GET /api/User/Driver/" + DRIVER + " ").length());
    }
}
