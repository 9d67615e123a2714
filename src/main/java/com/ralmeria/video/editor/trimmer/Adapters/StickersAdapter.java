/*
 * Shows a grid of stickers given as an array of resource ids. Each cell loads its image with
 * Picasso, scaled to 150 by 150 pixels, and a tap on the image goes through StickerClickListener
 * to the hosting StickersActivity.
 */
package com.ralmeria.video.editor.trimmer.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.friendeenx.drvideoen.R;
import com.squareup.picasso.Picasso;

public class StickersAdapter extends RecyclerView.Adapter<StickersAdapter.StickerViewHolder> {
    Context context;
    /**
     * This array is shared with the caller, not copied. The row count is its length, and
     * StickerClickListener indexes it by position.
     */
    int[] stickerIds;

    public StickersAdapter(Context _context, int[] _stickerIds) {
        context = _context;
        this.stickerIds = _stickerIds;
    }

    @Override
    public void onBindViewHolder(@NonNull StickerViewHolder holder, final int position) {
        final int stickerId = stickerIds[position];
        Picasso.get().load(stickerId).resize(150, 150).into(holder.imageViewSticker);
    }

    @Override
    public int getItemCount() {
        return stickerIds.length;
    }

    @NonNull
    @Override
    public StickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_sticker, parent, false);
        return new StickerViewHolder(view);
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewSticker;

        public StickerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            imageViewSticker.setOnClickListener(new StickerClickListener(this, StickersAdapter.this));
        }
    }
}
