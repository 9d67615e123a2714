// Stand-in for EpMedia's FFmpegCmd: runs the given ffmpeg command with Debian's ffmpeg.
package Jni;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import VideoHandle.CmdRunner;
import VideoHandle.OnEditorListener;

public class FFmpegCmd {
    /**
     * cmds starts with "ffmpeg", which is replaced by the ffmpeg found on PATH. duration is the
     * output's expected length in microseconds, for progress; 0 or less uses the input's.
     */
    public static void exec(String[] cmds, long duration, OnEditorListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList(cmds));
        if (!args.isEmpty() && args.get(0).equals("ffmpeg")) {
            args.remove(0);
        }
        CmdRunner.start(args, duration, 1f, listener);
    }
}
