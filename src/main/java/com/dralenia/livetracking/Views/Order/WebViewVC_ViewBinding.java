/*
 * Assigns WebViewVC's three views from its layout and nulls them on unbind; a missing or wrongly
 * typed id makes the lookup throw and name the field.
 */
package com.dralenia.livetracking.Views.Order;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralenia.livetracking.R;

/**
 * ButterKnife binding for WebViewVC. All three views are required.
 */
public class WebViewVC_ViewBinding implements Unbinder {
  private WebViewVC target;

  public WebViewVC_ViewBinding(WebViewVC target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewVC_ViewBinding(WebViewVC target, View source) {
    this.target = target;

    target.backArrow = Utils.findRequiredViewAsType(source, R.id.backArrow, "field 'backArrow'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewVC target = this.target;
    // Unbinding twice throws, because the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backArrow = null;
    target.titleTV = null;
    // Clearing the fields drops the activity's references to its views.
    target.webView = null;
  }
}
