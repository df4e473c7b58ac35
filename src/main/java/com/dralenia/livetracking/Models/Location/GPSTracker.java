package com.dralenia.livetracking.Models.Location;

/**
 * Type of CoreVC's gps field. Location updates come from MyLocationService instead.
 */
public class GPSTracker {
}
