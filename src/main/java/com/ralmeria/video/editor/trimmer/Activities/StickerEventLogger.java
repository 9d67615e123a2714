/*
 * Receives StickerView operation callbacks for StickersActivity and writes one debug line per
 * event under StickersActivity.TAG, naming the callback. The zoom-finished, deleted,
 * drag-finished, touched-down, flipped and double-tapped callbacks log; no callback changes the
 * stickers or the activity.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.util.Log;

import androidx.annotation.NonNull;

import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.Sticker;

class StickerEventLogger implements StickerView.OnStickerOperationListener {
    final StickersActivity activity;

    StickerEventLogger(StickersActivity i) {
        activity = i;
    }

    @Override
    public void onStickerZoomFinished(@NonNull Sticker sticker) {
        Log.d(StickersActivity.TAG, "onStickerZoomFinished");
    }

    @Override
    public void onStickerDeleted(@NonNull Sticker sticker) {
        Log.d(StickersActivity.TAG, "onStickerDeleted");
    }

    @Override
    public void onStickerDragFinished(@NonNull Sticker sticker) {
        Log.d(StickersActivity.TAG, "onStickerDragFinished");
    }

    /**
     * Left empty, like onStickerClicked, so these two callbacks produce no log output.
     */
    @Override
    public void onStickerAdded(@NonNull Sticker sticker) {
    }

    @Override
    public void onStickerTouchedDown(@NonNull Sticker sticker) {
        Log.d(StickersActivity.TAG, "onStickerTouchedDown");
    }

    @Override
    public void onStickerClicked(@NonNull Sticker sticker) {
    }

    @Override
    public void onStickerFlipped(@NonNull Sticker sticker) {
        Log.d(StickersActivity.TAG, "onStickerFlipped");
    }

    /**
     * Its message differs from the others, which repeat the callback's name.
     */
    @Override
    public void onStickerDoubleTapped(@NonNull Sticker sticker) {
        Log.d(StickersActivity.TAG, "onDoubleTapped: double tap will be with two click");
    }
}
