/*
 * Connects the row views of AdapterTripOrderList.ItemViewHolder to the holder's fields. The
 * constructor looks up each view by id in the inflated row and stores it on the holder. unbind
 * sets the same fields back to null. The constructor must run before the holder's fields are used,
 * and unbind can succeed only once.
 */
package com.dralenia.livetracking.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralenia.livetracking.R;

public class AdapterTripOrderList$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind. unbind sets it to null first, which marks the bindings as
   * cleared.
   */
  private AdapterTripOrderList.ItemViewHolder target;

  @UiThread
  public AdapterTripOrderList$ItemViewHolder_ViewBinding(AdapterTripOrderList.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires its view to be in the row. The string names the field so that a failed
    // lookup reports which field was missing.
    target.rightArrowIV = Utils.findRequiredViewAsType(source, R.id.rightArrowIV, "field 'rightArrowIV'", ImageView.class);
    target.deleteOrder = Utils.findRequiredViewAsType(source, R.id.deleteOrder, "field 'deleteOrder'", ImageView.class);
    // The id proImg goes into the field prodctIV, matching the @BindView on that field in the
    // holder.
    target.prodctIV = Utils.findRequiredViewAsType(source, R.id.proImg, "field 'prodctIV'", ImageView.class);
    target.txtOrderID = Utils.findRequiredViewAsType(source, R.id.txtOrderID, "field 'txtOrderID'", AppCompatTextView.class);
    target.numberOfItemTV = Utils.findRequiredViewAsType(source, R.id.numberOfItemTV, "field 'numberOfItemTV'", AppCompatTextView.class);
    target.phoneNumberTV = Utils.findRequiredViewAsType(source, R.id.phoneNumberTV, "field 'phoneNumberTV'", AppCompatTextView.class);
    target.addressTV = Utils.findRequiredViewAsType(source, R.id.addressTV, "field 'addressTV'", AppCompatTextView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", AppCompatTextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", ConstraintLayout.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.statusText, "field 'statusText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterTripOrderList.ItemViewHolder target = this.target;
    // A second call to unbind finds target already null and throws, so the holder's fields are
    // cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightArrowIV = null;
    target.deleteOrder = null;
    target.prodctIV = null;
    target.txtOrderID = null;
    target.numberOfItemTV = null;
    target.phoneNumberTV = null;
    target.addressTV = null;
    target.nameTV = null;
    target.parentLayout = null;
    target.statusText = null;
  }
}
