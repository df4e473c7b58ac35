/*
 * Assigns the two views of CustomBottomSheetAddCancelOrder from a given root and sets them back to
 * null on unbind. There is only a root-taking constructor, so the caller must pass the inflated
 * sheet content, as setupDialog does.
 */
package com.dralenia.livetracking.Views.customViews;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralenia.livetracking.R;

/**
 * Binds reasonListRV and confirmBtn; both ids must exist in the layout with matching types.
 */
public class CustomBottomSheetAddCancelOrder_ViewBinding implements Unbinder {
  private CustomBottomSheetAddCancelOrder target;

  public CustomBottomSheetAddCancelOrder_ViewBinding(CustomBottomSheetAddCancelOrder target, View source) {
    this.target = target;

    target.reasonListRV = Utils.findRequiredViewAsType(source, R.id.reasonListRV, "field 'reasonListRV'", RecyclerView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirmBtn, "field 'confirmBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomBottomSheetAddCancelOrder target = this.target;
    // A second unbind throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reasonListRV = null;
    target.confirmBtn = null;
  }
}
