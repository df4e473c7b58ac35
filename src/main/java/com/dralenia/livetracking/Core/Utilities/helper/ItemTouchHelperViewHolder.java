/*
 * Callbacks that SimpleItemTouchHelperCallback sends to a row's holder around a drag.
 */
package com.dralenia.livetracking.Core.Utilities.helper;

/**
 * Implemented by a view holder that shows when its row is picked up and dropped.
 */
public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();
}
