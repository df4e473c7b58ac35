/*
 * Finds the language popup's close button and language list RecyclerView under a given root view,
 * stores them in the popup's fields, and clears those fields again when unbound.
 */
package com.dralenia.livetracking.Views.customViews;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralenia.livetracking.R;

public class CustomBottomSheetLanguageSelectionPopup_ViewBinding implements Unbinder {
  private CustomBottomSheetLanguageSelectionPopup target;

  public CustomBottomSheetLanguageSelectionPopup_ViewBinding(
      CustomBottomSheetLanguageSelectionPopup target, View source) {
    this.target = target;

    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.closeBtn, "field 'closeBtn'", ImageView.class);
    target.langListRV = Utils.findRequiredViewAsType(source, R.id.langListRV, "field 'langListRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CustomBottomSheetLanguageSelectionPopup target = this.target;
    // The target is nulled on the first unbind, so a second call lands here and throws; each
    // binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeBtn = null;
    target.langListRV = null;
  }
}
