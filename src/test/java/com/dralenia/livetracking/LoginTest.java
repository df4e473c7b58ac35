/*
 * Tests LoginVC through its views, with the fake api answering every request. A logged-out launch
 * of the order list leads to login, a good login stores the driver and token and opens the list,
 * and a stopped server or a wrong password gives a popup and leaves the user logged out. The
 * create-account button opens the registration page in WebViewVC.
 */
package com.dralenia.livetracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dralenia.livetracking.Core.Utilities.UserSettings;
import com.dralenia.livetracking.Views.Login.LoginVC;
import com.dralenia.livetracking.Views.Order.WebViewVC;
import com.dralenia.livetracking.Views.home.HomeOrderListVC;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LoginTest extends Harness {

    @Test
    public void loggedOutStartOpensLogin() {
        // Starting on the order list while logged out must hand over to LoginVC.
        launch(HomeOrderListVC.class);
        follow(LoginVC.class);
    }

    @Test
    public void loginStoresDriverAndOpensOrders() throws Exception {
        LoginVC login = launch(LoginVC.class);
        ((EditText) login.findViewById(R.id.txtEmail)).setText("55510001");
        ((EditText) login.findViewById(R.id.txtPwd)).setText("pass1234");
        // Login answers asynchronously, so the test waits for a started activity before following
        // it.
        login.findViewById(R.id.loginBtn).performClick();
        waitFor("the order list to open", () -> shadowOf(app).peekNextStartedActivity() != null);
        follow(HomeOrderListVC.class);
        assertTrue(UserSettings.isLoggedIn(app));
        assertEquals("Samir Haddad", UserSettings.getDriverObj(app).getName());
        // The stored token must equal the one the fake server issues for this driver.
        assertEquals(api.token(DRIVER), UserSettings.getAccessToken(app));
    }

    @Test
    public void loginWithoutConnectionStopsTheSpinnerAndSaysSo() throws Exception {
        LoginVC login = launch(LoginVC.class);
        ((EditText) login.findViewById(R.id.txtEmail)).setText("55510001");
        ((EditText) login.findViewById(R.id.txtPwd)).setText("pass1234");
        // The server stops after the fields are filled, so the click's request fails as a lost
        // connection.
        api.stop();
        login.findViewById(R.id.loginBtn).performClick();
        waitFor("the error popup", () -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.msgTxt);
        assertEquals("Please try again", message.getText().toString());
        // The failure path must also stop the progress indicator.
        assertFalse(spinning(login));
        assertFalse(UserSettings.isLoggedIn(app));
    }

    @Test
    public void createAccountOpensRegistrationPage() {
        LoginVC login = launch(LoginVC.class);
        login.findViewById(R.id.createAccountBtn).performClick();
        WebViewVC page = follow(WebViewVC.class);
        assertEquals("Registration", ((TextView) page.findViewById(R.id.titleTV)).getText().toString());
        // The page must load the registration address into its WebView.
        assertEquals("https://drivers.company.example/1/register",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void emptyFieldIsRefusedAndWrongCredentialsShowServerMessage() throws Exception {
        LoginVC login = launch(LoginVC.class);
        EditText phone = login.findViewById(R.id.txtEmail);
        EditText password = login.findViewById(R.id.txtPwd);
        phone.setText("55510001");
        // The password is still empty, so the click is refused on the spot with an inline message.
        login.findViewById(R.id.loginBtn).performClick();
        assertTrue(shows(login.getWindow().getDecorView(), "Invalid Username or Password"));

        password.setText("wrong-pass");
        // Done on the password field submits the form the same way the button does.
        password.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The msgTxt check passes over a latest dialog that has no message view.
        waitFor("the error popup", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.msgTxt) != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals("Invalid phone number or password",
                ((TextView) popup.findViewById(R.id.msgTxt)).getText().toString());
        // Only the Done submission reached the server; the empty field sent nothing.
        assertEquals(1, api.requests().stream().filter(r -> r.contains("user/login")).count());
        assertFalse(UserSettings.isLoggedIn(app));
        assertEquals("", UserSettings.getAccessToken(app));
        // A refused login starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
