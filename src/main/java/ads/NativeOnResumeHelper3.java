/*
 * Manages one native full-screen ad view from the host Activity's layout (id native_on_resume3).
 * The first load looks the view up, registers a listener that passes loaded, closed and opened
 * events to the InterstitialHelperInterface receiver, and requests an ad. CallInterstitial shows
 * the ad when one is loaded and otherwise requests a new one. The receiver must be set before any
 * load completes, because the callbacks call it directly.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.unity3d.player.R;

public class NativeOnResumeHelper3 {

    public Activity activityInstance = null;
    /**
     * Set before each request and cleared by the loaded or failed callback only; a close does not
     * reset it.
     */
    public boolean isLoading = false;

    public interface InterstitialHelperInterface {
        void InterstitialLoaded();
        void InterstitialClosed();
        void ImageUseInterstitialFinished();
        void OnNativeOpened();
    }
    InterstitialHelperInterface interstitialHelperInterface;

    AdMobNativeOnResume3 adMobNativeOnResume3;

    public NativeOnResumeHelper3(Activity appActivity) {
        this.activityInstance = appActivity;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void closeNativeAdmob() {
        // Uses the view field directly, so it needs an earlier load that ran while
        // activityInstance was non-null.
        adMobNativeOnResume3.CloseInterstititial();
    }


    public void setInterstitialHelperInterface(InterstitialHelperInterface interstitialHelperInterface) {
        this.interstitialHelperInterface = interstitialHelperInterface;
    }

    public void LoadAllInterstititalsOnStart() {
        loadNativeFullScreenInterstitial();
    }

    /**
     * The return value reports whether an ad was actually shown; false means a reload was issued
     * in its place.
     */
    public boolean CallInterstitial(Activity appActivity, String InterstitialType) {

        if (CustomNativeInterstitialReadyAnPlayed())
            return true;

        return false;

    }


    private void loadNativeFullScreenInterstitial() {
        if (activityInstance != null) {
            // The lookup and listener attach happen once; later loads reuse the view and only send
            // a new request.
            if (adMobNativeOnResume3 == null) {
                adMobNativeOnResume3 = activityInstance.findViewById(R.id.native_on_resume3);
                adMobNativeOnResume3.setAdMobNativeFullScreenInterface(new AdMobNativeOnResume3.AdMobNativeFullScreenInterface() {
                    @Override
                    public void onInterstitialFailedToLoad() {
                        isLoading = false;
                        Log.e("!!!!!", "onNativeInterstitialFailedToLoad: ");
                    }

                    @Override
                    public void onInterstitialLoaded() {
                        Log.e("interstitialRewarded123", "native int loaded: ");
                        isLoading = false;
                        interstitialHelperInterface.InterstitialLoaded();
                    }

                    @Override
                    public void onInterstitialClosed() {
                        interstitialHelperInterface.InterstitialClosed();
                        Log.e("interstitialTest123", "onInterstitialClosed: 123 ");
                    }

                    @Override
                    public void onInterstitalShown() {

                    }

                    @Override
                    public void OnNativeOpened() {
                        interstitialHelperInterface.OnNativeOpened();
                    }
                });
            }
            // Set ahead of LoadNativeAd so a callback fired during that call still leaves the flag
            // false.
            isLoading = true;
            adMobNativeOnResume3.LoadNativeAd(activityInstance, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        }
    }
    /**
     * Falls back to loading when no view has been found yet or no ad is ready; for example, the
     * first call after construction ends up here.
     */
    private boolean CustomNativeInterstitialReadyAnPlayed() {
        if (adMobNativeOnResume3 != null && adMobNativeOnResume3.isNativeAdLoaded()) {
            adMobNativeOnResume3.ShowInterstitial();
            return true;
        } else {
            loadNativeFullScreenInterstitial();
            return false;
        }
    }


    /**
     * Returns true when a visible ad was closed, so the caller can consume the back press.
     */
    public boolean onBackPressed() {
        if (adMobNativeOnResume3 != null && adMobNativeOnResume3.isVisible()) {
            adMobNativeOnResume3.CloseInterstititial();
            return true;
        }
        return false;
    }

}
