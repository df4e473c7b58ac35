/*
 * Lets SimpleItemTouchHelperCallback pass drag moves and dismissals on to the adapter that owns
 * the data.
 */
package com.dralenia.livetracking.Core.Utilities.helper;

/**
 * Implemented by an adapter whose rows can be moved or dismissed through ItemTouchHelper.
 */
public interface ItemTouchHelperAdapter {

    /**
     * Called each time a dragged row passes over another. Returns true if the row was moved.
     */
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
