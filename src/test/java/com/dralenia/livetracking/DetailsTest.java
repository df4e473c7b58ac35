/*
 * Drives the order details screen the way a driver reaches it: log in, launch the home list, tap
 * the row whose order-number text matches, and follow the started NewOrderDetailsVC. Each test
 * then clicks the screen's buttons and checks either what is shown, which intent was started, or
 * what ApiServer recorded (status posts, uploads, raw requests). open, confirmDelivery and
 * waitForList are shared steps. The home field lets a second open in the same test reuse the list
 * already on screen.
 */
package com.dralenia.livetracking;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dralenia.livetracking.Adapters.AdapterTripOrderList;
import com.dralenia.livetracking.Core.Utilities.DeliveryQuestionnaire;
import com.dralenia.livetracking.Core.Utilities.UserSettings;
import com.dralenia.livetracking.Views.ImageDetailsActivity;
import com.dralenia.livetracking.Views.Order.NewOrderDetailsVC;
import com.dralenia.livetracking.Views.TrackOrder.ProductImageViewVC;
import com.dralenia.livetracking.Views.TrackOrder.SIgnaturePadActivity;
import com.dralenia.livetracking.Views.home.HomeOrderListVC;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** An order's details, opened from the driver's order list. */
public class DetailsTest extends Harness {

    /**
     * Null until the first open in a test, or until a test launches the list itself. JUnit makes a
     * fresh instance per test, so each test starts with none.
     */
    private HomeOrderListVC home;

    /** Logs in (once), opens the list and taps the order's row, as the driver does. */
    private NewOrderDetailsVC open(int orderId) throws Exception {
        // Only the first call logs in and launches, so later calls such as the 24002 open in the
        // contact test tap rows on the same list.
        if (home == null) {
            logIn(DRIVER);
            home = launch(HomeOrderListVC.class);
        }
        RecyclerView list = home.findViewById(R.id.list_item);
        // The list fills asynchronously from the API, so row stays null until the adapter is set
        // and the matching holder is bound.
        waitFor("row #" + orderId, () -> row(list, orderId) != null);
        row(list, orderId).performClick();
        // follow consumes the intent the row click started, leaving the queue empty for the checks
        // each test makes next.
        NewOrderDetailsVC details = follow(NewOrderDetailsVC.class);
        // The details load after the screen starts; the title ending in "#24001" marks that the
        // right order has arrived.
        waitFor("the details of " + orderId, () -> text(details, R.id.titleTV).endsWith("#" + orderId));
        return details;
    }

    /**
     * Scans only positions whose view holder exists, so a row that has not been laid out counts as
     * missing. The compare is exact, so 24001 never matches "#240010".
     */
    private static View row(RecyclerView list, int orderId) {
        if (!(list.getAdapter() instanceof AdapterTripOrderList)) return null;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && ("#" + orderId).equals(
                    ((TextView) holder.itemView.findViewById(R.id.txtOrderID)).getText().toString())) {
                return holder.itemView;
            }
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * isShown is true only if the view and all its ancestors are visible. An id absent from the
     * layout makes findViewById return null and this throws.
     */
    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).isShown();
    }

    /**
     * The dialog message is checked so a different alert cannot be confirmed by mistake. Idling
     * the main looper afterwards runs the work the positive button posted before the caller
     * asserts.
     */
    private void confirmDelivery(NewOrderDetailsVC details) {
        details.findViewById(R.id.deliveredBtn).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure, You have reached your destination?",
                shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * peek rather than get, so the caller can still follow the list. Any other started screen does
     * not satisfy the wait.
     */
    private void waitForList() throws InterruptedException {
        waitFor("the order list to be started", () -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && HomeOrderListVC.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void orderDetailsShowTheOrder() throws Exception {
        NewOrderDetailsVC details = open(24001);
        View root = details.getWindow().getDecorView();
        // The title is the string resource, two spaces, then "#" and the order number.
        assertEquals(details.getString(R.string.order_title_order_details) + "  #24001",
                text(details, R.id.titleTV));
        assertEquals("Omar Nasser", text(details, R.id.txtRName));
        assertTrue(text(details, R.id.txtAddress).startsWith("Block 4, Street 12, House 7"));
        assertTrue(text(details, R.id.txtAddress).contains("Harbour District"));
        assertEquals("Please call on arrival", text(details, R.id.deliveryNoteTV));
        assertTrue(shown(details, R.id.deliveryNoteTV));
        // The cart rows arrive after the header fields, so they are waited for separately.
        waitFor("the cart rows", () -> shows(root, "Rose bouquet") && shows(root, "Greeting card"));
        assertTrue(shows(root, "Qty: 2"));
        // Every action must be visible. The entry name only labels a failure, such as "tv_postpone
        // shown".
        for (int id : new int[]{R.id.callBtnLayout, R.id.smsBtnLayout, R.id.directionBtnLayout,
                R.id.deliveredBtn, R.id.cancelledBtn, R.id.tv_postpone}) {
            assertTrue(details.getResources().getResourceEntryName(id) + " shown", shown(details, id));
        }
    }

    @Test
    public void tappingACartItemShowsItsImage() throws Exception {
        NewOrderDetailsVC details = open(24001);
        RecyclerView cart = details.findViewById(R.id.list_item);
        // Waits until the second cart row (position 1) is bound, since its view is needed for the
        // tap point.
        waitFor("the cart rows", () -> cart.findViewHolderForAdapterPosition(1) != null);
        View second = cart.findViewHolderForAdapterPosition(1).itemView;
        // getLeft and getTop are relative to the RecyclerView, so this is the row's centre in the
        // coordinates cart receives. For example, top 100 and height 80 give y = 140.
        float x = second.getLeft() + second.getWidth() / 2f, y = second.getTop() + second.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A real down/up pair 50 ms apart is sent instead of performClick, so the cart's own touch
        // handling sees a tap on that row.
        cart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        cart.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent image = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen started by the tap", image);
        assertEquals(ImageDetailsActivity.class.getName(), image.getComponent().getClassName());
        // The image URL is that of the second item, matching the tapped position.
        assertEquals("http://127.0.0.1/img/2.png", image.getStringExtra("imgUrl"));
    }

    @Test
    public void deliveringAnOrderWithoutPhotoOrSignaturePostsDeliveredAndLeavesItsChannel()
            throws Exception {
        // Seeds the subscribed channels so the test can check that delivering removes this order's
        // channel.
        UserSettings.setPubnubChannels(new ArrayList<>(Arrays.asList("ord-9003-0a1b2c")));
        NewOrderDetailsVC details = open(24003);
        confirmDelivery(details);
        waitForList();
        // 3 is the status this flow posts for map 9003 once the delivery is confirmed.
        assertEquals(Integer.valueOf(3), api.lastStatus(9003));
        follow(HomeOrderListVC.class);
        // The channel is checked only after the list has been started as Android would start it.
        assertFalse(UserSettings.getChannels().contains("ord-9003-0a1b2c"));
    }

    @Test
    public void deliveringAnOrderThatNeedsAPhotoUploadsIt() throws Exception {
        NewOrderDetailsVC details = open(24001);
        confirmDelivery(details);
        // peek, because follow below needs the same intent. The extra names are checked as the app
        // spells them.
        Intent started = shadowOf(app).peekNextStartedActivity();
        assertEquals(9001, started.getIntExtra("orderMapId", 0));
        assertEquals("24001", started.getStringExtra("orderId"));
        assertEquals("ord-9001-a1b2c3", started.getStringExtra("orderMApUuid"));
        assertFalse(started.getBooleanExtra("signetureRequired", true));
        ProductImageViewVC photoScreen = follow(ProductImageViewVC.class);
        // Nothing may be posted until the photo is confirmed.
        assertTrue(api.statusPosts().isEmpty());

        // Camera permission is granted before the click, so the screen goes straight to the
        // capture intent instead of asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        photoScreen.findViewById(R.id.takePhotoBtn).performClick();
        Intent camera = shadowOf(app).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap photo = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        // Camera apps return a small bitmap under the "data" extra, and that is how this result is
        // shaped.
        shadowOf(photoScreen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        photoScreen.findViewById(R.id.confirmBtn).performClick();

        waitForList();
        // The expected bytes come from compressing the same bitmap as PNG, so the upload must
        // match byte for byte.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        assertArrayEquals(png.toByteArray(), api.upload("product", 9001));
        assertEquals(Integer.valueOf(3), api.lastStatus(9001));
        follow(HomeOrderListVC.class);
    }

    @Test
    public void deliveringAnOrderThatNeedsASignatureUploadsIt() throws Exception {
        NewOrderDetailsVC details = open(24002);
        confirmDelivery(details);
        // With a signature the status is already posted when the pad opens, as the next assertion
        // checks.
        waitFor("the signature pad", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(Integer.valueOf(3), api.lastStatus(9002));
        SIgnaturePadActivity pad = follow(SIgnaturePadActivity.class);
        View signature = pad.findViewById(R.id.signatureView);
        long t = SystemClock.uptimeMillis();
        // One stroke from (10,10) through (40,30) to (80,20) gives the pad something to save.
        signature.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        signature.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 40, 30, 0));
        signature.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 80, 20, 0));
        pad.findViewById(R.id.saveBtn).performClick();

        waitForList();
        byte[] uploaded = api.upload("signature", 9002);
        assertNotNull(uploaded);
        // The upload only has to begin with the first four bytes of the PNG signature.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(uploaded, 4));
        follow(HomeOrderListVC.class);
    }

    @Test
    public void cancellingAnOrderPostsTheChosenReasonAndRefusesNone() throws Exception {
        NewOrderDetailsVC details = open(24001);
        details.findViewById(R.id.cancelledBtn).performClick();
        // The reasons sheet is a DialogFragment, so its appearance is seen as a fragment added to
        // the manager.
        waitFor("the reasons sheet", () -> !details.getSupportFragmentManager().getFragments().isEmpty());
        Fragment sheet = details.getSupportFragmentManager().getFragments().get(0);
        // The dialog's root view holds both the reason list and the confirm button.
        View content = ((DialogFragment) sheet).getDialog().findViewById(R.id.reasonListRV).getRootView();

        // Confirming with no reason chosen must only toast; the one-post check below proves
        // nothing was sent.
        content.findViewById(R.id.confirmBtn).performClick();
        assertEquals(details.getString(R.string.choose_cancel_reason), ShadowToast.getTextOfLatestToast());

        RecyclerView reasons = content.findViewById(R.id.reasonListRV);
        // The third row (position 2) is picked; the post below must carry reason 3.
        waitFor("the reason rows", () -> reasons.findViewHolderForAdapterPosition(2) != null);
        reasons.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.radioButton).performClick();
        content.findViewById(R.id.confirmBtn).performClick();

        waitForList();
        List<Map<String, Object>> posts = api.statusPosts();
        // Exactly one post: the refused confirm sent none.
        assertEquals(1, posts.size());
        assertEquals(9001, posts.get(0).get("mapId"));
        assertEquals(4, posts.get(0).get("status"));
        assertEquals(3, posts.get(0).get("reason"));
        follow(HomeOrderListVC.class);
    }

    @Test
    public void postponingAnOrderReloadsTheListWithoutIt() throws Exception {
        NewOrderDetailsVC details = open(24003);
        // The list started the details for a result. Its request intent is kept so the result can
        // be delivered back below.
        Intent opened = shadowOf(home).getNextStartedActivityForResult().intent;
        details.findViewById(R.id.tv_postpone).performClick();
        waitFor("the details to finish", details::isFinishing);
        assertTrue(api.requests().stream().anyMatch(r -> r.startsWith("POST /api/v2/orders/24003/postpone ")));
        // The details report OK with postpone=reload, which the list reads to decide whether to
        // refetch.
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        assertEquals("reload", shadowOf(details).getResultIntent().getStringExtra("postpone"));

        // The request count before the result is delivered, so the wait below needs new requests,
        // i.e. a real reload.
        int listed = api.requests().size();
        shadowOf(home).receiveResult(opened, Activity.RESULT_OK, shadowOf(details).getResultIntent());
        RecyclerView list = home.findViewById(R.id.list_item);
        waitFor("the list to reload", () -> api.requests().size() > listed
                && row(list, 24001) != null && row(list, 24002) != null);
        assertEquals(2, list.getAdapter().getItemCount());
        // 24003 is gone from the reloaded list, and only two rows remain.
        assertNull(row(list, 24003));
    }

    @Test
    public void contactAndDirectionButtonsOpenDialerWhatsAppAndMaps() throws Exception {
        NewOrderDetailsVC details = open(24001);
        details.findViewById(R.id.callBtnLayout).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
        assertEquals("+15550000011", dial.getData().getSchemeSpecificPart());

        details.findViewById(R.id.smsBtnLayout).performClick();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The chat button opens WhatsApp with the recipient's phone and also copies the number to
        // the clipboard.
        assertEquals("https://api.whatsapp.com/send?phone=+15550000011", chat.getDataString());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("+15550000011", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        details.findViewById(R.id.directionBtnLayout).performClick();
        Intent nav = shadowOf(app).getNextStartedActivity();
        // Navigation goes to the order's latitude and longitude and is aimed at the Maps package
        // only.
        assertEquals("google.navigation:q=29.3339,48.0762", nav.getDataString());
        assertEquals("com.google.android.apps.maps", nav.getPackage());

        // home is already set, so this tap happens on the same list without a second login.
        NewOrderDetailsVC postal = open(24002);
        assertTrue(shown(postal, R.id.directionBtnLayout));
        postal.findViewById(R.id.directionBtnLayout).performClick();
        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        // For 24002 the button opens a geo search with a query string instead of navigation to
        // coordinates.
        assertEquals("geo:0,0?q=13045", search.getDataString());
    }

    @Test
    public void leaveLocationShowsItsQuestionnaireTitle() throws Exception {
        logIn(DRIVER);
        home = launch(HomeOrderListVC.class);
        // Harness empties the questionnaires before each test, so reaching 3 shows the list screen
        // loaded them.
        waitFor("the questionnaires", () -> DeliveryQuestionnaire.getInstance().questionnaires.size() == 3);
        assertTrue(api.requests().stream().anyMatch(r -> r.startsWith("GET /api/shipping/leavelocation ")));
        // open reuses the home set just above, so it only taps the row.
        NewOrderDetailsVC details = open(24002);
        // For 24002 the note field shows the leave-location title rather than a free-text note.
        assertEquals("Leave with the building guard", text(details, R.id.deliveryNoteTV));
        assertTrue(shown(details, R.id.deliveryNoteTV));
    }
}
