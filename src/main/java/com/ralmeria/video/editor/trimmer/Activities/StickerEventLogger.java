package com.ralmeria.video.editor.trimmer.Activities;

import android.util.Log;

import androidx.annotation.NonNull;

import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.h;

/**
 * Listener for StickerView events that only writes log lines under StickersActivity.TAG and never
 * changes sticker or activity state.
 */
class StickerEventLogger implements StickerView.a_2 {
    final StickersActivity activity;

    StickerEventLogger(StickersActivity i) {
        activity = i;
    }

    @Override
    public void f(@NonNull h sticker) {
        Log.d(StickersActivity.TAG, "onStickerZoomFinished");
    }

    @Override
    public void e(@NonNull h sticker) {
        Log.d(StickersActivity.TAG, "onStickerDeleted");
    }

    @Override
    public void a(@NonNull h sticker) {
        Log.d(StickersActivity.TAG, "onStickerDragFinished");
    }

    /**
     * Left empty, like d, so these two callbacks produce no log output.
     */
    @Override
    public void g(@NonNull h sticker) {
    }

    @Override
    public void h(@NonNull h sticker) {
        Log.d(StickersActivity.TAG, "onStickerTouchedDown");
    }

    @Override
    public void d(@NonNull h sticker) {
    }

    @Override
    public void c(@NonNull h sticker) {
        Log.d(StickersActivity.TAG, "onStickerFlipped");
    }

    @Override
    public void b(@NonNull h sticker) {
        Log.d(StickersActivity.TAG, "onDoubleTapped: double tap will be with two click");
    }
}
