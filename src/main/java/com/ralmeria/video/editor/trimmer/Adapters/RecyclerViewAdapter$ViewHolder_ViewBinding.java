/*
 * Looks up a round image view and a name text view in a row and stores them in a
 * RecyclerViewAdapter$ViewHolder, then clears both on unbind. A second unbind throws because the
 * target is already cleared.
 */
package com.ralmeria.video.editor.trimmer.Adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.friendeenx.drvideoen.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RecyclerViewAdapter$ViewHolder target;

    @UiThread
    public RecyclerViewAdapter$ViewHolder_ViewBinding(RecyclerViewAdapter$ViewHolder target,
                                                      View source) {
        this.target = target;

        // The image field is read from the view with id image_view, not image.
        target.image = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.image_view, "field 'image'", CircleImageView.class);
        target.name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    }

    @Override
    public void unbind() {
        RecyclerViewAdapter$ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.name = null;
    }
}
