/*
 * Looks up ScannerActivity's three views in its layout, assigns them to its fields and clears them
 * again on unbind. findRequiredViewAsType throws when a view id is absent or has the wrong type,
 * and names the field in its message.
 */
package com.dralenia.livetracking.Views.Order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralenia.livetracking.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * ButterKnife binding for ScannerActivity. All three views are required.
 */
public class ScannerActivity_ViewBinding implements Unbinder {
  private ScannerActivity target;

  public ScannerActivity_ViewBinding(ScannerActivity target) {
    // The one-argument form searches the whole window's decor view, so it must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ScannerActivity_ViewBinding(ScannerActivity target, View source) {
    this.target = target;

    target.backArrow = Utils.findRequiredViewAsType(source, R.id.backArrow, "field 'backArrow'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.barcodeView = Utils.findRequiredViewAsType(source, R.id.barcodeView, "field 'barcodeView'", DecoratedBarcodeView.class);
  }

  @Override
  public void unbind() {
    ScannerActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer holds the activity.
    this.target = null;

    target.backArrow = null;
    target.titleTV = null;
    // Clearing the fields drops the activity's references to its views.
    target.barcodeView = null;
  }
}
