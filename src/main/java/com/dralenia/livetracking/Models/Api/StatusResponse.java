/*
 * Wraps a StatusData under "data", delegating parsing and writing to it.
 */
package com.dralenia.livetracking.Models.Api;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusResponse {
    @SerializedName(value = "data")
    private StatusData data;


    public void setData(StatusData data) {
        this.data = data;
    }

    public StatusData getData() {
        return data;
    }

    public StatusResponse(JSONObject json) {
        if (json == null) return;
        // Always creates a StatusData for a non-null json, even when "data" is absent, and its
        // fields are then null.
        data = new StatusData(json.optJSONObject("data"));
    }
    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            // Requires data to be non-null. A null json in the constructor leaves it null.
            json.put("data", data.toJsonObject());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;

    }
}
