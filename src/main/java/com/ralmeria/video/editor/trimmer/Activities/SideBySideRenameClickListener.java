/*
 * Builds and shows the name dialog for the side-by-side output: a single-line text field prefilled
 * with a generated name, cancel wired to DismissDialogListener, and submit wired to
 * SaveNameDialogListener, which receives the field so it can read the final name. The layout
 * direction is chosen from AppConfig.packageName before the dialog is shown.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.video.editor.app.core.utils.AppConfig;

import com.friendeenx.drvideoen.R;

class SideBySideRenameClickListener implements View.OnClickListener {
        final  SideBySideActivity sideBySideActivity;

        SideBySideRenameClickListener(SideBySideActivity sideBySideActivity) {
            this.sideBySideActivity = sideBySideActivity;
        }

        @Override
        public void onClick(View v) {
            AlertDialog.Builder builder = new AlertDialog.Builder(sideBySideActivity);
            LinearLayout linearLayout1 = new LinearLayout(sideBySideActivity);
            linearLayout1.setOrientation(LinearLayout.VERTICAL);
            final EditText nameInput = new EditText(sideBySideActivity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels: 50 on the left and right, and 100 below the field.
            params.setMargins(50, 0, 50, 100);
            nameInput.setLayoutParams(params);
            nameInput.setGravity(Gravity.TOP | Gravity.START);
            nameInput.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_FLAG_CAP_SENTENCES);
            nameInput.setLines(1);
            nameInput.setMaxLines(1);
            // The default name uses epoch seconds. For example, 1234567890123 ms gives
            // side_1234567890, so two taps within the same second produce the same default.
            String generatedName = "side_" + (System.currentTimeMillis() / 1000) + "";
            nameInput.setText(generatedName);
            linearLayout1.addView(nameInput, params);
            builder.setMessage(sideBySideActivity.getString(R.string.str_new_name));
            builder.setTitle(sideBySideActivity.getString(R.string.str_change_video_name));
            builder.setView(linearLayout1);
            builder.setNegativeButton(sideBySideActivity.getString(R.string.str_cancel), new DismissDialogListener(this));
            builder.setPositiveButton(sideBySideActivity.getString(R.string.str_submit), new SaveNameDialogListener(this, nameInput));

            android.app.Dialog dialog = builder.create();
            // The direction is set on the dialog's decor view after create() and before show(). It
            // is right-to-left only when packageName equals this exact string, and left-to-right
            // otherwise.
            if ("com.friendeenx.drvideoen".equals(AppConfig.packageName)) {
                dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }else {
                dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
            dialog.show();
        }
    }
