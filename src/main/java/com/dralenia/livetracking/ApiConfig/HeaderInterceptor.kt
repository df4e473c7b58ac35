/*
 * Adds fixed client headers, the stored driver id and the outsource flag to every outgoing
 * request. UserSettings is read through the application context on each call, so
 * GlobalApplication.onCreate must already have run.
 */
package com.dralenia.livetracking.ApiConfig

import com.dralenia.livetracking.Core.Utilities.GlobalApplication
import com.dralenia.livetracking.Core.Utilities.UserSettings
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor: Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val driverID =  UserSettings.getDriverObj(GlobalApplication.appContext).id.toString()
        val isOutsource =  UserSettings.getIsOutsource(GlobalApplication.appContext)

        val newRequest = chain.request().newBuilder()
            .addHeader("User-Agent", "Android")
            .addHeader("Content-Type", "application/json")
            .addHeader("lang", "1")
            .addHeader("driverID",driverID)
            .addHeader("outsource", isOutsource)


        // The bearer token is attached only while logged in, and requests are otherwise sent
        // without Authorization.
        if (UserSettings.isLoggedIn(GlobalApplication.appContext)){
            newRequest.addHeader("Authorization", "Bearer "+UserSettings.getAccessToken(GlobalApplication.appContext)) }

        return chain.proceed(newRequest.build())
    }
}
