/*
 * Callback for moving a list item from one position to another.
 */
package com.dralenia.livetracking.Core.Utilities

interface OnDragListener {
    fun onDragItemListener(fromPosition: Int, toPosition: Int)
}
