/*
 * Carries a message, a result string and status and success flags as one value.
 */
package com.dralenia.livetracking.Models.Api

data class AssignOrderResponseModel (
    var message:String,
    var result:String,
    var status:Boolean,
    var success:Boolean
)
