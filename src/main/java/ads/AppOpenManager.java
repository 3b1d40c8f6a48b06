package ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.unity3d.player.App;
import com.unity3d.player.BuildConfig;

/**
 * AdMob app-open ads. This one is fetched at app start and shows once, when the app is in front
 * with the ad loaded and no other app-open ad showing; App.adShowedApp records that it showed.
 * The resume managers are the same ad under their own unit ids: they show only when asked and
 * load again after each use. App.isOnResumeOpened is set while any of them shows.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {

    private final Application application;
    private final String adUnitId;
    private final boolean showOnStart;
    private AppOpenAd appOpenAd = null;
    private boolean isLoadingAd = false;
    private Activity currentActivity;

    public AppOpenManager(Application application) {
        this(application, BuildConfig.AdMob_App_Open, true);
    }

    AppOpenManager(Application application, String adUnitId, boolean showOnStart) {
        this.application = application;
        this.adUnitId = adUnitId;
        this.showOnStart = showOnStart;
        application.registerActivityLifecycleCallbacks(this);
    }

    public void fetchAd() {
        if (isLoadingAd || appOpenAd != null) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(application, adUnitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                isLoadingAd = false;
                showOnStart();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                isLoadingAd = false;
            }
        });
    }

    /**
     * Shows the loaded ad over the activity in front and returns true. Otherwise it returns false
     * and starts a load.
     */
    public boolean showAdIfAvailable() {
        if (App.isOnResumeOpened || appOpenAd == null || currentActivity == null) {
            fetchAd();
            return false;
        }
        AppOpenAd ad = appOpenAd;
        appOpenAd = null;
        App.isOnResumeOpened = true;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                App.isOnResumeOpened = false;
                if (!showOnStart) {
                    fetchAd();
                }
            }
        });
        ad.show(currentActivity);
        return true;
    }

    private void showOnStart() {
        if (showOnStart && !App.adShowedApp && showAdIfAvailable()) {
            App.adShowedApp = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        showOnStart();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
