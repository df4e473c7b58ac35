/*
 * Connects NewOrderDetailsVC's seventeen view fields to views found by ID under a source view, and
 * unbind sets them all back to null. Every lookup is optional, so a layout may omit any of these
 * views and the matching field then stays null. Code in the activity has to check a field before
 * using it.
 */
package com.dralenia.livetracking.Views.Order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralenia.livetracking.R;

public final class NewOrderDetailsVC_ViewBinding implements Unbinder {
  private NewOrderDetailsVC target;

  public NewOrderDetailsVC_ViewBinding(NewOrderDetailsVC target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public NewOrderDetailsVC_ViewBinding(NewOrderDetailsVC target, View source) {
    this.target = target;

    // findOptionalViewAsType yields null when the ID is absent, but it still fails if the found
    // view is not of the stated type.
    target.backArrow = Utils.findOptionalViewAsType(source, R.id.backArrow, "field 'backArrow'", ImageView.class);
    target.titleTV = Utils.findOptionalViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.txtRName = Utils.findOptionalViewAsType(source, R.id.txtRName, "field 'txtRName'", TextView.class);
    target.txtAddress = Utils.findOptionalViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    target.cancelledBtn = Utils.findOptionalViewAsType(source, R.id.cancelledBtn, "field 'cancelledBtn'", TextView.class);
    target.deliveredBtn = Utils.findOptionalViewAsType(source, R.id.deliveredBtn, "field 'deliveredBtn'", TextView.class);
    target.deliveryNoteLayout = Utils.findOptionalViewAsType(source, R.id.deliveryNoteLayout, "field 'deliveryNoteLayout'", ConstraintLayout.class);
    // A plain findViewById with no cast accepts any view type with ID view3 and gives null if none
    // exists; mViewItem is bound the same way from view2.
    target.noteView = source.findViewById(R.id.view3);
    target.directionBtnLayout = Utils.findOptionalViewAsType(source, R.id.directionBtnLayout, "field 'directionBtnLayout'", LinearLayout.class);
    target.bottomLayout = Utils.findOptionalViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    target.callBtnLayout = Utils.findOptionalViewAsType(source, R.id.callBtnLayout, "field 'callBtnLayout'", FrameLayout.class);
    target.smsBtnLayout = Utils.findOptionalViewAsType(source, R.id.smsBtnLayout, "field 'smsBtnLayout'", FrameLayout.class);
    target.deliveryNoteTV = Utils.findOptionalViewAsType(source, R.id.deliveryNoteTV, "field 'deliveryNoteTV'", TextView.class);
    // Some field names differ from their IDs: postponeTv comes from tv_postpone and
    // mAddressContainer from deliveryAddressLayout.
    target.postponeTv = Utils.findOptionalViewAsType(source, R.id.tv_postpone, "field 'postponeTv'", TextView.class);
    target.mAddressContainer = Utils.findOptionalViewAsType(source, R.id.deliveryAddressLayout, "field 'mAddressContainer'", ConstraintLayout.class);
    target.mViewItem = source.findViewById(R.id.view2);
    // listItem is a RecyclerView, and like the others it is null if the layout has no list_item.
    target.listItem = Utils.findOptionalViewAsType(source, R.id.list_item, "field 'listItem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewOrderDetailsVC target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views, so any access after unbind
    // sees null.
    target.backArrow = null;
    target.titleTV = null;
    target.txtRName = null;
    target.txtAddress = null;
    target.cancelledBtn = null;
    target.deliveredBtn = null;
    target.deliveryNoteLayout = null;
    target.noteView = null;
    target.directionBtnLayout = null;
    target.bottomLayout = null;
    target.callBtnLayout = null;
    target.smsBtnLayout = null;
    target.deliveryNoteTV = null;
    target.postponeTv = null;
    target.mAddressContainer = null;
    target.mViewItem = null;
    target.listItem = null;
  }
}
