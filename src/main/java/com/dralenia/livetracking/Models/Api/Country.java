/*
 * Carries a country's code, currency, id, active flag and names. It is read from a JSONObject,
 * written back by toJsonObject under the same keys, and passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field order, and the
 * framework rebuilds instances through CREATOR.
 */
package com.dralenia.livetracking.Models.Api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class Country implements Parcelable {

    @SerializedName("Code")
    private String code;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("Id")
    private int id;

    @SerializedName("IsActive")
    private boolean isActive;

    @SerializedName("Name")
    private String name;

    @SerializedName("NameAR")
    private String nameAR;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public boolean isIsActive() {
        return isActive;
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

    /**
     * A null argument leaves the strings null, id 0 and isActive false. A missing key instead
     * gives "" for strings through optString.
     */
    public Country(JSONObject country) {
        if (country == null) return;
        code = country.optString("Code");
        currency = country.optString("Currency");
        id = country.optInt("Id");
        isActive = country.optBoolean("IsActive");
        name = country.optString("Name");
        nameAR = country.optString("NameAR");
    }

    public JSONObject toJsonObject() {
        JSONObject country = new JSONObject();
        try {
            // A null field, as after a null JSONObject, makes put drop its key rather than write a
            // JSON null.
            country.put("Code", code);
            country.put("Currency", currency);
            country.put("Id", id);
            country.put("IsActive", isActive);
            country.put("Name", name);
            country.put("NameAR", nameAR);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return country;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.currency);
        dest.writeInt(this.id);
        // The boolean goes out as one byte, 1 or 0, and the Parcel constructor turns any nonzero
        // byte back into true.
        dest.writeByte(this.isActive ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeString(this.nameAR);
    }

    /**
     * Reads in exactly the order writeToParcel writes: code, currency, id, the active byte, name,
     * nameAR. Reordering either side without the other shifts every later value.
     */
    protected Country(Parcel in) {
        this.code = in.readString();
        this.currency = in.readString();
        this.id = in.readInt();
        this.isActive = in.readByte() != 0;
        this.name = in.readString();
        this.nameAR = in.readString();
    }

    /**
     * Parcel uses createFromParcel to rebuild a Country, and newArray to make typed arrays of
     * them.
     */
    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel source) {
            return new Country(source);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };
}
