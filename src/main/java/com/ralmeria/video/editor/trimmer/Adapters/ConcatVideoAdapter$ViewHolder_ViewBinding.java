/*
 * Fills the image, frame and check box fields of a ConcatVideoAdapter$ViewHolder from a row view
 * and empties them again on unbind. A second unbind throws, since the first one clears the target.
 */
package com.ralmeria.video.editor.trimmer.Adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.friendeenx.drvideoen.R;

public class ConcatVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ConcatVideoAdapter$ViewHolder target;

    @UiThread
    public ConcatVideoAdapter$ViewHolder_ViewBinding(ConcatVideoAdapter$ViewHolder target, View source) {
        this.target = target;

        target.iv_image = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.frameLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.frame, "field 'frameLayout'", FrameLayout.class);
        // The check box id comes from the AppCompat library's resources rather than the app's own
        // R class, so the row layout must use that id.
        target.checkBox = butterknife.internal.Utils.findRequiredViewAsType(source, androidx.appcompat.R.id.checkbox, "field 'checkBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        ConcatVideoAdapter$ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_image = null;
        target.frameLayout = null;
        target.checkBox = null;
    }
}
