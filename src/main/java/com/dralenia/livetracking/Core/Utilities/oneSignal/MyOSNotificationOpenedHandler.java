/*
 * Reacts to the user opening a OneSignal notification. It brings HomeOrderListVC to the front,
 * then logs the payload's "customkey" value and, when an action button was tapped, that button's
 * id. OneSignalNotificationManager.init creates it with its stored context.
 */
package com.dralenia.livetracking.Core.Utilities.oneSignal;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dralenia.livetracking.Views.home.HomeOrderListVC;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class MyOSNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

    Context context;

    MyOSNotificationOpenedHandler(Context context)
    {
        this.context=context;
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        OSNotificationAction.ActionType actionType = result.action.type;
        JSONObject data = result.notification.payload.additionalData;

        Intent intent=new Intent(context, HomeOrderListVC.class);
        // NEW_TASK is needed because the stored context need not be an Activity. REORDER_TO_FRONT
        // brings an existing instance in the task forward instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);

        if (data != null) {
            // The null fallback means a payload without "customkey" logs nothing.
            String customKey = data.optString("customkey", null);
            if (customKey != null)
                Log.e( "OneSignalExample", "customkey set with value: " + customKey);
        }

        if (actionType == OSNotificationAction.ActionType.ActionTaken)
        {
            Log.i("OneSignalExample", "Button pressed with id: " + result.action.actionID);
        }
    }
}
