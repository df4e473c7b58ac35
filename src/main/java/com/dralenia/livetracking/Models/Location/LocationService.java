package com.dralenia.livetracking.Models.Location;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.util.Log;

import androidx.core.app.NotificationCompat;

/**
 * Handles each queued intent on a worker thread and posts the "Loc" extra as a notification;
 * intents without that extra do nothing.
 */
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
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
            builder.setContentTitle("Fused Location");
            builder.setContentText(location.getLatitude()+","+location.getLongitude() );
            // The fixed id 1234 makes each new location replace the previous notification instead
            // of adding another.
            notificationManager.notify(1234,builder.build());
        }
    }}
