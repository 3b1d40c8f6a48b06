/*
 * Builds its own children in code: a headline, a body, a call-to-action button and a Close button,
 * stacked vertically and centered on white. LoadNativeAd stores the ad and reports success or
 * failure. ShowInterstitial copies the ad's text into the children, brings the view to the top and
 * reports it; CloseInterstititial hides the view and destroys the ad. The stored ad is set only by
 * a successful load and cleared only by a close, so isNativeAdLoaded is true between the two.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * A native ad shown full screen over the game: its headline, body and call to action, with a
 * Close button. Each event is reported to the AdMobNativeFullScreenInterface; Close hides the view
 * and drops the shown ad. The numbered native ad views are this view under the names their helpers
 * bind.
 */
public class AdMobNativeFullScreenInterstitial extends LinearLayout {

    public interface AdMobNativeFullScreenInterface {
        void onInterstitialLoaded();
        void onInterstitalShown();
        void onInterstitialFailedToLoad();
        void onInterstitialClosed();
        void OnNativeOpened();
    }

    /**
     * Must be set before LoadNativeAd, because every load, show and close calls it.
     */
    private AdMobNativeFullScreenInterface adMobNativeFullScreenInterface;
    private NativeAd nativeAd;
    private final TextView headline;
    private final TextView body;
    private final Button callToAction;

    public AdMobNativeFullScreenInterstitial(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        // Touches stop here and do not reach the game below.
        setClickable(true);
        headline = new TextView(context);
        headline.setTextColor(Color.BLACK);
        headline.setTextSize(24);
        body = new TextView(context);
        body.setTextColor(Color.DKGRAY);
        callToAction = new Button(context);
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CloseInterstititial();
            }
        });
        // The add order is the on-screen order, top to bottom.
        addView(headline);
        addView(body);
        addView(callToAction);
        addView(close);
    }

    public void setAdMobNativeFullScreenInterface(AdMobNativeFullScreenInterface adMobNativeFullScreenInterface) {
        this.adMobNativeFullScreenInterface = adMobNativeFullScreenInterface;
    }

    public void LoadNativeAd(Activity activity, String adUnitId) {
        new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {
                        nativeAd = ad;
                        // The ad is stored before the callback, so a listener that checks
                        // isNativeAdLoaded already sees true.
                        adMobNativeFullScreenInterface.onInterstitialLoaded();
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        adMobNativeFullScreenInterface.onInterstitialFailedToLoad();
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public boolean isNativeAdLoaded() {
        return nativeAd != null;
    }

    /**
     * Needs a stored ad because it reads nativeAd's texts, so call it only when isNativeAdLoaded
     * is true.
     */
    public void ShowInterstitial() {
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        callToAction.setText(nativeAd.getCallToAction());
        setVisibility(VISIBLE);
        // Raises the view above its siblings, so it draws over the other views in its parent.
        bringToFront();
        adMobNativeFullScreenInterface.onInterstitalShown();
        adMobNativeFullScreenInterface.OnNativeOpened();
    }

    public void CloseInterstititial() {
        // A second close after hiding returns here, so the ad is destroyed and the close is
        // reported once per show.
        if (!isVisible()) {
            return;
        }
        setVisibility(GONE);
        nativeAd.destroy();
        nativeAd = null;
        // Reported last, once the view is hidden and nativeAd is null, so a listener that reloads
        // right away starts from an empty slot.
        adMobNativeFullScreenInterface.onInterstitialClosed();
    }

    public boolean isVisible() {
        // Only VISIBLE counts; INVISIBLE and GONE both give false.
        return getVisibility() == VISIBLE;
    }
}
