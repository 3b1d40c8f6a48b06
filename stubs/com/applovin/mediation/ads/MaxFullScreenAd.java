// Stand-in for AppLovin MAX (not the real SDK): what its full-screen ads share, loading, readiness and a placeholder dialog.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.FullScreenStandIn;

abstract class MaxFullScreenAd {
    private static final String TAG = "AppLovinSdk";

    private final String kind;
    private final String adUnitId;
    Activity activity;
    final MaxAd ad = new MaxAd() {
    };
    MaxAdListener listener;
    private boolean ready;

    MaxFullScreenAd(String kind, String adUnitId, Activity activity) {
        this.kind = kind;
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i(TAG, "load " + kind + " " + adUnitId);
            // Readiness comes only from AppLovinSdk.noFill, read when the posted task runs,
            // instead of from a real ad request.
            ready = !AppLovinSdk.noFill;
            if (listener == null) {
                return;
            }
            if (ready) {
                listener.onAdLoaded(ad);
            } else {
                listener.onAdLoadFailed(adUnitId, new MaxError() {
                });
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        Log.i(TAG, "show " + kind + " " + adUnitId);
        ready = false;
        FullScreenStandIn.show(activity, "MAX " + kind, adUnitId, () -> {
            if (listener != null) {
                onClose();
                listener.onAdHidden(ad);
            }
        });
        if (listener != null) {
            listener.onAdDisplayed(ad);
        }
    }

    /**
     * Runs when the user closes the ad, before it is reported hidden.
     */
    void onClose() {
    }
}
