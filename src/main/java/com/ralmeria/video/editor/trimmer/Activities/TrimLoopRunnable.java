package com.ralmeria.video.editor.trimmer.Activities;

class TrimLoopRunnable implements Runnable {
    final TrimActivity trimActivity;

    TrimLoopRunnable(TrimActivity activity) {
        trimActivity = activity;
    }

    @Override
    public void run() {
        // Loops the preview. Once the position reaches the selected max (seconds × 1000 = ms), the
        // min in ms is passed to exoPlayer.seekTo.
        if (trimActivity.exoPlayer.getCurrentPosition() >= trimActivity.rangeSeekBar.getSelectedMaxValue().intValue() * 1000) {
            trimActivity.exoPlayer.seekTo(trimActivity.rangeSeekBar.getSelectedMinValue().intValue() * 1000);
        }
    }
}
