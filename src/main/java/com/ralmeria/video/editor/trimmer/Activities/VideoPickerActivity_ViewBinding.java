/*
 * Connects VideoPickerActivity's view fields to the views found under a given root, and clears
 * them again. The constructor looks up each id under source and casts the view to the field's
 * type, failing if a view is absent or of the wrong type. unbind sets every bound field back to
 * null and can succeed only once for each binding.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.friendeenx.drvideoen.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdView;

import de.hdodenhof.circleimageview.CircleImageView;

import eightbitlab.com.blurview.BlurView;

public class VideoPickerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; afterwards a null value marks the binding as
   * cleared.
   */
  private VideoPickerActivity target;

  /**
   * Must run on the UI thread. findRequiredViewAsType throws IllegalStateException for a missing
   * id or a view of the wrong type, and the quoted description names the field in that message.
   */
  @UiThread
  public VideoPickerActivity_ViewBinding(VideoPickerActivity target, View source) {
    this.target = target;

    // Layout ids and field names differ, for example imageView1 fills recentImgView and
    // imageView123 fills imageViewLogo, so renaming either side means updating this mapping.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBarVideoPicker, "field 'progressBar'", ProgressBar.class);
    target.captureNewVideo = Utils.findRequiredViewAsType(source, R.id.captureNewVideo, "field 'captureNewVideo'", ImageView.class);
    target.imageViewBlurredImg = Utils.findRequiredViewAsType(source, R.id.imgViewBlurred, "field 'imageViewBlurredImg'", ImageView.class);
    target.recentImgView = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'recentImgView'", CircleImageView.class);
    target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.imageView123, "field 'imageViewLogo'", ImageView.class);
    target.trimVideoCard = Utils.findRequiredViewAsType(source, R.id.trimvideo_card, "field 'trimVideoCard'", CardView.class);
    target.cropVideoCard = Utils.findRequiredViewAsType(source, R.id.cropvideo_card, "field 'cropVideoCard'", CardView.class);
    target.addAudioCard = Utils.findRequiredViewAsType(source, R.id.addaudio_card, "field 'addAudioCard'", CardView.class);
    target.speedCard = Utils.findRequiredViewAsType(source, R.id.speed_card, "field 'speedCard'", CardView.class);
    target.stickersCard = Utils.findRequiredViewAsType(source, R.id.stickers_card, "field 'stickersCard'", CardView.class);
    target.convertCard = Utils.findRequiredViewAsType(source, R.id.convert_card, "field 'convertCard'", CardView.class);
    target.reverseCard = Utils.findRequiredViewAsType(source, R.id.reverse_card, "field 'reverseCard'", CardView.class);
    target.galleryCard = Utils.findRequiredViewAsType(source, R.id.gallery_card, "field 'galleryCard'", CardView.class);
    // simpleExoPlayerView, coordinatorLayout, blurView and imageViewLogo are the views that
    // RecentVideoClickListener shows and hides.
    target.simpleExoPlayerView = Utils.findRequiredViewAsType(source, R.id.exoPlayerView, "field 'simpleExoPlayerView'", PlayerView.class);
    target.addVideoCard = Utils.findRequiredViewAsType(source, R.id.addvideo_card, "field 'addVideoCard'", CardView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.linearLayoutPickGallery = Utils.findRequiredViewAsType(source, R.id.linearLayoutPickVideo, "field 'linearLayoutPickGallery'", LinearLayout.class);
    target.linearLayoutCaptureCamera = Utils.findRequiredViewAsType(source, R.id.linearLayoutTakeVideo, "field 'linearLayoutCaptureCamera'", LinearLayout.class);
    target.linearLayoutRecent = Utils.findRequiredViewAsType(source, R.id.linearLayoutRecentVideo, "field 'linearLayoutRecent'", LinearLayout.class);
    target.linearLayoutCardViewItems = Utils.findRequiredViewAsType(source, R.id.cardViewItemsLayout, "field 'linearLayoutCardViewItems'", LinearLayout.class);
    target.blurView = Utils.findRequiredViewAsType(source, R.id.blurView, "field 'blurView'", BlurView.class);
    // Assignments run in order, so if a later lookup throws, the fields assigned before it remain
    // set on the activity.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adViewMain, "field 'adView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPickerActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer holds the activity even while the
    // fields are being reset.
    this.target = null;

    // After this, code that reads these fields, such as RecentVideoClickListener or
    // BlurredBitmapCallback, gets null.
    target.progressBar = null;
    target.captureNewVideo = null;
    target.imageViewBlurredImg = null;
    target.recentImgView = null;
    target.imageViewLogo = null;
    target.trimVideoCard = null;
    target.cropVideoCard = null;
    target.addAudioCard = null;
    target.speedCard = null;
    target.stickersCard = null;
    target.convertCard = null;
    target.reverseCard = null;
    target.galleryCard = null;
    target.simpleExoPlayerView = null;
    target.addVideoCard = null;
    target.coordinatorLayout = null;
    target.linearLayoutPickGallery = null;
    target.linearLayoutCaptureCamera = null;
    target.linearLayoutRecent = null;
    target.linearLayoutCardViewItems = null;
    target.blurView = null;
    target.adView = null;
  }
}
