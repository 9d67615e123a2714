/*
 * Takes a newly loaded native ad for ProgressBarActivity and destroys the ad the activity held
 * before. It stores the new ad in the activity's nativeAd field, inflates a fresh ad view, and
 * fills that view through ProgressBarActivity.populateNativeAdView. The view then becomes the only
 * child of the placeholder frame, so each load replaces both the held ad and the view on screen.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.widget.FrameLayout;

import com.friendeenx.drvideoen.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class NativeAdLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    final ProgressBarActivity activity;

    NativeAdLoadListener(ProgressBarActivity pa){
        this.activity=pa;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // You must call destroy on old ads when you are done with them,
        // otherwise you will have a memory leak.
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = unifiedNativeAd;
        FrameLayout frameLayout =
                activity.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity
                .getLayoutInflater()
                .inflate(R.layout.new_sample, null);
        ProgressBarActivity.populateNativeAdView(activity, unifiedNativeAd, adView);
        // Clearing first keeps repeated loads from stacking ad views in the placeholder.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
