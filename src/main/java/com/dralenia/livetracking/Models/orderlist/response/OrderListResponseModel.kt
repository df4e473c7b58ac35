/*
 * Models an order list response as a list of order items, each carrying numeric order, map and
 * status fields plus a nested recipient. Every field has a default, so items can be built empty.
 */
package com.dralenia.livetracking.Models.orderlist.response

import com.google.gson.annotations.Expose

/**
 * The response is itself a list, so a top-level JSON array fits it directly.
 */
class OrderListResponseModel : ArrayList<OrderListResponseModel.OrderListResponseModelItem>(){
    data class OrderListResponseModelItem(
        @Expose
        var cartCount: Int = 0,
        @Expose
        var image: String = "",
        @Expose
        var mapId: Int = 0,
        @Expose
        var mapUUID: String = "",
        @Expose
        var orderId: Int = 0,
        @Expose
        var priority: Int = 0,
        @Expose
        var recipient: Recipient = Recipient(),
        @Expose
        var status: Int = 0
    ) {
        /**
         * zone is the only nullable field here.
         */
        data class Recipient(
            @Expose
            var addressLine: String = "",
            @Expose
            var area: String = "",
            @Expose
            var name: String = "",
            @Expose
            var phone: String = "",
            @Expose
            var zone: Int? = 0
        )
    }
}
