package com.dralenia.livetracking.Views.Login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralenia.livetracking.R;

/**
 * Assigns AccountVC's six bound views from the layout and nulls them all again on unbind.
 */
public class AccountVC_ViewBinding implements Unbinder {
  private AccountVC target;

  @UiThread
  public AccountVC_ViewBinding(AccountVC target) {
    // The default root is the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountVC_ViewBinding(AccountVC target, View source) {
    this.target = target;

    target.menuListRV = Utils.findRequiredViewAsType(source, R.id.menuListRV, "field 'menuListRV'", RecyclerView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.versionTxt = Utils.findRequiredViewAsType(source, R.id.versionTxt, "field 'versionTxt'", TextView.class);
    // The fields nameET and phoneET are bound to the ids nameTV and phoneTV. The quoted string
    // only names the field in the error raised when the view is missing or of another type.
    target.nameET = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameET'", TextView.class);
    target.phoneET = Utils.findRequiredViewAsType(source, R.id.phoneTV, "field 'phoneET'", TextView.class);
    target.backArrow = Utils.findRequiredViewAsType(source, R.id.backArrow, "field 'backArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountVC target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuListRV = null;
    target.titleTV = null;
    target.versionTxt = null;
    target.nameET = null;
    target.phoneET = null;
    target.backArrow = null;
  }
}
