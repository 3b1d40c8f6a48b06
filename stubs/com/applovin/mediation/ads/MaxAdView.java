// Stand-in for AppLovin MAX (not the real SDK): a banner view showing a light-blue placeholder.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxAdView extends FrameLayout {
    private static final String TAG = "AppLovinSdk";

    private final String adUnitId;
    private final MaxAd ad;
    private MaxAdViewAdListener listener;
    private TextView placeholder;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
        this.ad = new MaxAd() {
        };
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * No ad is requested over the network as the real view does; the unit ID is only logged, and
     * the global AppLovinSdk.noFill switch alone decides between a fixed 320×50 dp placeholder and
     * a load failure.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i(TAG, "load banner " + adUnitId);
            if (AppLovinSdk.noFill) {
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId, new MaxError() {
                    });
                }
                return;
            }
            if (placeholder == null) {
                float density = getResources().getDisplayMetrics().density;
                placeholder = new TextView(getContext());
                placeholder.setText("MAX banner");
                placeholder.setTextColor(Color.rgb(33, 33, 33));
                placeholder.setBackgroundColor(Color.rgb(179, 229, 252));
                placeholder.setGravity(Gravity.CENTER);
                addView(placeholder, new FrameLayout.LayoutParams(
                        Math.round(320 * density), Math.round(50 * density), Gravity.CENTER));
            }
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
        });
    }
}
