/*
 * Actions an order screen asks its presenter for; getOrderDetails and postponeOrder take the
 * HomeView that should receive their result, and the others take none.
 */
package com.dralenia.livetracking.Views.Order;

import com.dralenia.livetracking.Models.Api.Order;

import okhttp3.MultipartBody;

public interface HomePresenter {

    void getOrderList();

    void getOrderDetails(int orderId, HomeView view);

    void postponeOrder(int orderId, HomeView listener);

    void assignOrderToDriver(Order order);

    void uploadSignature(int mapId, MultipartBody.Part signature);

    void getAllAddressQuestionnaire();

}
