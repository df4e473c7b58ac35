/*
 * Models a category node that can hold child categories of the same type, filled by Gson through
 * the @SerializedName keys, by the JSONObject constructor, or by setters. The JSONObject
 * constructor and toJsonObject both recurse through "SubCats", so a whole tree is read or written
 * from its root in one call. The type value drives isDesigner and isBrand, and toString prints the
 * tree recursively. Declared defaults survive a missing value only on the Gson and no-argument
 * paths, because the JSONObject constructor overwrites fields with optInt and optString results.
 */
package com.dralenia.livetracking.Models.Api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Category  {
    @SerializedName("Description")
    private String description;

    @SerializedName("DescriptionAr")
    private String descriptionAr;

    @SerializedName("EndDate")
    private String endDate;

    /**
     * -1 holds after the no-argument constructor, after Gson when "Id" is absent, and after the
     * JSONObject constructor with a null argument. A non-null JSONObject without "Id" gives 0
     * instead.
     */
    @SerializedName("Id")
    private int id=-1;

    @SerializedName("Img")
    private String img;

    @SerializedName("ImgAR")
    private String imgAR;

    /**
     * This "" default, and those of appImageAr, key, name and nameAR, keep getters from returning
     * null on the Gson and no-argument paths. optString also gives "" for a missing key, so all
     * three paths agree for these fields.
     */
    @SerializedName("AppImageEn")
    private String appImageEn="";

    @SerializedName("AppImageAr")
    private String appImageAr="";

    @SerializedName("IsActive")
    private boolean isActive;

    @SerializedName("IsParent")
    private boolean isParent;

    @SerializedName("Key")
    private String key="";

    @SerializedName("Name")
    private String name="";

    @SerializedName("NameAR")
    private String nameAR="";

    @SerializedName("OrderId")
    private int orderId=0;

    @SerializedName("ParentID")
    private int parentID=0;

    @SerializedName("StartDate")
    private String startDate;

    @SerializedName("Status")
    private int status;

    /**
     * Starts as an empty list so the JSONObject constructor can append children without a null
     * check. setSubCats can replace it with null, which toJsonObject guards against but getSubCats
     * returns as it is.
     */
    @SerializedName("SubCats")
    private ArrayList<Category> subCats = new ArrayList<Category>();

    @SerializedName("Frequency")
    private int freequency;

    @SerializedName("Type")
    private int type;

    /**
     * Read by the JSONObject constructor and written by toJsonObject under the same key.
     */
    @SerializedName("DeliveryDate")
    private String deliveryDate;

    /**
     * Only Gson and the setter change this from -1. The JSONObject constructor, toJsonObject and
     * toString never touch it, so it is lost on a round trip through toJsonObject.
     */
    @SerializedName("ScrollToPosition")
    private int ScrollToPosition=-1;


    public int getScrollToPosition() {
        return ScrollToPosition;
    }

    public void setScrollToPosition(int scrollToPosition) {
        ScrollToPosition = scrollToPosition;
    }

    public String getAppImageEn() {
        return appImageEn;
    }

    public void setAppImageEn(String appImageEn) {
        this.appImageEn = appImageEn;
    }

    public String getAppImageAr() {
        return appImageAr;
    }

    public void setAppImageAr(String appImageAr) {
        this.appImageAr = appImageAr;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setDescriptionAr(String descriptionAr) {
        this.descriptionAr = descriptionAr;
    }

    public String getDescriptionAr() {
        return descriptionAr;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndDate() {
        return endDate;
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

    public void setImgAR(String imgAR) {
        this.imgAR = imgAR;
    }

    public String getImgAR() {
        return imgAR;
    }


    /**
     * setIsActive/isIsActive and setActive/isActive further down read and write this same field,
     * and the isParent accessors pair up the same way.
     */
    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public boolean isIsActive() {
        return isActive;
    }

    public void setIsParent(boolean isParent) {
        this.isParent = isParent;
    }

    public boolean isIsParent() {
        return isParent;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setNameAR(String nameAR) {
        this.nameAR = nameAR;
    }

    public String getNameAR() {
        return nameAR;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setParentID(int parentID) {
        this.parentID = parentID;
    }

    public int getParentID() {
        return parentID;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setSubCats(ArrayList<Category> subCats) {
        this.subCats = subCats;
    }

    /**
     * Returns the live list, so changes made by the caller show up in this Category and in its
     * toJsonObject output.
     */
    public ArrayList<Category> getSubCats() {
        return subCats;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Only type 1 counts as designer here, and only 4 as brand in isBrand. A Category from the
     * JSONObject constructor without "Type" has type 0 and is neither.
     */
    public boolean isDesigner() {
        return this.type == 1;
    }

    public int getFreequency() {
        return freequency;
    }

    public void setFreequency(int freequency) {
        this.freequency = freequency;
    }

    public boolean isBrand() {
        return this.type == 4;// 4 for brand
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public boolean isParent() {
        return isParent;
    }

    public void setParent(boolean parent) {
        isParent = parent;
    }

    /**
     * Keeps all declared defaults. Gson builds instances through this constructor, so those
     * defaults survive for keys missing from a Gson payload.
     */
    public Category() {
    }

    public Category(JSONObject categoryJsonObject) {
        if (categoryJsonObject == null) return;
        description = categoryJsonObject.optString("Description");
        descriptionAr = categoryJsonObject.optString("DescriptionAr");
        endDate = categoryJsonObject.optString("EndDate");
        id = categoryJsonObject.optInt("Id");
        img = categoryJsonObject.optString("Img");
        imgAR = categoryJsonObject.optString("ImgAR");
        appImageEn = categoryJsonObject.optString("AppImageEn");
        appImageAr = categoryJsonObject.optString("AppImageAr");
        isActive = categoryJsonObject.optBoolean("IsActive");
        isParent = categoryJsonObject.optBoolean("IsParent");
        key = categoryJsonObject.optString("Key");
        name = categoryJsonObject.optString("Name");
        nameAR = categoryJsonObject.optString("NameAR");
        orderId = categoryJsonObject.optInt("OrderId");
        parentID = categoryJsonObject.optInt("ParentID");
        startDate = categoryJsonObject.optString("StartDate");
        status = categoryJsonObject.optInt("Status");
        freequency = categoryJsonObject.optInt("Frequency");
        deliveryDate = categoryJsonObject.optString("DeliveryDate");
        // A "SubCats" element that is not an object makes optJSONObject return null. new
        // Category(null) then adds a child holding only the defaults (id -1, empty name) instead
        // of skipping it. Nested "SubCats" are read the same way to any depth.
        JSONArray array = categoryJsonObject.optJSONArray("SubCats");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                subCats.add(new Category(obj));
            }
        }

        type = categoryJsonObject.optInt("Type");
    }

    public JSONObject toJsonObject() {
        JSONObject category = new JSONObject();
        try {
            category.put("Description", description);

            category.put("DescriptionAr", descriptionAr);

            category.put("EndDate", endDate);

            category.put("Id", id);

            category.put("Img", img);

            category.put("ImgAR", imgAR);

            category.put("AppImageEn", appImageEn);

            category.put("AppImageAr", appImageAr);

            category.put("DeliveryDate", deliveryDate);

            category.put("IsActive", isActive);
            category.put("IsParent", isParent);

            category.put("Key", key);

            category.put("Name", name);

            category.put("NameAR", nameAR);

            category.put("OrderId", orderId);

            category.put("ParentID", parentID);

            category.put("StartDate", startDate);

            category.put("Status", status);

            category.put("Frequency", freequency);

            // An empty or null list leaves "SubCats" out. Reading that back through the JSONObject
            // constructor gives an empty list again, so an empty tree round-trips.
            if (subCats != null && subCats.size() > 0) {
                JSONArray array = new JSONArray();
                for (Category cat : subCats) {
                    array.put(cat.toJsonObject());
                }
                category.put("SubCats", array);
            }

            category.put("Type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return category;
    }

    @Override
    public String toString() {
        // subCats is printed through each child's toString, so the output grows with the whole
        // subtree.
        return "Category{" +
                "description='" + description + '\'' +
                ", descriptionAr='" + descriptionAr + '\'' +
                ", endDate='" + endDate + '\'' +
                ", id=" + id +
                ", img='" + img + '\'' +
                ", imgAR='" + imgAR + '\'' +
                ", appImageEn='" + appImageEn + '\'' +
                ", appImageAr='" + appImageAr + '\'' +
                ", isActive=" + isActive +
                ", isParent=" + isParent +
                ", key='" + key + '\'' +
                ", name='" + name + '\'' +
                ", nameAR='" + nameAR + '\'' +
                ", DeliveryDate='" + deliveryDate + '\'' +
                ", orderId=" + orderId +
                ", parentID=" + parentID +
                ", startDate='" + startDate + '\'' +
                ", status=" + status +
                ", subCats=" + subCats +
                ", freequency=" + freequency +
                ", type=" + type +
                '}';
    }
}
