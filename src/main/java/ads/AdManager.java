/*
 * A lazily created single instance holds at most one loaded AdMob interstitial and one rewarded
 * ad. Each is taken out of its field before showing and is reloaded only from its dismiss
 * callback. Every AdMob load tries the first ad unit and falls back once to the second. Each
 * native helper gets a listener that wraps that helper's own reload, so a closed ad refills the
 * same helper; the rewarded listeners are also kept in a list that haveVideo scans. The show,
 * banner, resume-ad and exit methods read fields that createAds sets, so createAds must run first.
 */
package ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.player.App;
import com.unity3d.player.BuildConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's AdMob ads: interstitials (AdMob, then the native waterfall, then the audio logo ad),
 * the banner, rewarded video (AdMob, then the native rewarded ads), the native resume ads and the
 * exit dialog. createAds binds it to the activity and starts every load; a used ad loads again.
 */
public class AdManager implements IAudioAds {

    /**
     * Created on the first getInstance call and kept for the process; a later createAds rebinds it
     * to a new activity and replaces every helper.
     */
    private static AdManager singleton = null;
    private Activity mActivity;
    private IAds iAds;
    /**
     * Null while no ad is loaded; the load callback sets it, and showInterstitial clears it just
     * before showing.
     */
    private InterstitialAd interstitialAd;
    private RewardedAd rewardedAd;
    /**
     * Replaced by each createAds; showBanner and hideBanner only switch its visibility.
     */
    private AdView bannerView;
    private ExitDialog exitDialog;
    /**
     * Set before the user is sent out of the app, so the next onResume shows no resume ad.
     */
    private boolean showedAd = false;
    private InterstitialHelperNativeAdOnly nativeInterstitial;
    private InterstitialHelperNativeAdOnly2 nativeInterstitial2;
    private InterstitialHelperNativeAdOnly3 nativeInterstitial3;
    private InterstitialHelperNativeAdOnly4 nativeInterstitial4;
    private InterstitialHelperNativeAdOnly5 nativeInterstitial5;
    private InterstitialHelperNativeAdOnly6 nativeInterstitial6;
    private InterstitialHelperNativeRewarded nativeRewarded;
    private InterstitialHelperNativeRewarded2 nativeRewarded2;
    private InterstitialHelperNativeRewarded3 nativeRewarded3;
    private InterstitialHelperNativeRewarded4 nativeRewarded4;
    /**
     * Holds the listeners of the four native rewarded helpers in creation order; haveVideo reads
     * their loaded flags.
     */
    private final List<NativeListener> nativeRewardedListeners = new ArrayList<>();
    private NativeOnResumeHelper nativeOnResume;
    private NativeOnResumeHelper2 nativeOnResume2;
    private NativeOnResumeHelper3 nativeOnResume3;
    private NativeOnResumeHelper4 nativeOnResume4;

    /**
     * Creating the instance starts nothing; createAds must still be called with an activity before
     * the ads are used.
     */
    public static AdManager getInstance() {
        if (singleton == null) {
            singleton = new AdManager();
        }
        return singleton;
    }

    /**
     * The activity's content view must already be set: the native ad views and the exit dialog's
     * background are looked up in it.
     */
    public void createAds(Activity activity, IAds iAds) {
        mActivity = activity;
        this.iAds = iAds;
        // Ads kept from an earlier createAds are dropped before the new loads start.
        interstitialAd = null;
        rewardedAd = null;
        loadInterstitial(true);
        loadRewardedVideo(true);
        loadBanner();

        nativeInterstitial = new InterstitialHelperNativeAdOnly(activity);
        // The method reference reads nativeInterstitial now, so it must follow the assignment
        // above; the listener then reloads this same helper each time its ad closes.
        nativeInterstitial.setInterstitialHelperInterface(new NativeInterstitialListener(nativeInterstitial::LoadAllInterstititalsOnStart));
        // Starts the helper's first load right away; the other five helpers below repeat this
        // create, wire and load order.
        nativeInterstitial.LoadAllInterstititalsOnStart();
        nativeInterstitial2 = new InterstitialHelperNativeAdOnly2(activity);
        nativeInterstitial2.setInterstitialHelperInterface(new NativeInterstitialListener(nativeInterstitial2::LoadAllInterstititalsOnStart));
        nativeInterstitial2.LoadAllInterstititalsOnStart();
        nativeInterstitial3 = new InterstitialHelperNativeAdOnly3(activity);
        nativeInterstitial3.setInterstitialHelperInterface(new NativeInterstitialListener(nativeInterstitial3::LoadAllInterstititalsOnStart));
        nativeInterstitial3.LoadAllInterstititalsOnStart();
        nativeInterstitial4 = new InterstitialHelperNativeAdOnly4(activity);
        nativeInterstitial4.setInterstitialHelperInterface(new NativeInterstitialListener(nativeInterstitial4::LoadAllInterstititalsOnStart));
        nativeInterstitial4.LoadAllInterstititalsOnStart();
        nativeInterstitial5 = new InterstitialHelperNativeAdOnly5(activity);
        nativeInterstitial5.setInterstitialHelperInterface(new NativeInterstitialListener(nativeInterstitial5::LoadAllInterstititalsOnStart));
        nativeInterstitial5.LoadAllInterstititalsOnStart();
        nativeInterstitial6 = new InterstitialHelperNativeAdOnly6(activity);
        nativeInterstitial6.setInterstitialHelperInterface(new NativeInterstitialListener(nativeInterstitial6::LoadAllInterstititalsOnStart));
        nativeInterstitial6.LoadAllInterstititalsOnStart();

        // Cleared first because rewardedListener appends; a second createAds would otherwise leave
        // the old helpers' listeners in the list for haveVideo.
        nativeRewardedListeners.clear();
        nativeRewarded = new InterstitialHelperNativeRewarded(activity);
        // rewardedListener also adds this listener to nativeRewardedListeners, so it counts toward
        // haveVideo.
        nativeRewarded.setInterstitialHelperInterface(rewardedListener(nativeRewarded::LoadAllInterstititalsOnStart));
        nativeRewarded.LoadAllInterstititalsOnStart();
        nativeRewarded2 = new InterstitialHelperNativeRewarded2(activity);
        nativeRewarded2.setInterstitialHelperInterface(rewardedListener(nativeRewarded2::LoadAllInterstititalsOnStart));
        nativeRewarded2.LoadAllInterstititalsOnStart();
        nativeRewarded3 = new InterstitialHelperNativeRewarded3(activity);
        nativeRewarded3.setInterstitialHelperInterface(rewardedListener(nativeRewarded3::LoadAllInterstititalsOnStart));
        nativeRewarded3.LoadAllInterstititalsOnStart();
        nativeRewarded4 = new InterstitialHelperNativeRewarded4(activity);
        nativeRewarded4.setInterstitialHelperInterface(rewardedListener(nativeRewarded4::LoadAllInterstititalsOnStart));
        nativeRewarded4.LoadAllInterstititalsOnStart();

        nativeOnResume = new NativeOnResumeHelper(activity);
        // Resume helpers use a plain NativeListener, whose close only reloads the helper and gives
        // no reward.
        nativeOnResume.setInterstitialHelperInterface(new NativeListener(nativeOnResume::LoadAllInterstititalsOnStart));
        nativeOnResume.LoadAllInterstititalsOnStart();
        nativeOnResume2 = new NativeOnResumeHelper2(activity);
        nativeOnResume2.setInterstitialHelperInterface(new NativeListener(nativeOnResume2::LoadAllInterstititalsOnStart));
        nativeOnResume2.LoadAllInterstititalsOnStart();
        nativeOnResume3 = new NativeOnResumeHelper3(activity);
        nativeOnResume3.setInterstitialHelperInterface(new NativeListener(nativeOnResume3::LoadAllInterstititalsOnStart));
        nativeOnResume3.LoadAllInterstititalsOnStart();
        nativeOnResume4 = new NativeOnResumeHelper4(activity);
        nativeOnResume4.setInterstitialHelperInterface(new NativeListener(nativeOnResume4::LoadAllInterstititalsOnStart));
        nativeOnResume4.LoadAllInterstititalsOnStart();

        exitDialog = new ExitDialog(activity);
        // Runs last and passes this manager as the IAudioAds, whose adShowed and adClosed set and
        // clear App.soundIsPlayingFlag.
        AudioAdManager.getInstance().createAds(activity, this);
    }

    public void onPause() {
        AudioAdManager.getInstance().onPause();
    }

    public void onResume() {
        // The flag is cleared here, so only the first resume after setShowedAd(true) clears
        // App.onResumeFlag; later resumes leave it alone.
        if (showedAd) {
            App.onResumeFlag = false;
            showedAd = false;
        }
        AudioAdManager.getInstance().onResume();
    }

    public void setShowedAd(boolean showedAd) {
        this.showedAd = showedAd;
    }

    //Interstitial

    /**
     * AdMob's interstitial when one is loaded, else the first native interstitial of the
     * waterfall that shows, else the audio logo ad.
     */
    public void showInterstitial(boolean isStart, int counter) {
        // Clearing the field before show means a second call while this ad is up falls through to
        // the native waterfall instead of showing it again.
        if (interstitialAd != null) {
            InterstitialAd ad = interstitialAd;
            interstitialAd = null;
            // Set before show so the dismissal is caught; the next interstitial is requested only
            // once this one is dismissed, and interstitialAd stays null meanwhile.
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    loadInterstitial(true);
                }
            });
            ad.show(mActivity);
        } else if (!showNativeInterstitial()) {
            // Reached only when AdMob had no ad and every native helper that was asked returned
            // false.
            AudioAdManager.getInstance().showAudioAd();
        }
    }

    private boolean showNativeInterstitial() {
        // Example: with a count of 3, helpers 1 to 3 are asked in order and 4 to 6 never are;
        // helper 1 is asked whatever the count. The || chain stops at the first helper that
        // returns true, so no helper after it is asked.
        int count = BuildConfig.Admob_Native_Interstial_WF_Count;
        return nativeInterstitial.CallInterstitial(mActivity, "")
                || count >= 2 && nativeInterstitial2.CallInterstitial(mActivity, "")
                || count >= 3 && nativeInterstitial3.CallInterstitial(mActivity, "")
                || count >= 4 && nativeInterstitial4.CallInterstitial(mActivity, "")
                || count >= 5 && nativeInterstitial5.CallInterstitial(mActivity, "")
                || count >= 6 && nativeInterstitial6.CallInterstitial(mActivity, "");
    }

    /**
     * The first unit is tried first; when it has no ad, the second once.
     */
    private void loadInterstitial(boolean first) {
        String adUnitId = first ? BuildConfig.Admob_Interstitial : BuildConfig.Admob_Interstitial2;
        InterstitialAd.load(mActivity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Only a failure of the first unit retries, using the second; when both fail,
                // nothing here loads again until the next createAds, because the dismiss reload
                // needs an ad that was shown.
                if (first) {
                    loadInterstitial(false);
                }
            }
        });
    }

    //Banner

    private void loadBanner() {
        bannerView = new AdView(mActivity);
        bannerView.setAdUnitId(BuildConfig.Admob_Banner);
        bannerView.setAdSize(AdSize.BANNER);
        // Starts hidden while the ad loads below; only showBanner makes it visible.
        bannerView.setVisibility(View.GONE);
        // The FrameLayout gravity anchors the banner at the bottom center of the activity's
        // content, added after the views already there.
        mActivity.addContentView(bannerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        bannerView.loadAd(new AdRequest.Builder().build());
    }

    public void showBanner(String position) {
        bannerView.setVisibility(View.VISIBLE);
    }

    public void hideBanner() {
        bannerView.setVisibility(View.GONE);
    }

    //Rewarded video

    public boolean haveVideo() {
        // True when AdMob's rewarded ad is loaded or any native rewarded listener reports a loaded
        // ad; before createAds the list is empty, so the result is false.
        if (rewardedAd != null) {
            return true;
        }
        for (NativeListener listener : nativeRewardedListeners) {
            // loaded is true from the helper's InterstitialLoaded until its InterstitialClosed.
            if (listener.loaded) {
                return true;
            }
        }
        return false;
    }

    /**
     * AdMob's rewarded ad when one is loaded, else the first native rewarded ad that shows. Its
     * reward reaches IAds.videoRewarded.
     */
    public void showVideo() {
        if (rewardedAd != null) {
            RewardedAd ad = rewardedAd;
            // Taken out of the field before show, as in showInterstitial, so a repeat call cannot
            // show the same ad twice.
            rewardedAd = null;
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    loadRewardedVideo(true);
                }
            });
            // The reward comes from the SDK's earned-reward callback, which is separate from
            // dismissal, so an ad closed without earning grants nothing.
            ad.show(mActivity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    iAds.videoRewarded();
                }
            });
        } else if (!nativeRewarded.CallInterstitial(mActivity, "")
                && !nativeRewarded2.CallInterstitial(mActivity, "")
                && !nativeRewarded3.CallInterstitial(mActivity, "")) {
            nativeRewarded4.CallInterstitial(mActivity, "");
        }
    }

    private void loadRewardedVideo(boolean first) {
        String adUnitId = first ? BuildConfig.Admob_Rewarded_Video : BuildConfig.Admob_Rewarded_Video2;
        RewardedAd.load(mActivity, adUnitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Same fallback as loadInterstitial: a failure of the first rewarded unit retries
                // once with the second.
                if (first) {
                    loadRewardedVideo(false);
                }
            }
        });
    }

    /**
     * A native rewarded ad rewards when it closes after showing, then loads again.
     */
    private NativeListener rewardedListener(Runnable reload) {
        // On every InterstitialClosed the helper reports, the reward goes to IAds before the
        // reload starts.
        NativeListener listener = new NativeListener(new Runnable() {
            @Override
            public void run() {
                iAds.videoRewarded();
                reload.run();
            }
        });
        // Added to the list so haveVideo sees this helper's loaded flag; createAds clears the list
        // before the helpers are rebuilt.
        nativeRewardedListeners.add(listener);
        return listener;
    }

    //Resume

    public boolean showAdmobNativeOnResume() {
        // Each of these four returns its own helper's CallInterstitial result, so a caller can
        // move on to the next one on false.
        return nativeOnResume.CallInterstitial(mActivity, "");
    }

    public boolean showAdmobNativeOnResume2() {
        return nativeOnResume2.CallInterstitial(mActivity, "");
    }

    public boolean showAdmobNativeOnResume3() {
        return nativeOnResume3.CallInterstitial(mActivity, "");
    }

    public boolean showAdmobNativeOnResume4() {
        return nativeOnResume4.CallInterstitial(mActivity, "");
    }

    //Exit

    public boolean haveExitAd() {
        return exitDialog.haveExitAd();
    }

    public void showExitDialog() {
        exitDialog.showExitDialog();
    }

    //Audio logo ad

    @Override
    public void adShowed() {
        // adShowed sets App.soundIsPlayingFlag and adClosed clears it, bracketing the audio logo
        // ad.
        App.soundIsPlayingFlag = true;
    }

    @Override
    public void adClosed() {
        App.soundIsPlayingFlag = false;
    }

    /**
     * Serves every native interstitial helper, as they declare the same callbacks: open and close
     * reach IAds, and a closed ad loads again.
     */
    private class NativeInterstitialListener implements InterstitialHelperNativeAdOnly.InterstitialHelperInterface,
            InterstitialHelperNativeAdOnly2.InterstitialHelperInterface, InterstitialHelperNativeAdOnly3.InterstitialHelperInterface,
            InterstitialHelperNativeAdOnly4.InterstitialHelperInterface, InterstitialHelperNativeAdOnly5.InterstitialHelperInterface,
            InterstitialHelperNativeAdOnly6.InterstitialHelperInterface {
        /**
         * The bound LoadAllInterstititalsOnStart of the helper this listener was made for.
         */
        private final Runnable reload;

        NativeInterstitialListener(Runnable reload) {
            this.reload = reload;
        }

        /**
         * Load results and the image callback are not tracked; showNativeInterstitial asks each
         * helper directly instead.
         */
        @Override
        public void ImageUseInterstitialFinished() {
        }

        @Override
        public void OnNativeLoaded() {
        }

        @Override
        public void OnNativeLoadedFailed() {
        }

        @Override
        public void OnNativeOpened() {
            iAds.nativeInterstitialOpen();
        }

        @Override
        public void InterstitialClosed() {
            // The close reaches IAds before the same helper starts loading its next ad.
            iAds.nativeInterstitialClose();
            reload.run();
        }
    }

    /**
     * Serves the native rewarded and resume helpers, as they declare the same callbacks: it
     * tracks whether the ad is loaded and runs onClose when a shown ad closes.
     */
    private static class NativeListener implements InterstitialHelperNativeRewarded.InterstitialHelperInterface,
            InterstitialHelperNativeRewarded2.InterstitialHelperInterface, InterstitialHelperNativeRewarded3.InterstitialHelperInterface,
            InterstitialHelperNativeRewarded4.InterstitialHelperInterface, NativeOnResumeHelper.InterstitialHelperInterface,
            NativeOnResumeHelper2.InterstitialHelperInterface, NativeOnResumeHelper3.InterstitialHelperInterface,
            NativeOnResumeHelper4.InterstitialHelperInterface {
        /**
         * The close action: a plain reload for resume helpers, or reward then reload for rewarded
         * ones.
         */
        private final Runnable onClose;
        /**
         * Set by InterstitialLoaded and cleared by InterstitialClosed; nothing else here changes
         * it.
         */
        boolean loaded = false;

        NativeListener(Runnable onClose) {
            this.onClose = onClose;
        }

        @Override
        public void InterstitialLoaded() {
            loaded = true;
        }

        @Override
        public void InterstitialClosed() {
            // Cleared before onClose, so a reload that reports InterstitialLoaded afterward leaves
            // it true instead of being overwritten.
            loaded = false;
            onClose.run();
        }

        @Override
        public void ImageUseInterstitialFinished() {
        }

        @Override
        public void OnNativeOpened() {
        }
    }
}
