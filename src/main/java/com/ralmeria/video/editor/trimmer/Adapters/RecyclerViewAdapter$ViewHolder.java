/*
 * Holder for a row with a round image and a name. Its constructor binds nothing, and
 * RecyclerViewAdapter$ViewHolder_ViewBinding fills both fields.
 */
package com.ralmeria.video.editor.trimmer.Adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecyclerViewAdapter$ViewHolder extends RecyclerView.ViewHolder {
    CircleImageView image;
    TextView name;

    protected RecyclerViewAdapter$ViewHolder(View itemView) {
        super(itemView);
    }
}
