/*
 * Starts dragging a RecyclerListAdapter row as soon as a finger goes down on its thumbnail, by
 * handing the row's holder to the adapter's DragStartListener.
 */
package com.ralmeria.video.editor.trimmer.Adapters;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.MotionEventCompat;

class ItemTouchListener implements View.OnTouchListener {

    final RecyclerListAdapter adapter;
    final RecyclerListAdapter.ItemViewHolder holder;

    ItemTouchListener(RecyclerListAdapter _adapter, RecyclerListAdapter.ItemViewHolder _holder) {
        this.adapter = _adapter;
        this.holder = _holder;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (MotionEventCompat.getActionMasked(event) ==
                MotionEvent.ACTION_DOWN) {
            adapter.dragStartListener.startDrag(holder);
        }
        // Returning false leaves the event unconsumed, so the view's other touch handling still
        // runs after the drag is started.
        return false;
    }

}
