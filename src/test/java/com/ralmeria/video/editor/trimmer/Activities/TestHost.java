/*
 * Stands in for the Android pieces the job tests need, using real files and the ffmpeg and ffprobe
 * programs. setUp must run first in each test: it registers MediaProvider under the "media"
 * authority and grants permissions. Clips and tones are made with ffmpeg under the external
 * storage folder. addVideo or addAudio then puts a file into the store and describes it to the
 * metadata retriever and media player shadows, using figures from ffprobe. runJob hands
 * ProgressBarActivity a live FfmpegService and runs the main looper until the job ends. The nested
 * Scanner and Retriever shadows answer media scans and scaled-frame requests from the same store
 * and metadata.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;



import com.ralmeria.video.editor.trimmer.Services.FfmpegService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Plays Android's part for the job tests: a media store over real files, the video metadata that
 * MediaMetadataRetriever and MediaPlayer report, granted permissions, clips made with ffmpeg, and
 * the FfmpegService that ProgressBarActivity binds.
 */
public final class TestHost {

    /**
     * Only static helpers; no instances.
     */
    private TestHost() {
    }

    public static Application app() {
        // The application Robolectric builds for the running test.
        return RuntimeEnvironment.getApplication();
    }

    /** Registers the media store and grants the permissions the app asks for. */
    public static void setUp() {
        // "media" is the authority of the MediaStore content uris, so resolver calls from both the
        // app and the tests reach MediaProvider; each call creates a new, empty provider.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    public static File storage(String relative) {
        // Only the parent folders are created; the file itself is left for ffmpeg or the app to
        // write.
        File file = new File(Environment.getExternalStorageDirectory(), relative);
        file.getParentFile().mkdirs();
        return file;
    }

    /** A clip of testsrc with a sine tone, made by ffmpeg. */
    public static File clip(String name, int seconds, int width, int height) {
        File out = storage("DCIM/" + name);
        // testsrc is a moving pattern at 25 fps; -shortest ends the file with the shorter of the
        // picture and the 440 Hz tone, which here have the same length.
        ffmpeg("-y", "-f", "lavfi", "-i", "testsrc=duration=" + seconds + ":size=" + width + "x" + height + ":rate=25",
                "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-shortest",
                "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-c:a", "aac", out.getAbsolutePath());
        return out;
    }

    /** A tone, made by ffmpeg. */
    public static File tone(String name, int seconds) {
        File out = storage("Music/" + name);
        // Audio only: when described, probe finds no video stream and returns just the duration.
        ffmpeg("-y", "-f", "lavfi", "-i", "sine=frequency=660:duration=" + seconds, out.getAbsolutePath());
        return out;
    }

    /** Adds a video to the media store and tells the retriever and player about it. */
    public static Uri addVideo(File file) {
        // A video's title is its file name; addAudio takes the title separately.
        Uri uri = insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file, file.getName());
        describe(file, uri);
        return uri;
    }

    public static Uri addAudio(File file, String title) {
        Uri uri = insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, file, title);
        describe(file, uri);
        return uri;
    }

    public static Uri addImage(File file) {
        // Images are only stored; no retriever or player metadata is registered for them.
        return insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file, file.getName());
    }

    private static Uri insert(Uri table, File file, String title) {
        ContentValues values = new ContentValues();
        // _data holds the absolute path, which query callers and MediaProvider.delete read back.
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, title);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        // The album name is the parent folder, e.g. "DCIM" for clips.
        values.put("bucket_display_name", file.getParentFile().getName());
        values.put("datetaken", file.lastModified());
        // Returns the table uri with the new row id appended, e.g. .../video/media/1.
        return app().getContentResolver().insert(table, values);
    }

    /** Registers what ffprobe says of the file for every way the app opens it. */
    public static void describe(File file, Uri contentUri) {
        // For a video, csv gives "320,240" and "3.020000", so probe is ["320", "240", "3.020000"]
        // and 3.02 s becomes 3020 ms; for audio only the duration is left.
        String[] probe = probe(file, "format=duration:stream=width,height");
        long durationMs = Math.round(Double.parseDouble(probe[probe.length - 1]) * 1000);
        // The shadows look metadata up by data source, so it is registered under the plain path,
        // the file uri and the content uri, whichever one the app opens.
        List<DataSource> sources = new ArrayList<>(Arrays.asList(DataSource.toDataSource(file.getAbsolutePath()),
                DataSource.toDataSource(app(), Uri.fromFile(file))));
        if (contentUri != null) {
            sources.add(DataSource.toDataSource(app(), contentUri));
        }
        Bitmap frame = null;
        // A single value means no video stream, so no frame is extracted and no size is
        // registered.
        if (probe.length > 1) {
            // The frame is written next to the file, decoded and deleted at once, so no extra file
            // stays in the folder.
            File png = new File(file.getParentFile(), file.getName() + ".frame.png");
            ffmpeg("-y", "-i", file.getAbsolutePath(), "-frames:v", "1", png.getAbsolutePath());
            frame = BitmapFactory.decodeFile(png.getAbsolutePath());
            png.delete();
        }
        for (DataSource source : sources) {
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
            if (probe.length > 1) {
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, probe[0]);
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, probe[1]);
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
                // The same first frame is registered for times 1, 0 and -1, so each of those
                // lookups returns it.
                ShadowMediaMetadataRetriever.addFrame(source, 1, frame);
                ShadowMediaMetadataRetriever.addFrame(source, 0, frame);
                ShadowMediaMetadataRetriever.addFrame(source, -1, frame);
            }
            // The player reports the same duration in ms, with no preparation delay.
            ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo((int) durationMs, 0));
        }
    }

    /** width, height (for videos) and duration in seconds, as ffprobe reports them. */
    public static String[] probe(File file, String entries) {
        // -select_streams v:0 limits stream entries to the first video stream; csv=p=0 prints
        // values without section names.
        String out = run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", entries,
                "-of", "csv=p=0", file.getAbsolutePath());
        List<String> values = new ArrayList<>();
        // Splitting on both newlines and commas, and dropping blanks, flattens all values into one
        // array; the trailing newline adds nothing.
        for (String line : out.split("\n")) {
            for (String value : line.split(",")) {
                if (!value.trim().isEmpty()) {
                    values.add(value.trim());
                }
            }
        }
        return values.toArray(new String[0]);
    }

    public static double duration(File file) {
        // The container duration in seconds as a decimal, e.g. 2.000000.
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", file.getAbsolutePath()).trim());
    }

    /** The codec types of the file's streams, e.g. "video,audio". */
    public static String streams(File file) {
        // One codec type per line in stream order: "video\naudio\n" is trimmed and joined to
        // "video,audio".
        return run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type",
                "-of", "csv=p=0", file.getAbsolutePath()).trim().replace("\n", ",");
    }

    public static void ffmpeg(String... args) {
        // Prepends the program name; ffmpeg's output is discarded, and a failing run throws from
        // run.
        String[] command = new String[args.length + 1];
        command[0] = "ffmpeg";
        System.arraycopy(args, 0, command, 1, args.length);
        run(command);
    }

    private static String run(String... command) {
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(false).start();
            // Closing stdin keeps ffmpeg from waiting on keyboard input.
            process.getOutputStream().close();
            StringBuilder out = new StringBuilder();
            // stdout is read to the end before waitFor, so the child never stalls on a full output
            // pipe.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    out.append(line).append('\n');
                }
            }
            // A nonzero exit raises an error naming the command; the catch below wraps it, and any
            // I/O or interrupt error, in IllegalStateException.
            if (process.waitFor() != 0) {
                throw new IllegalStateException("failed: " + String.join(" ", command));
            }
            return out.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Opens ProgressBarActivity with the intent a screen sent, starts FfmpegService with the intent
     * the activity sends, and waits until the job ends (progress 100 or -1).
     */
    public static ProgressBarActivity runJob(Intent sent) {
        // Robolectric records started and bound services but does not run them, so the service is
        // built here and its binder is handed to bindService by component.
        FfmpegService service = Robolectric.buildService(FfmpegService.class).create().get();
        shadowOf(app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), FfmpegService.class), service.onBind(null));
        // The copy keeps every extra the screen sent; only the target becomes ProgressBarActivity.
        Intent intent = new Intent(sent).setComponent(new ComponentName(app(), ProgressBarActivity.class));
        ActivityController<ProgressBarActivity> controller = Robolectric.buildActivity(ProgressBarActivity.class, intent).setup();
        // The start intent the activity sent during setup is what the service receives below.
        Intent start = shadowOf(app()).getNextStartedService();
        // bindService records the intent as well; drop it so a later job takes its own.
        shadowOf(app()).clearStartedServices();
        // Flags 0 and start id 1, as for the first start of a fresh service.
        service.onStartCommand(start, 0, 1);
        ProgressBarActivity activity = controller.get();
        // Waits up to 120 s; waitFor idles the main looper, so progress updates posted by the
        // service land on the activity.
        waitFor(() -> activity.progress == 100 || activity.progress == -1, 120_000);
        return activity;
    }

    /** Runs the main looper until the condition holds. */
    public static void waitFor(java.util.function.BooleanSupplier condition, long timeoutMillis) {
        // Polls every 50 ms, idling the main looper before each sleep, so work posted from
        // background threads runs between checks.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle runs whatever was posted just as the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Intent nextStarted(Activity activity) {
        // Consumes the next recorded start; null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Answers the latest "name the output" dialog: types the name into its EditText and taps the positive button. */
    public static void answerName(String name) {
        // Expects the dialog's view to be a ViewGroup whose first child is the name field.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the positive button posted, such as starting the job screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The media store: one in-memory SQLite table of files, kinds told apart by the uri. */
    public static class MediaProvider extends ContentProvider {
        /**
         * In-memory, since create(null) has no file; the store lives only as long as this
         * provider.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // One table holds videos, audio and images; the kind column carries the uri's media
            // type.
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, kind TEXT, _data TEXT, title TEXT,"
                    + " _display_name TEXT, bucket_display_name TEXT, datetaken INTEGER, artist TEXT)");
            return true;
        }

        private static String kind(Uri uri) {
            List<String> segments = uri.getPathSegments();
            return segments.size() > 1 ? segments.get(1) : "";
        }

        private static String where(Uri uri, String selection) {
            String where = "kind = ?";
            // A fourth segment is a row id, so a uri ending in /5 matches only row 5; the caller's
            // selection is wrapped in parentheses so an OR inside it cannot escape the kind
            // filter.
            if (uri.getPathSegments().size() > 3) {
                where += " AND _id = ?";
            }
            return selection == null ? where : where + " AND (" + selection + ")";
        }

        private static String[] args(Uri uri, String[] selectionArgs) {
            // Arguments follow the order of the placeholders from where: kind, then id, then the
            // caller's own.
            List<String> args = new ArrayList<>();
            args.add(kind(uri));
            if (uri.getPathSegments().size() > 3) {
                args.add(uri.getLastPathSegment());
            }
            if (selectionArgs != null) {
                args.addAll(Arrays.asList(selectionArgs));
            }
            return args.toArray(new String[0]);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Every query is limited to the uri's kind, and to its id when present.
            return db.query("files", projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // A copy, so the caller's values stay unchanged when kind is added.
            ContentValues row = new ContentValues(values);
            row.put("kind", kind(uri));
            // db.insert returns the new row id, or -1 if the insert failed.
            return ContentUris.withAppendedId(uri, db.insert("files", null, row));
        }

        /** As Android's media store does, deleting a row deletes its file. */
        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // The files are removed first, using the same kind and id filter, because the rows
            // holding their paths are about to go.
            try (Cursor rows = query(uri, new String[]{"_data"}, selection, selectionArgs, null)) {
                while (rows.moveToNext()) {
                    new File(rows.getString(0)).delete();
                }
            }
            return db.delete("files", where(uri, selection), args(uri, selectionArgs));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // The kind column is left as it was; only the given values change.
            return db.update("files", values, where(uri, selection), args(uri, selectionArgs));
        }

        @Override
        public String getType(Uri uri) {
            // No MIME types are reported.
            return null;
        }
    }

    /** The media scanner: adds an existing file to the media store and answers with its uri, else with null. */
    @org.robolectric.annotation.Implements(android.media.MediaScannerConnection.class)
    public static class Scanner extends org.robolectric.shadows.ShadowMediaScannerConnection {
        /**
         * Records the scan on the base shadow without its callback, then answers each path on the
         * caller's thread. A file that exists is added as a video, even if it is not one; a
         * missing path gets a null uri. That null is what leads ProgressScreenTest's failed job to
         * a "clear" home screen.
         */
        @org.robolectric.annotation.Implementation
        protected static void scanFile(android.content.Context context, String[] paths, String[] mimeTypes,
                android.media.MediaScannerConnection.OnScanCompletedListener callback) {
            org.robolectric.shadows.ShadowMediaScannerConnection.scanFile(context, paths, mimeTypes, null);
            for (String path : paths) {
                File file = new File(path);
                callback.onScanCompleted(path, file.exists() ? addVideo(file) : null);
            }
        }
    }

    /** The retriever's scaled frame (ThumbnailUtils asks for one): the registered frame, fitted in the size. */
    @org.robolectric.annotation.Implements(MediaMetadataRetriever.class)
    public static class Retriever extends ShadowMediaMetadataRetriever {
        /**
         * Ignores the time and option and fits the registered frame inside width x height while
         * keeping its aspect ratio: 320x240 into 96x96 gives min(0.3, 0.4) = 0.3, so 96x72. The
         * result is null when no frame is registered, as for audio.
         */
        @org.robolectric.annotation.Implementation
        protected Bitmap getScaledFrameAtTime(long timeUs, int option, int width, int height,
                MediaMetadataRetriever.BitmapParams params) {
            Bitmap frame = getFrameAtTime();
            if (frame == null) {
                return null;
            }
            float scale = Math.min((float) width / frame.getWidth(), (float) height / frame.getHeight());
            return Bitmap.createScaledBitmap(frame, Math.round(frame.getWidth() * scale),
                    Math.round(frame.getHeight() * scale), true);
        }
    }
}
