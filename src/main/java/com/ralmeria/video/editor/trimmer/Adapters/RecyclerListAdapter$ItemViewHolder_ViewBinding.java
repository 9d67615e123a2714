/*
 * Binds the thumbnail and options button of a RecyclerListAdapter.ItemViewHolder by id when the
 * holder is created, and nulls both on unbind. The options button must exist, because
 * ItemViewHolder sets its click listener right after binding.
 */
package com.ralmeria.video.editor.trimmer.Adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.friendeenx.drvideoen.R;

public class RecyclerListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private RecyclerListAdapter.ItemViewHolder target;

    @UiThread
    public RecyclerListAdapter$ItemViewHolder_ViewBinding(RecyclerListAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.iv_image = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.buttonOptions = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.buttonOptions, "field 'buttonOptions'", ImageView.class);
    }

    @Override
    public void unbind() {
        RecyclerListAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes any later unbind throw.
        this.target = null;

        target.iv_image = null;
        target.buttonOptions = null;
    }
}
