// Stand-in for EpMedia's EpEditor: speed changes and image overlays, done by Debian's ffmpeg.
package VideoHandle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EpEditor {
    public enum PTS {
        VIDEO,
        AUDIO,
        ALL
    }

    public static class OutputOption {
        final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    /**
     * Writes videoin played at times its speed: VIDEO keeps only the video, AUDIO only the audio,
     * ALL both (an input without audio gives a video without audio).
     */
    public static void changePTS(String videoin, String out, float times, PTS pts, OnEditorListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList("-y", "-i", videoin));
        String videoFilter = "setpts=PTS/" + times;
        String audioFilter = atempo(times);
        if (pts == PTS.VIDEO) {
            args.addAll(Arrays.asList("-filter:v", videoFilter, "-an"));
        } else if (pts == PTS.AUDIO) {
            args.addAll(Arrays.asList("-filter:a", audioFilter, "-vn"));
        } else {
            args.addAll(Arrays.asList("-map", "0:v", "-map", "0:a?", "-filter:v", videoFilter, "-filter:a", audioFilter));
        }
        args.add(out);
        CmdRunner.start(args, 0, 1 / times, listener);
    }

    /**
     * atempo filters whose factors multiply to times, each within 0.5..2.0 as atempo needs.
     */
    private static String atempo(float times) {
        StringBuilder filter = new StringBuilder();
        while (times > 2f) {
            filter.append("atempo=2.0,");
            times /= 2f;
        }
        while (times < 0.5f) {
            filter.append("atempo=0.5,");
            times /= 0.5f;
        }
        return filter.append("atempo=").append(times).toString();
    }

    /**
     * Lays each of the video's images, scaled to its width and height, at its x and y, and
     * writes the result to the output path: video re-encoded with libx264, audio copied if any.
     */
    public static void exec(EpVideo epVideo, OutputOption outputOption, OnEditorListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList("-y", "-i", epVideo.videoPath));
        StringBuilder graph = new StringBuilder();
        String videoOut = "0:v";
        for (int i = 0; i < epVideo.draws.size(); i++) {
            EpDraw draw = epVideo.draws.get(i);
            args.add("-i");
            args.add(draw.picPath);
            if (i > 0) {
                graph.append(';');
            }
            String below = i == 0 ? "[0:v]" : "[v" + (i - 1) + "]";
            graph.append('[').append(i + 1).append(":v]scale=")
                    .append(Math.round(draw.width)).append(':').append(Math.round(draw.height))
                    .append("[s").append(i).append("];")
                    .append(below).append("[s").append(i).append("]overlay=")
                    .append(draw.x).append(':').append(draw.y)
                    .append("[v").append(i).append(']');
            videoOut = "[v" + i + "]";
        }
        if (graph.length() > 0) {
            args.add("-filter_complex");
            args.add(graph.toString());
        }
        args.addAll(Arrays.asList("-map", videoOut, "-map", "0:a?",
                "-c:v", "libx264", "-preset", "ultrafast", "-c:a", "copy", outputOption.outPath));
        CmdRunner.start(args, 0, 1f, listener);
    }
}
