/*
 * Two public integer fields, status and reason, with no behaviour.
 */
package com.dralenia.livetracking.Models.Api;

public class UpdateStatus {
    public int status;
    public int reason;
}
