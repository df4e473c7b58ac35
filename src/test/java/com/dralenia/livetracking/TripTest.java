/*
 * Covers the trip on the order list. Starting a trip stores the order ids on the server, stores
 * and subscribes the first order's channel and marks the first row on the way. A trip started
 * elsewhere must be shown even when its status answer comes last. Cancelling clears the trip and
 * fetches the list again. During a trip the leading row cannot be dragged. Every test opens a
 * three-order list through openList.
 */
package com.dralenia.livetracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dralenia.livetracking.Core.Utilities.UserSettings;
import com.dralenia.livetracking.Core.Utilities.helper.SimpleItemTouchHelperCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** Starting and cancelling a trip from the order list. */
public class TripTest extends OrderListScreen {

    /**
     * The first order's channel, which starting a trip must store and subscribe.
     */
    private static final String FIRST_CHANNEL = "ord-9001-a1b2c3";

    /** Also the rule: addToChannel starts the stored channel list when none is stored yet. */
    @Test
    public void startTripShowsTripAndSubscribesOrderChannel() throws Exception {
        openList(DRIVER, 3, "#24001");
        // Before the trip, no channel list is stored at all.
        assertNull(UserSettings.getChannels());
        startTrip();
        // The server's trip holds the three order ids in display order.
        assertEquals(Arrays.asList(9001, 9002, 9003), api.currentTrip(DRIVER).get("mapIds"));
        assertEquals(Collections.singletonList(FIRST_CHANNEL), UserSettings.getChannels());
        waitFor("the order channel subscribed", () -> pubnub.subscribed().contains(FIRST_CHANNEL));
        // Only the leading row shows its status; the second row's status text stays hidden.
        assertFalse(row(1).findViewById(R.id.statusText).isShown());
    }

    /**
     * Also the rules: a list shown before the trip status arrives is shown again as the trip, and
     * channels stored before stay stored.
     */
    @Test
    public void listOpenedDuringATripShowsTheTripWhenItsStatusComesLast() throws Exception {
        // The trip exists on the server before the app opens, so the app can learn of it only from
        // the trip-status answer.
        standIn(DRIVER, "sort/trip/start", "{\"mapIds\":[9001,9002,9003]}"); // started before
        UserSettings.setPubnubChannels(
                new ArrayList<>(Arrays.asList("ord-9002-d4e5f6", FIRST_CHANNEL)));
        // Delaying the status by a second makes the order list arrive first, so the screen must
        // redraw its rows as a trip afterwards.
        api.delay("GET /api/sort/trip/current", 1000);
        openList(DRIVER, 3, "#24001");
        waitFor("the trip shown", () -> row(0) != null
                && shows(row(0), home.getString(R.string.on_the_way))
                && !home.findViewById(R.id.editBtn).isShown());
        waitFor("the order channel subscribed", () -> pubnub.subscribed().contains(FIRST_CHANNEL));
        // The list stored earlier must be kept unchanged, order included, with no duplicate
        // channel added.
        assertEquals(Arrays.asList("ord-9002-d4e5f6", FIRST_CHANNEL), UserSettings.getChannels());
    }

    @Test
    public void cancelTripClearsTripAndReloads() throws Exception {
        openList(DRIVER, 3, "#24001");
        startTrip();
        // Counts the order fetches made so far, so the reload after cancel can be detected.
        int fetches = fetches();
        View cancel = home.findViewById(R.id.cancelLayout);
        cancel.performClick();
        waitFor("the trip cleared and the list reloaded", () -> api.currentTrip(DRIVER) == null
                && cancel.getVisibility() == View.GONE && fetches() > fetches);
        waitForRows("the reloaded list", 3, "#24001");
        assertFalse(row(0).findViewById(R.id.statusText).isShown());
        assertTrue(home.findViewById(R.id.btnAddOrder).isShown());
    }

    @Test
    public void tripsLeadingRowCannotBeDragged() throws Exception {
        openList(DRIVER, 3, "#24001");
        startTrip();
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(adapter());
        RecyclerView.ViewHolder lead = list.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        RecyclerView.ViewHolder third = list.findViewHolderForAdapterPosition(2);
        // The leading row is tagged; the callback gives it no movement flags and refuses drops
        // onto it, while the other rows keep their flags and can swap with each other.
        assertEquals("NON_DRAGGABLE", lead.itemView.getTag());
        assertEquals(0, callback.getMovementFlags(list, lead));
        assertFalse(callback.canDropOver(list, second, lead));
        assertNotEquals(0, callback.getMovementFlags(list, second));
        assertTrue(callback.canDropOver(list, third, second));
    }

    /** btnStartTrip, then the trip as the driver sees it: cancel shown, first row on the way. */
    private void startTrip() throws InterruptedException {
        // The click sends the start request, and the wait covers the server round trip.
        home.findViewById(R.id.btnStartTrip).performClick();
        View cancel = home.findViewById(R.id.cancelLayout);
        waitFor("the trip shown", () -> cancel.isShown() && row(0) != null
                && shows(row(0), home.getString(R.string.on_the_way)));
    }

    private int fetches() {
        // The trailing space in the prefix matches the list path alone, not longer paths that
        // begin with it.
        return (int) api.requests().stream().filter(r -> r.startsWith("GET /api/v2/orders ")).count();
    }
}
