/*
 * Gives every test a fresh ApiServer and PubNubServer on free ports and points AppSettings at them
 * before any screen starts. It resets the process-wide singletons and stops both servers after the
 * test. The helpers log a driver in by storing a server-issued token, run the main looper until a
 * condition holds, and launch or follow activities as Android would. They also search a view tree
 * for a visible spinner or text.
 */
package com.dralenia.livetracking;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dralenia.livetracking.Core.Utilities.AppSettings;
import com.dralenia.livetracking.Core.Utilities.DeliveryQuestionnaire;
import com.dralenia.livetracking.Core.Utilities.JWTUtils;
import com.dralenia.livetracking.Core.Utilities.MyPubnub;
import com.dralenia.livetracking.Core.Utilities.UserSettings;
import com.dralenia.livetracking.Models.Api.Driver;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.ApiServer;
import stubs.PubNubServer;

/**
 * Starts the API and PubNub stand-ins on this machine for each test and points the app at them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Harness {
    /** Seeded drivers (stubs/seed.json). */
    protected static final int DRIVER = 101, OTHER_DRIVER = 102;

    static {
        // On a device Retrofit answers on the main thread; it picks that only where java.vm.name
        // is Dalvik, so it is told so for its one-time platform check, as the host JVM is not.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            // finally restores the host value whether or not the load succeeded, so only
            // Retrofit's one-time check saw "Dalvik".
            System.setProperty("java.vm.name", vm);
        }
    }

    /**
     * Set anew for each test; tests read recorded requests, posts, uploads and tokens from it.
     */
    protected ApiServer api;
    protected PubNubServer pubnub;
    protected Application app;

    @Before
    public void startStandIns() throws Exception {
        // Port 0 lets each server take a free port, so the real address is read back from baseUrl
        // and origin.
        api = ApiServer.start(0);
        pubnub = PubNubServer.start(0);
        // These statics must be set before any activity builds its network client, so this runs in
        // @Before.
        AppSettings.apiBase = api.baseUrl();
        AppSettings.pubNubOrigin = pubnub.origin();
        app = RuntimeEnvironment.getApplication();
        // The app keeps these singletons for its whole process; each test is a fresh start.
        MyPubnub.getInstance().setLatLng(null);
        DeliveryQuestionnaire.getInstance().setQuestionnaires(new ArrayList<>());
    }

    @After
    public void stopStandIns() {
        api.stop();
        pubnub.stop();
    }

    /** Stores a seeded driver's login the way LoginVC does with the token user/login answers. */
    protected Driver logIn(int driverId) throws Exception {
        // The token's decoded payload is parsed as the Driver, so the stored user always matches
        // the token's claims.
        String token = api.token(driverId);
        Driver driver = new Gson().fromJson(JWTUtils.decoded(token), Driver.class);
        UserSettings.Login(driver, token, app);
        return driver;
    }

    /** Runs the main looper, with the network answering in real time, until the condition holds. */
    protected void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // A 20-second deadline; fail throws, so a missed condition ends the test instead of
        // looping forever.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            // Advances the looper's clock by 10 ms to run due tasks, then sleeps for real so
            // network threads can answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    protected <T extends Activity> T launch(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Starts the activity that the app last asked for, as Android would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Class<T> screen) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // A null intent or a different class fails with what was actually started, before any
        // activity is built.
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + screen.getSimpleName() + " to be started, got " + intent);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Whether the progress spinner (CoreVC's indicator) shows on the screen. */
    protected static boolean spinning(Activity screen) {
        return spinning(screen.getWindow().getDecorView());
    }

    /**
     * Depth-first search that stops at the first ProgressBar shown with all its ancestors visible.
     */
    private static boolean spinning(View root) {
        if (root instanceof ProgressBar && root.isShown()) return true;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (spinning(group.getChildAt(i))) return true;
            }
        }
        return false;
    }

    /** Whether some TextView under root shows exactly this text. */
    protected static boolean shows(View root, String text) {
        // contentEquals compares the full text, so "Qty: 2" does not match "Qty: 20". Hidden
        // matches are ignored.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())
                && root.isShown()) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
