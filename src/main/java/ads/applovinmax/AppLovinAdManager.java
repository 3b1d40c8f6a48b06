/*
 * Wraps AppLovin MAX interstitial, rewarded and banner ads behind one lazily created instance.
 * createAppLovinAds stores the callback interface and starts the SDK only when
 * BuildConfig.HasAppLovinMax is set. The SDK's init callback then builds the three ads, each with
 * its own Listener whose reload runnable is that ad's loadAd. The show methods call straight into
 * the ad objects, which exist only after that callback has run, so the have checks are what tell
 * whether an ad can be shown. Rewards reach the host through appLovinMaxInterface.
 */
package ads.applovinmax;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.unity3d.player.BuildConfig;

/**
 * AppLovin MAX interstitial, rewarded video and banner. When BuildConfig.HasAppLovinMax, the SDK
 * starts and all three load; a shown interstitial or rewarded ad loads again once hidden.
 */
public class AppLovinAdManager {

    /**
     * Created by the first getInstance call and kept for the process from then on.
     */
    private static AppLovinAdManager singleton = null;
    /**
     * Every Listener sends videoRewarded here. It is set before the SDK starts, so it is in place
     * before any reward can arrive.
     */
    private AppLovinMaxInterface appLovinMaxInterface;
    private MaxInterstitialAd interstitialAd;
    private MaxRewardedAd rewardedAd;
    private MaxAdView bannerView;
    /**
     * The banner has no ready flag of its own in this class, so haveAppLovinBanner reads this
     * listener's loaded field instead.
     */
    private Listener bannerListener;

    public static AppLovinAdManager getInstance() {
        if (singleton == null) {
            singleton = new AppLovinAdManager();
        }
        return singleton;
    }

    public void createAppLovinAds(Activity activity, AppLovinMaxInterface appLovinMaxInterface) {
        this.appLovinMaxInterface = appLovinMaxInterface;
        // Clearing these references makes the have checks report false until the init callback
        // rebuilds the ads. They also stay false when MAX is switched off.
        interstitialAd = null;
        rewardedAd = null;
        bannerListener = null;
        // With MAX off, nothing loads and each of the three have methods returns false, because
        // its reference is null.
        if (!BuildConfig.HasAppLovinMax) {
            return;
        }
        // The ads are built inside the init callback, so every field stays null until the SDK
        // reports it is ready.
        AppLovinSdk.getInstance(activity).initializeSdk(new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
                interstitialAd = new MaxInterstitialAd(BuildConfig.AppLovin_Max_Interstitial, activity);
                // interstitialAd::loadAd is bound to this ad, so onAdHidden reloads it for the
                // next show. One show and close therefore gives two loads in all: the first here
                // and the second on hide.
                interstitialAd.setListener(new Listener(interstitialAd::loadAd));
                interstitialAd.loadAd();

                rewardedAd = MaxRewardedAd.getInstance(BuildConfig.AppLovin_Max_Rewarded_Video, activity);
                rewardedAd.setListener(new Listener(rewardedAd::loadAd));
                rewardedAd.loadAd();

                bannerView = new MaxAdView(BuildConfig.AppLovin_Max_Banner, activity);
                // The banner's listener goes into a field because it is the only place the
                // banner's load state is recorded.
                bannerListener = new Listener(bannerView::loadAd);
                bannerView.setListener(bannerListener);
                // The banner starts hidden so that loading does not put it on screen. showBanner
                // and hideBanner only switch this visibility.
                bannerView.setVisibility(View.GONE);
                // Laid over the activity's content at its own wrapped size, anchored at the bottom
                // centre.
                activity.addContentView(bannerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
                bannerView.loadAd();
            }
        });
    }

    public boolean haveAppLovinIntestitial() {
        // Ready means the ad was built and the SDK reports it loaded. This is false before init
        // and whenever MAX is off.
        return interstitialAd != null && interstitialAd.isReady();
    }

    public void showInterstitial(boolean isStart) {
        interstitialAd.showAd();
    }

    public boolean haveAppLovinBanner() {
        // loaded turns true on the first onAdLoaded and nothing resets it, so after one banner
        // load this stays true.
        return bannerListener != null && bannerListener.loaded;
    }

    public void showBanner() {
        bannerView.setVisibility(View.VISIBLE);
    }

    public void hideBanner() {
        bannerView.setVisibility(View.GONE);
    }

    public boolean haveAppLovinVideo() {
        return rewardedAd != null && rewardedAd.isReady();
    }

    public void showVideoRewarded() {
        rewardedAd.showAd();
    }

    /**
     * Serves all three ads: it records a load, loads again once a shown ad is hidden, and hands the
     * reward on to the interface.
     */
    private class Listener implements MaxRewardedAdListener, MaxAdViewAdListener {
        private final Runnable reload;
        /**
         * Set by any onAdLoaded, but only the banner's copy is ever read.
         */
        boolean loaded = false;

        Listener(Runnable reload) {
            this.reload = reload;
        }

        @Override
        public void onAdLoaded(MaxAd maxAd) {
            loaded = true;
        }

        @Override
        public void onAdHidden(MaxAd maxAd) {
            // Reloading on hide keeps a fresh ad loading for the next show, since a shown
            // full-screen ad is not reused.
            reload.run();
        }

        @Override
        public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
            // Nothing from maxReward is passed on; the host only hears that a reward was earned.
            appLovinMaxInterface.videoRewarded();
        }

        @Override
        public void onAdDisplayed(MaxAd maxAd) {
        }

        @Override
        public void onAdClicked(MaxAd maxAd) {
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        }

        @Override
        public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        }

        @Override
        public void onAdExpanded(MaxAd maxAd) {
        }

        @Override
        public void onAdCollapsed(MaxAd maxAd) {
        }
    }
}
