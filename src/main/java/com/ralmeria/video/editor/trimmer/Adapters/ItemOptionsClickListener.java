/*
 * Opens the options for a RecyclerListAdapter row by calling MergeActivity.showItemOptions with
 * the shared item list and the row's current position. The adapter's context must therefore be a
 * MergeActivity.
 */
package com.ralmeria.video.editor.trimmer.Adapters;

import android.view.View;

import com.ralmeria.video.editor.trimmer.Activities.MergeActivity;

class ItemOptionsClickListener implements View.OnClickListener {
    final RecyclerListAdapter.ItemViewHolder holder;
    final RecyclerListAdapter adapter;

    ItemOptionsClickListener(RecyclerListAdapter.ItemViewHolder _holder, RecyclerListAdapter _adapter) {
        this.holder = _holder;
        this.adapter = _adapter;
    }

    @Override
    public void onClick(View view) {
        ((MergeActivity) adapter.context).showItemOptions(adapter.items, holder.getAdapterPosition());
    }
}
