/*
 * No-argument callback that implementers receive when an item is swiped.
 */
package com.dralenia.livetracking.Core.Utilities

interface OnSwipeListener {
    fun onSwipeItemListener()
}
