// Stand-in for AdMob (not the real SDK): a banner view showing a light-yellow "Ad" placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;
    /**
     * Defaults to BANNER here, whereas the real AdView throws if loadAd runs before a size is set.
     */
    private AdSize adSize = AdSize.BANNER;
    private AdListener adListener;
    private TextView placeholder;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean filled = !MobileAds.noFill.contains(adUnitId);
            Log.i("MobileAds", "load banner " + adUnitId + (filled ? "" : " no fill"));
            if (!filled) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
                }
                return;
            }
            if (placeholder == null) {
                float density = getResources().getDisplayMetrics().density;
                placeholder = new TextView(getContext());
                placeholder.setText("Ad");
                placeholder.setTextColor(Color.rgb(33, 33, 33));
                placeholder.setBackgroundColor(Color.rgb(255, 249, 196));
                placeholder.setGravity(Gravity.CENTER);
                addView(placeholder, new FrameLayout.LayoutParams(
                        Math.round(adSize.getWidth() * density),
                        Math.round(adSize.getHeight() * density),
                        Gravity.CENTER));
            }
            if (adListener != null) {
                adListener.onAdLoaded();
                // The impression is reported right after the load, even if the view is not on
                // screen.
                adListener.onAdImpression();
            }
        });
    }

    public void destroy() {
        adListener = null;
        removeAllViews();
    }
}
