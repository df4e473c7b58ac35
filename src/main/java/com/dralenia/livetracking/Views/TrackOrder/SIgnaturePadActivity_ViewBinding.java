/*
 * Connects the five views of SIgnaturePadActivity to its fields and nulls them on unbind. Without
 * an explicit root, the activity's decor view is searched. Every id is required and type-checked;
 * signatureView must be a SignatureView in the layout, otherwise binding throws as soon as the
 * activity calls bind.
 */
package com.dralenia.livetracking.Views.TrackOrder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralenia.livetracking.R;

/**
 * ButterKnife binding for SIgnaturePadActivity. All five views are required.
 */
public class SIgnaturePadActivity_ViewBinding implements Unbinder {
  private SIgnaturePadActivity target;

  public SIgnaturePadActivity_ViewBinding(SIgnaturePadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SIgnaturePadActivity_ViewBinding(SIgnaturePadActivity target, View source) {
    this.target = target;

    target.backArrow = Utils.findRequiredViewAsType(source, R.id.backArrow, "field 'backArrow'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.signatureView = Utils.findRequiredViewAsType(source, R.id.signatureView, "field 'signatureView'", SignatureView.class);
    target.clearBtn = Utils.findRequiredViewAsType(source, R.id.clearBtn, "field 'clearBtn'", TextView.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.saveBtn, "field 'saveBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    SIgnaturePadActivity target = this.target;
    // Clearing target first makes unbind single-use: a repeated call throws instead of silently
    // nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backArrow = null;
    target.titleTV = null;
    target.signatureView = null;
    target.clearBtn = null;
    target.saveBtn = null;
  }
}
