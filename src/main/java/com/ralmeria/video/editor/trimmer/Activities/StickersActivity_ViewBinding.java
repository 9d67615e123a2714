/*
 * Binds StickersActivity's seven view fields to views under a given root by resource id and clears
 * them again. The constructor looks each view up as a required view of the stated type, with a
 * description naming the field, and writes it straight into the target's package-private fields,
 * so the activity can use them only after this runs. unbind nulls the same seven fields and drops
 * the target reference.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.friendeenx.drvideoen.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.xiaopo.flying.sticker.StickerView;

public class StickersActivity_ViewBinding implements Unbinder {
    private StickersActivity target;

    @UiThread
    public StickersActivity_ViewBinding(StickersActivity target, View source) {
        this.target = target;

        target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.backStickers, "field 'imageViewBack'", ImageView.class);
        target.imageViewSave = Utils.findRequiredViewAsType(source, R.id.saveStickers, "field 'imageViewSave'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewStickers, "field 'recyclerView'", RecyclerView.class);
        target.imageViewBlur = Utils.findRequiredViewAsType(source, R.id.bgImgBlurStickers, "field 'imageViewBlur'", ImageView.class);
        target.stickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'stickerView'", StickerView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout1, "field 'tabLayout'", TabLayout.class);
        // This player view's size is the divisor of the scale ratios in exportStickers.
        target.simpleExoPlayerView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'simpleExoPlayerView'", PlayerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        StickersActivity target = this.target;
        // A second unbind finds the target already null and throws, so each binding is cleared
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewBack = null;
        target.imageViewSave = null;
        target.recyclerView = null;
        target.imageViewBlur = null;
        target.stickerView = null;
        target.tabLayout = null;
        target.simpleExoPlayerView = null;
    }
}
