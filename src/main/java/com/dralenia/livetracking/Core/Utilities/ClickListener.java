/*
 * Callback contract for a view at a given list position: tap or long press.
 */
package com.dralenia.livetracking.Core.Utilities;

import android.view.View;

public interface ClickListener {
    void onClick(View view, final int position);

    void onLongClick(View view, int position);
}
