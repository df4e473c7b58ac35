/*
 * Pushes every GPS fix to two places while the service runs. onCreate registers the service once
 * as a GPS listener, and onStartCommand turns it into a foreground service with a notification.
 * onLocationChanged stores the fix in MyPubnub, publishes it through the PubNubManager kept there
 * when one is set, and reports it to the Driver API. onDestroy removes the listener again;
 * ProductImageViewVC stops the service with stopService once an order is delivered.
 */
package com.dralenia.livetracking.Core.Utilities.location;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.dralenia.livetracking.ApiConfig.FLWApiVersion;
import com.dralenia.livetracking.ApiConfig.RetroClientService;
import com.dralenia.livetracking.Core.Utilities.CoreVC;
import com.dralenia.livetracking.Core.Utilities.MyPubnub;
import com.dralenia.livetracking.Models.PMessage;
import com.dralenia.livetracking.Models.PubNubManager;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Foreground service that shares the driver's location while it runs. Each GPS location is kept
 * in MyPubnub, published to the stored order channels and sent to the server as the driver's last
 * seen position. Started with the notification text in the "inputExtra" extra.
 */
public class MyLocationService extends Service implements LocationListener {

    /**
     * Creating a channel that already exists with this id only updates it, so creating it again on
     * each start is harmless.
     */
    private static final String CHANNEL_ID = "MyLocationServiceChannel";
    /**
     * Must not be zero, since startForeground rejects an id of 0.
     */
    private static final int NOTIFICATION_ID = 1;

    /**
     * Kept so onDestroy can remove this same listener.
     */
    private LocationManager locationManager;

    /**
     * Implemented by the screen that starts this service.
     */
    public interface IPassCurrentActivity {
        CoreVC getCurrentActivity();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Requested once here, since a started service can receive several start commands.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Updates come at most every CoreVC.TIMER_TIME_LOCATION milliseconds with no minimum
        // distance, so a driver who stands still still reports; without location permission
        // granted beforehand this call throws SecurityException.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, CoreVC.TIMER_TIME_LOCATION, 0, this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is tolerated and gives a notification without text.
        String input = intent != null ? intent.getStringExtra("inputExtra") : null;
        // From Android 8.0 the channel must exist before the notification is posted, or the
        // notification is not shown.
        createNotificationChannel();
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setContentText(input)
                .setSmallIcon(android.R.drawable.ic_menu_mylocation)
                .setOngoing(true)
                .build();
        // Every start command posts under the same id 1, so it replaces the earlier notification
        // and does not add another.
        startForeground(NOTIFICATION_ID, notification);
        // If the system kills the service it is not restarted, so tracking resumes only when a
        // screen starts it again.
        return START_NOT_STICKY;
    }

    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = new NotificationChannel(CHANNEL_ID,
                    "Location Service Channel", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(serviceChannel);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        MyPubnub myPubnub = MyPubnub.getInstance();
        // Stored before the network steps, so MyPubnub holds the fix even if one of them throws.
        myPubnub.setLatLng(new LatLng(location.getLatitude(), location.getLongitude()));

        // PubNubManager.publish sends the message to every stored order channel.
        PubNubManager pubNubManager = myPubnub.getPubNubManager();
        // Null until CoreVC hands a manager to MyPubnub; until then the fix goes only to the
        // server.
        if (pubNubManager != null) {
            PMessage message = new PMessage();
            // String.valueOf keeps the full double text, for example 24.7136 becomes "24.7136".
            message.setLat(String.valueOf(location.getLatitude()));
            message.setLng(String.valueOf(location.getLongitude()));
            pubNubManager.publish(message);
        }

        // The fully qualified name avoids a clash with android.location.Location imported above.
        com.dralenia.livetracking.Models.Api.Location body = new com.dralenia.livetracking.Models.Api.Location();
        body.latitude = String.valueOf(location.getLatitude());
        body.longitude = String.valueOf(location.getLongitude());
        // Metres per second as the provider reports it, 0 when the fix has no speed.
        body.speed = location.getSpeed();
        // The result is not used; a failed report is dropped and the next location is sent anyway.
        RetroClientService.getService(FLWApiVersion.Driver).updateLastSeen(body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }

    // Platforms before API 30 have no default bodies for these three, so they are kept here.
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onDestroy() {
        if (locationManager != null) {
            // Without this the LocationManager would keep calling back into a destroyed service.
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can be started but not bound.
        return null;
    }
}
