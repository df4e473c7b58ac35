/*
 * Callbacks an order screen implements to receive request results. Each has an empty default, so a
 * screen overrides only the ones it uses and the rest are ignored. It mirrors HomeListner and adds
 * postponeOrder, which receives the postpone reply from HomeInteractorImpl.
 */
package com.dralenia.livetracking.Views.Order;

import com.dralenia.livetracking.Models.Api.Questionnaire;
import com.dralenia.livetracking.Models.Api.StatusResponse;
import com.dralenia.livetracking.Models.PostponeOrderResponseModel;
import com.dralenia.livetracking.Models.orderdetails.OrderDetailsModel;
import com.dralenia.livetracking.Models.orderlist.response.OrderListResponseModel;

import java.util.ArrayList;

public interface HomeView {

    default  void onResponseSuccess(String message){}
    default  void onResponseSuccess(StatusResponse message){}
    default void onOrderListReceived(OrderListResponseModel data){}
    default void onResponseFailure(String message){}
    default  void retrofitError(String message){}
    default void onOrderDetails(OrderDetailsModel orderDetailsModel){}
    default void postponeOrder(PostponeOrderResponseModel postponeOrderResponseModel) {};
    default  void onQuestionnaireResponse(ArrayList<Questionnaire> questionnaire){}
}
