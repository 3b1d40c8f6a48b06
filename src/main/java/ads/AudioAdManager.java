/*
 * Shows a PlayOn audio logo ad and reports its events. createAds stores the activity and the
 * IAudioAds callback, registers an initialization listener, then starts SDK initialization. Only
 * when initialization finishes is the AdUnit built and its logo placed. Its listener passes show
 * and close to the callback, keeps isAdShowed in step, and sends every ad event, tagged with the
 * system locale's language and country, to Flurry on a background thread. showAudioAd, onResume
 * and onPause wrap SDK calls and swallow any Throwable, so calling them before initialization
 * simply does nothing.
 */
package ads;

import android.app.Activity;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.flurry.android.FlurryAgent;
import com.playon.bridge.AdUnit;
import com.playon.bridge.ImpressionData;
import com.playon.bridge.PlayOnManager;
import com.playon.bridge.common.Log;
import com.playon.bridge.common.SdkInitializationListener;

import java.util.HashMap;
import java.util.Map;

public class AudioAdManager {

    /**
     * Created on the first getInstance call and then returned to every caller, so all callers
     * share one activity, callback and ad unit.
     */
    private static AudioAdManager singleton = null;
    private Activity mActivity;
    /**
     * Receives adShowed and adClosed. The listener reads this field each time an event fires, so a
     * later createAds call sends events to the new callback.
     */
    private IAudioAds iAds;
    /**
     * Stays null until the SDK reports initialization finished. Any earlier showAudioAd call
     * throws inside its try and returns false.
     */
    private AdUnit adUnit;
    /**
     * True from onShow until onClose; isAudioAdShowed reads it.
     */
    private boolean isAdShowed = false;

    public static AudioAdManager getInstance() {
        if (singleton == null) {
            singleton = new AudioAdManager();
        }
        return singleton;
    }

    public void createAds(Activity activity, IAudioAds iAds) {
        mActivity = activity;
        this.iAds = iAds;
        try {
            PlayOnManager.getInstance().setLogLevel(Log.LogLevel.Debug);
            // The listener is registered before initialize is called, so it is already in place
            // when the finish or failure callback fires.
            PlayOnManager.getInstance().setOnInitializationListener(new SdkInitializationListener() {
                   @Override
                   public void onInitializationFinished() {
                       Log.e("AudioAds","ON INITIALIZATION");
                       // The ad unit is built against mActivity, the activity passed to the latest
                       // createAds call.
                       adUnit = new AdUnit(mActivity,AdUnit.AdUnitType.AudioLogoAd, new PlayOnManager.AdListener() {
                           @Override
                           public void onShow() {
                               Log.e("AudioAds","onShow");
                               // The qualified field is used because the createAds parameter of
                               // the same name is also in scope here. That parameter would keep
                               // sending events to the first callback.
                               AudioAdManager.this.iAds.adShowed();
                               isAdShowed = true;
                               // Resources.getSystem gives the device-wide locale, not any locale
                               // the app overrides. For an English device set to the United
                               // States, every event below is sent with language "en" and country
                               // "US".
                               String language = Resources.getSystem().getConfiguration().locale.getLanguage();
                               String region = Resources.getSystem().getConfiguration().locale.getCountry();

                               Map<String, String> parameters = new HashMap<>();
                               parameters.put("language", language);
                               parameters.put("country", region);

                               // callFlurry returns at once; the event is logged on a background
                               // thread.
                               callFlurry("AudioAdShow", parameters);
                           }

                           @Override
                           public void onClose() {
                               Log.e("AudioAds","onClose");

                               AudioAdManager.this.iAds.adClosed();

                               // Cleared here so isAudioAdShowed turns false as soon as the ad
                               // closes.
                               isAdShowed = false;
                               String language = Resources.getSystem().getConfiguration().locale.getLanguage();
                               String region = Resources.getSystem().getConfiguration().locale.getCountry();

                               Map<String, String> parameters = new HashMap<>();
                               parameters.put("language", language);
                               parameters.put("country", region);

                               callFlurry("AudioAdClose", parameters);
                           }

                           @Override
                           public void onClick() {
                               String language = Resources.getSystem().getConfiguration().locale.getLanguage();
                               String region = Resources.getSystem().getConfiguration().locale.getCountry();

                               Map<String, String> parameters = new HashMap<>();
                               parameters.put("language", language);
                               parameters.put("country", region);

                               callFlurry("AudioAdClick", parameters);
                           }

                           @Override
                           public void onReward(float v) {

                               String language = Resources.getSystem().getConfiguration().locale.getLanguage();
                               String region = Resources.getSystem().getConfiguration().locale.getCountry();

                               Map<String, String> parameters = new HashMap<>();
                               parameters.put("language", language);
                               parameters.put("country", region);

                               callFlurry("AudioAdReward", parameters);
                           }

                           @Override
                           public void onImpression(ImpressionData impressionData) {
                               String language = Resources.getSystem().getConfiguration().locale.getLanguage();
                               String region = Resources.getSystem().getConfiguration().locale.getCountry();

                               Map<String, String> parameters = new HashMap<>();
                               parameters.put("language", language);
                               parameters.put("country", region);


                               callFlurry("AudioAdImpression", parameters);
                           }

                           // Availability changes are not tracked; showAudioAd asks isAdAvailable
                           // at call time instead.
                           @Override
                           public void onAvailabilityChanged(boolean b) {

                           }
                       });
                       int marginDp = 5;

                       int logoSizeDp = 50;

// Przeliczanie dp na piksele
                       int marginPx = (int) TypedValue.applyDimension(
                               TypedValue.COMPLEX_UNIT_DIP, marginDp, mActivity.getResources().getDisplayMetrics());

                       TypedValue.applyDimension(
                               TypedValue.COMPLEX_UNIT_DIP, logoSizeDp, mActivity.getResources().getDisplayMetrics());

                       DisplayMetrics displayMetrics = new DisplayMetrics();
                       mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                       int screenHeight = displayMetrics.heightPixels;

                       TypedValue.applyDimension(
                               TypedValue.COMPLEX_UNIT_PX, screenHeight/4, mActivity.getResources().getDisplayMetrics());


// Ustawienie pozycji loga
                       adUnit.setLogo(AdUnit.Position.CenterLeft, marginPx, -200, 70);

                   }

                   @Override
                   public void onInitializationFailed(int i, String s) {
                       // Only logged. adUnit stays null, so showAudioAd keeps returning false.
                       Log.e("AudioAds","ON INITIALIZATION FAILED: "+s);

                   }
            });
            // Any Throwable thrown while setting up or starting initialization is swallowed by the
            // catch below, leaving adUnit null.
            PlayOnManager.getInstance().initialize(activity, "YOUR_PLAYON_APP_KEY");
        } catch (Throwable throwable) {
            //ignore
        }

    }
    /**
     * Runs on AsyncTask's shared background executor. The map is passed to Flurry as it is, so
     * callers hand over a fresh map for each event.
     */
    public void callFlurry(String eventName, Map<String, String> params) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                android.util.Log.e("FlurryTest",eventName);
                FlurryAgent.logEvent(eventName, params);
            }
        });
    }
    /**
     * Returns true only when the unit reports an ad available and showAd returns without throwing.
     * It returns false when adUnit is null, because the NullPointerException is caught. isShowed
     * is set after showAd, so an exception thrown from showAd also gives false.
     */
    public boolean showAudioAd(){
        boolean isShowed = false;
        try {
            android.util.Log.e("AudioAds","showAudioAd: "+adUnit.isAdAvailable());
            if(adUnit.isAdAvailable()) {
                adUnit.showAd();
                isShowed = true;
            }
        } catch (Throwable throwable) {
        }

        return isShowed;
    }
    /**
     * Forwards the activity's resume to the SDK; call it from the activity's own onResume.
     */
    public void onResume(){
        try {
            PlayOnManager.getInstance().OnResume();
        } catch (Throwable throwable) {
        }

    }
    /**
     * Forwards the activity's pause to the SDK; call it from the activity's own onPause.
     */
    public void onPause(){
        try {
            PlayOnManager.getInstance().OnPause();
        } catch (Throwable throwable) {
        }
    }
    /**
     * Reflects the onShow and onClose callbacks, not the return value of showAudioAd.
     */
    public boolean isAudioAdShowed(){
        return isAdShowed;
    }

}
