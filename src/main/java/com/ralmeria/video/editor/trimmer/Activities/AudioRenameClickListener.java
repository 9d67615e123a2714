/*
 * Click handler that asks the user for an output name before the audio job runs. It builds an
 * alert dialog holding one single-line text field prefilled with a default name. Cancel goes to
 * AudioNameCancelListener and submit goes to AudioNameSubmitListener, which receives the field
 * itself. The dialog's layout direction is set before it is shown.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.app.Dialog;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.video.editor.app.core.utils.AppConfig;

import com.friendeenx.drvideoen.R;

class AudioRenameClickListener implements View.OnClickListener {
    final IncreaseAudioActivity activity;

    AudioRenameClickListener(IncreaseAudioActivity increaseAudioActivity) {
        this.activity = increaseAudioActivity;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.activity);
        LinearLayout ll = new LinearLayout(this.activity);
        ll.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels: 50 left and right and 100 below the field, with no scaling
        // for screen density.
        llParam.setMargins(50, 0, 50, 100);
        EditText nameInput = new EditText(this.activity);
        nameInput.setLayoutParams(llParam);
        nameInput.setGravity(Gravity.START | Gravity.TOP);
        nameInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        nameInput.setLines(1);
        nameInput.setMaxLines(1);
        // The default is the prefix plus Unix time in whole seconds. For example, 1700000000123 ms
        // becomes vaudio_1700000000, so two taps within one second give the same name.
        nameInput.setText("vaudio_" + Long.valueOf(System.currentTimeMillis() / 1000).toString());
        ll.addView(nameInput, llParam);
        alertDialogBuilder.setMessage(this.activity.getString(R.string.str_set_video_name));
        alertDialogBuilder.setTitle(this.activity.getString(R.string.str_change_video_name));
        alertDialogBuilder.setView(ll);
        alertDialogBuilder.setNegativeButton(this.activity.getString(R.string.str_cancel), new AudioNameCancelListener(this));
        // The field itself is handed over so the text is read when submit is pressed, not now,
        // which picks up the user's edits.
        alertDialogBuilder.setPositiveButton(this.activity.getString(R.string.str_submit), new AudioNameSubmitListener(this, nameInput));
        Dialog alertDialog = alertDialogBuilder.create();
        // The dialog is laid out right-to-left only for this package name, and any other gets
        // left-to-right. This is applied before show().
        if ("com.friendeenx.drvideoen".equals(AppConfig.packageName)) {
            alertDialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            alertDialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        alertDialog.show();
    }
}
