/*
 * Base activity that the app's screens extend. On creation it captures the application context,
 * starts analytics and a progress indicator, builds a PubNubManager, re-applies any saved channels
 * and hands the manager to the MyPubnub singleton. attachBaseContext runs before onCreate and
 * applies the saved locale. The helpers launch activities with string extras, where an object is
 * sent as JSON through Converter and read back by GetPassedObj. Other helpers show error
 * snackbars, log and toggle the action bar.
 */
package com.dralenia.livetracking.Core.Utilities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dralenia.livetracking.Models.Location.GPSTracker;
import com.dralenia.livetracking.Models.PubNubManager;
import com.dralenia.livetracking.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sun.easysnackbar.EasySnackBar;

public class CoreVC extends AppCompatActivity {

    /**
     * 60 × 5 × 1000 = 300000 ms, which is five minutes.
     */
    public static final int TIMER_TIME_LOCATION = 60 * 5 * 1000;
    public GPSTracker gps;
    PubNubManager pubNubManager;
    Runnable refresh;
    Handler handler = new Handler();
    public boolean isLocationEnabled = false;
    public Context context;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Created in onCreate, so startIndicator and stopIndicator only work after onCreate has run.
     */
    protected dhamza.Indicator mDialog;

    public void setContext(Context context) {
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContext(getApplicationContext());
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mDialog = new dhamza.Indicator(this);
        pubNubManager=new PubNubManager(context);
        pubNubManager.initPubNub();
        // Saved channels are re-applied only when the list is non-null and has at least one entry.
        if (UserSettings.getChannels() != null && UserSettings.getChannels().size() > 0)
            UserSettings.setPubnubChannels(UserSettings.getChannels());
        // Runs on every creation of an activity built on this class, so each one passes its own
        // new manager to the singleton.
        MyPubnub myPubnub=MyPubnub.getInstance();
        myPubnub.setPubNubManager(pubNubManager);
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleManager.setLocale(newBase));
    }
    public FirebaseAnalytics mFirebaseAnalytics;

    public void setVCTitle(String title) {

        ActionBar actionBar = getSupportActionBar();
        // Assumes the theme supplies an action bar; hideActionBar and showActionBar are the
        // variants that tolerate none.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(title);
    }

    public void Launch(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * The object is serialized to JSON under the given key. GetPassedObj reads it back with the
     * same key and the target class.
     */
    public void Launch(Class<?> cls, String key, Object obj) {

        String value = Converter.toJSON(obj);

        Intent intent = new Intent(this, cls);
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Both values go in as plain strings, with no JSON step, so they are read with getString
     * rather than GetPassedObj.
     */
    public void Launch(Class<?> cls, String key, String value, String key1, String value1) {
        Intent intent = new Intent(this, cls);
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        bundle.putString(key1, value1);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The result is a bare new Object() when there are no extras or parsing fails. When the extras
     * lack the key, getString gives null and Gson turns that into null. Callers must therefore
     * check the result before casting.
     */
    public Object GetPassedObj(String key, Class<?> clazz) throws Exception {

        Bundle bundle = getIntent().getExtras();

        Object obj = new Object();
        if (bundle != null) {
            String value = "";
            try {
                value = bundle.getString(key);
                obj = Converter.fromJSON(value, clazz);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return obj;
    }

    /**
     * The public alert goes through the EasySnackBar error style, not the vibrating two-argument
     * version.
     */
    public void showAlert(String msg) {

        showErrorAlert(msg);
    }

    /**
     * Vibrates for 100 ms on the calling thread, then builds the snackbar on the UI thread. The
     * duration argument is overridden by setDuration(5000), so the bar always shows for 5000 ms.
     */
    private void showAlert(String msg, int duration) {

        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        int millisecond = 100;
        vibrator.vibrate(millisecond);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Snackbar snackbar = Snackbar.make(getWindow().getDecorView().getRootView(), msg, duration);
                View sbView = snackbar.getView();
                Resources resources = context.getResources();
                sbView.setBackgroundColor(resources.getColor(R.color.red));
                snackbar.setDuration(5000);
                // The cast relies on the snackbar's layout params being FrameLayout params.
                // Setting gravity to TOP moves the bar from the bottom to the top.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sbView.getLayoutParams();
                params.gravity = Gravity.TOP;
                sbView.setLayoutParams(params);
                snackbar.show();
            }
        });
    }


    public void print(String str) {
        Log.d("**", str);
    }

    public void print(String title, String str) {
        Log.d("**", title + " " + str);
    }

    public void hideActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    public void showActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
    }


    public void startIndicator() {
        // Unlike stopIndicator, this does not post to the UI thread, so it must be called from the
        // main thread.
        mDialog.Start();
    }

    public void stopIndicator() {
        // Posting to the UI thread lets network or background callbacks stop the indicator.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mDialog.Stop();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Closes only this activity, with no other back handling.
        finish();
    }


    /**
     * This single request code covers both the location and the camera permission request.
     */
    private static final int MY_PERMISSION_REQUEST_CAMERA = 0;

    private void requestLocationPermission() {
        // Location and camera permissions are requested whether or not a rationale should be shown.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                && ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                && ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.CAMERA)) {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA},
                    MY_PERMISSION_REQUEST_CAMERA);

        } else {

            // Only fine location and camera are requested; coarse location appears only in the
            // rationale check.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA},
                    MY_PERMISSION_REQUEST_CAMERA);
        }
    }

    /**
     * Inflates custom_shackbar into the root view, hides the cart icon and shows the alert
     * drawable on the error background for 3000 ms. It touches views directly, so it must run on
     * the main thread.
     */
    public void showErrorAlert(String message) {
        View v = EasySnackBar.convertToContentView(getWindow().getDecorView().getRootView(), R.layout.custom_shackbar);
        ImageView imgIcon = v.findViewById(R.id.image);
        TextView txtMessage = v.findViewById(R.id.messageTV);
        ImageView cartIcon = v.findViewById(R.id.cartIcon);
        txtMessage.setText(message);
        cartIcon.setVisibility(View.GONE);
        imgIcon.setVisibility(View.VISIBLE);
        v.setBackgroundResource(R.drawable.snackbar_error_bg);
        final Drawable error = ContextCompat.getDrawable(context, R.drawable.alert);
        imgIcon.setImageDrawable(error);
        EasySnackBar.make(getWindow().getDecorView().getRootView(), v, 3000, true).show();
    }


}
