/*
 * Callbacks from HomeInteractor to its caller. Every method has an empty default, so an
 * implementer overrides only what it needs and any other result is silently dropped.
 * HomePresenterImpl overrides all but onOrderDetails, which HomeInteractorImpl sends to a HomeView
 * instead.
 */
package com.dralenia.livetracking.Views.Order;

import com.dralenia.livetracking.Models.Api.Questionnaire;
import com.dralenia.livetracking.Models.Api.StatusResponse;
import com.dralenia.livetracking.Models.orderdetails.OrderDetailsModel;
import com.dralenia.livetracking.Models.orderlist.response.OrderListResponseModel;

import java.util.ArrayList;

public interface HomeListner {

        default  void onResponseSuccess(String message) {};
        default void onResponseSuccess(StatusResponse message){};
        default void onOrderListReceived(OrderListResponseModel data){};
        default void onResponseFailure(String message){};
        default  void retrofitError(String message){};
        default  void onOrderDetails(OrderDetailsModel details){};
         default void onQuestionnaireResponse(ArrayList<Questionnaire> questionnaire){}
    }
