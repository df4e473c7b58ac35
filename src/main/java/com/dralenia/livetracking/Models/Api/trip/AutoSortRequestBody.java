/*
 * Holds a public latitude/longitude pair, both 0.0 until the caller assigns them.
 */
package com.dralenia.livetracking.Models.Api.trip;

public class AutoSortRequestBody {
    public double lat, lng;

    public AutoSortRequestBody() {
        super();
    }
}
