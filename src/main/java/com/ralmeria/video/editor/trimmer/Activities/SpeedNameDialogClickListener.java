/*
 * Opens the name dialog for a speed change: a single-line field prefilled with a generated name,
 * cancel handled by SpeedNameCancelListener, and submit handled by SpeedSaveNameDialogListener,
 * which receives the field and this listener so it can reach the speed screen. The layout
 * direction follows AppConfig.packageName.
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

class SpeedNameDialogClickListener implements View.OnClickListener {
        final  SpeedActivity speedActivity;

        SpeedNameDialogClickListener(SpeedActivity speedActivity) {
            this.speedActivity = speedActivity;
        }

        @Override
        public void onClick(View v) {
            AlertDialog.Builder builder = new AlertDialog.Builder(speedActivity);

            LinearLayout linearLayout1 = new LinearLayout(speedActivity);
            linearLayout1.setOrientation(LinearLayout.VERTICAL);

            final EditText nameInput= new EditText(speedActivity);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Pixel margins of 50 at the sides and 100 below the field.
            params.setMargins(50, 0, 50, 100);
            nameInput.setLayoutParams(params);
            nameInput.setGravity(Gravity.TOP | Gravity.START);
            nameInput.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_FLAG_CAP_SENTENCES);
            nameInput.setLines(1);
            nameInput.setMaxLines(1);
            // The default is video_ followed by epoch seconds; for example, 1234567890123 ms
            // becomes video_1234567890. The user may overwrite it before submitting.
            final String generatedName = "video_" + (System.currentTimeMillis() / 1000) + "";
            nameInput.setText(generatedName);

            linearLayout1.addView(nameInput, params);

            builder.setMessage(R.string.str_set_video_name);

            builder.setTitle(R.string.str_enter_video_name);

            builder.setView(linearLayout1);

            builder.setNegativeButton(R.string.str_cancel, new SpeedNameCancelListener(this));
            // Both button listeners hold this instance, and the submit listener reads
            // speedActivity through it.
            builder.setPositiveButton(R.string.str_submit, new SpeedSaveNameDialogListener(this,nameInput));

            android.app.Dialog dialog = builder.create();
            // Applied after create(), so the window exists, and before show(). It is right-to-left
            // only for this exact package name and left-to-right for any other.
            if ("com.friendeenx.drvideoen".equals(AppConfig.packageName)) {
                dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }else {
                dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
            dialog.show();
        }
    }
