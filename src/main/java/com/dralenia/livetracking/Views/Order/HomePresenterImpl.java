/*
 * Sits between an order screen and HomeInteractorImpl: each action is passed to the interactor,
 * and as a HomeListner the class receives the replies and forwards each one unchanged to the
 * HomeView given at construction. Order details and postponement skip this relay and go directly
 * to the view passed with the call.
 */
package com.dralenia.livetracking.Views.Order;

import com.dralenia.livetracking.Models.Api.Order;
import com.dralenia.livetracking.Models.Api.Questionnaire;
import com.dralenia.livetracking.Models.Api.StatusResponse;
import com.dralenia.livetracking.Models.orderlist.response.OrderListResponseModel;

import java.util.ArrayList;

import okhttp3.MultipartBody;

public class HomePresenterImpl implements HomePresenter, HomeListner {

    /**
     * Must not be null, because each listener callback calls it without a check.
     */
    HomeView mHomeView;
    HomeInteractor mHomeInteractor;

    public HomePresenterImpl(HomeView view) {
        mHomeView = view;
        // Each presenter creates its own interactor, which holds no state.
        mHomeInteractor = new HomeInteractorImpl();
    }

    @Override
    public void onResponseSuccess(String message) {
        mHomeView.onResponseSuccess(message);
    }

    @Override
    public void onResponseSuccess(StatusResponse message) {
        mHomeView.onResponseSuccess(message);
    }

    @Override
    public void onOrderListReceived(OrderListResponseModel data) {
        mHomeView.onOrderListReceived(data);
    }

    @Override
    public void onResponseFailure(String message) {
        mHomeView.onResponseFailure(message);
    }

    @Override
    public void retrofitError(String message) {
        mHomeView.retrofitError(message);
    }

    @Override
    public void onQuestionnaireResponse(ArrayList<Questionnaire> questionnaire) {
        mHomeView.onQuestionnaireResponse(questionnaire);
    }


    @Override
    public void getOrderList() {
        mHomeInteractor.getOrderList(this);
    }

    @Override
    public void getOrderDetails(int orderId, HomeView view) {
        // Results go straight to view, not through this presenter's callbacks.
        mHomeInteractor.getOrderDetails(orderId, view);
    }

    @Override
    public void postponeOrder(int orderId, HomeView view) {
        // Like getOrderDetails, the reply goes to the view argument rather than to mHomeView.
        mHomeInteractor.postponeOrder(orderId, view);
    }

    @Override
    public void assignOrderToDriver(Order order) {
        // Passing this makes the "OK" success or the server's errorMsg come back through
        // onResponseSuccess or onResponseFailure above.
        mHomeInteractor.assignOrderToDriver(order, this);
    }

    @Override
    public void uploadSignature(int mapId, MultipartBody.Part signature) {
        mHomeInteractor.uploadSignature(mapId, signature, this);
    }

    @Override
    public void getAllAddressQuestionnaire() {
        mHomeInteractor.getAllAddressQuestionnaire(this);
    }
}
