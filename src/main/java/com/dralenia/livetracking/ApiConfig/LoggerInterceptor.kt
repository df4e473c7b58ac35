/*
 * Wraps an OkHttp logging interceptor that writes to Logcat under the RiderAPICall tag, and it
 * logs nothing while its level is NONE.
 */
package com.dralenia.livetracking.ApiConfig

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

class LoggerInterceptor {
    private val logger = HttpLoggingInterceptor.Logger {
        Log.d("RiderAPICall", it)
    }
    val instance:HttpLoggingInterceptor

    init {
        instance = HttpLoggingInterceptor(logger)
        instance.level = HttpLoggingInterceptor.Level.NONE
    }
}
