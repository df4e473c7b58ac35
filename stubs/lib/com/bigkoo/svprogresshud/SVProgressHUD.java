// Stand-in for the SVProgressHUD progress-overlay library (com.bigkoo.svprogresshud), which no
// registry serves: only the members the app calls, built in code without resources.
package com.bigkoo.svprogresshud;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A progress overlay added over the activity's content frame (android.R.id.content) and removed on
 * dismiss. The showXWithStatus variants show their text and dismiss themselves after a moment.
 */
public class SVProgressHUD {

    /** How the area around the progress box behaves. None lets touches through; the others block
     * them (Clear: see-through, Black: dimmed, Gradient: darker dim); the Cancel ones also dismiss
     * the overlay when the dimmed area is tapped. */
    public enum SVProgressHUDMaskType {
        None, Clear, Black, Gradient, ClearCancel, BlackCancel, GradientCancel
    }

    private static final long STATUS_DISMISS_MS = 1000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoDismiss = this::dismiss;
    private FrameLayout overlay;
    private TextView statusView;
    private ProgressBar progressBar;

    public SVProgressHUD(Context context) {
        this.context = context;
    }

    public void show() {
        showInternal(SVProgressHUDMaskType.Black, null, true, false);
    }

    public void showWithMaskType(SVProgressHUDMaskType maskType) {
        showInternal(maskType, null, true, false);
    }

    public void showWithStatus(String status) {
        showInternal(SVProgressHUDMaskType.Black, status, true, false);
    }

    public void showInfoWithStatus(String status, SVProgressHUDMaskType maskType) {
        showInternal(maskType, status, false, true);
    }

    public void showSuccessWithStatus(String status) {
        showInternal(SVProgressHUDMaskType.Black, status, false, true);
    }

    public void showErrorWithStatus(String status, SVProgressHUDMaskType maskType) {
        showInternal(maskType, status, false, true);
    }

    public boolean isShowing() {
        return overlay != null && overlay.getParent() != null;
    }

    /** Removes the overlay; does nothing when it is not showing. */
    public void dismiss() {
        handler.removeCallbacks(autoDismiss);
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    private void showInternal(SVProgressHUDMaskType maskType, String status, boolean spinning,
                              boolean autoHide) {
        handler.removeCallbacks(autoDismiss);
        ViewGroup content = contentFrame();
        if (content == null) return;
        if (overlay == null) build();
        if (maskType == null) maskType = SVProgressHUDMaskType.None;

        progressBar.setVisibility(spinning ? View.VISIBLE : View.GONE);
        statusView.setText(status == null ? "" : status);
        statusView.setVisibility(status == null || status.isEmpty() ? View.GONE : View.VISIBLE);
        applyMask(maskType);

        if (overlay.getParent() != content) {
            if (overlay.getParent() instanceof ViewGroup) {
                ((ViewGroup) overlay.getParent()).removeView(overlay);
            }
            content.addView(overlay, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        overlay.bringToFront();
        if (autoHide) handler.postDelayed(autoDismiss, STATUS_DISMISS_MS);
    }

    private void applyMask(SVProgressHUDMaskType maskType) {
        switch (maskType) {
            case Black:
            case BlackCancel:
                overlay.setBackgroundColor(0x66000000);
                break;
            case Gradient:
            case GradientCancel:
                overlay.setBackgroundColor(0x99000000);
                break;
            default:
                overlay.setBackgroundColor(Color.TRANSPARENT);
        }
        boolean blocks = maskType != SVProgressHUDMaskType.None;
        boolean cancels = maskType == SVProgressHUDMaskType.ClearCancel
                || maskType == SVProgressHUDMaskType.BlackCancel
                || maskType == SVProgressHUDMaskType.GradientCancel;
        overlay.setOnClickListener(cancels ? v -> dismiss() : null);
        overlay.setClickable(blocks);
    }

    private void build() {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        overlay = new FrameLayout(context);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xEEFFFFFF);
        bg.setCornerRadius(8 * density);
        box.setBackground(bg);

        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        box.addView(progressBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        statusView = new TextView(context);
        statusView.setTextColor(Color.DKGRAY);
        statusView.setGravity(Gravity.CENTER);
        box.addView(statusView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        overlay.addView(box, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    private ViewGroup contentFrame() {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (!(c instanceof Activity)) return null;
        View content = ((Activity) c).findViewById(android.R.id.content);
        return content instanceof ViewGroup ? (ViewGroup) content : null;
    }
}
