package com.ralmeria.video.editor.trimmer.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.friendeenx.drvideoen.R;
import com.inmobi.sdk.InMobiSdk;

import org.json.JSONObject;

/**
 * Start screen. It starts the ad SDK and, after delayMillis, SplashNavigationThread opens the home
 * screen.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * While true, SplashNavigationThread waits up to delayMillis before opening the home screen.
     */
    boolean adsEnabled = true;
    int delayMillis = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // InMobi account id
        InMobiSdk.init(this, "0000000000000000000000000000000", new JSONObject(), new InMobiInitListener(this));

        new SplashNavigationThread(this).start();
    }
}
