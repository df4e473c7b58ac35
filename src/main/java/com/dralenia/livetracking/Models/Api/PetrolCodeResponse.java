/*
 * Gson target for the driver record; each field is filled from the matching JSON key and stays
 * null when that key is absent.
 */
package com.dralenia.livetracking.Models.Api;

import com.google.gson.annotations.SerializedName;

/**
 * Driver data returned by GET User/Driver/{id}.
 */
public class PetrolCodeResponse {

    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    @SerializedName("petrolQRCode")
    private String petrolQRCode;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPetrolQRCode() {
        return petrolQRCode;
    }
}
