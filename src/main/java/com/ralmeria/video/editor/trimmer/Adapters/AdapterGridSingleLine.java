/*
 * Shows a list of VideoItem entries as grid cells, each with a thumbnail that Glide loads from the
 * item's path and the item's name. Every holder built here has the same type. Its constructor
 * binds the row views through ButterKnife and attaches a GalleryClickListener to the row's parent
 * view, which passes the tapped position to the hosting activity.
 */
package com.ralmeria.video.editor.trimmer.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.friendeenx.drvideoen.R;
import com.videotool.app.editor.core.model.VideoItem;

import java.util.ArrayList;

public class AdapterGridSingleLine extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;

    /**
     * This holds the caller's list by reference, not a copy. GalleryClickListener reads it
     * directly, so changes made elsewhere show after a notify call.
     */
    ArrayList<VideoItem> items;

    public AdapterGridSingleLine(Context _context, ArrayList<VideoItem> _items) {
        this.items = _items;
        this.context = _context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_image_single_line, parent, false);

        RecyclerView.ViewHolder viewHolder;

        viewHolder = new OriginalViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // This is always true for holders made by onCreateViewHolder. The check only guards the
        // cast.
        if (holder instanceof OriginalViewHolder) {
            final OriginalViewHolder viewHolder = (OriginalViewHolder) holder;
            Glide.with(context)
                    .load(items.get(position).getPath())
                    .into(viewHolder.image);
            viewHolder.name.setText(items.get(position).getName());
        }
    }


    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;
        View lyt_parent;

        public OriginalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is attached once per holder and reads the position at click time, so a
            // recycled holder still reports its current row.
            lyt_parent.setOnClickListener(new GalleryClickListener(this, AdapterGridSingleLine.this));
        }
    }
}
