/*
 * Network operations for the order screens: each method starts an asynchronous request and reports
 * its outcome through the passed HomeListner or HomeView instead of returning it.
 */
package com.dralenia.livetracking.Views.Order;

import com.dralenia.livetracking.Models.Api.Order;
import com.dralenia.livetracking.Models.Api.UpdateStatus;

import okhttp3.MultipartBody;

public interface HomeInteractor {
    void getOrderList(HomeListner listner);
    /**
     * Order details and postponement report straight to a HomeView.
     */
    void getOrderDetails(int orderId, HomeView view);
    void postponeOrder(int orderId, HomeView view);
    void updateTrackStatus(UpdateStatus orderStatus, int mapId, HomeListner listner);
    void assignOrderToDriver(Order order, HomeListner homeListner);
    void uploadSignature(int mapId, MultipartBody.Part signature, HomeListner homeListner);
    void getAllAddressQuestionnaire(HomeListner listner);
}
