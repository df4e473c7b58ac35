package com.dralenia.livetracking.Views.Order

import androidx.recyclerview.widget.RecyclerView

/**
 * Listener for manual initiation of a drag.
 */
interface StartDragListener {

    /**
     * Called when a view is requesting a start of a drag.
     */
    fun requestDrag(viewHolder: RecyclerView.ViewHolder)
}
