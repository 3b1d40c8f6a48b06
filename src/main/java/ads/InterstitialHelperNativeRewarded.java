/*
 * Loads and shows one native rewarded ad view taken from the host activity's layout, and closes it
 * on request or back press. The first load looks the view up by id and attaches a listener that
 * relays loaded, opened and closed events to the callback from setInterstitialHelperInterface,
 * which must be set before then; a failed load only clears isLoading. A show attempt that finds no
 * ad ready starts a new load.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.unity3d.player.R;

public class InterstitialHelperNativeRewarded {
    public Activity activityInstance = null;
    /**
     * True from the load request until the view reports loaded or failed.
     */
    public boolean isLoading = false;

    public boolean isLoading() {
        return isLoading;
    }

    public void closeNativeAdmob () {
        adMobNativeInterstitialRewarded.CloseInterstititial();
    }

    public interface InterstitialHelperInterface {
        void OnNativeOpened();
        void ImageUseInterstitialFinished();
        void InterstitialClosed();
        void InterstitialLoaded();
    }
    InterstitialHelperInterface interstitialHelperInterface;

    public void setInterstitialHelperInterface(InterstitialHelperInterface interstitialHelperInterface) {
        this.interstitialHelperInterface = interstitialHelperInterface;
    }

    AdMobNativeInterstitialRewarded adMobNativeInterstitialRewarded;

    public InterstitialHelperNativeRewarded(Activity activityInstance) {
        this.activityInstance = activityInstance;
    }

    public void LoadAllInterstititalsOnStart() {
        loadNativeFullScreenInterstitial();
    }

    /**
     * True only when a loaded ad was just shown; false means a reload was requested instead.
     */
    public boolean CallInterstitial(Activity baseActivity, String pInterstitialFullscreenShowDescription) {

        if (CustomNativeInterstitialReadyAnPlayed()) return true;

        return false;
    }

    private void loadNativeFullScreenInterstitial() {
        // A null activity skips everything, including the reload that a missed show asks for.
        if (activityInstance != null) {
            if (adMobNativeInterstitialRewarded == null) {
                adMobNativeInterstitialRewarded = activityInstance.findViewById(R.id.native_interstitial_rewarded);
                adMobNativeInterstitialRewarded.setAdMobNativeFullScreenInterface(new AdMobNativeInterstitialRewarded.AdMobNativeFullScreenInterface() {
                    @Override
                    public void onInterstitialLoaded() {
                        Log.e("interstitialRewarded123", "native int loaded: ");
                        // Cleared before the listener runs, so InterstitialLoaded sees isLoading()
                        // already false.
                        isLoading = false;
                        interstitialHelperInterface.InterstitialLoaded();
                    }

                    @Override
                    public void onInterstitialFailedToLoad() {
                        // The listener hears nothing of a failure; callers see it only through
                        // isLoading() turning false.
                        isLoading = false;
                        Log.e("!!!!!", "onNativeInterstitialFailedToLoad: ");
                    }

                    @Override
                    public void OnNativeOpened() {
                        interstitialHelperInterface.OnNativeOpened();
                    }

                    @Override
                    public void onInterstitalShown() {
                    }

                    @Override
                    public void onInterstitialClosed() {
                        interstitialHelperInterface.InterstitialClosed();
                        Log.e("interstitialTest123", "onInterstitialClosed: 123 ");
                    }
                });
            }
            isLoading = true;
            adMobNativeInterstitialRewarded.LoadNativeAd(activityInstance, "YOUR_NATIVE_REWARDED_AD_UNIT_ID");
        }
    }

    private boolean CustomNativeInterstitialReadyAnPlayed() {
        if (adMobNativeInterstitialRewarded != null && adMobNativeInterstitialRewarded.isNativeAdLoaded()) {
            adMobNativeInterstitialRewarded.ShowInterstitial();
            return true;
        }
        // Runs whether or not a load is already in flight, since isLoading is not checked here.
        loadNativeFullScreenInterstitial();
        return false;
    }

    /**
     * True means a visible ad was closed and the back press is used up.
     */
    public boolean onBackPressed() {
        if (adMobNativeInterstitialRewarded != null && adMobNativeInterstitialRewarded.isVisible()) {
            adMobNativeInterstitialRewarded.CloseInterstititial();
            return true;
        }
        return false;
    }
}
