/*
 * Describes an area in a tree of areas: its id, a Name and a NameAR, country, parent id, type,
 * zone, delivery cost, an active flag and a list of child areas of the same type. Instances come
 * from Gson, from the recursive JSONObject constructor or from a Parcel, and go out through
 * toJsonObject or writeToParcel. Zone travels only through Gson and the Parcel. The JSON
 * constructor and toJsonObject skip it, so a JSON round trip leaves it at 0.
 */
package com.dralenia.livetracking.Models.Api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AreaObj implements Parcelable {

    /**
     * Rebuilds areas from a Parcel, and also serves as the element creator for the nested child
     * list.
     */
    public static final Creator<AreaObj> CREATOR = new Creator<AreaObj>() {
        @Override
        public AreaObj createFromParcel(Parcel in) {
            return new AreaObj(in);
        }

        @Override
        public AreaObj[] newArray(int size) {
            return new AreaObj[size];
        }
    };

    public AreaObj() { }

    public int getZone() {
        return Zone;
    }

    public void setZone(int Zone) {
        this.Zone = Zone;
    }


    @SerializedName("Zone")
    private int Zone;

    public void setCountryID(int CountryID) {
        this.CountryID = CountryID;
    }
    public int getCountryID() {
        return CountryID;
    }


    public void setDeliveryCost(double DeliveryCost) {
        this.DeliveryCost = DeliveryCost;
    }
    public double getDeliveryCost() {
        return DeliveryCost;
    }


    public void setId(int Id) {
        this.Id = Id;
    }
    public int getId() {
        return Id;
    }


    public void setIsActive(boolean IsActive) {
        this.IsActive = IsActive;
    }
    public boolean isIsActive() {
        return IsActive;
    }


    public void setName(String Name) {
        this.Name = Name;
    }
    public String getName() {
        return Name;
    }


    public void setNameAR(String NameAR) {
        this.NameAR = NameAR;
    }
    public String getNameAR() {
        return NameAR;
    }


    public void setParentID(int ParentID) {
        this.ParentID = ParentID;
    }
    public int getParentID() {
        return ParentID;
    }


    public void setSubAreas(ArrayList<AreaObj> SubAreas) {
        this.SubAreas = SubAreas;
    }
    public ArrayList<AreaObj> getSubAreas() {
        return SubAreas;
    }


    public void setType(int Type) {
        this.Type = Type;
    }
    public int getType() {
        return Type;
    }

    @SerializedName("CountryID")
    private int CountryID;

    @SerializedName("DeliveryCost")
    private double DeliveryCost;

    @SerializedName("Id")
    private int Id;

    @SerializedName("IsActive")
    private boolean IsActive;

    @SerializedName("Name")
    private String Name;


    @SerializedName("NameAR")
    private String NameAR;

    @SerializedName("ParentID")
    private int ParentID;

    /**
     * Starts empty, so an area built without a "SubAreas" value returns an empty list instead of
     * null. setSubAreas, or a parcel that carried a null list, can still make it null.
     */
    @SerializedName("SubAreas")
    private ArrayList<AreaObj> SubAreas = new ArrayList<>();

    @SerializedName("Type")
    private int Type;

    /**
     * Must read in exactly the order writeToParcel writes: CountryID, DeliveryCost, Id, IsActive,
     * Name, NameAR, ParentID, SubAreas, Type, Zone. Moving one field on either side shifts every
     * later read.
     */
    protected AreaObj(Parcel in) {
        CountryID = in.readInt();
        DeliveryCost= in.readDouble();
        Id = in.readInt();
        // The flag is stored as a byte, 1 for true and 0 for false.
        IsActive = in.readByte() != 0;
        Name = in.readString();
        NameAR = in.readString();
        ParentID = in.readInt();
        // Children are rebuilt recursively through the same CREATOR; a list written as null comes
        // back as null.
        SubAreas = in.createTypedArrayList(CREATOR);
        Type = in.readInt();
        Zone = in.readInt();
    }

    public AreaObj(JSONObject jsonObject){
        if(jsonObject==null){
            // A null object leaves the default values and the empty child list.
            return;
        }

        CountryID = jsonObject.optInt("CountryID");
        // A missing or non-numeric "DeliveryCost" gives 0.
        DeliveryCost = jsonObject.optDouble("DeliveryCost", 0);
        Id=jsonObject.optInt("Id");
        IsActive = jsonObject.optBoolean("IsActive");
        Name= jsonObject.optString("Name");
        NameAR=jsonObject.optString("NameAR");
        ParentID=jsonObject.optInt("ParentID");

        JSONArray subAreas = jsonObject.optJSONArray("SubAreas");
        // An absent or non-array "SubAreas" keeps the initial empty list.
        if(subAreas!=null) {
            SubAreas = new ArrayList<>();
            for (int i = 0; i < subAreas.length(); i++) {
                // A non-object element gives null, and new AreaObj(null) turns it into a default
                // child. The list therefore keeps the array's length: [{"Id":4}, 7] yields two
                // children, the second with Id 0.
                JSONObject obj = subAreas.optJSONObject(i);
                AreaObj subObj = new AreaObj(obj);
                SubAreas.add(subObj);
            }
        }
        Type = jsonObject.optInt("Type");
    }

    /**
     * put throws on a non-finite DeliveryCost, set through setDeliveryCost, and the catch then
     * skips every key after it. The child areas are written as an array of their own JSON objects.
     */
    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("CountryID", CountryID);
            jsonObject.put("DeliveryCost", DeliveryCost);
            jsonObject.put("Id", Id);
            jsonObject.put("IsActive", IsActive);
            jsonObject.put("Name", Name);
            jsonObject.put("NameAR", NameAR);
            jsonObject.put("ParentID", ParentID);
            // A null list, possible through setSubAreas or a parcel, leaves the "SubAreas" key
            // out.
            if (SubAreas != null) {
                JSONArray subAreas = new JSONArray();
                for (AreaObj subArea : SubAreas) {
                    subAreas.put(subArea.toJsonObject());
                }
                jsonObject.put("SubAreas", subAreas);
            }
            jsonObject.put("Type", Type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(CountryID);
        dest.writeDouble(DeliveryCost);
        dest.writeInt(Id);
        dest.writeByte((byte) (IsActive ? 1 : 0));
        dest.writeString(Name);
        dest.writeString(NameAR);
        dest.writeInt(ParentID);
        // Each child writes itself through its own writeToParcel, so the whole subtree goes into
        // the parcel.
        dest.writeTypedList(SubAreas);
        dest.writeInt(Type);
        dest.writeInt(Zone);
    }
}
