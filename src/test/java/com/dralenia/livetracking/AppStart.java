/*
 * Starts the app from its launcher intent under Robolectric and follows one more screen if setup
 * started one. When the login property holds "phone:password", it fills the login form, clicks it
 * and opens the order list once rows appear. The shown screen's decor view is then drawn into an
 * ARGB bitmap and written to target/screen.png. Harness supplies app and waitFor, and open turns
 * each intent into a set-up activity.
 */
package com.dralenia.livetracking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dralenia.livetracking.Adapters.AdapterTripOrderList;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start (README): runs the app from its launcher activity against the stand-ins and saves a
 * PNG of the screen it shows (drawn where Robolectric's native graphics run, see README). With
 * -Dlogin=phone:password it logs in there first.
 */
public class AppStart extends Harness {

    @Test
    public void start() throws Exception {
        Activity screen = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // getNextStartedActivity removes the queued intent. Only one hop is followed, so a chain
        // of forwarding screens stops at the second.
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null) {
            screen = open(next);
        }
        // The limit of 2 keeps a password with colons whole: "555:a:b" splits to ["555", "a:b"].
        // An unset property splits to one element, so the login branch is skipped.
        String[] login = System.getProperty("login", "").split(":", 2);
        if (login.length == 2) {
            ((EditText) screen.findViewById(R.id.txtEmail)).setText(login[0]);
            ((EditText) screen.findViewById(R.id.txtPwd)).setText(login[1]);
            screen.findViewById(R.id.loginBtn).performClick();
            // peek leaves the intent queued, so the next line can still take it.
            waitFor("the login answer", () -> shadowOf(app).peekNextStartedActivity() != null);
            screen = open(shadowOf(app).getNextStartedActivity());
            RecyclerView list = screen.findViewById(R.id.list_item);
            waitFor("the order list", () -> list.getAdapter() instanceof AdapterTripOrderList
                    && list.getChildCount() > 0);
        }
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // For PNG the quality argument has no effect; the output is lossless either way.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Shown: " + screen.getClass().getSimpleName() + "; screenshot: " + png);
    }

    /**
     * The intent must name an explicit component, and asSubclass throws if that class is not an
     * Activity.
     */
    private Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
