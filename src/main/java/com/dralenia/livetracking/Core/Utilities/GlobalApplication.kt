/*
 * Application subclass that keeps itself as a process-wide context. At startup it also selects the
 * live environment and initialises OneSignal notifications.
 */
package com.dralenia.livetracking.Core.Utilities

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import com.dralenia.livetracking.Core.Utilities.oneSignal.OneSignalNotificationManager

class  GlobalApplication : Application() {

    companion object{
        private lateinit var context: Context

        @JvmStatic
        val appContext: Context
            get() = context
    }

    override fun onCreate() {
        super.onCreate()
        // The lateinit field throws if appContext is read before this assignment.
        context = this

/*
        Selects the live API hosts
*/
        AppSettings.environment = com.dralenia.livetracking.Core.Utilities.Environment.Live

        OneSignalNotificationManager(applicationContext).init()

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

    }
}
