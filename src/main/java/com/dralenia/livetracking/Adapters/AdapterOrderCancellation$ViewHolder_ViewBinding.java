/*
 * Finds the radioButton of a cancellation-reason row inside the given root view, stores it into
 * the holder, and clears it on unbind. The lookup throws if the id is missing or the view is not a
 * RadioButton, and calling unbind twice throws.
 */
package com.dralenia.livetracking.Adapters;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralenia.livetracking.R;

public class AdapterOrderCancellation$ViewHolder_ViewBinding implements Unbinder {
  private AdapterOrderCancellation.ViewHolder target;

  public AdapterOrderCancellation$ViewHolder_ViewBinding(AdapterOrderCancellation.ViewHolder target,
      View source) {
    this.target = target;

    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    AdapterOrderCancellation.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButton = null;
  }
}
