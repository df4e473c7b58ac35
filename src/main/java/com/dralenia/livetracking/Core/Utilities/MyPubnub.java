/*
 * Shared holder through which the location service reaches the PubNub connection and other code
 * reads the newest position.
 */
package com.dralenia.livetracking.Core.Utilities;

import com.dralenia.livetracking.Models.PubNubManager;
import com.google.android.gms.maps.model.LatLng;

/**
 * One shared instance holding the PubNubManager that CoreVC hands it and the last location that
 * MyLocationService sets. Both are null until first set.
 */
public class MyPubnub {

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final MyPubnub instance = new MyPubnub();

    private PubNubManager pubNubManager;
    /**
     * Overwritten on each location update, so readers only ever get the newest fix.
     */
    private LatLng latLng;

    private MyPubnub() {
    }

    public static MyPubnub getInstance() {
        return instance;
    }

    public PubNubManager getPubNubManager() {
        return pubNubManager;
    }

    public void setPubNubManager(PubNubManager pubNubManager) {
        this.pubNubManager = pubNubManager;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }
}
