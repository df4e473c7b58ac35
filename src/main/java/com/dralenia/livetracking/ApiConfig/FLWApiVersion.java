/*
 * Declares three fixed constants: V1, Driver and order.
 */
package com.dralenia.livetracking.ApiConfig;

public enum FLWApiVersion {
        V1,Driver,order
}
