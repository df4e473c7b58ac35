/*
 * Holds the reply to a login call: an access token, the user as a UserObj, and status fields such
 * as errorCode, errorMsg and isSuccess. The SerializedName keys are the same strings that the
 * JSONObject constructor reads and toJsonObject writes, so Gson and the org.json path accept the
 * same JSON.
 */
package com.dralenia.livetracking.Models.Api;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResult {
    @SerializedName("AccessToken")
    private String AccessToken;

    @SerializedName("User")
    private UserObj User;

    @SerializedName("errorCode")
    private int errorCode;
    @SerializedName("errorMsg")
    private String errorMsg;
    @SerializedName("id")
    private int id;
    @SerializedName("isSuccess")
    private boolean isSuccess;
    @SerializedName("price")
    private int price;
    @SerializedName("result")
    private String result;
    @SerializedName("totalItems")
    private int totalItems;

    public void setAccessToken(String AccessToken) {
        this.AccessToken = AccessToken;
    }

    public String getAccessToken() {
        return AccessToken;
    }

    public void setUser(UserObj User) {
        this.User = User;
    }

    public UserObj getUser() {
        return User;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getPrice() {
        return price;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    public int getTotalItems() {
        return totalItems;
    }


    /**
     * A null obj returns at once, leaving User and the strings null and the numbers 0 or false.
     * Otherwise User is always built, passing null to UserObj when "User" is missing or not an
     * object. Missing strings become "" through optString.
     */
    public LoginResult(JSONObject obj) {
        if (obj == null) {
            return;
        }
        this.AccessToken = obj.optString("AccessToken");
        this.User = new UserObj(obj.optJSONObject("User"));
        this.errorCode = obj.optInt("errorCode");
        this.errorMsg = obj.optString("errorMsg");
        this.id = obj.optInt("id");
        this.isSuccess = obj.optBoolean("isSuccess");
        this.price = obj.optInt("price");
        this.result = obj.optString("result");
        this.totalItems = obj.optInt("totalItems");
    }


    /**
     * The User null check covers an instance built from a null obj. Since put removes the key for
     * null values, such an instance serializes as
     * {"errorCode":0,"id":0,"isSuccess":false,"price":0,"totalItems":0}, with no AccessToken,
     * User, errorMsg or result.
     */
    public JSONObject toJsonObject() {
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("AccessToken", AccessToken);
            jsonObj.put("User", User == null ? null : User.toJsonObject());
            jsonObj.put("errorCode", errorCode);
            jsonObj.put("errorMsg", errorMsg);
            jsonObj.put("id", id);
            jsonObj.put("isSuccess", isSuccess);
            jsonObj.put("price", price);
            jsonObj.put("result", result);
            jsonObj.put("totalItems", totalItems);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj;
    }
}
