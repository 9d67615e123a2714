package com.video.editor.app.core.utils;

import android.graphics.Bitmap;

/**
 * One shared holder of the last blurred picture, which the editing screens show as background.
 */
public class BlurCache {

    private static final BlurCache instance = new BlurCache();
    private Bitmap bitmap;

    public static BlurCache getInstance() {
        return instance;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
