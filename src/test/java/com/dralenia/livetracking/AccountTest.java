/*
 * Robolectric tests that drive the driver account screen end to end. Each test logs in, opens the
 * order list, taps its user icon and launches AccountVC from the intent that tap started. Menu
 * rows are clicked by adapter position (0 petrol code, 1 my orders, 2 language, 3 logout). The
 * main looper is idled before and after each click, so the RecyclerView has bound its rows and
 * posted work has run. Assertions check visible text, the bottom sheet shown, the next started
 * activity and stored UserSettings.
 */
package com.dralenia.livetracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dralenia.livetracking.Core.Utilities.UserSettings;
import com.dralenia.livetracking.Views.Login.AccountVC;
import com.dralenia.livetracking.Views.Login.LoginVC;
import com.dralenia.livetracking.Views.Order.WebViewVC;
import com.dralenia.livetracking.Views.customViews.CustomBottomSheetLanguageSelectionPopup;
import com.dralenia.livetracking.Views.customViews.CustomBottomSheetQRCode;
import com.dralenia.livetracking.Views.home.HomeOrderListVC;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Takes app, api, logIn, launch, follow, shows and waitFor, along with the DRIVER and OTHER_DRIVER
 * ids, from Harness.
 */
public class AccountTest extends Harness {

    /**
     * The version text is asserted at once, but the driver's name and phone only appear after they
     * are fetched, so they are polled with waitFor.
     */
    @Test
    public void accountShowsVersionAndFetchedDriver() throws Exception {
        AccountVC account = openAccount(OTHER_DRIVER);
        View root = account.getWindow().getDecorView();
        assertTrue(shows(root, "Version : 4.48"));
        waitFor("the driver's name and phone", () -> shows(root, "Lina Farouk") && shows(root, "55510002"));
    }

    /**
     * DRIVER has a petrol code, so row 0 opens the QR sheet with a bitmap in its image view;
     * OTHER_DRIVER has none, so the same row shows a notice text instead.
     */
    @Test
    public void petrolCodeShowsQrOrTellsThereIsNone() throws Exception {
        AccountVC account = openAccount(DRIVER);
        clickMenu(account, 0);
        CustomBottomSheetQRCode sheet = sheet(account, CustomBottomSheetQRCode.class);
        ImageView qr = sheet.getDialog().findViewById(R.id.qrImageView);
        assertTrue(qr.getDrawable() instanceof BitmapDrawable);
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());

        AccountVC other = openAccount(OTHER_DRIVER);
        // Waits until the fetched driver is on screen before tapping, so the tap acts on loaded
        // data.
        waitFor("the driver data", () -> shows(other.getWindow().getDecorView(), "Lina Farouk"));
        clickMenu(other, 0);
        assertTrue(shows(other.getWindow().getDecorView(),
                "You have no active petrol code, Please contact with operation team."));
    }

    @Test
    public void myOrdersOpensTokenPage() throws Exception {
        AccountVC account = openAccount(DRIVER);
        clickMenu(account, 1);
        WebViewVC page = follow(WebViewVC.class);
        assertEquals(app.getString(R.string.my_orders),
                ((TextView) page.findViewById(R.id.titleTV)).getText().toString());
        // The loaded URL must embed the token api.token(DRIVER) returns, between the base address
        // and /myorders.
        assertEquals("https://drivers.example/" + api.token(DRIVER) + "/myorders",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void choosingArabicStoresAndAppliesIt() throws Exception {
        // Keeps the controller rather than the activity, because recreate swaps the instance the
        // controller holds; controller.get() afterwards returns the new one.
        ActivityController<AccountVC> controller = accountScreen(DRIVER);
        AccountVC account = controller.get();
        clickMenu(account, 2);
        CustomBottomSheetLanguageSelectionPopup sheet =
                sheet(account, CustomBottomSheetLanguageSelectionPopup.class);
        RecyclerView langs = sheet.getDialog().findViewById(R.id.langListRV);
        // Idling first lets the list lay out; findViewHolderForAdapterPosition returns null for
        // rows not yet bound.
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 is Arabic; its radio button is expected to reach the sheet's onItemClick through
        // the adapter.
        langs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.radioButton).performClick();
        // The second idle lets the dismiss and the recreation run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UserSettings.isArabic());
        // The sheet recreated the screen: it now reads Arabic resources, right to left.
        AccountVC recreated = controller.get();
        assertNotSame(account, recreated);
        assertEquals("ar", recreated.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("الملف الشخصي", ((TextView) recreated.findViewById(R.id.titleTV)).getText().toString());
        assertEquals(View.LAYOUT_DIRECTION_RTL, recreated.getWindow().getDecorView().getLayoutDirection());
    }

    @Test
    public void logoutClearsLoginAndChannels() throws Exception {
        AccountVC account = openAccount(DRIVER);
        // Seeds one channel so the test can see logout empty the list.
        UserSettings.setPubnubChannels(new ArrayList<>(Arrays.asList("ord-9001-a1b2c3")));
        clickMenu(account, 3);
        // Logout first asks for confirmation in a dialog whose saveBtn confirms.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(shows(confirm.getWindow().getDecorView(), "Are you sure, You want to logout?"));
        confirm.findViewById(R.id.saveBtn).performClick();
        assertFalse(UserSettings.isLoggedIn(app));
        assertEquals("", UserSettings.getAccessToken(app));
        assertTrue(UserSettings.getChannels().isEmpty());
        follow(LoginVC.class);
        assertTrue(account.isFinishing());
    }

    /** Logged in as the driver, opens the account screen from the order list's user icon. */
    private AccountVC openAccount(int driverId) throws Exception {
        return accountScreen(driverId).get();
    }

    private ActivityController<AccountVC> accountScreen(int driverId) throws Exception {
        logIn(driverId);
        HomeOrderListVC home = launch(HomeOrderListVC.class);
        // Drops whatever launching the list started, so the next started activity is the one the
        // user-icon tap produced.
        shadowOf(app).clearNextStartedActivities();
        home.findViewById(R.id.userIV).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AccountVC.class.getName(), started.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so its views and
        // menu are ready for clicks.
        return Robolectric.buildActivity(AccountVC.class, started).setup();
    }

    private static void clickMenu(AccountVC account, int row) {
        RecyclerView menu = account.findViewById(R.id.menuListRV);
        shadowOf(Looper.getMainLooper()).idle();
        // A row missing from the bound list makes this throw a NullPointerException, failing the
        // test.
        menu.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends DialogFragment> T sheet(AccountVC account, Class<T> type) {
        // Sheets are shown on the activity's support fragment manager; the first fragment of the
        // requested type is returned, and none fails the test with the type's name.
        for (Fragment f : account.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }
}
