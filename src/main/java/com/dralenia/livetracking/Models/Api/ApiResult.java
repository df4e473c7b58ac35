/*
 * Holds the common envelope of an API reply: success flag, error code and message, paging
 * counters, an id, a price, a result string, a search key and a sort order. Gson fills it through
 * the SerializedName keys, or the JSONObject constructor reads thirteen of the keys, and
 * toJsonObject writes those same thirteen back. currentPage and pageCount are handled only by Gson
 * and their accessors, so a round trip through toJsonObject and the JSONObject constructor resets
 * both to 0.
 */
package com.dralenia.livetracking.Models.Api;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResult {

    @SerializedName("currentPage")
    private int currentPage;

    @SerializedName("pageCount")
    private int pageCount;

    @SerializedName("errorMsg")
    private String errorMsg;

    /**
     * Used by Gson and by callers building a reply by hand. Every number starts at 0, isSuccess at
     * false and the strings at null.
     */
    public ApiResult() { }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }


    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * getErrorMsg and getError return the same field.
     */
    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * isSuccess and IsSuccess read the same field, and setSuccess and setIsSuccess both write it.
     */
    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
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
    public String getError() {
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
    public boolean IsSuccess() {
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


    public void setCurrentRecords(int currentRecords) {
        this.currentRecords = currentRecords;
    }
    public int getCurrentRecords() {
        return currentRecords;
    }


    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }
    public int getNextPage() {
        return nextPage;
    }


    public void setPage(int page) {
        this.page = page;
    }
    public int getPage() {
        return page;
    }


    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
    public String getSearchKey() {
        return searchKey;
    }


    public void setSortBy(int sortBy) {
        this.sortBy = sortBy;
    }
    public int getSortBy() {
        return sortBy;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }
    public int getTotalRecords() {
        return totalRecords;
    }

    @SerializedName("currentRecords")
    private int currentRecords;

    @SerializedName("errorCode")
    private int errorCode;

    @SerializedName("id")
    private int id;

    @SerializedName("isSuccess")
    private boolean isSuccess;

    @SerializedName("nextPage")
    private int nextPage;

    @SerializedName("page")
    private int page;

    @SerializedName("price")
    private int price;

    @SerializedName("result")
    private String result;

    @SerializedName("searchKey")
    private String searchKey;

    @SerializedName("sortBy")
    private int sortBy;

    @SerializedName("totalItems")
    private int totalItems;

    @SerializedName("totalRecords")
    private int totalRecords;



    public ApiResult(JSONObject jsonObject){
        // A null object leaves the no-arg defaults in place.
        if(jsonObject==null){
            return;
        }

        // Missing number keys give 0 or false, and numeric strings are coerced, so {"page":"3"}
        // yields page 3. Missing string keys become "" rather than null: {"isSuccess":true} gives
        // errorMsg, result and searchKey all "", unlike a Gson-built object, where they stay null.
        currentRecords = jsonObject.optInt("currentRecords");
        errorCode = jsonObject.optInt("errorCode");
        errorMsg = jsonObject.optString("errorMsg");
        id = jsonObject.optInt("id");
        isSuccess = jsonObject.optBoolean("isSuccess");
        nextPage = jsonObject.optInt("nextPage");
        page = jsonObject.optInt("page");
        price = jsonObject.optInt("price");
        result = jsonObject.optString("result");
        searchKey = jsonObject.optString("searchKey");
        sortBy = jsonObject.optInt("sortBy");
        totalItems = jsonObject.optInt("totalItems");
        totalRecords = jsonObject.optInt("totalRecords");

    }

    /**
     * Writes the same key set the JSONObject constructor reads, so the output can be fed back into
     * it. A null errorMsg, result or searchKey leaves that key out, because put with a null value
     * removes the mapping.
     */
    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("currentRecords", currentRecords);
            jsonObject.put("errorCode", errorCode);
            jsonObject.put("errorMsg", errorMsg);
            jsonObject.put("id", id);
            jsonObject.put("isSuccess", isSuccess);
            jsonObject.put("nextPage", nextPage);
            jsonObject.put("page", page);
            jsonObject.put("price", price);
            jsonObject.put("result", result);
            jsonObject.put("searchKey", searchKey);
            jsonObject.put("sortBy", sortBy);
            jsonObject.put("totalItems", totalItems);
            jsonObject.put("totalRecords", totalRecords);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
