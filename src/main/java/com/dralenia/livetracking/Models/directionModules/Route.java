/*
 * Data holder for one route: start and end points, the path points, distance and duration.
 */
package com.dralenia.livetracking.Models.directionModules;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class Route {
    public LatLng endLocation;
    Distance distance;
    Duration duration;
    LatLng startLocation;
    public List<LatLng> points;
}
