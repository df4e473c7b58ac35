/*
 * Binds the order number field and the add button of CustomBottomSheetAddNewOrder from the root
 * the fragment passes, and clears them on unbind. An id missing from custom_sheet_add_new_order or
 * a view of another type makes binding throw.
 */
package com.dralenia.livetracking.Views.customViews;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralenia.livetracking.R;

/**
 * Binds orderNumberET and addBtn; both ids must exist in the layout with matching types.
 */
public class CustomBottomSheetAddNewOrder_ViewBinding implements Unbinder {
  private CustomBottomSheetAddNewOrder target;

  public CustomBottomSheetAddNewOrder_ViewBinding(CustomBottomSheetAddNewOrder target, View source) {
    this.target = target;

    target.orderNumberET = Utils.findRequiredViewAsType(source, R.id.orderNumberET, "field 'orderNumberET'", EditText.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.addBtn, "field 'addBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomBottomSheetAddNewOrder target = this.target;
    // Guards against a double unbind: the first call drops target, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNumberET = null;
    target.addBtn = null;
  }
}
