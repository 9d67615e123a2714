/*
 * View binding for CropActivityNew in the ButterKnife style. The constructor looks up each
 * required view in the given root by id, casts it to the declared type and stores it in the
 * activity's field, and unbind() clears those fields again. Every lookup is required, so a layout
 * lacking one of the ids fails at bind time with an error naming the field. The root must already
 * hold the inflated layout, and unbind may be called only once per binding.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmeria.video.editor.trimmer.Utils.CropUtils.CropVideoView;
import com.ralmeria.video.editor.trimmer.Utils.CropUtils.VideoSliceSeekBarH;
import com.friendeenx.drvideoen.R;

public class CropActivityNew_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(). A null here marks the binding as cleared.
   */
  private CropActivityNew target;

  @UiThread
  public CropActivityNew_ViewBinding(CropActivityNew target, View source) {
    this.target = target;

    // The crop view is found under the player's id, so the layout id and the field name differ
    // here.
    target.mCropVideoView = Utils.findRequiredViewAsType(source, R.id.simpleExoPlayerTrim, "field 'mCropVideoView'", CropVideoView.class);
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'mIvPlay'", ImageView.class);
    target.backTrim = Utils.findRequiredViewAsType(source, R.id.backTrim, "field 'backTrim'", ImageView.class);
    target.imgCropBlur = Utils.findRequiredViewAsType(source, R.id.imgCropBlur, "field 'imgCropBlur'", ImageView.class);
    target.mIvAspectRatio = Utils.findRequiredViewAsType(source, R.id.ivAspectRatio, "field 'mIvAspectRatio'", AppCompatImageView.class);
    target.mIvDone = Utils.findRequiredViewAsType(source, R.id.saveTrim, "field 'mIvDone'", ImageView.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'mTvProgress'", TextView.class);
    target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tvRightDuration, "field 'mTvDuration'", TextView.class);
    // The seek bar field is bound to the left-duration id, while the duration text above uses the
    // right-duration id. Changing either id in the layout means changing it here.
    target.mTmbProgress = Utils.findRequiredViewAsType(source, R.id.tvLeftDuration, "field 'mTmbProgress'", VideoSliceSeekBarH.class);
    // Bound as a plain View, with no type cast, unlike the other fields.
    target.mAspectMenu = Utils.findRequiredView(source, R.id.aspectMenu, "field 'mAspectMenu'");
    target.mTvAspectCustom = Utils.findRequiredViewAsType(source, R.id.tvAspectCustom, "field 'mTvAspectCustom'", TextView.class);
    target.mTvAspectSquare = Utils.findRequiredViewAsType(source, R.id.tvAspectSquare, "field 'mTvAspectSquare'", TextView.class);
    target.mTvAspectPortrait = Utils.findRequiredViewAsType(source, R.id.tvAspectPortrait, "field 'mTvAspectPortrait'", TextView.class);
    target.mTvAspectLandscape = Utils.findRequiredViewAsType(source, R.id.tvAspectLandscape, "field 'mTvAspectLandscape'", TextView.class);
    target.mTvAspect4by3 = Utils.findRequiredViewAsType(source, R.id.tvAspect4by3, "field 'mTvAspect4by3'", TextView.class);
    target.mTvAspect16by9 = Utils.findRequiredViewAsType(source, R.id.tvAspect16by9, "field 'mTvAspect16by9'", TextView.class);
  }

  @Override
  public void unbind() {
    CropActivityNew target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so even a failure below leaves this binding marked as
    // cleared.
    this.target = null;

    target.mCropVideoView = null;
    target.mIvPlay = null;
    target.backTrim = null;
    target.imgCropBlur = null;
    target.mIvAspectRatio = null;
    target.mIvDone = null;
    target.mTvProgress = null;
    target.mTvDuration = null;
    target.mTmbProgress = null;
    target.mAspectMenu = null;
    target.mTvAspectCustom = null;
    target.mTvAspectSquare = null;
    target.mTvAspectPortrait = null;
    target.mTvAspectLandscape = null;
    target.mTvAspect4by3 = null;
    target.mTvAspect16by9 = null;
  }
}
