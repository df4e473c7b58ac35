/*
 * Holds one tracking step with its title in two languages, an image, and finished, status and
 * map-view flags. It is read from JSON, written back with toJsonObject, and passed between Android
 * components as a Parcelable. For that, writeToParcel and the Parcel constructor must use one
 * fixed field order.
 */
package com.dralenia.livetracking.Models.Api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class Step implements Parcelable {

    @SerializedName(value = "finished")
    private boolean finished;
    @SerializedName(value = "id")
    private int id;
    @SerializedName(value = "img")
    private String img;
    @SerializedName(value = "mapView")
    private boolean mapView;
    @SerializedName(value = "status")
    private boolean status;
    @SerializedName(value = "title")
    private String title;
    @SerializedName(value = "titleAr")
    private String titleAr;

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public void setMapView(boolean mapView) {
        this.mapView = mapView;
    }

    public boolean isMapView() {
        return mapView;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isStatus() {
        return status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitleAr(String titleAr) {
        this.titleAr = titleAr;
    }

    public String getTitleAr() {
        return titleAr;
    }

    /**
     * A null json leaves the strings null and the flags false. Missing keys give "", false or 0.
     */
    public Step(JSONObject json) {
        if (json == null) return;
        finished = json.optBoolean("finished");
        id = json.optInt("id");
        img = json.optString("img");
        mapView = json.optBoolean("mapView");
        status = json.optBoolean("status");
        title = json.optString("title");
        titleAr = json.optString("titleAr");
    }

    /**
     * Null strings make put drop their keys, so a step built from a null json writes only the
     * three flags and id.
     */
    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("finished", finished);
            json.put("id", id);
            json.put("img", img);
            json.put("mapView", mapView);
            json.put("status", status);
            json.put("title", title);
            json.put("titleAr", titleAr);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean goes out as one byte, 1 for true and 0 for false. The order finished, id,
        // img, mapView, status, title, titleAr must match the Parcel constructor exactly, or later
        // values are read from the wrong positions.
        dest.writeByte(this.finished ? (byte) 1 : (byte) 0);
        dest.writeInt(this.id);
        dest.writeString(this.img);
        dest.writeByte(this.mapView ? (byte) 1 : (byte) 0);
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
        dest.writeString(this.title);
        dest.writeString(this.titleAr);
    }

    protected Step(Parcel in) {
        // Any nonzero byte reads as true.
        this.finished = in.readByte() != 0;
        this.id = in.readInt();
        this.img = in.readString();
        this.mapView = in.readByte() != 0;
        this.status = in.readByte() != 0;
        this.title = in.readString();
        this.titleAr = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild Step objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<Step> CREATOR = new Parcelable.Creator<Step>() {
        @Override
        public Step createFromParcel(Parcel source) {
            return new Step(source);
        }

        @Override
        public Step[] newArray(int size) {
            return new Step[size];
        }
    };
}
