/*
 * Declares the HTTP endpoints as a Retrofit interface. Each method pairs a verb and a relative
 * path with its parameters and returns a Call, which does nothing until it is executed or
 * enqueued. @Path values are placed into the path, @Query values are appended to the URL, and
 * @Body objects are serialized by the converter configured where the interface is built. The calls
 * cover login, orders and their status, uploads, location updates, sorting and trips.
 */
package com.dralenia.livetracking.ApiConfig;

import com.dralenia.livetracking.Models.Api.ApiResult;
import com.dralenia.livetracking.Models.Api.AssignOrderResponseModel;
import com.dralenia.livetracking.Models.Api.Location;
import com.dralenia.livetracking.Models.Api.LoginCredentials;
import com.dralenia.livetracking.Models.Api.PetrolCodeResponse;
import com.dralenia.livetracking.Models.Api.Questionnaire;
import com.dralenia.livetracking.Models.Api.StatusResponse;
import com.dralenia.livetracking.Models.Api.UpdateStatus;
import com.dralenia.livetracking.Models.Api.trip.AutoSortRequestBody;
import com.dralenia.livetracking.Models.Api.trip.CurrentTripData;
import com.dralenia.livetracking.Models.Api.trip.ManualSortRequestBody;
import com.dralenia.livetracking.Models.PostponeOrderResponseModel;
import com.dralenia.livetracking.Models.orderdetails.OrderDetailsModel;
import com.dralenia.livetracking.Models.orderlist.response.OrderListResponseModel;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface APIService {

    @POST("user/login")
    Call<JsonObject> userLogin(@Body LoginCredentials body);

    @GET("shipping/leavelocation")
    Call<ArrayList<Questionnaire>> getAllAddressQuestionnaire();

    @GET("v2/orders")
    Call<OrderListResponseModel> getOrderList();

    @PUT("me/lastseen")
    Call<JsonObject> updateLastSeen(@Body Location body);

    @GET("User/Driver/{id}")
    Call<PetrolCodeResponse> getDriverData(@Path("id") int driverId);

    @POST("UpdateDriverLastSeen")
    Call<JsonObject> updateDriverLastSeen(@Body Location body);

    @POST("RemoveAssignedOrderToDriver")
    Call<ApiResult> removeAssignedOrderToDriver(@Body Map<String, String> removeRequestBody);

    /**
     * A driverId of 7 with isOutSource false requests sort?id=7&isOutsource=false.
     */
    @GET("sort")
    Call<JsonObject> getSort(@Query("id") int driverId, @Query("isOutsource") boolean isOutSource);

    @GET("GetOrderByID")
    Call<JsonObject> getOrderByID(@Query("orderID") int orderId);

    /**
     * Takes the order id as a String, whereas the other v2 order calls take an int.
     */
    @POST("v2/orders/{orderId}/assign")
    Call<AssignOrderResponseModel> assignOrderToDriver(@Path("orderId") String orderId);

    @POST("v2/orders/{orderId}/postpone")
    Call<PostponeOrderResponseModel> postponeOrder(@Path("orderId") int orderId);

    @GET("v2/orders/{orderId}")
    Call<OrderDetailsModel> getOrderDetails(@Path("orderId") int orderId);

    /**
     * The caller builds the file part, including its name and content, as a MultipartBody.Part.
     */
    @Multipart
    @POST("orders/{mapId}/upload/signature")
    Call<ApiResult> uploadSignature(@Path("mapId") int mapId, @Part MultipartBody.Part file);

    @Multipart
    @POST("orders/{mapId}/upload/product")
    Call<ResponseBody> uploadProductImage(@Path("mapId") int mapId, @Part MultipartBody.Part file);

    /**
     * Retrofit matches each parameter by its annotation, so the body can come before the path
     * value.
     */
    @POST("orders/{mapId}/status")
    Call<StatusResponse> updateTrackStatus(@Body UpdateStatus body, @Path("mapId") int mapId);

    @GET("sort/trip/current")
    Call<CurrentTripData> getCurrentTripStatus();

    @POST("sort/auto")
    Call<ResponseBody> autoSort(@Body AutoSortRequestBody body);

    @POST("sort/manually")
    Call<ResponseBody> sendManualSortIds(@Body ManualSortRequestBody body);

    /**
     * Sends the same body type as sendManualSortIds and returns CurrentTripData, the same type as
     * getCurrentTripStatus.
     */
    @POST("sort/trip/start")
    Call<CurrentTripData> startTrip(@Body ManualSortRequestBody body);

    /**
     * Puts tripId in the path and sends the string map as the request body.
     */
    @POST("sort/trip/cancel/{tripId}")
    Call<ResponseBody> cancelTrip(@Path("tripId") int tripId, @Body Map<String, String> body);

}
