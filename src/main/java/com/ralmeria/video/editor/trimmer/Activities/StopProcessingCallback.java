package com.ralmeria.video.editor.trimmer.Activities;

import android.content.Intent;

import c.a.a.l;

import com.ralmeria.video.editor.trimmer.Services.FfmpegService;

import java.io.File;

/**
 * On confirmation, d stops FfmpegService and deletes the output file when filePath is set. It then
 * returns to the picker with status "clear".
 */
class StopProcessingCallback extends l.b_2 {
    final CancelClickListener outer;

    StopProcessingCallback(CancelClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void b(l dialog) {
        super.b(dialog);
    }

    @Override
    public void d(l dialog) {
        super.d(dialog);
        Intent intent = new Intent(outer.activity, FfmpegService.class);
        outer.activity.stopService(intent);

        // filePath may be null here, so the delete is guarded.
        if (outer.activity.filePath != null)
            new File(outer.activity.filePath).delete();

        outer.activity.finish();
        Intent intent1 = new Intent(outer.activity, VideoPickerActivity.class);
        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent1.putExtra("status", "clear");
        outer.activity.startActivity(intent1);
    }
}
