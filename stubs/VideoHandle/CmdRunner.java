// Stand-in for EpMedia's native ffmpeg: runs Debian's ffmpeg as a process; shared by FFmpegCmd, EpEditor and VideoCompress.
package VideoHandle;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CmdRunner {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    private CmdRunner() {
    }

    /**
     * Runs "ffmpeg args..." (ffmpeg found on PATH, stdin closed) on a thread of its own, and
     * calls the listener from that thread. Progress is ffmpeg's time= over durationMicros; when
     * durationMicros is 0 or less, over the first input's Duration times timeScale (the output's
     * length relative to the input's). onSuccess on exit code 0, else onFailure, also when
     * ffmpeg cannot start.
     */
    public static void start(List<String> args, long durationMicros, float timeScale, OnEditorListener listener) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(args);
        new Thread(() -> {
            if (run(command, durationMicros, timeScale, listener)) {
                listener.onSuccess();
            } else {
                listener.onFailure();
            }
        }, "ffmpeg").start();
    }

    private static boolean run(List<String> command, long durationMicros, float timeScale, OnEditorListener listener) {
        Process process;
        try {
            process = new ProcessBuilder(command)
                    .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")))
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                    .start();
        } catch (IOException e) {
            return false;
        }
        long total = durationMicros;
        // ffmpeg ends its progress lines with \r and its other lines with \n.
        try (Reader err = new InputStreamReader(process.getErrorStream(), StandardCharsets.UTF_8)) {
            StringBuilder line = new StringBuilder();
            int c;
            while ((c = err.read()) != -1) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                if (total <= 0) {
                    Matcher duration = DURATION.matcher(line);
                    if (duration.find()) {
                        total = (long) (micros(duration) * timeScale);
                    }
                }
                Matcher time = TIME.matcher(line);
                if (total > 0 && time.find()) {
                    // Below 1 until ffmpeg has exited: the job is done only on onSuccess.
                    listener.onProgress(Math.min(0.99f, (float) micros(time) / total));
                }
                line.setLength(0);
            }
            return process.waitFor() == 0;
        } catch (IOException e) {
            process.destroy();
            return false;
        } catch (InterruptedException e) {
            process.destroy();
            Thread.currentThread().interrupt();
            return false;
        }
    }

    /**
     * HH:MM:SS.xx from groups 1 to 3, in microseconds.
     */
    private static long micros(Matcher m) {
        double seconds = Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60
                + Double.parseDouble(m.group(3));
        return (long) (seconds * 1000000);
    }
}
