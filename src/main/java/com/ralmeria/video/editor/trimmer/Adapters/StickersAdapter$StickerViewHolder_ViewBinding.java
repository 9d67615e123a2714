/*
 * Finds the sticker image view, id imageViewSticker1, in a row and stores it in a
 * StickersAdapter.StickerViewHolder. unbind nulls it and throws if the binding was already
 * cleared.
 */
package com.ralmeria.video.editor.trimmer.Adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.friendeenx.drvideoen.R;

public class StickersAdapter$StickerViewHolder_ViewBinding implements Unbinder {
    private StickersAdapter.StickerViewHolder target;

    @UiThread
    public StickersAdapter$StickerViewHolder_ViewBinding(StickersAdapter.StickerViewHolder target, View source) {
        this.target = target;

        // The holder's constructor sets a click listener on this field right after binding, so the
        // view must be found here.
        target.imageViewSticker = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageViewSticker1, "field 'imageViewSticker'", ImageView.class);
    }

    @Override
    public void unbind() {
        StickersAdapter.StickerViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewSticker = null;
    }
}
