/*
 * Holds static constants used across the app: a registration URL, a set of string keys and a
 * timeout value of 60 with no unit given here. Nothing is computed. REG_URL and PETROL_CODE share
 * the value "petrol_code", so either name yields the same key.
 */
package com.dralenia.livetracking.Core.Utilities;

public class Constants {

    public static final String reg_url = "https://drivers.example/1/register";
    public static final String REG_URL = "petrol_code";

    public static final int API_TIME_OUT = 60;

    public static final String orderObj="orderObj";
    public static final String ORDER_MAP_ID="orderMapId";
    public static final String ORDER_MAP_UUID="orderMApUuid";
    public static final String ORDER_ID="orderId";
    public static final String ORDER_STATUS="orderStatus";
    public static final String IS_SIGNATURE_REQUIRED ="signetureRequired" ;

    public static  final String driverOrderObj="driverOrderObj";

    public static final String STRING = "string";
    public static final String URL = "url";
    public static final String TITLE = "title";
    public static final String PETROL_CODE = "petrol_code";


}
