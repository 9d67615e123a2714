// Stand-in for StickerView's BitmapStickerIcon (com.xiaopo.flying.sticker): a corner icon with an event.
package com.xiaopo.flying.sticker;

import android.graphics.drawable.Drawable;

/**
 * Gravity says which corner of the current sticker the icon sits on.
 */
public class BitmapStickerIcon extends DrawableSticker {
    static final int LEFT_TOP = 0;
    static final int RIGHT_TOP = 1;
    static final int LEFT_BOTTOM = 2;
    static final int RIGHT_BOTTOM = 3;

    final int gravity;
    StickerIconEvent iconEvent;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        super(drawable);
        this.gravity = gravity;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }
}
