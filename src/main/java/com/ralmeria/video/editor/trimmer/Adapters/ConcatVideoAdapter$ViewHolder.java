/*
 * Base holder for a row with an image, a frame and a check box.
 * ConcatVideoAdapter$ViewHolder_ViewBinding fills the fields, and subclasses must supply the click
 * and long-click handlers.
 */
package com.ralmeria.video.editor.trimmer.Adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

//////////// ViewHolder Class ///////////////////
public abstract class ConcatVideoAdapter$ViewHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener,
        View.OnLongClickListener {
    ImageView iv_image;
    FrameLayout frameLayout;
    CheckBox checkBox;

    protected ConcatVideoAdapter$ViewHolder(View itemView) {
        super(itemView);
    }
}
