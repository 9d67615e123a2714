/*
 * Adds the tapped sticker by looking up the resource id at the holder's current position in the
 * adapter's id array and passing it to StickersActivity.addStickerFromResource. The adapter's
 * context must be a StickersActivity.
 */
package com.ralmeria.video.editor.trimmer.Adapters;

import android.view.View;

import com.ralmeria.video.editor.trimmer.Activities.StickersActivity;

class StickerClickListener implements View.OnClickListener {

    final StickersAdapter.StickerViewHolder holder;
    final StickersAdapter adapter;

    StickerClickListener(StickersAdapter.StickerViewHolder _holder, StickersAdapter _adapter) {
        this.holder = _holder;
        this.adapter = _adapter;
    }

    @Override
    public void onClick(View view) {
        int stickerId = adapter.stickerIds[holder.getAdapterPosition()];
        ((StickersActivity) adapter.context).addStickerFromResource(stickerId);
    }
}
