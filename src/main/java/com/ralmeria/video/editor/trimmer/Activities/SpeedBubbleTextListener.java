/*
 * Supplies the bubble seek bar's section labels for the speed screen. It clears the given array
 * and fills indices 0 to 7 with 0.25 up to 2.00 in steps of 0.25, matching SpeedSeekBarListener's
 * mapping, whatever the progress value.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.xw.repo.BubbleSeekBar;

class SpeedBubbleTextListener implements BubbleSeekBar.CustomSectionTextArray {
        final  SpeedActivity speedActivity;

        SpeedBubbleTextListener(SpeedActivity speedActivity) {
            this.speedActivity = speedActivity;
        }

        @NonNull
        @Override
        public SparseArray<String> onCustomize(int progress, @NonNull SparseArray<String> array) {
            array.clear();
            array.put(0, "0.25");
            array.put(1, "0.50");
            array.put(2, "0.75");
            array.put(3, "1.00");
            array.put(4, "1.25");
            array.put(5, "1.50");
            array.put(6, "1.75");
            array.put(7, "2.00");
            return array;
        }
    }
