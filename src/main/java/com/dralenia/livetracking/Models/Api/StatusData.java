/*
 * Holds a date string and a map channel string, read from and written to JSON under the same
 * lower-case keys.
 */
package com.dralenia.livetracking.Models.Api;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusData {

    @SerializedName(value = "date")
    private String date;
    @SerializedName(value = "mapChannel")
    private String mapChannel;

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setMapChannel(String mapChannel) {
        this.mapChannel = mapChannel;
    }

    public String getMapChannel() {
        return mapChannel;
    }

    /**
     * A null json leaves both fields null, and a missing key gives an empty string. There is no
     * no-arg constructor, so every instance needs a JSONObject, possibly null.
     */
    public StatusData(JSONObject json) {
        if (json == null) return;
        date = json.optString("date");
        mapChannel = json.optString("mapChannel");
    }

    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("date", date);
            json.put("mapChannel", mapChannel);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
