/*
 * Loads and shows a full-screen native ad held by a view in the activity layout. On the first load
 * it looks up that view and attaches a listener. The listener forwards load, failure, open and
 * close events to the InterstitialHelperInterface and clears isLoading when a load ends.
 * CallInterstitial shows the ad only if it has loaded, and onBackPressed closes it while it is
 * visible. LoadAllInterstititalsOnStart must run, with a non-null activity, before
 * closeNativeAdmob is called.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.unity3d.player.R;

public class InterstitialHelperNativeAdOnly2 {

    AdMobNativeFullScreenInterstitial2 adMobNativeFullScreenInterstitial;
    public Activity activityInstance = null;
    /**
     * True from each load request until the listener reports that load loaded or failed.
     */
    public boolean isLoading = false;
    /**
     * Called without a null check from every forwarding callback except the shown callback, so it
     * must be set before a load finishes.
     */
    InterstitialHelperInterface interstitialHelperInterface;


    public InterstitialHelperNativeAdOnly2(Activity activityInstance) {
        this.activityInstance = activityInstance;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void closeNativeAdmob(){
        // Assumes the view was looked up by an earlier load.
        adMobNativeFullScreenInterstitial.CloseInterstititial();
    }
    public void setInterstitialHelperInterface(InterstitialHelperInterface interstitialHelperInterface) {
        this.interstitialHelperInterface = interstitialHelperInterface;
    }

    public void LoadAllInterstititalsOnStart() {
        loadNativeFullScreenInterstitial();
    }

    /**
     * Both arguments are ignored. It returns true only if a loaded ad was found and shown just
     * now.
     */
    public boolean CallInterstitial(Activity mainActivity, String appName) {

        if (CustomNativeInterstitialReadyAnPlayed()) {
            return true;
        } else {
            return false;
        }

    }


    /**
     * Does nothing when no activity was given. Otherwise the view and listener are set up once,
     * and every call after that only requests a new ad.
     */
    private void loadNativeFullScreenInterstitial() {
        if (activityInstance != null) {

            if (adMobNativeFullScreenInterstitial == null) {
                // Needs the activity's content view to contain this view; otherwise the next line
                // fails on null.
                adMobNativeFullScreenInterstitial = activityInstance.findViewById(R.id.native_fullscreen_interstitial2);

                adMobNativeFullScreenInterstitial.setAdMobNativeFullScreenInterface(new AdMobNativeFullScreenInterstitial2.AdMobNativeFullScreenInterface() {
                    @Override
                    public void onInterstitialLoaded() {
                        interstitialHelperInterface.OnNativeLoaded();
                        Log.e("interstitialTest123", "native int loaded: ");
                        isLoading = false;
                    }

                    @Override
                    public void onInterstitalShown() {
                    }

                    @Override
                    public void onInterstitialFailedToLoad() {
                        interstitialHelperInterface.OnNativeLoadedFailed();
                        isLoading = false;
                        Log.e("!!!!!", "onNativeInterstitialFailedToLoad: ");
                    }

                    @Override
                    public void onInterstitialClosed() {
                        interstitialHelperInterface.InterstitialClosed();
                        Log.e("interstitialTest123", "onInterstitialClosed: 123 " );
                    }

                    @Override
                    public void OnNativeOpened() {
                        interstitialHelperInterface.OnNativeOpened();
                    }
                });
            }
            isLoading = true;
            adMobNativeFullScreenInterstitial.LoadNativeAd(activityInstance, "ca-app-pub-YYYYYYYYYYYYYYYY/YYYYYYYYYY");
        }

    }

    /**
     * Showing happens as a side effect of this check.
     */
    private boolean CustomNativeInterstitialReadyAnPlayed() {
        if (adMobNativeFullScreenInterstitial != null) {
            if (adMobNativeFullScreenInterstitial.isNativeAdLoaded()) {
                adMobNativeFullScreenInterstitial.ShowInterstitial();

                return true;
            }

        }
        return false;

    }





    /**
     * Returns true when it closed a visible ad, so the caller can skip its own back handling;
     * false means the ad was not visible.
     */
    public boolean onBackPressed() {
        if (adMobNativeFullScreenInterstitial != null) {
            if (adMobNativeFullScreenInterstitial.isVisible()) {
                adMobNativeFullScreenInterstitial.CloseInterstititial();
                return true;
            }
        }
        return false;
    }


    public interface InterstitialHelperInterface {
        void ImageUseInterstitialFinished();
        void OnNativeLoaded();
        void OnNativeLoadedFailed();
        void OnNativeOpened();
        void InterstitialClosed();
    }
}
