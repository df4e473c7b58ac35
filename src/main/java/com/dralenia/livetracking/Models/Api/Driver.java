/*
 * Holds a driver account record that both Gson and org.json can map. For each annotated field Gson
 * accepts either the camel-case or the capitalized key, while the JSONObject constructor and
 * toJsonObject use only the capitalized spellings. Those two methods cover AccessID, CarNumber,
 * Id, Name, Password, Phone and MapUUID. OpsId and PetrolQRCode change only through Gson or their
 * setters.
 */
package com.dralenia.livetracking.Models.Api;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class Driver {

    @SerializedName(value = "opsId", alternate = "OpsId")
    private String OpsId = "1";



    /**
     * Parses the stored string on every call. The default "1" gives 1, but null, "" or a
     * non-numeric value makes Integer.parseInt throw NumberFormatException, so OpsId must hold an
     * integer within int range.
     */
    public int getOpsId() {
        return Integer.parseInt(OpsId);
    }

    public void setOpsId(String opsId) {
        this.OpsId = opsId;
    }

    @SerializedName(value = "petrolQRCode", alternate = "PetrolQRCode")
    private String PetrolQRCode = "";


    public String getPetrolQRCode() {
        return PetrolQRCode;
    }

    public void setPetrolQRCode(String petrolQRCode) {
        PetrolQRCode = petrolQRCode;
    }


    public String getMapUUID() {
        return MapUUID;
    }

    public void setMapUUID(String mapUUID) {
        MapUUID = mapUUID;
    }

    @SerializedName(value = "mapUUID", alternate = "MapUUID")
    private String MapUUID = "";

    @SerializedName(value = "accessID", alternate = "AccessID")
    private String AccessID;
    @SerializedName(value = "carNumber", alternate = "CarNumber")
    private String CarNumber;
    /**
     * The -1 default survives the no-arg constructor, the JSONObject constructor given null, and a
     * Gson read with no Id key. A non-null JSONObject without "Id" sets 0 through optInt.
     */
    @SerializedName(value = "Id", alternate = "id")
    private int Id = -1;
    @SerializedName(value = "name", alternate = "Name")
    private String Name;
    @SerializedName(value = "password", alternate = "Password")
    private String Password;
    @SerializedName(value = "phone", alternate = "Phone")
    private String Phone;

    public void setAccessID(String AccessID) {
        this.AccessID = AccessID;
    }

    public String getAccessID() {
        return AccessID;
    }

    public void setCarNumber(String CarNumber) {
        this.CarNumber = CarNumber;
    }

    public String getCarNumber() {
        return CarNumber;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getId() {
        return Id;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getName() {
        return Name;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public String getPassword() {
        return Password;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getPhone() {
        return Phone;
    }

    /**
     * A null obj keeps the initializers: OpsId "1", MapUUID and PetrolQRCode "", Id -1, and the
     * other strings null. Otherwise each listed string is overwritten, becoming "" when its key is
     * missing.
     */
    public Driver(JSONObject obj){
        if(obj == null){
            return;
        }
        this.AccessID = obj.optString("AccessID");
        this.CarNumber = obj.optString("CarNumber");
        this.Id = obj.optInt("Id");
        this.Name = obj.optString("Name");
        this.Password = obj.optString("Password");
        this.Phone = obj.optString("Phone");
        this.MapUUID = obj.optString("MapUUID");
    }

    public Driver(){

    }

    /**
     * Id is always written, and null strings are dropped because put removes the key for null. A
     * default Driver therefore yields {"Id":-1,"MapUUID":""}, with no OpsId or PetrolQRCode.
     */
    public JSONObject toJsonObject() {
        JSONObject jsonObj = new JSONObject();

            try {
                jsonObj.put("AccessID", AccessID);
                jsonObj.put("CarNumber", CarNumber);
                jsonObj.put("Id", Id);
                jsonObj.put("Name", Name);
                jsonObj.put("Password", Password);
                jsonObj.put("Phone", Phone);
                jsonObj.put("MapUUID", MapUUID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        return jsonObj;
    }
}
