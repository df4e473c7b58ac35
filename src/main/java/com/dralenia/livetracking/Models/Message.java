/*
 * Holds a latitude and longitude read from and written to the JSON keys "lat" and "lng".
 */
package com.dralenia.livetracking.Models;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class Message {

    @SerializedName("lat")
    private double lat;

    @SerializedName("lng")
    private double lng;



    public Message(JSONObject jsonObject){
        if(jsonObject==null){
            return;
        }

        // optDouble gives NaN for a missing or non-numeric key, and put rejects NaN in
        // toJsonObject. So {"lng":3} produces an empty object, because the throw on "lat" skips
        // "lng" too.
        lat = jsonObject.optDouble("lat");
        lng = jsonObject.optDouble("lng");
    }

    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("lat", lat);
            jsonObject.put("lng", lng);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The float argument is widened to double, so stored values keep only float precision.
     */
    public void setLat(float lat) {
        this.lat = lat;
    }

    public double getLat() {
        return this.lat;
    }

    public void setLng(float lng) {
        this.lng = lng;
    }

    public double getLng() {
        return this.lng;
    }

}
