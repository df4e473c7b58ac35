/*
 * Maps an order's JSON onto Kotlin data classes through Gson's Expose and SerializedName
 * annotations. Each order holds a list of cart items and one recipient. The nested CartItemModel
 * and RecipientDetailModel types exist only to be filled as parts of this order. Only
 * leaveLocationString adds logic. It looks up the numeric leaveLocation among the questionnaires
 * held by the DeliveryQuestionnaire instance and yields that entry's title, or an empty string
 * when anything is missing.
 */
package com.dralenia.livetracking.Models.orderdetails

import com.dralenia.livetracking.Core.Utilities.DeliveryQuestionnaire
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class OrderDetailsModel(@field:Expose
                        @field:SerializedName(value = "orderId")
                        var orderId: String,
                        @field:Expose
                        @field:SerializedName(value = "cartItems")
                        var cartItems: ArrayList<CartItemModel>,
                        @field:Expose
                        @field:SerializedName(value = "note")
                        var note: String,
                        @field:Expose
                        @field:SerializedName(value = "status")
                        var status: Int,
                        @field:Expose
                        @field:SerializedName(value = "priority")
                        var priority: Int,
                        @field:Expose
                        @field:SerializedName(value = "isSignatureRequired")
                        var isSignatureRequired: Boolean,
                        @field:Expose
                        @field:SerializedName(value = "isPhotoRequired")
                        var isPhotoRequired: Boolean,
                        @field:Expose
                        @field:SerializedName(value = "recipient")
                        var recipient: RecipientDetailModel, @field:Expose
                        @field:SerializedName(value = "leaveLocation")
                        var leaveLocation: Int?) {


    /**
     * One entry of cartItems, with its quantity held as a whole number.
     */
    data class CartItemModel(@field:Expose
                             @field:SerializedName(value = "image")
                             var image: String,
                             @field:Expose
                             @field:SerializedName(value = "qty")
                             var qty: Int,
                             @field:Expose
                             @field:SerializedName(value = "name")
                             var name: String)

    /**
     * Coordinates arrive and stay as strings.
     */
    data class RecipientDetailModel(@field:Expose
                                    @field:SerializedName(value = "name")
                                    var name: String,
                                    @field:Expose
                                    @field:SerializedName(value = "phone")
                                    var phone: String,
                                    @field:Expose
                                    @field:SerializedName(value = "zone")
                                    var zone: Int?,
                                    @field:Expose
                                    @field:SerializedName(value = "addressLine")
                                    var addressLine: String,
                                    @field:Expose
                                    @field:SerializedName(value = "area")
                                    var area: String,
                                    @field:Expose
                                    @field:SerializedName(value = "lat")
                                    var lat: String,
                                    @field:Expose
                                    @field:SerializedName(value = "lng")
                                    var lng: String,
                                    @field:Expose
                                    @field:SerializedName(value = "secondaryPhone")
                                    var secondaryPhone: String?, @field:Expose
                                    @field:SerializedName(value = "postalCode")
                                    var postalCode: String?)

    /**
     * Has a getter but no backing field, so it is recomputed on each read and Gson never writes it
     * out.
     */
    val leaveLocationString: String
        get() {
            // getInstance is called here and again below. A null instance skips straight to the
            // empty result.
            if (DeliveryQuestionnaire.getInstance() != null) {
                val questionaarGroups = DeliveryQuestionnaire.getInstance().questionnaires
                // The && chain checks for null before the !! runs. A null, zero or negative id, or
                // an empty list, falls through to the empty result.
                if (leaveLocation != null && leaveLocation!! > 0 && questionaarGroups.size > 0) {
                    // The title of the questionnaire whose id is leaveLocation
                    var title = ""
                    // The loop never breaks, so with duplicate ids the last match wins: ids 1 "A",
                    // 3 "B", 3 "C" with leaveLocation 3 give "C".
                    for (questionaarGroup in questionaarGroups) {
                        if (questionaarGroup.id == leaveLocation) title = questionaarGroup.title
                    }
                    // Still empty if no questionnaire id equals leaveLocation.
                    return title
                }
            }
            return ""
        }
}
