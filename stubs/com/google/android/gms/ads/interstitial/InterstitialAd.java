// Stand-in for AdMob (not the real SDK): an interstitial shown as a placeholder dialog.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.FullScreenStandIn;

public class InterstitialAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback loadCallback) {
        FullScreenStandIn.load("interstitial", adUnitId, loadCallback, () -> new InterstitialAd(adUnitId));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Unlike the real single-use ad, this can be shown any number of times, each opening a new
     * dialog.
     */
    public void show(Activity activity) {
        FullScreenStandIn.show(activity, "interstitial", adUnitId, callback, null);
    }
}
