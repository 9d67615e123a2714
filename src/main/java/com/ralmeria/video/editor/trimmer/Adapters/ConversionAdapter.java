/*
 * Lists output format names as tappable text rows. Each holder attaches a RenameClickListener to
 * its text view once, when the holder is created. When tapped, that listener reads the items and
 * context from this adapter, and the format at the tapped position is then passed on to the
 * conversion.
 */
package com.ralmeria.video.editor.trimmer.Adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.friendeenx.drvideoen.R;

import java.util.ArrayList;

/**
 * Rows are output formats. Tapping a row opens the rename dialog, and the context must be a
 * ConversionActivity.
 */
public class ConversionAdapter extends RecyclerView.Adapter<ConversionAdapter.ConversionViewHolder> {

    /**
     * Holds the format names, one per row. The list is shared with the caller, and
     * SubmitRenameListener reads it again when a name is submitted.
     */
    ArrayList<String> items;
    /**
     * RenameClickListener uses this to build the dialog, and SubmitRenameListener casts it to find
     * the activity that runs the conversion.
     */
    Context context;
    Activity activity;

    public ConversionAdapter(Context _context, ArrayList<String> _items, Activity _activity) {
        this.items = _items;
        this.context = _context;
        this.activity = _activity;
    }

    @Override
    public void onBindViewHolder(@NonNull ConversionViewHolder holder, int position) {
        holder.textView.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ConversionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.conversion_item, parent, false);
        return new ConversionViewHolder(view);
    }

    public class ConversionViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ConversionViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textview);
            textView.setOnClickListener(new RenameClickListener(this, ConversionAdapter.this));
        }
    }


}
