/*
 * Backs a reorderable list of VideoItem thumbnails. Touching a row's thumbnail starts a drag
 * through ItemTouchListener and the DragStartListener, and the options button opens
 * MergeActivity's item options. The ItemMoveAdapter callbacks then reorder or remove entries in
 * the shared items list and notify the view, while the holder highlights the row being moved.
 */
package com.ralmeria.video.editor.trimmer.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.friendeenx.drvideoen.R;
import com.videotool.app.editor.core.model.VideoItem;
import com.videotool.app.editor.core.util.touch.DragStartListener;
import com.videotool.app.editor.core.util.touch.ItemMoveAdapter;
import com.videotool.app.editor.core.util.touch.ItemTouchViewHolder;

import java.util.ArrayList;

public class RecyclerListAdapter extends RecyclerView.Adapter<RecyclerListAdapter.ItemViewHolder> implements ItemMoveAdapter {
    final DragStartListener dragStartListener;
    Context context;

    ArrayList<VideoItem> items;

    public RecyclerListAdapter(Context _context, DragStartListener dragListener, ArrayList<VideoItem> _items) {
        this.dragStartListener = dragListener;
        this.context = _context;
        this.items = _items;

    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {
        ImageView iv_image;
        ImageView buttonOptions;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            buttonOptions.setOnClickListener(new ItemOptionsClickListener(this, RecyclerListAdapter.this));
        }

        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            // Removes the highlight set in onItemSelected.
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.concat_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        holder.iv_image.setImageBitmap(items.get(position).getBitmap());
        // A new listener is set on every bind and replaces the one left from the holder's previous
        // row.
        holder.iv_image.setOnTouchListener(new ItemTouchListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onItemDismiss(int position) {
        // The entry is removed from the shared list before the view is notified, so the count the
        // view reads next is already one smaller.
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * For example, with items A, B, C, D and a move from 0 to 2, removing A leaves B, C, D, and
     * inserting it at 2 gives B, C, A, D. The method always reports the move as done.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The item moves and the ones between shift by one, as notifyItemMoved shows it.
        items.add(toPosition, items.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }
}
