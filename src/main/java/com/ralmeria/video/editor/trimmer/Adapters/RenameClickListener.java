/*
 * Opens a dialog for naming a converted video when a format row is tapped. The dialog holds a
 * single one-line text field. Cancel closes it through CancelClickListener, and Submit hands the
 * field and this listener to SubmitRenameListener, which reads the holder and adapter kept here.
 */
package com.ralmeria.video.editor.trimmer.Adapters;

import android.app.Dialog;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.friendeenx.drvideoen.R;
import com.video.editor.app.core.utils.AppConfig;

class RenameClickListener implements View.OnClickListener {
    final ConversionAdapter.ConversionViewHolder holder;
    final ConversionAdapter adapter;

    RenameClickListener(ConversionAdapter.ConversionViewHolder _holder, ConversionAdapter _adapter) {
        this.holder = _holder;
        this.adapter = _adapter;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder alert = new AlertDialog.Builder(adapter.context);
        LinearLayout layout = new LinearLayout(adapter.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels: 50 on each side and 100 below the field.
        lp.setMargins(50, 0, 50, 100);
        EditText input = new EditText(adapter.context);
        input.setLayoutParams(lp);
        input.setGravity(Gravity.TOP | Gravity.START);
        // Accepts plain text, and the keyboard capitalizes the first letter of each sentence.
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        input.setLines(1);
        input.setMaxLines(1);
        layout.addView(input, lp);
        alert.setMessage(R.string.str_new_name);
        alert.setTitle(R.string.str_change_video_name);
        alert.setView(layout);
        alert.setNegativeButton(R.string.str_cancel, new CancelClickListener(this));
        alert.setPositiveButton(R.string.str_submit, new SubmitRenameListener(this, input));
        Dialog renameFile = alert.create();
        // If AppConfig.packageName matches the package named here, the dialog is laid out right to
        // left. Otherwise it is laid out left to right. The direction is set after create and
        // before show.
        if ("com.friendeenx.drvideoen".equals(AppConfig.packageName)) {
            renameFile.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            renameFile.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        renameFile.show();
    }
}
