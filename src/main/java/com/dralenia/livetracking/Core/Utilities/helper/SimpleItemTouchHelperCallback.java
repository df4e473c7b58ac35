/*
 * Adapts ItemTouchHelper's drag callbacks to ItemTouchHelperAdapter and ItemTouchHelperViewHolder.
 * ItemTouchHelper asks getMovementFlags whether a row may be picked up and canDropOver whether it
 * may pass a target, then calls onMove for each swap. onSelectedChanged and clearView come before
 * and after the drag, so the holder can show its lifted look and then remove it.
 */
package com.dralenia.livetracking.Core.Utilities.helper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Long-press drag up and down, passed to the adapter's onItemMove. Rows whose itemView is tagged
 * "NON_DRAGGABLE" neither move nor can be dropped over. Rows are not swiped.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    /**
     * Compared with equals against the view's tag, so the tag must be a String with exactly this
     * text.
     */
    private static final String NON_DRAGGABLE = "NON_DRAGGABLE";

    private final ItemTouchHelperAdapter mAdapter;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (NON_DRAGGABLE.equals(viewHolder.itemView.getTag())) {
            // Zero flags in both directions means ItemTouchHelper never starts a drag or a swipe
            // on this row.
            return makeMovementFlags(0, 0);
        }
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // Zero swipe flags mean onSwiped is never reached.
        int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current,
                               @NonNull RecyclerView.ViewHolder target) {
        // Checked for each row the dragged one passes; returning false makes ItemTouchHelper skip
        // that target, so a tagged row keeps its position.
        return !NON_DRAGGABLE.equals(target.itemView.getTag());
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source,
                          @NonNull RecyclerView.ViewHolder target) {
        // The adapter has to move its data and notify the move itself; this callback only forwards
        // the two positions.
        return mAdapter.onItemMove(source.getBindingAdapterPosition(), target.getBindingAdapterPosition());
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.onItemDismiss(viewHolder.getBindingAdapterPosition());
    }

    /**
     * Tells the picked-up row's holder it was selected.
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // When a drag ends, ACTION_STATE_IDLE arrives with a null holder, so only active states
        // are passed on.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE
                && viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * Called when the drop animation ends; tells the holder to clear its selected look.
     */
    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // The superclass resets the row's translation and elevation before the holder restyles it.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemClear();
        }
    }
}
