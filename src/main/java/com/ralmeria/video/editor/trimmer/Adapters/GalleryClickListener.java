/*
 * Forwards a tap on a gallery cell to GalleryActivity.showPopupMenu, passing the cell's current
 * position, the adapter's whole item list and the cell's thumbnail view. The adapter's context
 * must be a GalleryActivity, or the cast fails.
 */
package com.ralmeria.video.editor.trimmer.Adapters;

import android.view.View;

import com.ralmeria.video.editor.trimmer.Activities.GalleryActivity;

class GalleryClickListener implements View.OnClickListener {

    final AdapterGridSingleLine.OriginalViewHolder holder;
    final AdapterGridSingleLine adapter;

    GalleryClickListener(AdapterGridSingleLine.OriginalViewHolder _holder, AdapterGridSingleLine _adapter) {
        this.holder = _holder;
        this.adapter = _adapter;
    }

    @Override
    public void onClick(View v) {
        GalleryActivity ga = ((GalleryActivity) adapter.context);
        int position = holder.getAdapterPosition();

        ga.showPopupMenu(position, adapter.items, holder.image);
    }
}
