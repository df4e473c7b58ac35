/*
 * Finds the order list screen's views and stores them in HomeOrderListVC fields, searching either
 * the activity's decor view or a given root view, and clears them again on unbind. Every lookup is
 * optional, so a view absent from the layout leaves its field null instead of throwing. Code that
 * reads these fields after binding may therefore still see null for any of them.
 */
package com.dralenia.livetracking.Views.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralenia.livetracking.R;

public final class HomeOrderListVC_ViewBinding implements Unbinder {
    private HomeOrderListVC target;

    /**
     * Searches the activity's whole window, so the content view must already be set when this is
     * called.
     */
    public HomeOrderListVC_ViewBinding(HomeOrderListVC target) {
        this(target, target.getWindow().getDecorView());
    }

    public HomeOrderListVC_ViewBinding(HomeOrderListVC target, View source) {
        this.target = target;

        // This field name does not match its id; bottomLAyout is filled from card_view_outer, so
        // renaming either one means updating this line.
        target.bottomLAyout = Utils.findOptionalViewAsType(source, R.id.card_view_outer, "field 'bottomLAyout'", CardView.class);
        target.listItem = Utils.findOptionalViewAsType(source, R.id.list_item, "field 'listItem'", RecyclerView.class);
        target.sortBtn = Utils.findOptionalViewAsType(source, R.id.sortBtn, "field 'sortBtn'", ImageView.class);
        target.scanBtn = Utils.findOptionalViewAsType(source, R.id.scanBtn, "field 'scanBtn'", ImageView.class);
        target.swipeRefresh = Utils.findOptionalViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.btnAddOrder = Utils.findOptionalViewAsType(source, R.id.btnAddOrder, "field 'btnAddOrder'", TextView.class);
        target.btnStartTrip = Utils.findOptionalViewAsType(source, R.id.btnStartTrip, "field 'btnStartTrip'", TextView.class);
        target.editBtn = Utils.findOptionalViewAsType(source, R.id.editBtn, "field 'editBtn'", ImageView.class);
        target.cancelBtn = Utils.findOptionalViewAsType(source, R.id.cancelBtn, "field 'cancelBtn'", TextView.class);
        // noOrderTV holds the view with id noOrderTV when the layout has one.
        target.noOrderTV = Utils.findOptionalViewAsType(source, R.id.noOrderTV, "field 'noOrderTV'", TextView.class);
        target.saveBtn = Utils.findOptionalViewAsType(source, R.id.saveBtn, "field 'saveBtn'", TextView.class);
        target.addBtnLayout = Utils.findOptionalViewAsType(source, R.id.addBtnLayout, "field 'addBtnLayout'", ConstraintLayout.class);
        target.nestedScroll = Utils.findOptionalViewAsType(source, R.id.nestedScroll, "field 'nestedScroll'", NestedScrollView.class);
        target.userIV = Utils.findOptionalViewAsType(source, R.id.userIV, "field 'userIV'", ImageView.class);
        target.rootLayout = Utils.findOptionalViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ConstraintLayout.class);
        target.addOrderLayout = Utils.findOptionalViewAsType(source, R.id.addOrderLayout, "field 'addOrderLayout'", ConstraintLayout.class);
        target.editLayout = Utils.findOptionalViewAsType(source, R.id.editLayout, "field 'editLayout'", LinearLayout.class);
        // Another name mismatch: cancelTripLayout is filled from the id cancelLayout, not from an
        // id of its own name.
        target.cancelTripLayout = Utils.findOptionalViewAsType(source, R.id.cancelLayout, "field 'cancelTripLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HomeOrderListVC target = this.target;
        // Bindings are single use; a second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so the activity holds no view
        // references from this binding after unbind.
        target.bottomLAyout = null;
        target.listItem = null;
        target.sortBtn = null;
        target.scanBtn = null;
        target.swipeRefresh = null;
        target.btnAddOrder = null;
        target.btnStartTrip = null;
        target.editBtn = null;
        target.cancelBtn = null;
        target.noOrderTV = null;
        target.saveBtn = null;
        target.addBtnLayout = null;
        target.nestedScroll = null;
        target.userIV = null;
        target.rootLayout = null;
        target.addOrderLayout = null;
        target.editLayout = null;
        target.cancelTripLayout = null;
    }
}
