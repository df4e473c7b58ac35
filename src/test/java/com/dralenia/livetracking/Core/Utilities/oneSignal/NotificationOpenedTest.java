/*
 * Builds a OneSignal open result by hand, with an Opened action and a payload carrying a custom
 * key, and passes it to MyOSNotificationOpenedHandler. It then checks that the handler started
 * HomeOrderListVC with the reorder-to-front flag set.
 */
package com.dralenia.livetracking.Core.Utilities.oneSignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dralenia.livetracking.Harness;
import com.dralenia.livetracking.Views.home.HomeOrderListVC;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;

import org.json.JSONObject;
import org.junit.Test;

/** An opened push notification brings the order list to the front. */
public class NotificationOpenedTest extends Harness {

    @Test
    public void openedNotificationBringsTheOrderListToFront() throws Exception {
        OSNotificationOpenResult opened = new OSNotificationOpenResult();
        opened.action = new OSNotificationAction();
        opened.action.type = OSNotificationAction.ActionType.Opened;
        opened.notification = new OSNotification();
        opened.notification.payload = new OSNotificationPayload();
        // The payload is the only part the handler can read an order reference from; the key and
        // value are given as they stand.
        opened.notification.payload.additionalData = new JSONObject("{\"customkey\":\"order-24001\"}");

        new MyOSNotificationOpenedHandler(app).notificationOpened(opened);

        // This takes the intent the handler started, or null if it started none.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing opened", started);
        assertEquals(HomeOrderListVC.class.getName(), started.getComponent().getClassName());
        // Masking tests only that one bit, so other flags may also be set.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
    }
}
