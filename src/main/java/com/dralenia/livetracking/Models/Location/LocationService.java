/*
 * Posts a notification with the latitude and longitude of each Location that arrives under the
 * "Loc" extra. Each intent runs on the IntentService worker thread, and an intent with no location
 * does nothing. The service name and the channel id are the same string, "Fused Location".
 */
package com.dralenia.livetracking.Models.Location;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

public class LocationService extends IntentService {
    private String TAG = getClass().getSimpleName();

    public LocationService(String name) {
        super("Fused Location");
    }
    public LocationService() {
        super("Fused Location");
    }
    @Override
    protected void onHandleIntent(Intent intent) {
        Location location = intent.getParcelableExtra("Loc");

        if (location != null) {
            Log.i(TAG, "onHandleIntent " + location.getLatitude()+","+location.getLongitude());
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Android 8 and later post a notification only on a channel the app has created.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel that already exists changes nothing, so doing it on every
                // intent is harmless.
                notificationManager.createNotificationChannel(new NotificationChannel(
                        "Fused Location", "Fused Location", NotificationManager.IMPORTANCE_DEFAULT));
            }
            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(this, "Fused Location");
            builder.setSmallIcon(android.R.drawable.ic_menu_mylocation);
            builder.setContentTitle("Fused Location");
            builder.setContentText(location.getLatitude()+","+location.getLongitude() );
            // The fixed id 1234 makes each new fix replace the earlier notification, so only the
            // latest coordinates stay visible.
            notificationManager.notify(1234,builder.build());
        }
    }}
