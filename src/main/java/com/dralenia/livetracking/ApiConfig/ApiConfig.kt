/*
 * Builds the base URL for each FLWApiVersion by joining a host, a service path and a trailing
 * slash. A host set in AppSettings.apiBase overrides the choice for every version. Otherwise the
 * Live environment selects production hosts, and any other environment selects sandbox hosts.
 */
package com.dralenia.livetracking.ApiConfig

import com.dralenia.livetracking.Core.Utilities.AppSettings
import com.dralenia.livetracking.Core.Utilities.Environment

class ApiConfig {

    companion object {

        //    Take parameter as version either V1, order or Driver to set the base url
        fun getFullApi(apiVersion: FLWApiVersion): String {
            // For example, order in Live gives its production host followed by /api/. Retrofit's
            // baseUrl needs this final slash.
            return getBaseUrl(apiVersion) + getApiPath(apiVersion) + "/"
        }

//        Set base url according to environment and version


        private fun getBaseUrl(apiVersion: FLWApiVersion): String {
            // With an override, all three versions share one host and differ only by path.
            AppSettings.apiBase?.let { return it }
            return if (AppSettings.environment == Environment.Live) {
                when (apiVersion) {
                    FLWApiVersion.V1 -> "https://api.vendor.example"
                    FLWApiVersion.order -> "https://order.vendor.example"
                    FLWApiVersion.Driver -> "https://driver.vendor.example"
                }
            } else {
                when (apiVersion) {
                    FLWApiVersion.V1 -> "https://alpha.vendor.example"
                    FLWApiVersion.order -> "https://sandboxorder.vendor.example"
                    FLWApiVersion.Driver -> "https://sandboxdriver.vendor.example"

                }
            }
        }

        private fun getApiPath(apiVersion: FLWApiVersion = FLWApiVersion.V1): String {
            // Only V1 has its own service path, while order and Driver share /api.
            return if (apiVersion == FLWApiVersion.V1)
                "/API/Apps/v2/api.svc"
            else "/api"
        }
    }
}
