/*
 * Plain holder for one position report: coordinates as strings and a numeric speed.
 */
package com.dralenia.livetracking.Models.Api;

public class Location {
    public String latitude;
    public String longitude;
    public double speed;
}
