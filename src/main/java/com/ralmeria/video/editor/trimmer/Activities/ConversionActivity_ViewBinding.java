package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.a.a_2;

import com.friendeenx.drvideoen.R;

/**
 * Binds recyclerview and backConversion from activity_conversion. Both ids must exist there with
 * these view types.
 */
public class ConversionActivity_ViewBinding implements Unbinder {
  private ConversionActivity target;

  @UiThread
  public ConversionActivity_ViewBinding(ConversionActivity target, View source) {
    this.target = target;

    target.recyclerView = a_2.b(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.backImg = a_2.b(source, R.id.backConversion, "field 'backImg'", ImageView.class);
  }
}
