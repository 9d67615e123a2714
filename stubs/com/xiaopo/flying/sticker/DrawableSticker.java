// Stand-in for StickerView's DrawableSticker (com.xiaopo.flying.sticker): a sticker of a drawable at its intrinsic size.
package com.xiaopo.flying.sticker;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class DrawableSticker extends Sticker {
    private final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        width = drawable.getIntrinsicWidth();
        height = drawable.getIntrinsicHeight();
    }

    @NonNull
    @Override
    public Drawable getDrawable() {
        return drawable;
    }
}
