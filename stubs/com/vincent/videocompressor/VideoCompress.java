// Stand-in for VideoCompressor's VideoCompress: a half-size re-encode done by Debian's ffmpeg.
package com.vincent.videocompressor;

import java.util.Arrays;

import VideoHandle.CmdRunner;
import VideoHandle.OnEditorListener;

public class VideoCompress {
    /**
     * Calls onStart on the calling thread, then writes srcPath at half its size (even
     * dimensions, libx264 crf 28, AAC audio if any) to destPath on a thread of its own.
     */
    public static void compressVideoLow(String srcPath, String destPath, CompressListener listener) {
        listener.onStart();
        CmdRunner.start(Arrays.asList("-y", "-i", srcPath, "-map", "0:v:0", "-map", "0:a?",
                "-vf", "scale=trunc(iw/4)*2:trunc(ih/4)*2", "-c:v", "libx264", "-preset", "ultrafast",
                "-crf", "28", "-c:a", "aac", destPath), 0, 1f, new OnEditorListener() {
            @Override
            public void onSuccess() {
                listener.onSuccess();
            }

            @Override
            public void onFailure() {
                listener.onFail();
            }

            @Override
            public void onProgress(float progress) {
                listener.onProgress(progress * 100);
            }
        });
    }

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        /**
         * percent runs from 0 to 100.
         */
        void onProgress(float percent);
    }
}
