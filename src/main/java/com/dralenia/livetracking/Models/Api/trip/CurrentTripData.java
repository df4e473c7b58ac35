/*
 * Holds six values: a status code and its text, an id, a start date, an order count and a uuid. It
 * converts them to and from org.json objects through the JSONObject constructor and toJsonObject,
 * which use the same six keys. Gson can also fill it through the annotated keys, which here match
 * the field names.
 */
package com.dralenia.livetracking.Models.Api.trip;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class CurrentTripData {
    @SerializedName("currentStatus")
    private int currentStatus;
    @SerializedName("currentStatusString")
    private String currentStatusString;
    @SerializedName("id")
    private int id;
    @SerializedName("startedDate")
    private String startedDate;
    @SerializedName("totalOrders")
    private int totalOrders;
    @SerializedName("uuid")
    private String uuid;

    /**
     * No-arg constructor, which Gson uses when one is present; fields start at 0 and null.
     */
    public CurrentTripData() {
        super();
    }

    public void setCurrentStatus(int value) {
        this.currentStatus = value;
    }

    public int getCurrentStatus() {
        return this.currentStatus;
    }

    public void setCurrentStatusString(String value) {
        this.currentStatusString = value;
    }

    public String getCurrentStatusString() {
        return this.currentStatusString;
    }

    public void setId(int value) {
        this.id = value;
    }

    public int getId() {
        return this.id;
    }

    public void setStartedDate(String value) {
        this.startedDate = value;
    }

    public String getStartedDate() {
        return this.startedDate;
    }

    public void setTotalOrders(int value) {
        this.totalOrders = value;
    }

    public int getTotalOrders() {
        return this.totalOrders;
    }

    public void setUuid(String value) {
        this.uuid = value;
    }

    public String getUuid() {
        return this.uuid;
    }

    /**
     * Fills the fields with opt* lookups, so missing or mistyped keys give defaults instead of
     * exceptions. A null object returns early and leaves 0 and null in place.
     */
    public CurrentTripData(JSONObject object) {
        if (object == null) return;

        this.currentStatus = object.optInt("currentStatus");
        this.currentStatusString = object.optString("currentStatusString");
        this.id = object.optInt("id");
        this.startedDate = object.optString("startedDate");
        this.totalOrders = object.optInt("totalOrders");
        this.uuid = object.optString("uuid");
    }

    /**
     * Writes the same keys the JSONObject constructor reads. A JSONException is only printed, and
     * the object is returned with whatever keys were put before the failure.
     */
    public JSONObject toJsonObject() {
        JSONObject object = new JSONObject();

        try {
            object.put("currentStatus", this.currentStatus);
            object.put("currentStatusString", this.currentStatusString);
            object.put("id", this.id);
            object.put("startedDate", this.startedDate);
            object.put("totalOrders", this.totalOrders);
            object.put("uuid", this.uuid);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }
}
