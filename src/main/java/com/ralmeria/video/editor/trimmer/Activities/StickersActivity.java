/*
 * Lets the user place image stickers over a paused preview of a video and turns them into data for
 * a sticker render. onCreate reads the video from the "uri" intent extra, measures its pixel size,
 * and prepares an ExoPlayer on it above a cached blurred background. Stickers come from drawable
 * ids or a picked image, at most five at a time. ApplyStickersTask then writes each sticker,
 * rotated, to a PNG off the UI thread and asks for an output name. exportStickers needs that run
 * first, since it pairs the saved stickers with their PNG paths by index, maps each to video
 * pixels and starts ProgressBarActivity.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.video.editor.app.core.utils.AppConfig;
import com.video.editor.app.core.utils.BitmapUtils;
import com.video.editor.app.core.utils.BlurCache;
import com.video.editor.app.core.utils.FileUtils;
import com.videoeditor.lib.base.shared.model.StickerClip;

import com.friendeenx.drvideoen.R;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.Sticker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StickersActivity extends AppCompatActivity {

    static final String TAG = StickersActivity.class.getSimpleName();

    boolean facesShown = false;
    ImageView imageViewSave;
    ImageView imageViewBack;
    RecyclerView recyclerView;
    ImageView imageViewBlur;
    com.xiaopo.flying.sticker.StickerView stickerView;
    TabLayout tabLayout;
    PlayerView simpleExoPlayerView;
    com.google.android.exoplayer2.SimpleExoPlayer exoPlayer;
    com.google.android.exoplayer2.extractor.ExtractorsFactory extractorsFactory;
    String videoPath;
    /**
     * Set only by applyStickers, to the stickers whose PNG was written; exportStickers reads it
     * alongside stickerPaths, index for index.
     */
    List<Sticker> stickers;


    boolean thumbsShown = false;
    boolean randomShown = false;

    /**
     * exportStickers appends one clip per sticker here and sends the whole list to
     * ProgressBarActivity.
     */
    ArrayList<StickerClip> stickerClips= new ArrayList<>();
    /**
     * Absolute paths of the PNGs saveBitmap wrote, in write order; applyStickers empties it before
     * each run.
     */
    ArrayList<String> stickerPaths = new ArrayList<>();

    Uri videoUri;
    /**
     * Video pixel size read in onCreate; exportStickers divides these by the player view's size to
     * scale sticker geometry.
     */
    int videoWidth, videoHeight;

    /**
     * If either storage permission is not granted, asks for write access under request code 110;
     * saveBitmap writes under the external storage root.
     */
    private void requestStoragePermission() {
        if (
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    110); // REQUEST_CODE_WRITE_EXTERNAL_STORAGE_PERMISSION
        }
    }

    private void loadVideoInfo() {
        videoUri = Uri.parse(getIntent().getStringExtra("uri"));
        // videoUri feeds the player, while this file path feeds the metadata retriever in onCreate
        // and every StickerClip.
        videoPath = FileUtils.getPath(this, videoUri);
    }

    /**
     * Creates the player with an adaptive track selector and keeps the extractor factory for
     * setupPlayer, so this must run before it.
     */
    private void initExoPlayerFactory() {
        com.google.android.exoplayer2.upstream.DefaultBandwidthMeter bandwidthMeter = new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter();
        exoPlayer = com.google.android.exoplayer2.ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(bandwidthMeter)));
        extractorsFactory = new DefaultExtractorsFactory();
    }

    private void setupPlayer() {
        // Any exception while building or preparing the source is printed and leaves the player
        // without media.
        try {
            String userAgent = com.google.android.exoplayer2.util.Util.getUserAgent(this, "VEditor");
            com.google.android.exoplayer2.upstream.DefaultDataSourceFactory dataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(this, userAgent);
            // With a null handler and listener, the source reports no events to this activity.
            com.google.android.exoplayer2.source.ExtractorMediaSource mediaSource = new com.google.android.exoplayer2.source.ExtractorMediaSource(videoUri, dataSourceFactory, extractorsFactory, null, null);
            simpleExoPlayerView.setPlayer(exoPlayer);
            exoPlayer.prepare(mediaSource);
            // Prepared but paused; playback waits for the user.
            exoPlayer.setPlayWhenReady(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadBlurBackground() {
        // show background thumbnail
        Bitmap bitmap = BlurCache.getInstance().getBitmap();
        // With no cached bitmap the background view keeps whatever the layout gives it.
        if (bitmap != null) {
            imageViewBlur.setImageBitmap(bitmap);
        }
    }

    private void setupStickerView() {
        // Each icon pairs a drawable with the event class run when it is used: DeleteIconEvent for
        // the close icon, ZoomIconEvent for the scale icon.
        com.xiaopo.flying.sticker.BitmapStickerIcon deleteIcon = new com.xiaopo.flying.sticker.BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp), 0);
        deleteIcon.setIconEvent(new com.xiaopo.flying.sticker.DeleteIconEvent());

        com.xiaopo.flying.sticker.BitmapStickerIcon scaleIcon = new com.xiaopo.flying.sticker.BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp), 3);
        scaleIcon.setIconEvent(new com.xiaopo.flying.sticker.ZoomIconEvent());

        stickerView.setIcons(Arrays.asList(deleteIcon, scaleIcon));
        stickerView.setConstrained(true);

        StickerEventLogger eventLogger = new StickerEventLogger(this);
        stickerView.setOnStickerOperationListener(eventLogger);

        // Back and save clicks go to separate listener classes that hold this activity.
        imageViewBack.setOnClickListener(new StickersBackClickListener(this));

        imageViewSave.setOnClickListener(new SaveStickersClickListener(this));
    }

    private void setupTabLayout() {
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#3b3b3b"));
        tabLayout.addOnTabSelectedListener(new StickersTabListener(this));
    }

    /**
     * Drawable resource ids for three sticker sets (this one, thumbIcons and randomIcons); any id
     * from them can be passed to addStickerFromResource.
     */
    int faceIcons[] = {
            R.drawable.facesa,
            R.drawable.facesb,
            R.drawable.facesc,
            R.drawable.facesd,
            R.drawable.facese,
            R.drawable.facesf,
            R.drawable.facesg,
            R.drawable.facesh,
            R.drawable.facesi,
            R.drawable.facesj,
            R.drawable.facesk,
            R.drawable.facesl,
            R.drawable.facesm,
            R.drawable.facesn,
            R.drawable.faceso,
            R.drawable.facesp,
            R.drawable.facesq,
            R.drawable.facesr,
            R.drawable.facess,
            R.drawable.facest,
            R.drawable.facesu,
            R.drawable.facesv,
            R.drawable.facesw,
            R.drawable.facesx,
            R.drawable.facesy,
            R.drawable.facesz,
            R.drawable.facesxx,
            R.drawable.facesyy,
            R.drawable.faceszz,
    };
    int thumbIcons[] = {
            R.drawable.thumba,
            R.drawable.thumbb,
            R.drawable.thumbc,
            R.drawable.thumbd,
            R.drawable.thumbe,
            R.drawable.thumbf,
            R.drawable.thumbg,
            R.drawable.thumbh,
            R.drawable.thumbi,
            R.drawable.thumbj,
            R.drawable.thumbk,
            R.drawable.thumbl,
            R.drawable.thumbm,
            R.drawable.thumbn,
            R.drawable.thumbo,
            R.drawable.thumbp,
            R.drawable.thumbq,
            R.drawable.thumbr,
            R.drawable.thumbs,
            R.drawable.thumbt,
            R.drawable.thumbu,
            R.drawable.thumbv,
            R.drawable.thumbw,
            R.drawable.thumbx,
            R.drawable.thumby,
            R.drawable.thumbz,
            R.drawable.thumbzz
    };
    int randomIcons[] = {
            R.drawable.randoma,
            R.drawable.randomb,
            R.drawable.randomc,
            R.drawable.randomd,
            R.drawable.randome,
            R.drawable.randomf,
            R.drawable.randomg,
            R.drawable.randomh,
            R.drawable.randomi,
            R.drawable.randomj,
            R.drawable.randomk,
            R.drawable.randoml,
            R.drawable.randomm,
            R.drawable.randomn,
            R.drawable.randomo,
            R.drawable.randomp,
            R.drawable.randomq,
            R.drawable.randomr,
            R.drawable.randoms,
            R.drawable.randomt,
            R.drawable.randomu,
            R.drawable.randomv,
            R.drawable.randomw,
            R.drawable.randomx,
            R.drawable.randomy,
            R.drawable.randomz,
            R.drawable.randomaa,
            R.drawable.randombb,
            R.drawable.randomcc,
            R.drawable.randomdd,
            R.drawable.randomee,
            R.drawable.randomff,
            R.drawable.randomgg,
            R.drawable.randomhh,
            R.drawable.randomii,
    };

    /**
     * File most recently created by saveBitmap; each save replaces it.
     */
    File savedFile;

    /**
     * The count is checked before adding, so a sixth is refused: with 4 stickers present the add
     * goes through (making 5), with 5 present a toast is shown instead.
     */
    public void addStickerFromResource(int resId) {
        if (stickerView.getStickers().size() <= 4) {
            Drawable d = ContextCompat.getDrawable(this, resId);
            stickerView.addSticker(new com.xiaopo.flying.sticker.DrawableSticker(d));
        } else {
            Toast.makeText(this, R.string.sticker_limit, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 500 with RESULT_OK are handled; a null Intent or a stream
        // that doesn't decode to a bitmap adds nothing.
        if (requestCode == 500 && resultCode == RESULT_OK) {
            if (data != null) {
                Uri stickerUri = data.getData();
                Bitmap bitmap = null;
                // try-with-resources closes the stream on every path, including the early return;
                // an IOException from opening or reading is printed and no sticker is added.
                try (InputStream stickerStream = getContentResolver().openInputStream(stickerUri)) {
                    Bitmap bmpSticker = BitmapFactory.decodeStream(stickerStream);
                    if (bmpSticker == null) return;
                    // Picked images are squashed to 150x150 pixels without filtering, whatever
                    // their aspect ratio, and then meet the same five-sticker limit as drawables.
                    bitmap = Bitmap.createScaledBitmap(bmpSticker, 150, 150, false);
                    Drawable sticker = new BitmapDrawable(getResources(), bitmap);
                    addStickerDrawable(sticker);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        exoPlayer.release();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stickers);
        // Views must be bound before any setup below touches them.
        ButterKnife.bind(this);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 8));
        recyclerView.setHasFixedSize(true);
        recyclerView.setVisibility(View.INVISIBLE);

        setupTabLayout();
        loadBlurBackground();

        // Must run before the retriever and setupPlayer, which read videoPath and videoUri.
        loadVideoInfo();

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(videoPath);
        // Metadata comes back as strings and is parsed to ints; these are the video's stored width
        // and height.
        videoWidth = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        videoHeight = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        try {
            retriever.release();
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }

        // initExoPlayerFactory creates the player and extractor factory that setupPlayer uses, so
        // the order matters.
        initExoPlayerFactory();
        setupPlayer();

        setupStickerView();

        requestStoragePermission();
    }

    @Override
    protected void onPause() {
        super.onPause();
        exoPlayer.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        exoPlayer.release();
        super.onDestroy();
    }

    /**
     * Runs on ApplyStickersTask's worker thread. Files are named img0, img1 and so on by index. A
     * sticker whose save fails is left out of the activity's stickers, so stickers and stickerPaths
     * stay paired.
     */
    private void applyStickers(final List<Sticker> stickers) {
        List<Sticker> saved = new ArrayList<>();
        stickerPaths.clear();
        for (int i = 0; i < stickers.size(); i++) {
            Bitmap b = BitmapUtils.toBitmap(stickers.get(i).getDrawable());
            saveRotatedBitmap(b, stickers.get(i).getCurrentAngle(), "img" + i);
            // saveBitmap appends a path only on success, so stickerPaths growing past saved means
            // sticker i was written. If img1 fails, after i = 2 stickerPaths holds two paths
            // (img0, img2) and saved holds stickers 0 and 2.
            if (stickerPaths.size() > saved.size()) saved.add(stickers.get(i));
        }
        // Replaces the activity's field, not the task's list; exportStickers reads this field.
        this.stickers = saved;
    }

    /**
     * rotation is in degrees, as Matrix.postRotate takes it; a null bitmap writes nothing, so
     * applyStickers drops that sticker.
     */
    private void saveRotatedBitmap(Bitmap b, float rotation, String path) {
        if (b != null) {
            Matrix m = new Matrix();
            m.postRotate(rotation);
            // A same-size filtered scale gives a copy; drawing it through the rotation matrix then
            // yields the bounding box of the turned image, so a 100x50 bitmap at 90 degrees
            // becomes 50x100.
            b = Bitmap.createScaledBitmap(b, b.getWidth(), b.getHeight(), true);
            b = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);

            if (b != null) {
                saveBitmap(b, path);
            }
        }
    }


    /**
     * Writes bmp as a full-quality PNG named path + ".png" in a Stickers folder under the external
     * storage root, returning true only when the write and close finished; any exception is logged
     * and returns false without touching stickerPaths.
     */
    public boolean saveBitmap(Bitmap bmp, String path) {
        File sticker = new File(Environment.getExternalStorageDirectory() + "/Stickers/");
        try {
            if (!sticker.exists()) {
                sticker.mkdirs();
            }
            savedFile = new File(sticker, path + ".png");

            // An existing file of that name is reused and opening the stream truncates it, so img0
            // from an earlier run is overwritten.
            savedFile.createNewFile();
            FileOutputStream output = new FileOutputStream(savedFile);
            try {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
                output.flush();
            } finally {
                output.close();
            }
            // Reached only after the stream is closed, which keeps stickerPaths to files that were
            // fully written.
            stickerPaths.add(savedFile.getAbsolutePath());
            return true;
        } catch (Exception e) {
            Log.e("saveToExternalStorage()", e.getMessage());
            return false;
        }
    }

    /**
     * Same five-sticker limit as addStickerFromResource, for drawables built at runtime such as
     * picked images.
     */
    public void addStickerDrawable(Drawable sticker) {
        if (stickerView.getStickers().size() <= 4) {
            stickerView.addSticker(new com.xiaopo.flying.sticker.DrawableSticker(sticker));
        } else {
            Toast.makeText(getApplicationContext(), R.string.sticker_limit, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * str_out_videoName becomes the file name: "clip" gives VEditor/clip_001.mp4 under the
     * external storage root. Needs applyStickers to have run, because stickers.get(i) is paired
     * with stickerPaths.get(i).
     */
    public void exportStickers(String str_out_videoName) {
        String videoPathNew = Environment.getExternalStorageDirectory().getPath() + "/VEditor/" + str_out_videoName + "_001.mp4";
        new File(videoPathNew).getParentFile().mkdirs();
        for (int i = 0; i < stickers.size(); i++) {
            // View-to-video scale per axis: a 1920-pixel-wide video in a 960-pixel-wide view gives
            // ratio_w 2.0, so a sticker 100 wide on screen becomes new_w 200.
            float ratio_w = (float) videoWidth / simpleExoPlayerView.getWidth();
            float ratio_h = (float) videoHeight / simpleExoPlayerView.getHeight();

            float new_w = ratio_w * stickers.get(i).getCurrentWidth();
            float new_h = ratio_h * stickers.get(i).getCurrentHeight();

            // Each offset is the scaled getMappedCenterPoint() coordinate minus half the scaled size. With ratio 2.0,
            // getMappedCenterPoint().x of 300 and new_w of 200, new_y = 600 - 100 = 500. new_y holds the x-axis value
            // and new_x the y-axis value.
            int new_x = (int) (ratio_h * stickers.get(i).getMappedCenterPoint().y - new_h / 2);
            int new_y = (int) (ratio_w * stickers.get(i).getMappedCenterPoint().x - new_w / 2);

            stickerClips.add(new StickerClip(stickerPaths.get(i), new_y, new_x, videoPath, videoPathNew, new_w, new_h));
        }
        // The player is released before the next activity starts; FLAG_ACTIVITY_CLEAR_TOP returns
        // to an existing ProgressBarActivity in the task, closing those above it, rather than
        // stacking another.
        exoPlayer.release();
        Intent intent = new Intent(StickersActivity.this, ProgressBarActivity.class);
        intent.putExtra("type", "stickers");
        intent.putExtra("allStickers", stickerClips);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("stickersPathList", stickerPaths);
        startActivity(intent);
    }

    /**
     * Wraps applyStickers in an AsyncTask: a blocking progress dialog on the UI thread, the PNG
     * writes on a worker thread, then a name prompt back on the UI thread.
     */
    public class ApplyStickersTask extends AsyncTask<Void, Void, Void> {

        ProgressDialog dialog = new ProgressDialog(StickersActivity.this);
        StickersActivity activity = StickersActivity.this;
        /**
         * The task's own list is passed to applyStickers; the activity's stickers field then gets
         * the saved subset.
         */
        public List<Sticker> stickers;

        public ApplyStickersTask(List<Sticker> stickers) {
            this.stickers = stickers;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            applyStickers(stickers);
            return null;
        }

        @Override
        protected void onPreExecute() {
            dialog.setMessage("Applying stickers. Please wait!!!");
            // Not cancelable, so the user can't leave the dialog while files are written.
            dialog.setCancelable(false);
            dialog.show();
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // Default name is "stickers_" plus whole seconds since the epoch; 5000 ms would give
            // "stickers_5".
            String timeStamp = Long.valueOf(System.currentTimeMillis() / 1000).toString();
            AlertDialog.Builder alert = new AlertDialog.Builder(StickersActivity.this);
            LinearLayout linear = new LinearLayout(StickersActivity.this);
            linear.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // Margins in pixels: 50 left and right, 100 below the field.
            lp.setMargins(50, 0, 50, 100);

            final EditText et = new EditText(StickersActivity.this);
            et.setLayoutParams(lp);
            et.setGravity(Gravity.START | Gravity.TOP);
            et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            et.setLines(1);
            et.setMaxLines(1);
            et.setText("stickers_" + timeStamp);
            linear.addView(et, lp);
            alert.setMessage(R.string.str_set_video_name);
            alert.setTitle(R.string.str_enter_video_name);
            alert.setView(linear);

            // Cancel and submit are handled by listener classes given this task; the submit
            // listener also receives the EditText holding the name.
            alert.setNegativeButton(R.string.str_cancel, new StickerNameCancelListener(this));

            alert.setPositiveButton(R.string.str_submit, new StickerNameSubmitListener(this, et));
            Dialog dialog1 = alert.create();
            // Layout direction is forced to right-to-left when AppConfig.packageName matches that
            // id, and left-to-right otherwise; the window is reached after create() and before
            // show().
            if ("com.friendeenx.drvideoen".equals(AppConfig.packageName)) {
                dialog1.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            } else {
                dialog1.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }

            dialog1.show();
        }
    }
}
