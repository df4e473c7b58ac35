/*
 * Starts the OneSignal SDK with a receive handler and the open handler, then saves the device's
 * OneSignal user id as the push token in UserSettings. getInstance hands out one shared manager
 * whose context comes from the first call. init must run before notifications are handled, since
 * it is what registers both handlers with the SDK.
 */
package com.dralenia.livetracking.Core.Utilities.oneSignal;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dralenia.livetracking.Core.Utilities.UserSettings;
import com.onesignal.OSNotification;
import com.onesignal.OSPermissionSubscriptionState;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class OneSignalNotificationManager {

    private static OneSignalNotificationManager mInstance;
    Context context;

    public OneSignalNotificationManager(Context ctx) {
        this.context = ctx;
    }

    /**
     * Created lazily. A context passed after the first call is ignored, so every caller gets the
     * manager built with the original context.
     */
    public static OneSignalNotificationManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new OneSignalNotificationManager(context);
        }
        return mInstance;
    }

    public  void init()
    {
        // Location prompting is off, and notifications still appear as system notifications while
        // the app is in the foreground. The subscription is dropped when the user disables
        // notifications.
        OneSignal.startInit(context)
                .setNotificationReceivedHandler(new ExampleNotificationReceivedHandler())
                .autoPromptLocation(false)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .setNotificationOpenedHandler(new MyOSNotificationOpenedHandler(context))
                .init();
        OSPermissionSubscriptionState status = OneSignal.getPermissionSubscriptionState();
        status.getPermissionStatus().getEnabled();
        status.getSubscriptionStatus().getSubscribed();
        status.getSubscriptionStatus().getUserSubscriptionSetting();
        String userId = status.getSubscriptionStatus().getUserId();
        // The id is read right after init; when it is null or empty, no token is saved.
        if ( !TextUtils.isEmpty(userId))
        {
            UserSettings.setPushToken(userId,context);
            Log.e("userID......",userId);

        }

    }

    private class ExampleNotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {

        @Override
        public void notificationReceived(OSNotification notification) {
            JSONObject data = notification.payload.additionalData;

            String notificationID = notification.payload.notificationID;

        }
    }

}
