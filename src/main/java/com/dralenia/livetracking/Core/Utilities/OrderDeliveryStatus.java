/*
 * Maps each status the driver can set to its numeric server code.
 */
package com.dralenia.livetracking.Core.Utilities;

/**
 * Order statuses the driver sets; value is the code sent as UpdateStatus.status.
 */
public enum OrderDeliveryStatus {
    Delivered(3),
    Canceled(4),
    Removed(5);

    /**
     * Read directly, so Delivered.value gives 3.
     */
    public final int value;

    OrderDeliveryStatus(int value) {
        this.value = value;
    }
}
