/*
 * ButterKnife view binding for MergeActivity. The constructor looks up each required view in the
 * inflated layout and assigns it to the matching activity field, and unbind clears those fields
 * again.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.friendeenx.drvideoen.R;

public class MergeActivity_ViewBinding implements Unbinder {
    private MergeActivity target;

    @UiThread
    public MergeActivity_ViewBinding(MergeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent or the view has another class, so the
        // layout must hold all five views. save and back reuse the saveReverse and backReverse
        // ids.
        target.save = Utils.findRequiredViewAsType(source, R.id.saveReverse, "field 'save'", ImageView.class);
        target.imageViewBlur = Utils.findRequiredViewAsType(source, R.id.bgBlurMerge, "field 'imageViewBlur'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dynamic_grid, "field 'recyclerView'", RecyclerView.class);
        target.addvideo = Utils.findRequiredViewAsType(source, R.id.pick, "field 'addvideo'", ImageView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.backReverse, "field 'back'", ImageView.class);
    }

    @Override
    public void unbind() {
        MergeActivity target = this.target;
        // A second unbind throws instead of passing silently. target is nulled before the fields,
        // so this binding stops holding the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.save = null;
        target.imageViewBlur = null;
        target.recyclerView = null;
        target.addvideo = null;
        target.back = null;
    }
}
