/*
 * Looks up the three views of a cart row inside the given root view, stores them into the holder's
 * fields, and clears those fields again on unbind. The row layout must contain proImg, txtName and
 * txtQty.
 */
package com.dralenia.livetracking.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralenia.livetracking.R;

public class AdapterCart$ViewHolder_ViewBinding implements Unbinder {
  private AdapterCart.ViewHolder target;

  public AdapterCart$ViewHolder_ViewBinding(AdapterCart.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.proImg = Utils.findRequiredViewAsType(source, R.id.proImg, "field 'proImg'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtQty = Utils.findRequiredViewAsType(source, R.id.txtQty, "field 'txtQty'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterCart.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proImg = null;
    target.txtName = null;
    target.txtQty = null;
  }
}
