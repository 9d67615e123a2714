/*
 * Connects IncreaseAudioActivity's view fields to the inflated layout and disconnects them again.
 * The constructor looks up nine views under root by id and stores each one in the matching
 * activity field, and unbind sets those same fields back to null. ButterKnife.bind in the
 * activity's onCreate creates this object, so the call must follow setContentView.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.friendeenx.drvideoen.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.xw.repo.BubbleSeekBar;

public class IncreaseAudioActivity_ViewBinding implements Unbinder {
    private IncreaseAudioActivity target;

    @UiThread
    public IncreaseAudioActivity_ViewBinding(IncreaseAudioActivity target, View root) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the quoted field text appears in that error. Layout ids and field names differ in
        // places, such as musiccancel for cancelmusic and saveIncrBg for save.
        target.cancelmusic = Utils.findRequiredViewAsType(root, R.id.musiccancel, "field 'cancelmusic'",
                ImageView.class);
        target.musicname = Utils.findRequiredViewAsType(root, R.id.musicname, "field 'musicname'",
                TextView.class);
        target.musicPlayPause = Utils.findRequiredViewAsType(root, R.id.musicPlayPause, "field 'musicPlayPause'",
                ImageView.class);
        target.save = Utils.findRequiredViewAsType(root, R.id.saveIncrBg, "field 'save'",
                ImageView.class);
        target.videoVolseekbar = Utils.findRequiredViewAsType(root, R.id.videoVolseekbar, "field 'videoVolseekbar'",
                BubbleSeekBar.class);
        target.musciVolSeekbar = Utils.findRequiredViewAsType(root, R.id.musciVolSeekbar, "field 'musciVolSeekbar'",
                BubbleSeekBar.class);
        target.backgroundImgIncrAudio = Utils.findRequiredViewAsType(root, R.id.backgroundImgIncrAudio, "field 'backgroundImgIncrAudio'",
                ImageView.class);
        target.back = Utils.findRequiredViewAsType(root, R.id.backIncreaseAudio, "field 'back'",
                ImageView.class);
        target.simpleExoPlayerView = Utils.findRequiredViewAsType(root, R.id.videoviewIncreaseAudio, "field 'simpleExoPlayerView'",
                PlayerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IncreaseAudioActivity t = target;
        // target is cleared before the fields are, so a second unbind throws instead of running
        // twice.
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        t.cancelmusic = null;
        t.musicname = null;
        t.musicPlayPause = null;
        t.save = null;
        t.videoVolseekbar = null;
        t.musciVolSeekbar = null;
        t.backgroundImgIncrAudio = null;
        t.back = null;
        t.simpleExoPlayerView = null;
    }
}
