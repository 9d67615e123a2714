/*
 * ButterKnife-style binding for GalleryActivity. The constructor finds the ad view, grid and back
 * button by id in the root view and stores them on the activity, failing if any one is absent.
 * unbind() nulls them again.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.friendeenx.drvideoen.R;
import com.google.android.gms.ads.AdView;

public class GalleryActivity_ViewBinding implements Unbinder {
  private GalleryActivity target;

  @UiThread
  public GalleryActivity_ViewBinding(GalleryActivity target, View source) {
    this.target = target;

    target.adView = Utils.findRequiredViewAsType(source, R.id.adViewGallery, "field 'adView'", AdView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.backGallery, "field 'imageViewBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    GalleryActivity target = this.target;
    // A second unbind throws, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adView = null;
    target.recyclerView = null;
    target.imageViewBack = null;
  }
}
