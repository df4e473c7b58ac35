/*
 * Holds one image record with its full-size and thumbnail names and paths. It is filled either by
 * Gson through the annotated names or by the JSONObject constructor, and written back with
 * toJsonObject. The JSON constructor and toJsonObject cover the same seven keys, so those keys
 * round-trip. Price, Height, Width, Size and the capitalized Id are filled only through Gson or
 * setSize, and toJsonObject never writes them.
 */
package com.dralenia.livetracking.Models.Api;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class ProImage {

    @SerializedName(value = "createdDate")
    private String createdDate;
    @SerializedName(value = "id")
    private int id;
    @SerializedName(value = "imgName")
    private String imgName;
    @SerializedName(value = "imgNameFullPath")
    private String imgNameFullPath;
    @SerializedName(value = "proId")
    private int proId;
    @SerializedName(value = "thumImage")
    private String thumImage;
    @SerializedName(value = "thumImageFullPath")
    private String thumImageFullPath;
    /**
     * Gson matches names case-sensitively, so "Id" fills this field and "id" fills the lower-case
     * one. getSizeId reads this one and getId reads the other.
     */
    @SerializedName(value = "Id")
    private int Id;
    @SerializedName(value = "Price")
    double Price;
    @SerializedName(value = "Height")
    int Height;
    @SerializedName(value = "Width")
    int Width;
    @SerializedName(value = "Size")
    int Size;

    public double getPrice() {
        return Price;
    }

    public int getHeight() {
        return Height;
    }

    public int getWidth() {
        return Width;
    }

    public int getSize() {
        return Size;
    }

    public void setSize(int size) {
        Size = size;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the capitalized Id field, not id, so an object from the JSON constructor gives 0
     * here.
     */
    public int getSizeId() {
        return Id;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgNameFullPath(String imgNameFullPath) {
        this.imgNameFullPath = imgNameFullPath;
    }

    public String getImgNameFullPath() {
        return imgNameFullPath;
    }

    public void setProId(int proId) {
        this.proId = proId;
    }

    public int getProId() {
        return proId;
    }

    public void setThumImage(String thumImage) {
        this.thumImage = thumImage;
    }

    public String getThumImage() {
        return thumImage;
    }

    public void setThumImageFullPath(String thumImageFullPath) {
        this.thumImageFullPath = thumImageFullPath;
    }

    public String getThumImageFullPath() {
        return thumImageFullPath;
    }

    public ProImage() {
        //Empty
    }

    /**
     * A null json leaves every field at its Java default: null strings and zeros. Missing keys
     * give "" for strings and 0 for ints.
     */
    public ProImage(JSONObject json) {
        if (json == null) return;
        createdDate = json.optString("createdDate");
        id = json.optInt("id");
        imgName = json.optString("imgName");
        imgNameFullPath = json.optString("imgNameFullPath");
        proId = json.optInt("proId");
        thumImage = json.optString("thumImage");
        thumImageFullPath = json.optString("thumImageFullPath");
    }

    /**
     * Null strings make put drop their key, so an image built with the empty constructor yields
     * only id and proId.
     */
    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("createdDate", createdDate);
            json.put("id", id);
            json.put("imgName", imgName);
            json.put("imgNameFullPath", imgNameFullPath);
            json.put("proId", proId);
            json.put("thumImage", thumImage);
            json.put("thumImageFullPath", thumImageFullPath);

        } catch (JSONException e) {
            // The failure is only printed, and the caller still gets the object holding the keys
            // added before it.
            e.printStackTrace();
        }
        return json;
    }

}
