/*
 * Runs one video job per start request, chosen by the intent's type extra: a raw FFmpeg command
 * (the nonsticker and reverse types), a speed change, or a sticker overlay. Bound clients reach
 * the service through LocalBinder, pass their activity with setActivity and observe getProgress.
 * Each job reports through a callback that posts tasks to the shared handler; those tasks write -1
 * for failure, 0 to 100 for progress and 100 for success. Job parameters are kept in fields, so
 * each new start overwrites the previous job's values.
 */
package com.ralmeria.video.editor.trimmer.Services;

import Jni.FFmpegCmd;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.videoeditor.lib.base.shared.model.FfmpegRunner;
import com.videoeditor.lib.base.shared.model.StickerClip;

import java.util.ArrayList;
import java.util.List;

public class FfmpegService extends Service
{
    /**
     * Created in onCreate and null before it, so observers must attach after the service exists.
     */
    public MutableLiveData<Integer> progress;
    IBinder binder = new LocalBinder();
    Context runnerContext;
    String[] command;
    String destination;
    int duration;
    float speed;
    String path;
    /**
     * Built together with the service, so it posts to the thread that created it; every result
     * task of every job type runs here.
     */
    Handler handler = new Handler();
    ActivityHost activity;

    /**
     * Passes the duration in microseconds; the long literal keeps the product from overflowing int
     * past about 2147 seconds.
     */
    private void runCommand()
    {
        // Worked: duration 12 is passed as 12000000 microseconds.
        FFmpegCmd.exec(command, duration * 1000000L, new CommandCallback(this));
    }

    private void runSpeedChange() {

        VideoHandle.EpEditor.changePTS(path, destination, speed, VideoHandle.EpEditor.PTS.ALL, new SpeedCallback(this));
    }


    @Override
    public void onStart(Intent intent, int startId)
    {
        super.onStart(intent, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent)
    {
        return binder;
    }


    @Override
    public void onCreate()
    {
        super.onCreate();
        progress = new MutableLiveData<>();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        runnerContext = new FfmpegRunner().getContext();
        // A null intent starts no job. Otherwise the type extra must be present, and a type that
        // matches no branch also starts nothing.
        if (intent != null) {
            String type = intent.getStringExtra("type");
            if (type.equals("stickers")) {
                ArrayList<String> stickersPathList = intent.getStringArrayListExtra("stickersPathList");
                List<StickerClip> items = (ArrayList<StickerClip>) intent.getSerializableExtra("allStickers");
                processStickers(items, stickersPathList);

            } else if (type.equals("nonsticker")) {
                // The duration arrives as a decimal string of seconds, and a non-numeric value
                // throws NumberFormatException here.
                duration = Integer.parseInt(intent.getStringExtra("duration"));
                command = intent.getStringArrayExtra("command");
                destination = intent.getStringExtra("destination");
                runCommand();
            } else if (type.equals("speed")) {
                duration = Integer.parseInt(intent.getStringExtra("duration"));
                speed = intent.getFloatExtra("speed", 1);
                path = intent.getStringExtra("path");
                destination = intent.getStringExtra("destination");
                runSpeedChange();
            } else if (type.equals("reverse")) {
                path = intent.getStringExtra("path");
                destination = intent.getStringExtra("destination");
                intent.getBooleanExtra("isAudioReverse", false);
                command = intent.getStringArrayExtra("command");
                duration = Integer.parseInt(intent.getStringExtra("duration"));
                runCommand();
            }


        }
        return super.onStartCommand(intent, flags, startId);
    }

    public void setActivity(Activity activity) {
        this.activity = (ActivityHost) activity;
    }

    public MutableLiveData<Integer> getProgress() {
        return progress;
    }

    private void processStickers(List<StickerClip> stickers, ArrayList<String> stickersPathList) {
        // An empty list does nothing; the first clip supplies the source video for all stickers.
        if (stickers.size() > 0) {
            VideoHandle.EpVideo video = new VideoHandle.EpVideo(stickers.get(0).getVideoPath());

                // The order of the two posts matters: the handler runs the task that adds the
                // drawings before the merge task, so every sticker is attached before encoding
                // starts.
                handler.post(new StickerAddTask(this, stickers, stickersPathList, video));
            handler.post(new StickerMergeTask(this, video, stickers));


        }
    }


    public class LocalBinder extends Binder
    {
        public FfmpegService getService()
        {
            return FfmpegService.this;
        }
    }


    public interface ActivityHost
    {

    }
}
