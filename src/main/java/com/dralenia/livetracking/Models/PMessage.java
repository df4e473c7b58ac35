/*
 * Bean holding the two coordinate strings; MyLocationService fills both before each publish, so
 * neither is null there.
 */
package com.dralenia.livetracking.Models;

/**
 * Location message published on the PubNub channels; the coordinates travel as text.
 */
public class PMessage {

    private String lat;
    private String lng;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
