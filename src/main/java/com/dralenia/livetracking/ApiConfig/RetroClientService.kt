/*
 * Builds a Retrofit APIService for a chosen API version. It uses an OkHttp client that adds
 * headers and logging, applies shared timeouts and converts JSON with Gson. Each getService call
 * builds a new client and Retrofit instance rather than reusing one.
 */
package com.dralenia.livetracking.ApiConfig

import com.dralenia.livetracking.Core.Utilities.Constants
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetroClientService {

    fun getRetrofitInstance(endpoint: String): Retrofit {

        /*
            This interceptor is not added to the client; request logging goes through
            LoggerInterceptor, whose level is NONE.
         */
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)


        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(LoggerInterceptor().instance)

            .readTimeout(Constants.API_TIME_OUT.toLong(), TimeUnit.SECONDS)
            .connectTimeout(Constants.API_TIME_OUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(Constants.API_TIME_OUT.toLong(), TimeUnit.SECONDS).build()

        return Retrofit.Builder()
            .baseUrl(endpoint)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())

            .build()
    }

  @JvmStatic
    fun getService(flwApiVersion: FLWApiVersion): APIService {
        return getRetrofitInstance(ApiConfig.getFullApi(flwApiVersion)).create(APIService::class.java)
    }
}
