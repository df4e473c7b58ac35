/*
 * Holds the result of a driver request. It extends ApiResult and adds an access token and a
 * Driver, filled either by Gson or by the JSONObject constructor, which first passes obj to
 * ApiResult.
 */
package com.dralenia.livetracking.Models.Api;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverResult extends  ApiResult{

    @SerializedName(value = "driver", alternate = "Driver")
    private com.dralenia.livetracking.Models.Api.Driver driver = new Driver();
    @SerializedName(value = "accessToken", alternate = "AccessToken")
    private String accessToken;

    /**
     * super(obj) runs before the null check, so ApiResult receives the null too. Field
     * initializers run after super, so a null obj leaves driver as a blank Driver rather than
     * null. A missing "Driver" key passes null to Driver's constructor, which keeps its defaults.
     */
    public DriverResult(JSONObject obj) {
         super(obj);
        if(obj == null){
            return;
        }

        this.accessToken = obj.optString("AccessToken");
        this.driver = new Driver(obj.optJSONObject("Driver"));
    }

    public void setDriver(com.dralenia.livetracking.Models.Api.Driver Driver){
        this.driver = Driver;
    }

    public com.dralenia.livetracking.Models.Api.Driver getDriver(){
        return driver;
    }

    public void setAccessToken(String AccessToken){
        this.accessToken = AccessToken;
    }

    public String getAccessToken(){
        return accessToken;
    }

    public DriverResult(){

    }

    /**
     * Builds a fresh object without calling the superclass method, so the output contains only
     * AccessToken and Driver. driver must be non-null; after setDriver(null),
     * driver.toJsonObject() throws NullPointerException.
     */
    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("AccessToken", accessToken);
            jsonObj.put("Driver", driver.toJsonObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj;
    }
}
