/*
 * This is the editor's home screen: the user picks or records an mp4, previews it in an ExoPlayer
 * view, and then sends its URI to editing screens. Every action goes through performAction, which
 * runs the action at once or asks for missing storage and camera permissions under that action's
 * own request code. onRequestPermissionsResult then repeats the same action once the user grants
 * them. A picked video arrives in onActivityResult and is kept in videoUri and in shared
 * preferences for the recent thumbnail, and the home UI is swapped for the player. Most launches
 * release the player before leaving, and onResume builds a new player and prepares videoUri again
 * when the screen comes back.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.GravityEnum;
import com.videoeditor.app.core.shared.analytics.AnalyticsTracker;
import com.video.editor.app.core.utils.AppConfig;
import com.video.editor.app.core.utils.BitmapUtils;
import com.video.editor.app.core.utils.BlurCache;
import com.video.editor.app.core.utils.AdHelper;

import com.friendeenx.drvideoen.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.inmobi.ads.InMobiInterstitial;

import de.hdodenhof.circleimageview.CircleImageView;

import eightbitlab.com.blurview.BlurView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class VideoPickerActivity extends AppCompatActivity {

    /**
     * This is the video the screen works on, and it stays null until one of two places sets it:
     * setupInitialState from a "savedraft" extra, or onActivityResult after a pick or a recording.
     * playSelectedVideo reads it, and so does every launch in performAction and
     * onRequestPermissionsResult.
     */
    Uri videoUri;
    /**
     * onResume swaps this for a new instance after each return, so code must read the field each
     * time and not keep its own reference.
     */
    com.google.android.exoplayer2.SimpleExoPlayer player;
    /**
     * playSelectedVideo uses this for its media source, and onResume creates a new one together
     * with each new player.
     */
    ExtractorsFactory extractorsFactory;

    /**
     * initPlayer creates and loads this, and showExitAd shows it when the user confirms leaving.
     */
    InMobiInterstitial interstitialAd;
    /**
     * onActivityResult sets this just before the onResume that follows a pick, so that onResume
     * skips its player rebuild once and then clears the flag.
     */
    boolean videoPicked = false;

    /**
     * ButterKnife.bind in onCreate fills these views; they are null before that call.
     */
    @BindView(R.id.manually_select_btn)
    LinearLayout linearLayoutPickGallery;
    @BindView(R.id.capture_new_video)
    ImageView captureNewVideo;
    @BindView(R.id.simple_exoplayer_view)
    PlayerView simpleExoPlayerView;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.imageviewNewVideo)
    CircleImageView recentImgView;
    @BindView(R.id.logo_screen)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.cv_convert)
    CardView convertCard;
    @BindView(R.id.card_stickers)
    CardView stickersCard;
    @BindView(R.id.cv_buttons)
    CardView addVideoCard;
    @BindView(R.id.cv_trim)
    CardView trimVideoCard;
    @BindView(R.id.cv_gallery)
    CardView galleryCard;
    @BindView(R.id.cv_crop)
    CardView cropVideoCard;
    @BindView(R.id.cv_reverse)
    CardView reverseCard;

    @BindView(R.id.cv_camera)
    LinearLayout linearLayoutCaptureCamera;
    @BindView(R.id.new_blur_image_view)
    ImageView imageViewBlurredImg;
    @BindView(R.id.linear_third)
    LinearLayout linearLayoutCardViewItems;
    @BindView(R.id.linearLayout_recent)
    LinearLayout linearLayoutRecent;
    @BindView(R.id.blurView)
    BlurView blurView;
    @BindView(R.id.frag_one)
    CardView addAudioCard;
    @BindView(R.id.frag_two)
    CardView speedCard;
    @BindView(R.id.imageView_logo)
    ImageView imageViewLogo;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    AnalyticsTracker analyticsTracker;

    // Runs the requested action, asking for storage and camera permissions first when they are missing.
    final void performAction(int code) {
        // Each check gives PERMISSION_GRANTED or PERMISSION_DENIED. An action runs at once only
        // when all three are granted, except gallery pick and capture.
        int result1 = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);
        int result2 = ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE);
        int result3 = ContextCompat.checkSelfPermission(this, CAMERA);
        // This list collects only the permissions still missing; for example, storage granted but
        // camera denied leaves just CAMERA in it.
        List<String> listPermissionsNeeded = new ArrayList<>();
        listPermissionsNeeded.clear();

        if (result1 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(WRITE_EXTERNAL_STORAGE);
        }
        if (result2 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(READ_EXTERNAL_STORAGE);
        }
        if (result3 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(CAMERA);
        }

        // itemsArr stays null when nothing is missing, so the test below treats null and empty
        // alike as all granted.
        String[] itemsArr = null;
        if (!listPermissionsNeeded.isEmpty()) {
            itemsArr = listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]);
        }

        // All three permissions are granted, so the action runs now. Each editing screen gets
        // videoUri as the "uri" string extra.
        if (!(itemsArr != null && itemsArr.length > 0)) {
            if (code == AppConfig.TRIM_REQUEST) {
                player.release();
                Intent intent = new Intent(
                        VideoPickerActivity.this,
                        TrimActivity.class);
                intent.putExtra("uri", videoUri.toString());
                startActivity(intent);
            } else if (code == AppConfig.BG_MUSIC_REQUEST) {
                player.release();
                Intent intent = new Intent(
                        VideoPickerActivity.this,
                        BgMusicActivity.class);
                intent.putExtra("uri", videoUri.toString());
                intent.putExtra("fromHomeScreen", true);
                startActivity(intent);
            } else if (code == AppConfig.CROP_REQUEST) {
                player.release();

                // The cropped output goes into a VEditor folder on external storage, which is
                // created here if absent. mkdir creates only that last folder.
                File dir = new File(Environment.getExternalStorageDirectory()
                        + "/VEditor");
                if (!dir.exists())
                    dir.mkdir();
                // The timestamp is in whole seconds, so 5000 ms gives "5" and the file
                // "croppedvid5.mp4". Two crops started within the same second get the same path.
                String timeStamp = Long.valueOf(System.currentTimeMillis()
                        / 1000).toString();
                File croppedFile = new File(dir, "croppedvid" + timeStamp
                        + ".mp4");
                String croppedFilePath = croppedFile.getAbsolutePath();

                // The crop screen gets a file path, not the URI, resolved through
                // getRealPathFromUri. Its result comes back under request code 3400.
                startActivityForResult(CropActivityNew.createIntent(VideoPickerActivity.this,
                        getRealPathFromUri(getApplicationContext(), videoUri), croppedFilePath), 3400);
            } else if (code == AppConfig.ALIGNMENT_REQUEST) {
                showAlignmentDialog();
            } else if (code == AppConfig.SPEED_REQUEST) {
                player.release();
                Intent intent = new Intent(
                        VideoPickerActivity.this,
                        SpeedActivity.class);
                intent.putExtra("uri", videoUri.toString());
                startActivity(intent);
            } else if (code == AppConfig.STICKERS_REQUEST) {
                Intent intent = new Intent(
                        VideoPickerActivity.this,
                        StickersActivity.class);
                intent.putExtra("uri", videoUri.toString());
                startActivity(intent);
            } else if (code == AppConfig.CONVERT_REQUEST) {
                player.release();
                Intent intent = new Intent(
                        VideoPickerActivity.this,
                        ConversionActivity.class);
                intent.putExtra("uri", videoUri.toString());
                startActivity(intent);
            } else if (code == AppConfig.REVERSE_REQUEST) {
                player.release();
                Intent intent = new Intent(VideoPickerActivity.this, ReverseActivity.class);
                intent.putExtra("uri", videoUri.toString());
                startActivity(intent);
            } else if (code == AppConfig.GALLERY_REQUEST) {
                player.release();
                Intent intent = new Intent(
                        VideoPickerActivity.this,
                        GalleryActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else if (code == AppConfig.OPEN_GALLERY_REQUEST) {
                openGalleryPicker();
            } else if (code == AppConfig.CAPTURE_REQUEST) {
                startVideoCapture();
            }
        } else if (code == 0) {
            // Code 0 is the startup check from onCreate: it only asks for the missing permissions,
            // under request code 100, and starts no screen.
            ActivityCompat.requestPermissions(this, itemsArr, 100);
        } else if (code == AppConfig.TRIM_REQUEST) {
            // Each action asks under its own code so that onRequestPermissionsResult knows which
            // action to repeat after the user answers.
            ActivityCompat.requestPermissions(this, itemsArr, AppConfig.TRIM_REQUEST);
        } else if (code == AppConfig.BG_MUSIC_REQUEST) {
            ActivityCompat.requestPermissions(this, itemsArr, AppConfig.BG_MUSIC_REQUEST);
        } else if (code == AppConfig.CROP_REQUEST) {
            ActivityCompat.requestPermissions(this, itemsArr, AppConfig.CROP_REQUEST);
        } else if (code == AppConfig.ALIGNMENT_REQUEST) {
            ActivityCompat.requestPermissions(this, itemsArr, AppConfig.ALIGNMENT_REQUEST);
        } else if (code == AppConfig.SPEED_REQUEST) {
            ActivityCompat.requestPermissions(this, itemsArr, AppConfig.SPEED_REQUEST);
        } else if (code == AppConfig.STICKERS_REQUEST) {
            ActivityCompat.requestPermissions(this, itemsArr, AppConfig.STICKERS_REQUEST);
        } else if (code == AppConfig.CONVERT_REQUEST) {
            ActivityCompat.requestPermissions(this, itemsArr, AppConfig.CONVERT_REQUEST);
        } else if (code == AppConfig.REVERSE_REQUEST) {
            ActivityCompat.requestPermissions(this, itemsArr, AppConfig.REVERSE_REQUEST);
        } else if (code == AppConfig.GALLERY_REQUEST) {
            ActivityCompat.requestPermissions(this, itemsArr, AppConfig.GALLERY_REQUEST);
        } else if (code == AppConfig.OPEN_GALLERY_REQUEST) {
            // Gallery pick and recording go ahead even with permissions missing, just as in the
            // granted branch above.
            openGalleryPicker();
        } else if (code == AppConfig.CAPTURE_REQUEST) {
            startVideoCapture();
        }
    }

    /**
     * Makes blurView blur the activity content behind it at radius 10, clearing each frame with
     * the window background. setupInitialState calls this whenever the home UI is shown instead of
     * the player.
     */
    private void applyBlurBackground() {
        View rootView = getWindow().getDecorView();

        // this is to get the parent viewGroup of the content.
        ViewGroup contentView = rootView.findViewById(android.R.id.content);

        // get the window background of your activity
        Drawable windowBackground = rootView.getBackground();
        // blur the window content behind the view
        blurView.setupWith(contentView)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(new eightbitlab.com.blurview.RenderScriptBlur(this))
                .setBlurRadius(10.0f)
                .setHasFixedTransformationMatrix(true);
    }

    /**
     * Picks the start layout from the "status" extra. "savedraft" restores the video from the
     * "uri" extra and shows the paused player, while "clear" or a missing extra shows the blurred
     * home UI. Any other value changes nothing.
     */
    private void setupInitialState() {
        Intent previousIntent = getIntent();
        if (previousIntent.hasExtra("status")) {
            String status = previousIntent.getStringExtra("status");
            if (status.equals("savedraft")) {
                videoUri = Uri.parse(previousIntent.getStringExtra("uri"));

                coordinatorLayout.setVisibility(View.GONE);
                blurView.setVisibility(View.GONE);
                imageViewLogo.setVisibility(View.GONE);
                simpleExoPlayerView.setVisibility(View.VISIBLE);

                // The blurred backdrop from the last pick is kept in the BlurCache singleton, so a
                // draft reopens with it without blurring again. If the cache holds null, the image
                // view keeps what it has.
                Bitmap bitmap = BlurCache.getInstance().getBitmap();
                if (bitmap != null) {
                    imageViewBlurredImg.setImageBitmap(bitmap);
                }

                // This needs player and extractorsFactory, which is why onCreate calls initPlayer
                // before setupInitialState.
                playSelectedVideo();
            } else if (status.equals("clear")) {

                coordinatorLayout.setVisibility(View.VISIBLE);
                blurView.setVisibility(View.VISIBLE);
                imageViewLogo.setVisibility(View.VISIBLE);
                simpleExoPlayerView.setVisibility(View.GONE);
                applyBlurBackground();
            }
        } else {
            applyBlurBackground();
        }
    }

    @Override
    protected void onCreate(Bundle i) {
        super.onCreate(i);

        setContentView(R.layout.activity_video_picker);

        // The bind has to happen before any step below touches a bound view.
        ButterKnife.bind(this);

        MobileAds.initialize(this, this.getApplicationContext().getResources().getString(R.string.admob_app_id));

        analyticsTracker = new AnalyticsTracker(this, "VideoPickerActivity");

        AdHelper.initialize(this);

        initPlayer();

        // The network extras bundle from AdHelper is attached to the banner request through the
        // AdMob adapter.
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, AdHelper.getNetworkExtras(this)).build();

        adView.loadAd(adRequest);

        loadRecentThumbnail();

        // Code 0 stands for no action: it only makes the permission request when something is
        // missing.
        performAction(0);

        // This runs after initPlayer, so a "savedraft" start can prepare playback right away.
        setupInitialState();

        setClickListeners();

    }

    /**
     * Besides building the player, this creates and starts loading the interstitial that
     * showExitAd later shows, and it makes the card row unclickable.
     */
    private void initPlayer() {
        // InMobi placement id
        interstitialAd = new InMobiInterstitial(VideoPickerActivity.this, 1234567890123L, new VideoPickerInterstitialListener(this));
        interstitialAd.load();
        linearLayoutCardViewItems.setClickable(false);

        com.google.android.exoplayer2.upstream.DefaultBandwidthMeter bandwidthMeter = new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter();
        // The adaptive track selector picks tracks using the meter's bandwidth estimates. onResume
        // builds a player the same way.
        com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector = new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(
                new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(bandwidthMeter));
        player = com.google.android.exoplayer2.ExoPlayerFactory.newSimpleInstance(this, trackSelector);

        extractorsFactory = new DefaultExtractorsFactory();

    }

    private void startVideoCapture() {
        // The recording comes back in onActivityResult under request code 700 and is handled like
        // a gallery pick (1400).
        startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), 700);
    }

    private void showAlignmentDialog() {
        String items[] = {
                this.getString(R.string.str_side_to_side),
                this.getString(R.string.str_end_to_end)
        };

        GravityEnum defaultAlignment = GravityEnum.START;

        // The title and items align to END for the package named here and to START otherwise.
        // onBackPressed uses the same package check to choose right-to-left layout.
        GravityEnum selectedAlignment = "com.friendeenx.drvideoen".equals(AppConfig.PACKAGE_NAME) ?
                GravityEnum.END :
                GravityEnum.START;

        com.afollestad.materialdialogs.MaterialDialog.Builder dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(this);
        dialog.title(R.string.str_select);
        dialog.items(items);
        dialog.titleGravity(selectedAlignment);
        dialog.itemsGravity(selectedAlignment);
        // -1 means no item starts selected, and the user's choice goes to EditorChoiceListener.
        dialog.itemsCallbackSingleChoice(-1, new EditorChoiceListener(this));
        dialog.positiveText(R.string.str_choose);
        dialog.widgetColor(getApplicationContext().getResources().getColor(R.color.colorPrimary));
        dialog.backgroundColor(getApplicationContext().getResources().getColor(R.color.progressscreen));
        dialog.show();

    }

    /**
     * Opens a picker for mp4 videos under request code 1400. If no app handles ACTION_PICK, it
     * shows a toast and retries with ACTION_GET_CONTENT under the same code, so onActivityResult
     * treats both the same way.
     */
    private void openGalleryPicker() {
        String[] mimeTypes = {"video/mp4"};

        try {
            Intent i2 = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            i2.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            startActivityForResult(i2, 1400);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), R.string.str_gallery_not_found, Toast.LENGTH_LONG).show();
            Intent intent = new Intent();
            intent.setType("video/mp4");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(intent, 1400);
        }
    }

    /**
     * Loads videoUri into the current player and attaches that player to the view. Any exception
     * is printed and swallowed, which leaves the view without new media.
     */
    final void playSelectedVideo() {

        try {
            String userAgent = com.google.android.exoplayer2.util.Util.getUserAgent(this, "VEditor");

            com.google.android.exoplayer2.upstream.DefaultDataSourceFactory dataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(this,
                    userAgent);
            com.google.android.exoplayer2.source.ExtractorMediaSource videoSource = new com.google.android.exoplayer2.source.ExtractorMediaSource(
                    videoUri, dataSourceFactory, extractorsFactory, null, null);

            simpleExoPlayerView.setPlayer(player);
            player.prepare(videoSource);
            // The media is prepared but held at the start; playback waits until playWhenReady
            // becomes true.
            player.setPlayWhenReady(false);

            // This turns off clicks on the card row itself; the cards keep their own listeners
            // from setClickListeners.
            linearLayoutCardViewItems.setClickable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a frame of the last saved video on the recent button. With nothing saved or no
     * readable frame, the image view keeps its layout image.
     */
    private void loadRecentThumbnail() {
        Bitmap bitmap = getThumbnail();
        if (bitmap != null) {
            recentImgView.setImageBitmap(bitmap);
        }
    }

    /**
     * Releases the player and ends the screen. It calls the superclass onBackPressed, not this
     * class's override, so the exit dialog does not open again.
     */
    public void closeActivity() {
        player.release();

        finish();
        super.onBackPressed();
    }

    /**
     * Returns a frame from the video stored by saveVideoPath, scaled to 400 by 400 without
     * filtering and without keeping the aspect ratio, so a 1920 by 1080 frame is squeezed to 400
     * by 400. It returns null when nothing is saved or no frame can be read.
     */
    public Bitmap getThumbnail() {
        Bitmap bitmap = null;
        Uri uri = getSavedUri();
        if (uri != null) {
            bitmap = BitmapUtils.getVideoFrame(this, uri);
            if (bitmap != null) {
                bitmap = Bitmap.createScaledBitmap(bitmap, 400,
                        400, false);
            }
        }
        return bitmap;
    }

    /**
     * Reads the URI that saveVideoPath wrote to the "path" preferences under the key "video". The
     * empty-string default means nothing was saved, and then this returns null.
     */
    public Uri getSavedUri() {
        SharedPreferences sharedPreferences = getSharedPreferences("path", Context.MODE_PRIVATE);
        String s1 = sharedPreferences.getString("video", "");
        if (s1.equals("")) {
            return null;
        } else {
            return Uri.parse(s1);
        }
    }

    /**
     * Gives each button and card a listener that holds this activity. onCreate calls this last,
     * after binding the views and setting the start layout.
     */
    public void setClickListeners() {
        linearLayoutPickGallery.setOnClickListener(new PickGalleryClickListener(this));

        captureNewVideo.setOnClickListener(new CaptureNewVideoClickListener(this));

        linearLayoutCaptureCamera.setOnClickListener(new CaptureVideoClickListener(this));

        linearLayoutRecent.setOnClickListener(new RecentVideoClickListener(this));
        addVideoCard.setOnClickListener(new AddVideoClickListener(this));

        trimVideoCard.setOnClickListener(new TrimVideoClickListener(this));

        galleryCard.setOnClickListener(new GalleryClickListener(this));

        cropVideoCard.setOnClickListener(new CropVideoClickListener(this));

        addAudioCard.setOnClickListener(new AddAudioClickListener(this));

        speedCard.setOnClickListener(new SpeedVideoClickListener(this));

        stickersCard.setOnClickListener(new AddStickersClickListener(this));

        convertCard.setOnClickListener(new ConvertVideoClickListener(this));

        reverseCard.setOnClickListener(new ReverseVideoClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The extension test runs before the request-code test. So any OK result with a data URI,
        // whatever its code, ends in the unsupported-format toast when its path is not mp4.
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            String realPath = getRealPathFromUri(this, data.getData());
            // getExtension gives the text after the last dot with its case kept, so "clip.MP4"
            // gives "MP4" and fails the exact "mp4" match. A null path gives null and also fails.
            String ext = org.apache.commons.io.FilenameUtils.getExtension(realPath);
            if ("mp4".equals(ext)) {
                if ((requestCode == 1400 || requestCode == 700)) {
                    // Pausing stops the old clip while the newly picked one is set up.
                    if (player.getPlayWhenReady()) {
                        player.setPlayWhenReady(false);
                    }

                    progressBar.setVisibility(View.VISIBLE);
                    // This makes the onResume that follows the result keep the current player
                    // instead of rebuilding and preparing it.
                    videoPicked = true;
                    videoUri = data.getData();

                    // Hides the home UI and shows the player, the same swap setupInitialState does
                    // for a draft.
                    coordinatorLayout.setVisibility(View.GONE);
                    blurView.setVisibility(View.GONE);
                    imageViewLogo.setVisibility(View.GONE);
                    simpleExoPlayerView.setVisibility(View.VISIBLE);

                    // Stores the new URI so getThumbnail can show it on the recent button on a
                    // later start.
                    saveVideoPath();
                    Bitmap bitmap = BitmapUtils.getVideoFrame(this, videoUri);

                    BlurCache blurCache = BlurCache.getInstance();

                    if (bitmap != null) {
                        jp.wasabeef.blurry.Blurry.Composer blurBuilder = jp.wasabeef.blurry.Blurry.with(this);
                        // Radius 90 blurs the frame much more than the live background blur (10).
                        // The blur runs asynchronously into imageViewBlurredImg, and
                        // BlurredImageCallback receives the BlurCache singleton that
                        // setupInitialState reads for drafts.
                        blurBuilder.radius(90);
                        blurBuilder.async(new BlurredImageCallback(this, blurCache));
                        blurBuilder.from(bitmap).into(imageViewBlurredImg);
                    }

                }
            } else {
                Toast.makeText(getApplicationContext(), R.string.str_format_not_supported, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onBackPressed() {

        // The dialog is not cancelable, so only Yes or No closes it. Yes goes to
        // AdPromptDialogListener, and No just dismisses it.
        AlertDialog.Builder alertD = new AlertDialog.Builder(
                this)
                .setMessage(R.string.str_exit_warning)
                .setCancelable(false)
                .setPositiveButton(R.string.str_yes, new AdPromptDialogListener(this))
                .setNegativeButton(R.string.str_no, (dialog, id) -> dialog.cancel());
        Dialog dialogExit = alertD.create();

        // The layout direction is set on the created dialog's window before show(): right-to-left
        // for the package named here, left-to-right otherwise.
        if ("com.friendeenx.drvideoen".equals(AppConfig.PACKAGE_NAME)) {
            dialogExit.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            dialogExit.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        dialogExit.show();
    }

    @Override
    protected void onPause() {
        // This pauses without releasing, so the next onResume can still release this player before
        // it builds the next one.
        if (player != null)
            player.setPlayWhenReady(false);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases whichever player the field holds at that moment, which may be one onResume
        // created.
        player.release();
        super.onDestroy();
    }


    /**
     * Returns true only when there is at least one result and every result is granted. For
     * example, {GRANTED, DENIED} and the empty array both give false.
     */
    private static boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return false;
        }
        return grantResults.length > 0;
    }

    @Override
    public void onRequestPermissionsResult(int i, @NonNull String[] perms, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(i, perms, grantResults);

        // Code 800 is answered with a toast only. Each action code below repeats the matching
        // branch of performAction once granted, so the two must change together. Codes not listed,
        // such as 100 from the startup check, get only the superclass call.
        if (i == 800) {
            // Every requested permission must be granted; an interrupted request gives no results.
            if (allGranted(grantResults)) {
                Toast.makeText(this, R.string.str_permission_granted, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, R.string.str_permission_denied, Toast.LENGTH_LONG).show();
            }
        } else if (i == AppConfig.TRIM_REQUEST) {
            if (allGranted(grantResults)) {
                player.release();
                Intent intent = new Intent(
                        VideoPickerActivity.this,
                        TrimActivity.class);
                intent.putExtra("uri", videoUri.toString());
                startActivity(intent);
            } else {
                Toast.makeText(this, R.string.str_permission_denied, Toast.LENGTH_LONG).show();
            }
        } else if (i == AppConfig.BG_MUSIC_REQUEST) {
            if (allGranted(grantResults)) {
                player.release();
                Intent intent = new Intent(
                        VideoPickerActivity.this,
                        BgMusicActivity.class);
                intent.putExtra("uri", videoUri.toString());
                intent.putExtra("fromHomeScreen", true);
                startActivity(intent);
            } else {
                Toast.makeText(this, R.string.str_permission_denied, Toast.LENGTH_LONG).show();
            }
        } else if (i == AppConfig.CROP_REQUEST) {
            // Same crop steps as in performAction: a fresh timestamped output path, with the
            // result under 3400.
            if (allGranted(grantResults)) {
                player.release();

                File dir = new File(Environment.getExternalStorageDirectory()
                        + "/VEditor");
                if (!dir.exists())
                    dir.mkdir();
                String timeStamp = Long.valueOf(System.currentTimeMillis()
                        / 1000).toString();
                File croppedFile = new File(dir, "croppedvid" + timeStamp
                        + ".mp4");
                String croppedFilePath = croppedFile.getAbsolutePath();

                startActivityForResult(CropActivityNew.createIntent(VideoPickerActivity.this,
                        getRealPathFromUri(getApplicationContext(), videoUri), croppedFilePath), 3400);
            } else {
                Toast.makeText(this, R.string.str_permission_denied, Toast.LENGTH_LONG).show();
            }
        } else if (i == AppConfig.ALIGNMENT_REQUEST) {
            if (allGranted(grantResults)) {
                Toast.makeText(this, R.string.str_permission_granted, Toast.LENGTH_LONG).show();
                // Unlike the other actions, alignment shows a granted toast before opening its
                // dialog.
                showAlignmentDialog();
            } else {
                Toast.makeText(this, R.string.str_permission_denied, Toast.LENGTH_LONG).show();
            }
        } else if (i == AppConfig.SPEED_REQUEST) {
            if (allGranted(grantResults)) {
                player.release();
                Intent intent = new Intent(
                        VideoPickerActivity.this,
                        SpeedActivity.class);
                intent.putExtra("uri", videoUri.toString());
                startActivity(intent);
            } else {
                Toast.makeText(this, R.string.str_permission_denied, Toast.LENGTH_LONG).show();
            }
        } else if (i == AppConfig.STICKERS_REQUEST) {
            if (allGranted(grantResults)) {
                Intent intent = new Intent(
                        VideoPickerActivity.this,
                        StickersActivity.class);
                intent.putExtra("uri", videoUri.toString());
                startActivity(intent);
            } else {
                Toast.makeText(this, R.string.str_permission_denied, Toast.LENGTH_LONG).show();
            }
        } else if (i == AppConfig.CONVERT_REQUEST) {
            if (allGranted(grantResults)) {
                player.release();
                Intent intent = new Intent(
                        VideoPickerActivity.this,
                        ConversionActivity.class);
                intent.putExtra("uri", videoUri.toString());
                startActivity(intent);
            } else {
                Toast.makeText(this, R.string.str_permission_denied, Toast.LENGTH_LONG).show();
            }
        } else if (i == AppConfig.REVERSE_REQUEST) {
            if (allGranted(grantResults)) {
                player.release();
                Intent intent = new Intent(VideoPickerActivity.this, ReverseActivity.class);
                intent.putExtra("uri", videoUri.toString());
                startActivity(intent);
            } else {
                Toast.makeText(this, R.string.str_permission_denied, Toast.LENGTH_LONG).show();
            }
        } else if (i == AppConfig.GALLERY_REQUEST) {
            if (allGranted(grantResults)) {
                player.release();
                Intent intent = new Intent(
                        VideoPickerActivity.this,
                        GalleryActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                Toast.makeText(this, R.string.str_permission_denied, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Rebuilds the player and replays videoUri on return from other screens, since the leaving
        // paths call player.release() on the old one. Right after a pick, it only clears videoPicked.
        if (videoUri != null && !videoPicked) {
            com.google.android.exoplayer2.upstream.DefaultBandwidthMeter bandwidthMeter = new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter();
            com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector = new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(
                    new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(bandwidthMeter));
            // The old player is released first, and then the field points at a new one built as in
            // initPlayer, which playSelectedVideo then attaches to the view. A "savedraft" start
            // prepares playback in onCreate and again here, because videoPicked is still false.
            player.release();
            player = com.google.android.exoplayer2.ExoPlayerFactory.newSimpleInstance(this, trackSelector);

            extractorsFactory = new DefaultExtractorsFactory();


            playSelectedVideo();
        } else {
            videoPicked = false;
        }

    }

    /**
     * Shows the interstitial if it has loaded and sets PickerInterstitialAdListener on it.
     * Otherwise it closes the screen at once through closeActivity.
     */
    public void showExitAd() {
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.show();
            interstitialAd.setListener(new PickerInterstitialAdListener(this));
        } else {
            closeActivity();
        }

    }

    /**
     * Saves videoUri as a string for getSavedUri, with apply writing to disk in the background.
     * videoUri must already be set, which onActivityResult does just before calling this.
     */
    public void saveVideoPath() {
        SharedPreferences sharedPreferences = getSharedPreferences("path", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("video", videoUri.toString()).apply();

    }

    /**
     * Reads the DATA column from the first row of the query, or gives null when there is no row.
     * The cursor is closed on every exit, including when an exception is thrown.
     */
    public String getRealPathFromUri(Context ctx, Uri contentUri) {
        Cursor cursor = null;
        try {
            // Images.Media.DATA is the shared MediaColumns data column, so the same projection
            // also serves the video URIs this class passes.
            String[] projection = {MediaStore.Images.Media.DATA};
            cursor = ctx.getContentResolver().query(contentUri, projection,
                    null, null, null);
            if (cursor == null || !cursor.moveToFirst()) return null;
            // If the provider lacks this column, getColumnIndexOrThrow throws
            // IllegalArgumentException, which reaches the caller after the finally block closes
            // the cursor.
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

}
