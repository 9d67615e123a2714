/*
 * Passes ItemTouchHelper gestures on to an ItemMoveAdapter and to view holders that implement
 * ItemTouchViewHolder. A move or a swipe reaches the adapter as adapter positions. A holder is
 * told when a drag or swipe takes it and again when it is let go. Long press is switched off, so a
 * drag begins only when the helper is asked to start one.
 */
package com.videotool.app.editor.core.util.touch;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drags items in every direction and swipes them sideways, handing both to the adapter.
 */
public class ItemTouchCallback extends ItemTouchHelper.Callback {

    private final ItemMoveAdapter adapter;

    public ItemTouchCallback(ItemMoveAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Drags start through DragStartListener.startDrag.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drags may go in all four directions, so a cell in a grid can move sideways as well as up
        // and down; swipes run only along the row, and START and END follow the layout direction.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // The adapter's answer is handed back to ItemTouchHelper, which counts true as the item
        // having moved.
        return adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The swipe direction is ignored, so a swipe either way dismisses the item.
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The instanceof test also rules out a null holder; the idle state is left to clearView
        // below.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchViewHolder) {
            ((ItemTouchViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The superclass resets the view's drawn offset before the holder's own clear code runs.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchViewHolder) {
            ((ItemTouchViewHolder) viewHolder).onItemClear();
        }
    }
}
