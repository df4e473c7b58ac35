/*
 * Login screen: it reads a phone number and password, posts them through the driver Retrofit
 * service, and on success decodes the returned token's payload into a Driver. It then stores the
 * driver, token and login time in UserSettings and opens HomeOrderListVC. Server errors and
 * transport failures appear in a dismissible popup built by showErrorPopup. LoginUser starts the
 * progress indicator, and whichever callback ends the request must stop it. The LoginView
 * callbacks stop the indicator too, and onResponseSuccess stores a token the same way for results
 * delivered through the presenter.
 */
package com.dralenia.livetracking.Views.Login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralenia.livetracking.ApiConfig.FLWApiVersion;
import com.dralenia.livetracking.ApiConfig.RetroClientService;
import com.dralenia.livetracking.Core.Utilities.CoreVC;
import com.dralenia.livetracking.Core.Utilities.JWTUtils;
import com.dralenia.livetracking.Core.Utilities.UserSettings;
import com.dralenia.livetracking.Models.Api.Driver;
import com.dralenia.livetracking.Models.Api.DriverResult;
import com.dralenia.livetracking.Models.Api.LoginCredentials;
import com.dralenia.livetracking.R;
import com.dralenia.livetracking.Views.Order.WebViewVC;
import com.dralenia.livetracking.Views.home.HomeOrderListVC;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginVC extends CoreVC implements LoginView {


    @BindView(R.id.txtEmail)
    EditText txtEmail;

    @BindView(R.id.txtPwd)
    EditText txtPassword;

    @BindView(R.id.loginBtn)
    TextView btnLogin;

    @BindView(R.id.createAccountBtn)
    TextView createAccountBtn;

    int outsourcedFlag = 0;
    LoginPresenter loginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_login_vc);
        // Must run after setContentView, because the binding looks the four fields up in the
        // window's decor view and throws if a view is missing.
        ButterKnife.bind(this);


        // The presenter gets this screen as its LoginView, so its results arrive in the
        // onResponseSuccess, onResponseFailure and retrofitError methods below.
        loginPresenter = new LoginPresenterImpl(this);


        createAccountBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens WebViewVC with "url" and "title" extras for the registration page.
                Launch(WebViewVC.class,"url","https://drivers.company.example/1/register","title","Registration");
            }
        });

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // TextUtils.isEmpty only checks length, so a field holding just a space passes and
                // is sent.
                if (!TextUtils.isEmpty(txtEmail.getText().toString()) && !TextUtils.isEmpty(txtPassword.getText().toString())) {
                    LoginUser();
                } else {
                    showErrorAlert("Invalid Username or Password");
                }
            }
        });


        // Pressing Done on the keyboard in the password field submits like the button does, but
        // with an empty field it does nothing and shows no alert.
        txtPassword.setOnEditorActionListener((view, actionId, keyEvent) -> {

            if (actionId == EditorInfo.IME_ACTION_DONE) {

                if (!TextUtils.isEmpty(txtEmail.getText().toString()) && !TextUtils.isEmpty(txtPassword.getText().toString())) {
                    LoginUser();
                }
                // Returning true consumes the Done action so the system's default handling does
                // not run; other actions return false and keep it.
                return true;
            } else {
                return false;
            }
        });

    }


    /**
     * The indicator started here is stopped in the onResponse or onFailure callback of userLogin.
     */
    public final void LoginUser() {
        startIndicator();
        final LoginCredentials loginCredentials = new LoginCredentials();
        // The text of txtEmail is sent as the phone field of the credentials.
        loginCredentials.phone = txtEmail.getText().toString();
        loginCredentials.password = txtPassword.getText().toString();

        userLogin(loginCredentials);

    }

    @Override
    public void onResponseSuccess(String message) {
        // Treats message as the raw token. If decoding, parsing or any store step throws, the
        // remaining steps are skipped, but the indicator is still stopped below.
        try {

            String tokenPayload = JWTUtils.decoded(message);

            UserSettings.Login(getDriverData(tokenPayload), message, getApplicationContext());
            UserSettings.setLoginTime(System.currentTimeMillis(), context);
            UserSettings.setAccessToken(message, context);


        } catch (Exception e) {
            e.printStackTrace();
        }

        stopIndicator();
    }

    /**
     * Required by LoginView; a DriverResult reply is ignored here.
     */
    @Override
    public void onResponseSuccess(DriverResult responce) {
    }

    @Override
    public void onResponseFailure(String message) {
        stopIndicator();
        showAlert(message);
    }

    @Override
    public void retrofitError(String message) {
        // Only stops the indicator; the message is not shown to the user.
        stopIndicator();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then exit brings the home screen to the front
        // rather than any activity beneath this one.
        super.onBackPressed();
        exit();
    }

    public void exit() {
        // An ACTION_MAIN intent with CATEGORY_HOME opens the device launcher, and
        // FLAG_ACTIVITY_NEW_TASK lets it start from this context as its own task.
        final Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private Driver getDriverData(String driverJson) {

        // Maps the decoded token payload onto Driver fields by name. Gson returns null for a null
        // payload, so a failed decode yields a null driver.
        return (new Gson()).fromJson(driverJson, Driver.class);
    }

    public void userLogin(LoginCredentials loginCredentials) {

        RetroClientService.getService(FLWApiVersion.Driver).userLogin(loginCredentials).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                // Stopped before the branches so that every outcome of a completed request clears
                // the indicator.
                stopIndicator();

                if (response.body() != null) {

                    try {
                        // The Gson JsonObject body is turned back into text and reparsed with
                        // org.json so getString can be used.
                        JSONObject jsonObject = new JSONObject(response.body().toString());

                        // The token is read from the body's "data" field. A missing field throws
                        // JSONException, which shows an error popup.
                        String data = jsonObject.getString("data");

                        String tokenPayload = null;
                        // If decoding fails, tokenPayload stays null and login still proceeds with it.
                        try {
                            tokenPayload = JWTUtils.decoded(data);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        UserSettings.Login(getDriverData(tokenPayload), data, getApplicationContext());
                        UserSettings.setLoginTime(System.currentTimeMillis(), context);
                        UserSettings.setAccessToken(data, context);

                        // Opens the order list only after the session has been stored.
                        Launch(HomeOrderListVC.class);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        showErrorPopup("Something went wrong");
                    }
                } else {

                    try {
                        // For a non-2xx reply the error body is parsed as JSON and its "message"
                        // field is shown. If the body is not JSON or lacks that field, nothing is
                        // shown and only the stack trace is printed.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        String message = null;
                        if (jsonObject.has("message")) {
                            message = jsonObject.getString("message");
                            showErrorPopup(message);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                stopIndicator();
                // Timeouts have their own message; any other failure asks to try again.
                if (t instanceof SocketTimeoutException) {
                    showErrorPopup("Your request has timed out. please try again.");
                } else {
                    showErrorPopup("Please try again");
                }
            }
        });
    }

    public void showErrorPopup(String message) {

        // Builds a new dialog on every call, so repeated errors stack one popup per call. It
        // closes on the OK button or on a tap outside it.
        Dialog errorPopup = new Dialog(this, R.style.NewDialog);
        errorPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Clears the default dialog background so only error_layout's own background shows.
        errorPopup.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        errorPopup.setContentView(R.layout.error_layout);
        errorPopup.setCanceledOnTouchOutside(true);

        TextView msgTxt = errorPopup.findViewById(R.id.msgTxt);
        TextView okBtn = errorPopup.findViewById(R.id.okBtn);
        errorPopup.getWindow().setWindowAnimations(R.style.DialogAnimation);

        errorPopup.show();
        msgTxt.setText(message);

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                errorPopup.dismiss();
            }
        });


    }

}
