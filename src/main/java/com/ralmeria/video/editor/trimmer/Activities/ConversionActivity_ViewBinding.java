/*
 * Connects ConversionActivity's RecyclerView and back image to views in its layout by id, and
 * clears both on unbind. A missing id or wrong type makes the constructor throw. After one unbind,
 * the target is null, so a second call throws IllegalStateException.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.friendeenx.drvideoen.R;

public class ConversionActivity_ViewBinding implements Unbinder {
  private ConversionActivity target;

  @UiThread
  public ConversionActivity_ViewBinding(ConversionActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backConversion, "field 'backImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConversionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.backImg = null;
  }
}
