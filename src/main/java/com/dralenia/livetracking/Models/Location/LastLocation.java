/*
 * Plain holder with public fields, so it can be written to and read from JSON directly.
 */
package com.dralenia.livetracking.Models.Location;

/**
 * Last known position, stored as JSON by UserSettings.setLastLocation. Both default to 0.0.
 */
public class LastLocation {
    public double latitude;
    public double longitude;
}
