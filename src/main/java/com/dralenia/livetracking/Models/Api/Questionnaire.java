/*
 * Gson target for one leave-location option; a missing id reads as 0 and a missing title as null.
 */
package com.dralenia.livetracking.Models.Api;

import com.google.gson.annotations.SerializedName;

/**
 * One element of GET shipping/leavelocation. An order's leaveLocation refers to the id.
 */
public class Questionnaire {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
