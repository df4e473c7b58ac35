/*
 * Callback contract a draggable list item uses to ask for a drag to begin.
 */
package com.dralenia.livetracking.Core.Utilities;

import androidx.recyclerview.widget.RecyclerView;

public interface StartDragListener {
    void requestDrag(RecyclerView.ViewHolder viewHolder);

}
