/*
 * Connects LoginVC's four view fields to the views with matching IDs and clears them again on
 * unbind.
 */
package com.dralenia.livetracking.Views.Login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralenia.livetracking.R;

public final class LoginVC_ViewBinding implements Unbinder {
  private LoginVC target;

  public LoginVC_ViewBinding(LoginVC target) {
    // Uses the activity window's decor view as the root for the ID lookups.
    this(target, target.getWindow().getDecorView());
  }

  public LoginVC_ViewBinding(LoginVC target, View source) {
    this.target = target;

    // Each required lookup throws if the ID is absent or the view has another type, so a layout
    // without these views fails at bind time.
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", EditText.class);
    target.txtPassword = Utils.findRequiredViewAsType(source, R.id.txtPwd, "field 'txtPassword'", EditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.loginBtn, "field 'btnLogin'", TextView.class);
    target.createAccountBtn = Utils.findRequiredViewAsType(source, R.id.createAccountBtn, "field 'createAccountBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginVC target = this.target;
    // unbind works once; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtEmail = null;
    target.txtPassword = null;
    target.btnLogin = null;
    target.createAccountBtn = null;
  }
}
