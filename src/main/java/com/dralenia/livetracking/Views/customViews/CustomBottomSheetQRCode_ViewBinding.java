/*
 * Finds the QR sheet's image view and close button under the inflated content view, stores them in
 * the fragment's fields, and nulls them on unbind.
 */
package com.dralenia.livetracking.Views.customViews;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralenia.livetracking.R;

public class CustomBottomSheetQRCode_ViewBinding implements Unbinder {
  private CustomBottomSheetQRCode target;

  public CustomBottomSheetQRCode_ViewBinding(CustomBottomSheetQRCode target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, so the layout
    // must contain both views.
    target.qrImageView = Utils.findRequiredViewAsType(source, R.id.qrImageView, "field 'qrImageView'", ImageView.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.closeBtn, "field 'closeBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    CustomBottomSheetQRCode target = this.target;
    // A repeat unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrImageView = null;
    target.closeBtn = null;
  }
}
