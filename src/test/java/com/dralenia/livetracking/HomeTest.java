/*
 * Exercises the order list through its buttons and adapter: opening it for a seeded driver,
 * pull-to-refresh, manual reorder, save and cancel, row removal, distance sort, and adding an
 * order by number or scan. Most tests open the list with an expected row count and first ID, act,
 * wait for the list to reload, and compare shownIds and the ApiServer records. Changes made on the
 * server between steps come from standIn.
 */
package com.dralenia.livetracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dralenia.livetracking.Adapters.AdapterTripOrderList;
import com.dralenia.livetracking.Core.Utilities.MyPubnub;
import com.dralenia.livetracking.Models.orderlist.response.OrderListResponseModel;
import com.dralenia.livetracking.Views.Order.ScannerActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The order list (HomeOrderListVC): rows, refresh, reorder, removal, sorting and adding orders. */
public class HomeTest extends OrderListScreen {

    @Test
    public void listShowsDriversOrdersAndPullToRefreshRefetches() throws Exception {
        // Waits until there are 3 rows and the first shows "#24001".
        openList(DRIVER, 3, "#24001");
        assertEquals(Arrays.asList("#24001", "#24002", "#24003"), shownIds());
        View row = row(0);
        assertTrue(shows(row, "Omar Nasser"));
        assertTrue(shows(row, "Phone :+15550000011"));
        // Address, area and zone are joined into one text, with a line break before the zone.
        assertTrue(shows(row, "Block 4, Street 12, House 7,Area :  Harbour District\nZone : 3"));
        assertTrue(shows(row, "Items : 3"));
        // The list request must carry this driver's bearer token.
        assertTrue(api.requests().contains("GET /api/sort/trip/current Bearer " + api.token(DRIVER)));

        // The order is assigned on the server side only, so just the refetch can bring it into the
        // list.
        standIn(DRIVER, "v2/orders/24005/assign", "{}"); // assigned by the office meanwhile
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipeRefresh);
        pullDown(swipe);
        waitForRows("the refetched list", 4, "#24001");
        assertEquals(Arrays.asList("#24001", "#24002", "#24003", "#24005"), shownIds());
        assertFalse(swipe.isRefreshing());
    }

    /**
     * A pull on the list ends with the spinner's animation calling the listener the app set;
     * Robolectric does not run that animation, so the listener is called as it would be.
     */
    private static void pullDown(SwipeRefreshLayout swipe) throws Exception {
        // Private field of the library, read by reflection; renaming it in a newer
        // SwipeRefreshLayout would throw NoSuchFieldException here.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Starts in the refreshing state a real pull leaves, so the test can check the app turns
        // the spinner off.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    @Test
    public void driverWithNoOpenOrdersSeesNoOrdersText() throws Exception {
        // Marking 9004 delivered leaves OTHER_DRIVER with no open orders.
        standIn(OTHER_DRIVER, "orders/9004/status", "{\"status\":3}"); // delivered before
        openList(OTHER_DRIVER, 0, null);
        assertTrue(shows(home.getWindow().getDecorView(), home.getString(R.string.no_orders)));
        // With no orders the edit and start-trip buttons are hidden.
        assertFalse(home.findViewById(R.id.editBtn).isShown());
        assertFalse(home.findViewById(R.id.btnStartTrip).isShown());
    }

    @Test
    public void reorderIsSavedToServer() throws Exception {
        openList(DRIVER, 3, "#24001");
        home.findViewById(R.id.editBtn).performClick();
        // Swaps the first two rows, so the saved order is 9002, 9001, 9003.
        adapter().onItemMove(0, 1); // the drag's effect
        home.findViewById(R.id.saveBtn).performClick();
        waitFor("the manual sort", () -> api.sortOrder(DRIVER).equals(Arrays.asList(9002, 9001, 9003)));
        waitForRows("the reloaded list", 3, "#24002");
        assertEquals(Arrays.asList("#24002", "#24001", "#24003"), shownIds());
    }

    @Test
    public void reorderThenCancelRestoresOrderAndSendsNothing() throws Exception {
        openList(DRIVER, 3, "#24001");
        home.findViewById(R.id.editBtn).performClick();
        // Two moves carry #24001 to the end: [1,2,3] becomes [2,1,3], then [2,3,1].
        adapter().onItemMove(0, 1);
        adapter().onItemMove(1, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("#24002", "#24003", "#24001"), shownIds());
        home.findViewById(R.id.cancelBtn).performClick();
        waitForRows("the old order", 3, "#24001");
        assertEquals(Arrays.asList("#24001", "#24002", "#24003"), shownIds());
        // settle lets pending work finish, so "no sort request" is not checked too early.
        settle();
        assertTrue(api.requests().stream().noneMatch(r -> r.startsWith("POST /api/sort/manually")));
        // A later save must not send the discarded drag either.
        home.findViewById(R.id.editBtn).performClick();
        home.findViewById(R.id.saveBtn).performClick();
        waitFor("the manual sort", () -> api.requests().stream().anyMatch(r -> r.startsWith("POST /api/sort/manually")));
        assertEquals(Arrays.asList(9001, 9002, 9003), api.sortOrder(DRIVER));
    }

    @Test
    public void removeOrderPostsRemovedStatus() throws Exception {
        openList(DRIVER, 3, "#24001");
        home.findViewById(R.id.editBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        row(0).findViewById(R.id.deleteOrder).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog greets the driver by name.
        assertTrue(shows(confirm.getWindow().getDecorView(), "Hi, Samir Haddad"));
        confirm.findViewById(R.id.saveBtn).performClick();
        // 5 is the status a removal posts.
        waitFor("the Removed status", () -> Integer.valueOf(5).equals(api.lastStatus(9001)));
        waitForRows("the reloaded list", 2, "#24002");
        assertEquals(Arrays.asList("#24002", "#24003"), shownIds());
        // Removing one row posts exactly one status.
        assertEquals(1, api.statusPosts().size());
    }

    /** Also the rule: a drag leaves the rows' delete buttons pointing at their own orders. */
    @Test
    public void removeAfterADragRemovesTheTappedRow() throws Exception {
        openList(DRIVER, 3, "#24001");
        // Delays the list reload by 3 s so the row drop can be seen before fresh data replaces the
        // rows.
        api.delay("GET /api/v2/orders", 3000); // the reload comes after the row is dropped here
        home.findViewById(R.id.editBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        adapter().onItemMove(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // After the move, position 0 shows #24002, so its delete must post for 9002, not 9001.
        row(0).findViewById(R.id.deleteOrder).performClick(); // #24002, bound as the second row
        ShadowDialog.getLatestDialog().findViewById(R.id.saveBtn).performClick();
        // A count of 2 before the delayed reload shows the row was dropped locally.
        waitFor("the row dropped", () -> adapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("#24001", "#24003"), shownIds());
        assertEquals(Integer.valueOf(5), api.lastStatus(9002));
    }

    /** The rule: a reused row shows none of the order it showed before. */
    @Test
    public void aReusedRowKeepsNoRecipientOfThePreviousOrder() {
        // The second order has a null recipient; binding it into the same holder must clear the
        // first order's texts.
        OrderListResponseModel orders = new Gson().fromJson("[{\"orderId\":1,\"recipient\":"
                + "{\"name\":\"Omar\",\"phone\":\"+1555\",\"addressLine\":\"Block 4\"}},"
                + "{\"orderId\":2,\"recipient\":null}]", OrderListResponseModel.class);
        // Built outside any screen with null arguments; only creating and binding a holder is
        // exercised.
        AdapterTripOrderList adapter = new AdapterTripOrderList(app, null, null);
        adapter.setDataList(orders);
        AdapterTripOrderList.ItemViewHolder holder =
                adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        for (int id : new int[]{R.id.nameTV, R.id.phoneNumberTV, R.id.addressTV}) {
            assertEquals("", ((TextView) holder.itemView.findViewById(id)).getText().toString());
        }
    }

    @Test
    public void autoSortOrdersByDistanceAndReportsAFailure() throws Exception {
        openList(DRIVER, 3, "#24001");
        // The sort reads the location from this singleton; from 29.34, 48.03 the seeded orders
        // sort as 24003, 24001, 24002.
        MyPubnub.getInstance().setLatLng(new LatLng(29.3400, 48.0300)); // as the location service does
        home.findViewById(R.id.sortBtn).performClick();
        waitForRows("the sorted list", 3, "#24003");
        assertEquals(Arrays.asList("#24003", "#24001", "#24002"), shownIds());
        assertEquals(Arrays.asList(9003, 9001, 9002), api.sortOrder(DRIVER));

        // With the server stopped the sort fails; the test then needs the error popup and no
        // spinner left.
        api.stop(); // no connection
        home.findViewById(R.id.sortBtn).performClick();
        waitFor("the error popup", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.msgTxt) != null);
        assertFalse(spinning(home));
    }

    @Test
    public void addOrderByNumberAssignsIt() throws Exception {
        openList(DRIVER, 3, "#24001");
        Dialog sheet = openAddOrderSheet();
        ((EditText) sheet.findViewById(R.id.orderNumberET)).setText("24005");
        sheet.findViewById(R.id.addBtn).performClick();
        waitForRows("the list with the new order", 4, "#24001");
        assertEquals("#24005", shownIds().get(3));
        // The assign request carries the driver's bearer token.
        assertTrue(api.requests().contains("POST /api/v2/orders/24005/assign Bearer " + api.token(DRIVER)));
    }

    @Test
    public void addOrderSheetRefusesEmptyAndShowsServerErrorForUnknownOrder() throws Exception {
        openList(DRIVER, 3, "#24001");
        Dialog sheet = openAddOrderSheet();
        EditText number = sheet.findViewById(R.id.orderNumberET);
        // An empty number shows the toast and a field error, and leaves the sheet open.
        sheet.findViewById(R.id.addBtn).performClick();
        String enter = home.getString(R.string.enter_order_number);
        assertEquals(enter, ShadowToast.getTextOfLatestToast());
        assertEquals(enter, String.valueOf(number.getError()));
        assertTrue(sheet.isShowing());
        // settle first, so the "no assign request" check cannot pass only because a request is
        // still on its way.
        settle();
        assertTrue(api.requests().stream().noneMatch(r -> r.contains("/assign")));

        number.setText("99999");
        sheet.findViewById(R.id.addBtn).performClick();
        // An unknown number shows the server's own message, and the list keeps its 3 rows.
        waitFor("the server's message", () -> shows(home.getWindow().getDecorView(), "Order 99999 not found"));
        assertEquals(3, adapter().getItemCount());
    }

    @Test
    public void scannedOrderIsAssigned() throws Exception {
        openList(DRIVER, 3, "#24001");
        home.findViewById(R.id.scanBtn).performClick();
        ScannerActivity scanner = follow(ScannerActivity.class);
        // Calls the scanner's callback directly with a QR result; the scanner must finish and the
        // list gain the scanned order.
        scanner.barcodeResult(new BarcodeResult(new Result("24005", null, null, BarcodeFormat.QR_CODE), null));
        assertTrue(scanner.isFinishing());
        waitForRows("the list with the scanned order", 4, "#24001");
        assertEquals("#24005", shownIds().get(3));
    }
}
