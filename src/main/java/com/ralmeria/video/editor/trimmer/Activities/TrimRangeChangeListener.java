/*
 * Keeps the trim preview in step with the range seek bar: each change seeks the player to the new
 * start and rewrites both time labels through formatTime.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import org.florescu.android.rangeseekbar.RangeSeekBar;

class TrimRangeChangeListener implements RangeSeekBar.OnRangeSeekBarChangeListener {
    final TrimActivity trimActivity;

    TrimRangeChangeListener(TrimActivity activity) {
        trimActivity = activity;
    }

    @Override
    public void onRangeSeekBarValuesChanged(RangeSeekBar rangeSeekBar, Number minValue, Number maxValue) {
        int selectedMin = minValue.intValue();
        // Range values are whole seconds, so a start of 3 seeks to 3000 ms.
        trimActivity.exoPlayer.seekTo(selectedMin * 1000);
        trimActivity.tvleft.setText(trimActivity.formatTime(rangeSeekBar.getSelectedMinValue().intValue()));
        trimActivity.tvright.setText(trimActivity.formatTime(rangeSeekBar.getSelectedMaxValue().intValue()));
    }
}
