// Stand-in for Google Mobile Ads' AdListener: empty callbacks.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }
}
