/*
 * Shows the VideoItem thumbnails for a side-by-side edit, one row per item, each with a seek bar
 * and an options button. The seek bar is set to a float range of 0 to 1. SeekBarChangeListener
 * writes its value into SideBySideSettings as the left or right progress, depending on the row's
 * position. The options button calls SideBySideActivity.showOptionsDialog.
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
import com.videotool.app.editor.core.model.VideoItem;
import com.videotool.app.editor.core.model.SideBySideSettings;
import com.xw.repo.BubbleConfigBuilder;
import com.xw.repo.BubbleSeekBar;

import java.util.ArrayList;

public class SideBySideAdapter extends RecyclerView.Adapter<SideBySideAdapter.ViewHolder> {
    public Context context;
    public ArrayList<VideoItem> items;

    public SideBySideAdapter(Context _context, ArrayList<VideoItem> _items) {
        this.items = _items;
        this.context = _context;
        // Ids are stable and equal to positions, since getItemId returns the position itself.
        this.setHasStableIds(true);
    }

    ///////// ViewHolder Class ///////////
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        ImageView buttonOptions;
        BubbleSeekBar seekBar;
        /**
         * This is taken from SideBySideSettings.getInstance when the holder is made, and
         * SeekBarChangeListener writes progress into it.
         */
        SideBySideSettings settings = SideBySideSettings.getInstance();
        float leftProgress;
        float rightProgress;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding runs first so that buttonOptions and seekBar are set before the lines below
            // use them.
            ButterKnife.bind(this, itemView);
            buttonOptions.setOnClickListener(new SideBySideClickListener(this, SideBySideAdapter.this));
            BubbleConfigBuilder configBuilder = seekBar.getConfigBuilder();
            configBuilder.min(0.0f);
            configBuilder.max(1.0f);
            configBuilder.touchToSeek();
            configBuilder.floatType();
            // build applies the 0-to-1 range, tap-to-seek and float mode to the bar.
            configBuilder.build();
            seekBar.setOnProgressChangedListener(new SeekBarChangeListener(this, SideBySideAdapter.this));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.iv_image.setImageBitmap(items.get(position).getBitmap());
    }

    // return the number of items in the list
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.side_by_side_item_new, parent, false);
        return new ViewHolder(view);
    }
}
