// Stand-in for AppLovin MAX (not the real SDK): an interstitial shown as a placeholder dialog.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends MaxFullScreenAd {

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super("interstitial", adUnitId, activity);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }
}
