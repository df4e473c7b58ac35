/*
 * Finds the row's radioButton inside the given root view, stores it into the holder, and clears it
 * on unbind. The lookup throws if the id is missing or the view is not a RadioButton, and a second
 * unbind throws because target is already null.
 */
package com.dralenia.livetracking.Adapters;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralenia.livetracking.R;

public class AdapterLangList$ViewHolder_ViewBinding implements Unbinder {
  private AdapterLangList.ViewHolder target;

  public AdapterLangList$ViewHolder_ViewBinding(AdapterLangList.ViewHolder target, View source) {
    this.target = target;

    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    AdapterLangList.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButton = null;
  }
}
