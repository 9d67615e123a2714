/*
 * Connects an AdapterGridSingleLine.OriginalViewHolder to the views of its row and later
 * disconnects it. The constructor looks up three views in the row by id and stores them in the
 * holder's fields. unbind clears those fields, and calling it a second time throws.
 */
package com.ralmeria.video.editor.trimmer.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.friendeenx.drvideoen.R;

public class AdapterGridSingleLine$OriginalViewHolder_ViewBinding implements Unbinder {
    private AdapterGridSingleLine.OriginalViewHolder target;

    @UiThread
    public AdapterGridSingleLine$OriginalViewHolder_ViewBinding(AdapterGridSingleLine.OriginalViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row has no view with that id, or if the view has another type,
        // so a layout missing one of these views fails when the holder is bound.
        target.image = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.lyt_parent = butterknife.internal.Utils.findRequiredView(source, R.id.lyt_parent, "field 'lyt_parent'");
    }

    @Override
    public void unbind() {
        AdapterGridSingleLine.OriginalViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.name = null;
        target.lyt_parent = null;
    }
}
