/*
 * Gson target; other recipient keys in the JSON are ignored, and a missing postal code reads as
 * null.
 */
package com.dralenia.livetracking.Models.Api;

import com.google.gson.annotations.SerializedName;

/**
 * The "recipient" object of an order. Only the postal code is read, for the map search.
 */
public class RecipientObj {

    @SerializedName("postalCode")
    private String postalCode;

    public String getPostalCode() {
        return postalCode;
    }
}
