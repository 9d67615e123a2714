/*
 * Binds the thumbnail, seek bar and options button of a SideBySideAdapter.ViewHolder from its row
 * and clears them on unbind. A second unbind throws.
 */
package com.ralmeria.video.editor.trimmer.Adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.friendeenx.drvideoen.R;
import com.xw.repo.BubbleSeekBar;

public class SideBySideAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SideBySideAdapter.ViewHolder target;

    @UiThread
    public SideBySideAdapter$ViewHolder_ViewBinding(SideBySideAdapter.ViewHolder target, View source) {
        this.target = target;

        target.iv_image = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        // The holder's constructor configures this seek bar and attaches its listener right after
        // binding, so the view must be found here.
        target.seekBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", BubbleSeekBar.class);
        target.buttonOptions = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.buttonOptions, "field 'buttonOptions'", ImageView.class);
    }

    @Override
    public void unbind() {
        SideBySideAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_image = null;
        target.seekBar = null;
        target.buttonOptions = null;
    }
}
