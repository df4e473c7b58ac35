/*
 * Sends the order screens' requests through RetroClientService and turns each reply into one
 * callback on the caller's listener or view. Most calls use the driver service, while the
 * questionnaire call uses the order service. A body present counts as success and goes to the
 * matching success callback; a missing body becomes onResponseFailure, and a transport failure
 * becomes retrofitError. Some cases deliver no callback at all, as noted at each method, so a
 * caller cannot rely on a reply for every request.
 */
package com.dralenia.livetracking.Views.Order;

import com.dralenia.livetracking.ApiConfig.FLWApiVersion;
import com.dralenia.livetracking.ApiConfig.RetroClientService;
import com.dralenia.livetracking.Models.Api.ApiResult;
import com.dralenia.livetracking.Models.Api.AssignOrderResponseModel;
import com.dralenia.livetracking.Models.Api.Order;
import com.dralenia.livetracking.Models.Api.Questionnaire;
import com.dralenia.livetracking.Models.Api.StatusResponse;
import com.dralenia.livetracking.Models.Api.UpdateStatus;
import com.dralenia.livetracking.Models.PostponeOrderResponseModel;
import com.dralenia.livetracking.Models.orderdetails.OrderDetailsModel;
import com.dralenia.livetracking.Models.orderlist.response.OrderListResponseModel;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeInteractorImpl implements HomeInteractor {
    @Override
    public void getOrderList(HomeListner homeListner) {

        RetroClientService.getService(FLWApiVersion.Driver).getOrderList().enqueue(new Callback<OrderListResponseModel>() {
            @Override
            public void onResponse(Call<OrderListResponseModel> call, Response<OrderListResponseModel> response) {

                // A null body, as on a non-2xx reply, is reported as a failure with an empty
                // message.
                if (response.body() != null) {
                    homeListner.onOrderListReceived(response.body());
                } else
                    homeListner.onResponseFailure("");

            }

            @Override
            public void onFailure(Call<OrderListResponseModel> call, Throwable t) {
                // Every transport failure maps to the same retry message. Of the other methods,
                // only the questionnaire call reports just timeouts.
                homeListner.retrofitError("Please try again");
            }
        });
    }


    @Override
    public void getOrderDetails(int orderId, HomeView view) {

        RetroClientService.getService(FLWApiVersion.Driver)
                .getOrderDetails(orderId).enqueue(new Callback<OrderDetailsModel>() {
            @Override
            public void onResponse(Call<OrderDetailsModel> call, Response<OrderDetailsModel> response) {

                if (response != null) {
                    // A missing body is reported with an empty message, as in getOrderList.
                    if (response.body() != null) {
                        view.onOrderDetails(response.body());
                    } else
                        view.onResponseFailure("");
                } else
                    view.onResponseFailure("No Content");
            }

            @Override
            public void onFailure(Call<OrderDetailsModel> call, Throwable t) {
                view.retrofitError("Please try again");
                t.printStackTrace();
            }
        });
    }

    @Override
    public void postponeOrder(int orderId, HomeView listener) {
        RetroClientService.getService(FLWApiVersion.Driver)
                .postponeOrder(orderId).enqueue(new Callback<PostponeOrderResponseModel>() {
            @Override
            public void onResponse(Call<PostponeOrderResponseModel> call, Response<PostponeOrderResponseModel> response) {

                if (response != null) {
                    if (response.body() != null) {
                        // The listener parameter is a HomeView, so success arrives through its
                        // postponeOrder callback.
                        listener.postponeOrder(response.body());
                    } else {

                        try {
                            // On a non-2xx response the server's "message" field is forwarded. If
                            // the error body is not JSON or lacks that field, a generic message is.
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            String message = jsonObject.getString("message");

                            listener.onResponseFailure(message);
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            listener.onResponseFailure("Something went wrong");
                        }

                    }
                } else
                    listener.onResponseFailure("No Content");
            }

            @Override
            public void onFailure(Call<PostponeOrderResponseModel> call, Throwable t) {
                listener.retrofitError("Please try again");
                t.printStackTrace();
            }
        });
    }

    @Override
    public void updateTrackStatus(UpdateStatus orderStatus, int mapId, HomeListner homeListner) {


        RetroClientService.getService(FLWApiVersion.Driver).updateTrackStatus(orderStatus, mapId).enqueue(new Callback<StatusResponse>() {

            @Override
            public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {

                // A missing body is reported through onResponseFailure with the retry text, while
                // a transport failure below uses retrofitError with the same text. Callers tell
                // the two apart only by which callback fires.
                if (response.body() != null) {
                    homeListner.onResponseSuccess(response.body());
                } else {
                    homeListner.onResponseFailure("Please try again");
                }

            }

            @Override
            public void onFailure(Call<StatusResponse> call, Throwable t) {
                homeListner.retrofitError("Please try again");
            }
        });
    }

    @Override
    public void assignOrderToDriver(Order order, HomeListner homeListner) {

        // Only the order's ID is sent; no other part of the Order object is used.
        RetroClientService.getService(FLWApiVersion.Driver).assignOrderToDriver(order.orderID).enqueue(new Callback<AssignOrderResponseModel>() {
            @Override
            public void onResponse(Call<AssignOrderResponseModel> call, Response<AssignOrderResponseModel> response) {

                if (null != response.body()) {
                    try {
                        // The response model is converted to text and reparsed as JSON so its
                        // fields can be read by name.
                        JSONObject jsonObject = new JSONObject(response.body().toString());

                        // Android's org.json getString coerces a boolean to text, so true, "true"
                        // or "True" all count as success; anything else forwards the server's
                        // errorMsg. Example: isSuccess false with errorMsg X calls
                        // onResponseFailure(X).
                        if (jsonObject.getString("isSuccess").equalsIgnoreCase("true")) {
                            homeListner.onResponseSuccess("OK");
                        } else
                            homeListner.onResponseFailure(jsonObject.getString("errorMsg"));

                    } catch (JSONException e) {
                        // A missing isSuccess or errorMsg field ends here with no callback, so the
                        // caller hears nothing.
                        e.printStackTrace();
                    }
                } else {
                    homeListner.onResponseFailure("Something went wrong");
                }

            }

            @Override
            public void onFailure(Call<AssignOrderResponseModel> call, Throwable t) {
                homeListner.retrofitError("Please try again");
            }
        });

    }

    @Override
    public void uploadSignature(int mapId, MultipartBody.Part signature, HomeListner homeListner) {

        RetroClientService.getService(FLWApiVersion.Driver).uploadSignature(mapId, signature).enqueue(new Callback<ApiResult>() {
            @Override
            public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {

                // The body's contents are not inspected; any non-null body is reported as
                // "Uploaded".
                if (response.body() != null) {
                    homeListner.onResponseSuccess("Uploaded");
                } else
                    homeListner.onResponseFailure("Failed");

            }

            @Override
            public void onFailure(Call<ApiResult> call, Throwable t) {
                homeListner.retrofitError("Please try again");
                t.printStackTrace();
            }
        });
    }

    @Override
    public void getAllAddressQuestionnaire(HomeListner listner) {
        // Uses the order service rather than the driver service used by the other methods.
        RetroClientService.getService(FLWApiVersion.order).getAllAddressQuestionnaire().enqueue(new Callback<ArrayList<Questionnaire>>() {
            @Override
            public void onResponse(Call<ArrayList<Questionnaire>> call, Response<ArrayList<Questionnaire>> response) {
                // A null body, for example on a non-2xx reply, is dropped without any callback,
                // unlike in the other methods.
                if (response.body() != null) {
                    listner.onQuestionnaireResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Questionnaire>> call, Throwable t) {
                if (t instanceof SocketTimeoutException) {
                    listner.retrofitError("Please try again");
                }
            }
        });
    }

}
