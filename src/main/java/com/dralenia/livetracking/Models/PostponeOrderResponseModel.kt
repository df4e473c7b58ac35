/*
 * Carries a message, a result string and status and success flags together as one value.
 */
package com.dralenia.livetracking.Models

data class PostponeOrderResponseModel (
    var message:String,
    var result:String,
    var status:Boolean,
    var success:Boolean
)
