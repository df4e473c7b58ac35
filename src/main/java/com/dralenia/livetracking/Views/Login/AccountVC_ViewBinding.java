/*
 * Binds AccountVC's six annotated fields to their views by id and nulls them on unbind. The
 * one-argument constructor searches the activity window's decor view, while the two-argument form
 * accepts any root view. Each lookup is required, so a layout missing one of these ids fails while
 * the binding is being built.
 */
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

public class AccountVC_ViewBinding implements Unbinder {
  private AccountVC target;

  @UiThread
  public AccountVC_ViewBinding(AccountVC target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountVC_ViewBinding(AccountVC target, View source) {
    this.target = target;

    // The quoted field name labels the failure if the view is absent or of another type.
    target.menuListRV = Utils.findRequiredViewAsType(source, R.id.menuListRV, "field 'menuListRV'", RecyclerView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.versionTxt = Utils.findRequiredViewAsType(source, R.id.versionTxt, "field 'versionTxt'", TextView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
    target.phoneTV = Utils.findRequiredViewAsType(source, R.id.phoneTV, "field 'phoneTV'", TextView.class);
    target.backArrow = Utils.findRequiredViewAsType(source, R.id.backArrow, "field 'backArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountVC target = this.target;
    // unbind works only once: target is nulled before the fields, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuListRV = null;
    target.titleTV = null;
    target.versionTxt = null;
    target.nameTV = null;
    target.phoneTV = null;
    target.backArrow = null;
  }
}
