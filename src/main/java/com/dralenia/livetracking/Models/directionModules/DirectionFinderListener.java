/*
 * Callbacks for a directions lookup: one when it starts, one with the resulting routes.
 */
package com.dralenia.livetracking.Models.directionModules;

import java.util.List;

public interface DirectionFinderListener {
    void onDirectionFinderStart();
    void onDirectionFinderSuccess(List<Route> route);
}
