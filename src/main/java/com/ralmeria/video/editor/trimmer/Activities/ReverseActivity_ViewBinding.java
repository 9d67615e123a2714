/*
 * ButterKnife view binding for ReverseActivity. It assigns the five views that onCreate and its
 * helpers use, and unbind clears them, throwing if called a second time.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.friendeenx.drvideoen.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class ReverseActivity_ViewBinding implements Unbinder {
    private ReverseActivity target;

    @UiThread
    public ReverseActivity_ViewBinding(ReverseActivity target, View source) {
        this.target = target;

        // The save and back ids match those in MergeActivity's binding, so both layouts must
        // define saveReverse and backReverse. Any missing view throws at bind time.
        target.save = Utils.findRequiredViewAsType(source, R.id.saveReverse, "field 'save'", ImageView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.backReverse, "field 'back'", ImageView.class);
        target.backgroundImgBlur = Utils.findRequiredViewAsType(source, R.id.imageViewBackgroundBlurReverse, "field 'backgroundImgBlur'", ImageView.class);
        target.checkBoxAudio = Utils.findRequiredViewAsType(source, R.id.checkBoxAudioCheck, "field 'checkBoxAudio'", AppCompatCheckBox.class);
        // This view must be set before preparePlayer attaches the player; ButterKnife.bind runs
        // first in onCreate to ensure that.
        target.simpleExoPlayerView = Utils.findRequiredViewAsType(source, R.id.simpleExoPlayerReverse, "field 'simpleExoPlayerView'", PlayerView.class);
    }

    @Override
    public void unbind() {
        ReverseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind fails at the check above.
        this.target = null;

        target.save = null;
        target.back = null;
        target.backgroundImgBlur = null;
        target.checkBoxAudio = null;
        target.simpleExoPlayerView = null;
    }
}
