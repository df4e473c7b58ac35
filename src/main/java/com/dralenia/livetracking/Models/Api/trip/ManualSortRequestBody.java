/*
 * Holds a public list of integer ids, created empty so callers can add to it without a null check.
 */
package com.dralenia.livetracking.Models.Api.trip;

import java.util.ArrayList;
import java.util.List;

public class ManualSortRequestBody {
    public List<Integer> mapIds = new ArrayList<>();

    public ManualSortRequestBody() {
        super();
    }
}
