/*
 * Receives the answer to CancelClickListener's stop prompt. A negative answer leaves processing
 * running, because onNegative only calls the base method.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;

import com.ralmeria.video.editor.trimmer.Services.FfmpegService;

import java.io.File;

/**
 * On confirmation, onPositive stops FfmpegService and deletes the output file when filePath is set. It then
 * returns to the picker with status "clear".
 */
class StopProcessingCallback extends MaterialDialog.ButtonCallback {
    final CancelClickListener outer;

    StopProcessingCallback(CancelClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        super.onNegative(dialog);
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        super.onPositive(dialog);
        Intent intent = new Intent(outer.activity, FfmpegService.class);
        outer.activity.stopService(intent);

        // A null filePath skips the delete, and the boolean that delete returns is not checked.
        if (outer.activity.filePath != null)
            new File(outer.activity.filePath).delete();

        // The activity finishes before the picker is started; CLEAR_TOP reuses an existing
        // VideoPickerActivity in the task.
        outer.activity.finish();
        Intent intent1 = new Intent(outer.activity, VideoPickerActivity.class);
        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent1.putExtra("status", "clear");
        outer.activity.startActivity(intent1);
    }
}
