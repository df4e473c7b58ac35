/*
 * Base for the order-list tests. openList logs in, switches GPS on, grants fine location, launches
 * HomeOrderListVC and waits until the adapter shows the expected rows and the trip-status request
 * has reached the fake server. The other helpers read rows through RecyclerView view holders, open
 * the add-order sheet and change server state directly over HTTP. home and list are set only by
 * openList, so it must run before any helper that uses them.
 */
package com.dralenia.livetracking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dralenia.livetracking.Adapters.AdapterTripOrderList;
import com.dralenia.livetracking.Views.customViews.CustomBottomSheetAddNewOrder;
import com.dralenia.livetracking.Views.home.HomeOrderListVC;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Opens the order list screen (HomeOrderListVC) as the driver sees it, for HomeTest and TripTest. */
abstract class OrderListScreen extends Harness {

    /**
     * Null until openList runs.
     */
    protected HomeOrderListVC home;
    protected RecyclerView list;

    /** Logs in, opens the launcher screen with GPS on and location granted, waits for the rows. */
    protected void openList(int driver, int rows, String first) throws Exception {
        logIn(driver);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        home = launch(HomeOrderListVC.class);
        list = home.findViewById(R.id.list_item);
        waitForRows("the order list", rows, first);
        // The rows can appear before the trip-status request, so the wait also requires that
        // request in the server log.
        waitFor("the trip status", () -> api.requests().stream().anyMatch(r -> r.startsWith("GET /api/sort/trip/current")));
        settle();
    }

    /**
     * With count 0, the no-orders text must be on screen; otherwise row 0 must be laid out and
     * show first, e.g. 3 rows with "#24001" on top.
     */
    protected void waitForRows(String what, int count, String first) throws InterruptedException {
        waitFor(what, () -> list.getAdapter() instanceof AdapterTripOrderList
                && list.getAdapter().getItemCount() == count
                && (count == 0 ? shows(home.getWindow().getDecorView(), home.getString(R.string.no_orders))
                : row(0) != null && shows(row(0), first)));
    }

    /** Lets answers already on their way arrive. */
    protected void settle() throws InterruptedException {
        // A fixed 300 ms of real time, spent inside waitFor.
        long end = System.currentTimeMillis() + 300;
        waitFor("a moment", () -> System.currentTimeMillis() > end);
    }

    protected AdapterTripOrderList adapter() {
        return (AdapterTripOrderList) list.getAdapter();
    }

    /**
     * Gives null when the position has no bound view holder, for example when it is not laid out
     * yet.
     */
    protected View row(int i) {
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
        return h == null ? null : h.itemView;
    }

    /**
     * Every row must be laid out, since a null from row(i) would throw here.
     */
    protected List<String> shownIds() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < adapter().getItemCount(); i++) {
            ids.add(((TextView) row(i).findViewById(R.id.txtOrderID)).getText().toString());
        }
        return ids;
    }

    protected Dialog openAddOrderSheet() {
        home.findViewById(R.id.btnAddOrder).performClick();
        // Idling lets the fragment transaction commit, so the sheet is among the fragments
        // searched below.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof CustomBottomSheetAddNewOrder) return ((DialogFragment) f).getDialog();
        }
        throw new AssertionError("the add-order sheet is not shown");
    }

    /** A change made on the server by someone else (the office, another device). */
    protected void standIn(int driver, String path, String json) throws IOException {
        // Posts straight to the fake server with the driver's bearer token, past the app, so the
        // app sees the change only on its next fetch; a reply other than 200 fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL(api.baseUrl() + "/api/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + api.token(driver));
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }
}
