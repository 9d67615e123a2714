/*
 * Opens the dialog that names the merged output: a single-line text field prefilled with a
 * time-based suggestion, a cancel button handled by CancelDialogListener, and a submit button
 * handled by RenameConfirmListener, which reads the field and starts the export.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.app.Dialog;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.video.editor.app.core.utils.AppConfig;

import com.friendeenx.drvideoen.R;

class RenameDialogClickListener implements View.OnClickListener {
    final MergeActivity mergeActivity;

    RenameDialogClickListener(MergeActivity activity) {
        mergeActivity = activity;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mergeActivity);
        LinearLayout container = new LinearLayout(mergeActivity);
        container.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are raw pixels: 50 on each side and 100 below the field.
        lp.setMargins(50, 0, 50, 100);
        final EditText input = new EditText(mergeActivity);
        input.setLayoutParams(lp);
        input.setGravity(Gravity.START | Gravity.TOP);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        input.setLines(1);
        input.setMaxLines(1);
        // Suggests merge_ followed by the current time in whole seconds, so 1234567 ms becomes
        // merge_1234.
        String suggest = "merge_" + (System.currentTimeMillis() / 1000L) + "";
        input.setText(suggest);
        container.addView(input, lp);
        builder.setMessage(R.string.str_set_video_name);
        builder.setTitle(R.string.str_change_name);
        builder.setView(container);
        builder.setNegativeButton(R.string.str_cancel, new CancelDialogListener(this));
        builder.setPositiveButton(R.string.str_submit, new RenameConfirmListener(this, input));
        Dialog renameDialog = builder.create();
        // The layout direction is right-to-left only when AppConfig.packageName equals the literal
        // here; otherwise it is left-to-right.
        if ("com.example.editorapp".equals(AppConfig.packageName)) {
            renameDialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            renameDialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        renameDialog.show();
    }
}
