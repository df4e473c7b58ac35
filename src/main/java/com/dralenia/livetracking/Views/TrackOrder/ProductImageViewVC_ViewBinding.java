/*
 * Wires the five views of a ProductImageViewVC screen into its fields and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view; the two-argument one
 * searches any root it is given. Each lookup throws if the id is absent or the view has another
 * type, so a layout mismatch fails at bind time instead of leaving a null field.
 */
package com.dralenia.livetracking.Views.TrackOrder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralenia.livetracking.R;

/**
 * ButterKnife binding for ProductImageViewVC. All five views are required.
 */
public class ProductImageViewVC_ViewBinding implements Unbinder {
  private ProductImageViewVC target;

  public ProductImageViewVC_ViewBinding(ProductImageViewVC target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductImageViewVC_ViewBinding(ProductImageViewVC target, View source) {
    this.target = target;

    target.backArrow = Utils.findRequiredViewAsType(source, R.id.backArrow, "field 'backArrow'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.productIV = Utils.findRequiredViewAsType(source, R.id.productIV, "field 'productIV'", ImageView.class);
    target.takePhotoBtn = Utils.findRequiredViewAsType(source, R.id.takePhotoBtn, "field 'takePhotoBtn'", TextView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirmBtn, "field 'confirmBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductImageViewVC target = this.target;
    // unbind works only once: the target is dropped before its fields are cleared, so a second
    // call finds null and throws rather than touching a screen that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backArrow = null;
    target.titleTV = null;
    target.productIV = null;
    target.takePhotoBtn = null;
    target.confirmBtn = null;
  }
}
