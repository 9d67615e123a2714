// Stand-in for StickerView's Sticker (com.xiaopo.flying.sticker): a drawable placed by its centre in view coordinates.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public abstract class Sticker {
    float centerX;
    float centerY;
    float width;
    float height;
    boolean placed;

    @NonNull
    public abstract Drawable getDrawable();

    /**
     * This stand-in never rotates a sticker.
     */
    public float getCurrentAngle() {
        return 0f;
    }

    /**
     * Returns the stored width, while the real sticker multiplies its base width by its matrix
     * scale.
     */
    public float getCurrentWidth() {
        return width;
    }

    public float getCurrentHeight() {
        return height;
    }

    @NonNull
    public PointF getMappedCenterPoint() {
        return new PointF(centerX, centerY);
    }

    void draw(Canvas canvas) {
        Drawable drawable = getDrawable();
        drawable.setBounds(Math.round(centerX - width / 2), Math.round(centerY - height / 2),
                Math.round(centerX + width / 2), Math.round(centerY + height / 2));
        drawable.draw(canvas);
    }

    boolean contains(float x, float y) {
        return Math.abs(x - centerX) <= width / 2 && Math.abs(y - centerY) <= height / 2;
    }
}
