/*
 * Stores the value of a side-by-side row's seek bar in SideBySideSettings. The row at position 0
 * sets the left progress and the row at position 1 sets the right. Any other position is ignored.
 */
package com.ralmeria.video.editor.trimmer.Adapters;

import com.xw.repo.BubbleSeekBar;

class SeekBarChangeListener implements BubbleSeekBar.OnProgressChangedListener {

    final SideBySideAdapter.ViewHolder holder;
    final SideBySideAdapter adapter;

    SeekBarChangeListener(SideBySideAdapter.ViewHolder _holder, SideBySideAdapter _adapter) {
        this.holder = _holder;
        this.adapter = _adapter;
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        // For example, dragging the first row's bar to 0.25 stores 0.25 as both the holder's and
        // the settings' left progress.
        if (holder.getAdapterPosition() == 0) {
            holder.leftProgress = progressFloat;
            holder.settings.setLeftProgress(holder.leftProgress);
        } else if (holder.getAdapterPosition() == 1) {
            holder.rightProgress = progressFloat;
            holder.settings.setRightProgress(holder.rightProgress);
        }
    }

    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

    }

    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

    }
}
