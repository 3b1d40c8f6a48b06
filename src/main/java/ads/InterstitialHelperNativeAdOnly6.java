/*
 * Loads, shows and closes one full-screen native ad view held in the host activity's layout. Its
 * first load fetches the view by id and attaches a listener forwarding loaded, failed, opened and
 * closed events to the callback supplied through setInterstitialHelperInterface, which must be
 * supplied beforehand, while isLoading follows the request from start to result. The view is
 * reachable for showing, closing and back handling only after that first load.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.unity3d.player.R;

public class InterstitialHelperNativeAdOnly6 {
    public Activity activityInstance = null;
    /**
     * True once a request is sent and until the view reports it loaded or failed.
     */
    public boolean isLoading = false;


    public boolean isLoading() {
        return isLoading;
    }
    public void closeNativeAdmob () {
        adMobNativeFullScreenInterstitial.CloseInterstititial();
    }


    public interface InterstitialHelperInterface {
        void OnNativeOpened();
        void ImageUseInterstitialFinished();
        void InterstitialClosed();
        void OnNativeLoadedFailed();
        void OnNativeLoaded();
    }
    InterstitialHelperInterface interstitialHelperInterface;



    public void setInterstitialHelperInterface(InterstitialHelperInterface interstitialHelperInterface) {
        this.interstitialHelperInterface = interstitialHelperInterface;
    }

    AdMobNativeFullScreenInterstitial6 adMobNativeFullScreenInterstitial;

    public InterstitialHelperNativeAdOnly6(Activity activityInstance) {
        this.activityInstance = activityInstance;
    }

    public void LoadAllInterstititalsOnStart() {
        loadNativeFullScreenInterstitial();
    }

    /**
     * Gives true only when a loaded ad was shown just now; false means nothing shown and no reload
     * begun.
     */
    public boolean CallInterstitial(Activity baseActivity, String pInterstitialFullscreenShowDescription) {

        if (CustomNativeInterstitialReadyAnPlayed()) return true;

        return false;
    }

    private void loadNativeFullScreenInterstitial() {
        // If the activity is null nothing runs, and isLoading keeps its old value.
        if (activityInstance != null) {
            // The view is looked up and wired to the listener once; repeat calls reuse it and only
            // request again.
            if (adMobNativeFullScreenInterstitial == null) {
                adMobNativeFullScreenInterstitial = activityInstance.findViewById(R.id.native_fullscreen_interstitial6);
                adMobNativeFullScreenInterstitial.setAdMobNativeFullScreenInterface(new AdMobNativeFullScreenInterstitial6.AdMobNativeFullScreenInterface() {
                    @Override
                    public void onInterstitialLoaded() {
                        // Forwarded before isLoading is cleared, so the listener sees isLoading()
                        // still true.
                        interstitialHelperInterface.OnNativeLoaded();
                        Log.e("interstitialTest123", "native int loaded: ");
                        isLoading = false;
                    }

                    @Override
                    public void onInterstitialFailedToLoad() {
                        interstitialHelperInterface.OnNativeLoadedFailed();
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
            // Set first so that a result reported during LoadNativeAd still leaves it false
            // afterwards.
            isLoading = true;
            adMobNativeFullScreenInterstitial.LoadNativeAd(activityInstance, "YOUR_NATIVE_AD_UNIT_ID_6");
        }
    }

    private boolean CustomNativeInterstitialReadyAnPlayed() {
        if (adMobNativeFullScreenInterstitial != null && adMobNativeFullScreenInterstitial.isNativeAdLoaded()) {
            adMobNativeFullScreenInterstitial.ShowInterstitial();
            return true;
        }
        return false;
    }

    /**
     * True when a visible ad was closed, meaning the back press is consumed; otherwise the caller
     * handles it.
     */
    public boolean onBackPressed() {
        if (adMobNativeFullScreenInterstitial != null && adMobNativeFullScreenInterstitial.isVisible()) {
            adMobNativeFullScreenInterstitial.CloseInterstititial();
            return true;
        }
        return false;
    }
}
