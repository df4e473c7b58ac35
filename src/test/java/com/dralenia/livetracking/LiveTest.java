/*
 * Drives the driver's location pipeline under Robolectric, with the fake api and pubnub objects
 * taking the app's calls. A simulated GPS fix goes through MyLocationService into the shared
 * MyPubnub position, onto the order's channel and into the driver's last-seen call. The other
 * tests cover a launch with GPS off and no permission, the driver channel subscription when the
 * list opens, and LocationService turning a Location extra into a notification. Each test builds
 * its own state with logIn, launch and UserSettings before acting.
 */
package com.dralenia.livetracking;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.dralenia.livetracking.Core.Utilities.MyPubnub;
import com.dralenia.livetracking.Core.Utilities.UserSettings;
import com.dralenia.livetracking.Core.Utilities.location.MyLocationService;
import com.dralenia.livetracking.Models.Location.LocationService;
import com.dralenia.livetracking.Views.home.HomeOrderListVC;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

/** Live location, the realtime channels and the location notification. */
public class LiveTest extends Harness {

    /**
     * The channel stored in UserSettings before launch; the first test looks for the published fix
     * under exactly this name.
     */
    private static final String ORDER_CHANNEL = "ord-9001-a1b2c3";

    /**
     * Returns the shadow of the app's own LocationManager, so one call both switches the GPS
     * provider and gives the test the handle it later feeds fixes through with simulateLocation.
     */
    private ShadowLocationManager gps(boolean enabled) {
        ShadowLocationManager lm = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, enabled);
        return lm;
    }

    /**
     * Speed is fixed at 4.5, and it comes back as the third value of last-seen, so a fix at
     * (29.3712, 47.9874) is expected there as {29.3712, 47.9874, 4.5}. The elapsed-realtime stamp
     * comes from the current clock.
     */
    private static Location fix(double lat, double lng, long time) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setSpeed(4.5f);
        l.setAccuracy(5);
        l.setTime(time);
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return l;
    }

    @Test
    public void liveLocationIsPublishedOnTheOrderChannelsAndSentAsLastSeen() throws Exception {
        // GPS is on and fine location is granted before launch, so the list screen starts the
        // location service instead of prompting.
        ShadowLocationManager lm = gps(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        logIn(DRIVER);
        // The channel list is stored before launch, so the service has an order channel to publish
        // on.
        UserSettings.setPubnubChannels(new ArrayList<>(Arrays.asList(ORDER_CHANNEL)));
        launch(HomeOrderListVC.class);

        // Robolectric only records the start intent, so the service is built from that same intent
        // and started by hand.
        Intent start = shadowOf(app).getNextStartedService();
        assertNotNull("location service not started", start);
        assertEquals(MyLocationService.class.getName(), start.getComponent().getClassName());
        ServiceController<MyLocationService> service =
                Robolectric.buildService(MyLocationService.class, start).create().startCommand(0, 1);
        // Once startCommand has run, the service must have posted a foreground notification.
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());

        long now = System.currentTimeMillis();
        lm.simulateLocation(fix(29.3712, 47.9874, now));
        // Idling the main looper delivers the simulated fix to listeners registered on it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(29.3712, MyPubnub.getInstance().getLatLng().latitude, 1e-9);
        assertEquals(47.9874, MyPubnub.getInstance().getLatLng().longitude, 1e-9);
        // Publishing and the last-seen request finish asynchronously, so the test waits for them
        // instead of asserting at once.
        waitFor("the location on the order channel", () ->
                pubnub.published(ORDER_CHANNEL).stream().anyMatch(m -> m.contains("29.3712")));
        waitFor("PUT me/lastseen", () -> api.lastSeen(DRIVER) != null);
        assertArrayEquals(new double[]{29.3712, 47.9874, 4.5}, api.lastSeen(DRIVER), 1e-6);

        // After destroy, a fix six minutes later must leave the shared position at 29.3712, so the
        // service's updates must stop with it.
        service.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6)); // past the 5 min interval
        lm.simulateLocation(fix(29.5, 48.1, now + 360_000));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(29.3712, MyPubnub.getInstance().getLatLng().latitude, 1e-9);
    }

    @Test
    public void gpsOffShowsTheSettingsPopupAndAMissingPermissionIsAskedFor() throws Exception {
        // GPS is off and no permission is granted, so both the GPS popup and the permission
        // rationale must appear.
        gps(false);
        logIn(DRIVER);
        HomeOrderListVC home = launch(HomeOrderListVC.class);

        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        assertTrue("no GPS popup", dialogs.stream().anyMatch(d -> d.isShowing()
                && shows(d.getWindow().getDecorView(), "GPS Setting!!")));
        // While GPS is off or permission is missing, no location service may start.
        assertNull(shadowOf(app).getNextStartedService());

        // The rationale is the latest alert, and its positive button makes the actual runtime
        // permission request.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Location Permission Needed", shadowOf(ask).getTitle().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String[] asked = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, asked);

        // Robolectric does not answer the request by itself, so the grant is applied and the
        // result handed to the activity directly; the service must start afterwards.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        home.onRequestPermissionsResult(shadowOf(home).getLastRequestedPermission().requestCode,
                asked, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(MyLocationService.class.getName(), start.getComponent().getClassName());
    }

    @Test
    public void driverChannelIsSubscribedWhenTheListOpens() throws Exception {
        logIn(DRIVER);
        launch(HomeOrderListVC.class);
        // Subscribing is asynchronous, so the channel name is polled for.
        waitFor("the driver channel at PubNub", () -> pubnub.subscribed().contains("drv-101-5f0c7a3e"));
    }

    @Test
    public void aLocationIntentPostsTheFusedLocationNotification() throws Exception {
        Location loc = fix(29.3712, 47.9874, System.currentTimeMillis());
        // The fix goes in under the extra key "Loc". The expected text is latitude and longitude
        // joined by a comma, e.g. 29.3712,47.9874.
        Intent intent = new Intent(app, LocationService.class).putExtra("Loc", loc);
        Robolectric.buildService(LocationService.class, intent).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor("the notification", () -> !shadowOf(nm).getAllNotifications().isEmpty());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Fused Location", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("29.3712,47.9874", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // What Android needs to post it: an icon and a channel the app has created.
        assertNotNull(n.getSmallIcon());
        assertNotNull(nm.getNotificationChannel(n.getChannelId()));
    }
}
