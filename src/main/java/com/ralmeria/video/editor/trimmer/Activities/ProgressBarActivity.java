/*
 * Takes one editing job from the launching screen's extras, starts FfmpegService with them and
 * binds to it, with the result card hidden at start. The progress field, written from the service
 * connection, is the state shared with the listeners: updateProcessing turns it into the
 * processing flag right before the back button or the back image reads it. The output path is
 * fixed once in readIntentAndStartService and copied into filePath and videoPath; it also names
 * the result and is what shareOutput sends. Ads load alongside and do not hold up the job.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.friendeenx.drvideoen.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.inmobi.ads.InMobiInterstitial;
import com.ralmeria.video.editor.trimmer.Services.FfmpegService;
import com.video.editor.app.core.utils.AdHelper;
import com.videoeditor.lib.base.shared.model.StickerClip;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Runs one editing job in FfmpegService, shows its progress, and then shows the result with
 * options to open, share or delete it. FfmpegServiceConnection mirrors the service's progress in
 * the views.
 */
public class ProgressBarActivity extends AppCompatActivity implements FfmpegService.ActivityHost {

    TextView nameTxt;
    CircleProgressBar circularProgressBar;
    ImageView imageViewBack;
    ImageView thumbnaill;
    ImageView delete;
    ImageView share;
    CardView cardView;
    ImageView information;
    TextView detail;
    TextView cancel;

    FfmpegService ffmpegService;
    FfmpegServiceConnection serviceConnection;
    /**
     * Holds the result of bindService; onDestroy unbinds only when it is true, because unbinding a
     * connection that never bound throws IllegalArgumentException.
     */
    boolean serviceBound;
    /**
     * Set by FfmpegServiceConnection: 0..99 while running, 100 on success, -1 on failure.
     */
    int progress;
    /**
     * True until progress reaches 100 or -1; refreshed by updateProcessing before it is read.
     */
    boolean processing;
    boolean processingFailed;
    boolean audioOnly;

    /**
     * The job kind from the intent; only "stickers" with a non-empty clip list takes the output
     * path from the first clip instead of destination.
     */
    String type;
    String displayName;
    String outputFilePath;
    String filePath;
    String videoPath;
    Uri scannedUri;
    Context context;
    ProgressHelper progressHelper;

    /**
     * Released in onDestroy, which checks it for null first.
     */
    UnifiedNativeAd nativeAd;
    InMobiInterstitial interstitialAd;

    /**
     * A frame of the video at path, or null when none can be read.
     */
    static Bitmap createThumbnail(String path) {
        // getFrameAtTime without a time returns a representative frame; a bad path makes
        // setDataSource throw IllegalArgumentException, a RuntimeException, which becomes null
        // here.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                // Runs on every return path; release is declared to throw IOException on newer
                // platform levels, hence the broad catch.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The media duration in milliseconds, or -1 when it cannot be read.
     */
    private static long readDurationMs(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing key gives -1 just like a failure, so describeFile leaves the duration out;
            // a non-numeric value throws NumberFormatException, caught below as a
            // RuntimeException.
            return value == null ? -1 : Long.parseLong(value);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return -1;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * "1.50 MB | 00:12": the size in KB below one MB, and the duration when it can be read.
     */
    private static String describeFile(String path) {
        // File.length gives 0 for a missing file, which prints as 0 KB.
        long bytes = new File(path).length();
        String size;
        // For example 524288 bytes gives 512 KB, while 1572864 bytes is not below 1048576 and
        // gives 1572864 / 1048576 = 1.50 MB.
        if (bytes < 1024 * 1024) {
            size = String.format(Locale.US, "%d KB", bytes / 1024);
        } else {
            size = String.format(Locale.US, "%.2f MB", bytes / (1024f * 1024f));
        }
        long durationMs = readDurationMs(path);
        if (durationMs < 0) {
            return size;
        }
        // For example 75400 ms gives 75 s and shows 01:15; minutes go past 59 rather than wrapping
        // into hours.
        long seconds = durationMs / 1000;
        return size + " | " + String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    void setupVideoResult(String path, String name) {
        nameTxt.setText(name);
        detail.setText(describeFile(path));
    }

    void setupAudioResult(String path, String name) {
        nameTxt.setText(name);
        detail.setText(describeFile(path));
    }

    static void populateNativeAdView(ProgressBarActivity activity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Asset views are registered on the ad view before setNativeAd; the cast needs ad_headline
        // to be a TextView, and only the headline is filled.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.setNativeAd(nativeAd);
        VideoController videoController = nativeAd.getVideoController();
        // Lifecycle events of a video ad go to ProgressVideoLifecycleCallback with this activity.
        if (videoController != null) {
            videoController.setVideoLifecycleCallbacks(new ProgressVideoLifecycleCallback(activity));
        }
    }

    /**
     * FfmpegServiceConnection only stores progress, so processing is derived from it here, at
     * each place that reads processing.
     */
    void updateProcessing() {
        // For example progress 37 gives true, while 100 (done) and -1 (failed) both give false.
        processing = progress != 100 && progress != -1;
    }

    private void readIntentAndStartService() {
        // Every extra is forwarded to the service as read, except duration, which is turned into a
        // String.
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        String[] command = intent.getStringArrayExtra("command");
        String destination = intent.getStringExtra("destination");
        // Most screens send an int, ReverseActivity sends a String; the service parses a String.
        Object durationExtra = intent.getExtras() == null ? null : intent.getExtras().get("duration");
        // The check keeps a missing extra as null, since String.valueOf on a null Object would
        // give the text "null"; an int 12 becomes "12".
        String duration = durationExtra == null ? null : String.valueOf(durationExtra);
        float speed = intent.getFloatExtra("speed", 1);
        String path = intent.getStringExtra("path");
        boolean isAudioReverse = intent.getBooleanExtra("isAudioReverse", false);
        ArrayList<StickerClip> allStickers = (ArrayList<StickerClip>) intent.getSerializableExtra("allStickers");
        ArrayList<String> stickersPathList = intent.getStringArrayListExtra("stickersPathList");

        if ("stickers".equals(type) && allStickers != null && !allStickers.isEmpty()) {
            outputFilePath = allStickers.get(0).getOutputPath();
        } else {
            outputFilePath = destination;
        }
        filePath = outputFilePath;
        videoPath = outputFilePath;
        // Guards new File, which throws NullPointerException on null; displayName then stays null.
        if (outputFilePath != null) {
            displayName = new File(outputFilePath).getName();
        }
        processing = true;

        Intent serviceIntent = new Intent(this, FfmpegService.class);
        serviceIntent.putExtra("type", type);
        serviceIntent.putExtra("command", command);
        serviceIntent.putExtra("destination", destination);
        serviceIntent.putExtra("duration", duration);
        serviceIntent.putExtra("speed", speed);
        serviceIntent.putExtra("path", path);
        serviceIntent.putExtra("isAudioReverse", isAudioReverse);
        serviceIntent.putExtra("allStickers", allStickers);
        serviceIntent.putExtra("stickersPathList", stickersPathList);
        // A started service is not stopped when its client unbinds, so the job outlives this
        // screen's binding; the bind only carries progress back.
        startService(serviceIntent);
        serviceConnection = new FfmpegServiceConnection(this);
        // The same intent reaches the service just started; bindService returns false if binding
        // fails, which onDestroy honors.
        serviceBound = bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
    }

    private void shareOutput() {
        // The authority must match a FileProvider declared in the manifest, and the file must lie
        // under its configured paths, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, "com.friendeenx.drvideoen.provider", new File(outputFilePath));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(audioOnly ? "audio/*" : "video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this grant the receiving app could not open the content uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Share"));
    }

    private void setClickListeners() {
        // These listeners take GravityEnum.END, the gravity onBackPressed also uses for its
        // dialog.
        cancel.setOnClickListener(new CancelClickListener(this, GravityEnum.END));
        delete.setOnClickListener(new DeleteClickListener(this, GravityEnum.END));
        final ContinueEditingClickListener continueEditing = new ContinueEditingClickListener(this, GravityEnum.END);
        imageViewBack.setOnClickListener(v -> {
            // Refreshes processing from the latest progress before the shared listener handles the
            // tap.
            updateProcessing();
            continueEditing.onClick(v);
        });
        thumbnaill.setOnClickListener(new OpenVideoClickListener(this));
        share.setOnClickListener(v -> shareOutput());
    }

    private void loadAds() {
        // The native ad goes to NativeAdLoadListener and AdListener events to
        // ProgressBarAdListener.
        AdLoader adLoader = new AdLoader.Builder(this, "ca-app-pub-3940256099942544/2247696110")
                .forUnifiedNativeAd(new NativeAdLoadListener(this))
                .withAdListener(new ProgressBarAdListener(this))
                .build();
        adLoader.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, AdHelper.getNetworkExtras(this)).build());

        // InMobi placement id
        interstitialAd = new InMobiInterstitial(this, 1234567890123L, new ProgressInterstitialAdListener(this));
        // load only starts an asynchronous fetch; its outcome is reported to
        // ProgressInterstitialAdListener.
        interstitialAd.load();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress_bar);
        ButterKnife.bind(this);
        context = this;
        progressHelper = new ProgressHelper(this);
        cardView.setVisibility(View.GONE);
        readIntentAndStartService();
        setClickListeners();
        loadAds();
    }

    /**
     * While processing, asks whether to go on editing with this video (yes) or start clear (no);
     * ProcessingCallback stops the service either way. Afterwards back acts like imageViewBack.
     */
    @Override
    public void onBackPressed() {
        updateProcessing();
        if (processing) {
            // ProcessingCallback gets the choice; title and content are aligned to the end through
            // GravityEnum.END.
            new MaterialDialog.Builder(this)
                    .title(R.string.str_processing)
                    .content(R.string.str_continue_editing)
                    .titleGravity(GravityEnum.END)
                    .contentGravity(GravityEnum.END)
                    .callback(new ProcessingCallback(this))
                    .positiveText(R.string.str_yes)
                    .negativeText(R.string.str_no)
                    .show();
        } else {
            // A fresh listener handles the press as if imageViewBack were tapped; processing was
            // already refreshed above.
            new ContinueEditingClickListener(this, GravityEnum.END).onClick(imageViewBack);
        }
    }

    @Override
    protected void onDestroy() {
        if (serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
