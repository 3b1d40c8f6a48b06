/*
 * Keeps one native exit view, which is looked up and wired on the first load only and reused
 * afterward, so R.id.native_exit must be in the activity's layout before that load. Of the view's
 * events, only opening and closing reach the listener; load results and the shown event are
 * dropped.
 */
package ads;

import android.app.Activity;

import com.unity3d.player.BuildConfig;
import com.unity3d.player.R;

/**
 * Drives the native exit ad view R.id.native_exit for ExitDialog: loads the ad, shows it when
 * ready and forwards its opening and closing to InterstitialHelperInterface.
 */
public class AdMobNativeExitDialogHelper {

    public interface InterstitialHelperInterface {
        void ImageUseInterstitialFinished();
        void OnNativeOpened();
        void InterstitialClosed();
    }

    private final Activity activityInstance;
    private AdMobNativeExit adMobNativeExit;
    private InterstitialHelperInterface interstitialHelperInterface;

    public AdMobNativeExitDialogHelper(Activity activityInstance) {
        this.activityInstance = activityInstance;
    }

    /**
     * Must be set before the ad opens or closes, since those events call it directly.
     */
    public void setInterstitialHelperInterface(InterstitialHelperInterface interstitialHelperInterface) {
        this.interstitialHelperInterface = interstitialHelperInterface;
    }

    public void LoadAllInterstititalsOnStart() {
        if (adMobNativeExit == null) {
            adMobNativeExit = activityInstance.findViewById(R.id.native_exit);
            adMobNativeExit.setAdMobNativeFullScreenInterface(new AdMobNativeFullScreenInterstitial.AdMobNativeFullScreenInterface() {
                @Override
                public void onInterstitialLoaded() {
                }

                @Override
                public void onInterstitalShown() {
                }

                @Override
                public void onInterstitialFailedToLoad() {
                }

                @Override
                public void onInterstitialClosed() {
                    interstitialHelperInterface.InterstitialClosed();
                }

                @Override
                public void OnNativeOpened() {
                    interstitialHelperInterface.OnNativeOpened();
                }
            });
        }
        // Every call starts a new request, even with an ad already loaded; the view keeps
        // whichever successful load finishes last.
        adMobNativeExit.LoadNativeAd(activityInstance, BuildConfig.ADMOB_EXIT_NATIVE);
    }

    /**
     * Shows a loaded ad and returns true. Otherwise it starts a load and returns false.
     */
    public boolean CallInterstitial(Activity activity, String description) {
        // Needs an earlier LoadAllInterstititalsOnStart, which is what sets adMobNativeExit.
        if (adMobNativeExit.isNativeAdLoaded()) {
            adMobNativeExit.ShowInterstitial();
            return true;
        }
        LoadAllInterstititalsOnStart();
        return false;
    }

    public boolean isShowed() {
        return adMobNativeExit.isVisible();
    }

    public void closeAdmobNative() {
        // Does nothing unless the view is visible; otherwise it hides the view, drops the ad and
        // reports InterstitialClosed.
        adMobNativeExit.CloseInterstititial();
    }
}
