/*
 * Finds a menu row's arrow image, title text and divider inside the given root view, stores them
 * into the holder, and nulls them on unbind. The divider is fetched as a plain View with no type
 * check. The other two must be an ImageView and a TextView, or the lookup throws.
 */
package com.dralenia.livetracking.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralenia.livetracking.R;

public class AdapterMenuList$ViewHolder_ViewBinding implements Unbinder {
  private AdapterMenuList.ViewHolder target;

  public AdapterMenuList$ViewHolder_ViewBinding(AdapterMenuList.ViewHolder target, View source) {
    this.target = target;

    target.rightArrowIV = Utils.findRequiredViewAsType(source, R.id.rightArrowIV, "field 'rightArrowIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.dividerView = Utils.findRequiredView(source, R.id.dividerView, "field 'dividerView'");
  }

  @Override
  public void unbind() {
    AdapterMenuList.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightArrowIV = null;
    target.titleTV = null;
    target.dividerView = null;
  }
}
