/*
 * Hosts the Unity player inside an Activity, passing it lifecycle, memory, configuration, focus
 * and input events, and exposes public methods that the Unity side calls by name to share, rate,
 * log analytics events and show ads. Each ad request first asks the AppLovin manager whether it
 * has an ad ready and falls back to AdManager otherwise. Results go back to Unity through
 * UnityPlayer.UnitySendMessage on the "Ads" object, with videoId carrying the id of a pending
 * rewarded video from ShowVideo to videoRewarded. onCreate must run before any of these calls,
 * because it creates the player, both ad managers and the rate manager they use.
 */
package com.unity3d.player;

import ads.AdManager;
import ads.IAds;
import ads.InnerRecevier;
import ads.applovinmax.AppLovinAdManager;
import ads.applovinmax.AppLovinMaxInterface;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import review.RateManager;

import util.NetworkChangeReceiver;

/**
 * A plain Activity is not a LifecycleOwner, so the class keeps its own LifecycleRegistry; it marks
 * CREATED in onCreate and STARTED in onStart, and STARTED only on the resizable-window path.
 */
public class UnityPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents, LifecycleOwner, IAds, AppLovinMaxInterface {
    protected UnityPlayer mUnityPlayer;
    private LifecycleRegistry lifecycleRegistry;
    private RateManager rateManager;
    private InnerRecevier innerReceiver;
    private AdManager adManager;
    private AppLovinAdManager appLovinAdManager;
    /**
     * Static, so it is shared by every instance and only grows; both interstitial methods
     * increment it before handing it to AdManager.showInterstitial.
     */
    private static int counter = 0;
    /**
     * Holds the id from the last ShowVideo call, empty until then, and is echoed back to Unity in
     * videoRewarded.
     */
    public String videoId = "";
    /**
     * Static LiveData; nothing in this class posts a value to it, and connectionListener only
     * attaches an empty observer.
     */
    public static MutableLiveData<Boolean> connectionFlag = new MutableLiveData<>();
    private BroadcastReceiver mNetworkReceiver;
    private boolean internetInfoSend = true;

    @SuppressLint("HardwareIds")
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to be called before setContentView, so the no-title request
        // comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // Created here so getLifecycle never returns null once onCreate has run.
        lifecycleRegistry = new LifecycleRegistry(this);
        lifecycleRegistry.markState(Lifecycle.State.CREATED);

        // The hook's result is stored back under the same "unity" extra before the player is
        // constructed.
        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        getIntent().putExtra("unity", cmdLine);

        // The activity is passed as both context and lifecycle-events listener, so
        // onUnityPlayerUnloaded and onUnityPlayerQuitted below are the player's callbacks.
        mUnityPlayer = new UnityPlayer(this, this);
        setContentView(R.layout.main_activity);
        RelativeLayout unityLayout = findViewById(R.id.for_unity);
        unityLayout.addView(mUnityPlayer.getView(), RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        // Both ad managers are singletons and receive this activity as their callback target, so
        // videoRewarded and the other callbacks at the end of the class are called on it.
        adManager = AdManager.getInstance();
        adManager.createAds(this, this);
        Log.e("initLovin", "InitAppLovin");
        appLovinAdManager = AppLovinAdManager.getInstance();
        appLovinAdManager.createAppLovinAds(this, this);
        mUnityPlayer.requestFocus();

        rateManager = new RateManager(this);
        rateManager.setSessionCount();

        innerReceiver = new InnerRecevier();
        // CLOSE_SYSTEM_DIALOGS is broadcast when system dialogs such as the recents screen are
        // dismissed; the receiver is unregistered again in onDestroy.
        final IntentFilter filter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        registerReceiver(innerReceiver, filter);


        // Any failure here is swallowed and leaves mNetworkReceiver null; the later register and
        // unregister calls catch their own exceptions.
        try {
            mNetworkReceiver = new NetworkChangeReceiver();
        } catch (Throwable throwable) {

        }
        // Notification channels exist only from API 26, so the delayed setup is scheduled only on
        // Android O and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationPermissionCall();
        }


        // Registration is kept paired with unregisterNetworkChanges in onDestroy.
        registerNetworkBroadcastForNougat();
    }


    private void notificationPermissionCall() {

        // A Handler built with no Looper binds to the current thread's Looper, which is the main
        // thread in onCreate, so run executes on the UI thread 3000 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {   // runs after 3 seconds

            public void run() {
                {
                    // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so
                    // the request is made there and only when it is not yet granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                            && ContextCompat.checkSelfPermission(UnityPlayerActivity.this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(UnityPlayerActivity.this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 534);
                        // Request Post Notification Permission
                    }
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Create the NotificationChannel.
                        String name = "Weather";
                        int importance = NotificationManager.IMPORTANCE_HIGH;
                        // Running this again on a later launch is harmless: creating a channel
                        // whose id already exists does not reset the importance the user has
                        // chosen for it.
                        NotificationChannel mChannel =
                                new NotificationChannel("fcm_default_channel", name, importance);
                        // Register the channel with the system.
                        NotificationManager notificationManager = getSystemService(NotificationManager.class);
                        notificationManager.createNotificationChannel(mChannel);
                    }

                }

            }
        }, 3000);
    }

    private void connectionListener(Activity activity) {
        connectionFlag.observe((LifecycleOwner) activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
            }
        });
    }

    private void registerNetworkBroadcastForNougat() {
        // CONNECTIVITY_ACTION is registered at runtime only from API 23; any exception or error,
        // including a null receiver, is swallowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                registerReceiver(mNetworkReceiver, new IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
            } catch (Exception | Error e) {

            }
        }
    }

    protected void unregisterNetworkChanges() {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that was never
            // registered, for example below API 23 or after a failed registration; that case is
            // printed and ignored.
            unregisterReceiver(mNetworkReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error c) {

        }
    }

    @NonNull
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public void onUnityPlayerUnloaded() {
        // When the player unloads, the task is sent to the background instead of the activity
        // being finished.
        moveTaskToBack(true);
    }

    public void onUnityPlayerQuitted() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Keep the latest intent available to the player.
        setIntent(intent);
        // Unity gets the new intent after setIntent, so getIntent and the player both see the same
        // one.
        mUnityPlayer.newIntent(intent);
    }


    protected void onDestroy() {
        // The player is destroyed before super.onDestroy; the two receivers are unregistered after
        // it, each failure being caught.
        mUnityPlayer.destroy();
        super.onDestroy();
        if (innerReceiver != null) {
            try {
                unregisterReceiver(innerReceiver);
            } catch (Exception | Error e) {

            }

        }
        unregisterNetworkChanges();
    }


    protected void onStop() {
        super.onStop();
        // When resizable windows are allowed, the player pauses and resumes in onStop and onStart,
        // so it keeps running while visible in split screen; otherwise onPause and onResume do it.
        if (MultiWindowSupport.getAllowResizableWindow(this)) {
            mUnityPlayer.pause();
        }
    }

    protected void onStart() {
        super.onStart();
        if (!MultiWindowSupport.getAllowResizableWindow(this)) {
            return;
        }
        mUnityPlayer.resume();
        lifecycleRegistry.markState(Lifecycle.State.STARTED);


    }

    protected void onPause() {
        super.onPause();
        // The multi-window mode is saved before the early return, so onResume's
        // isMultiWindowModeChangedToTrue check has a recorded value to compare against.
        MultiWindowSupport.saveMultiWindowMode(this);
        if (MultiWindowSupport.getAllowResizableWindow(this)) {
            return;
        }
        mUnityPlayer.pause();
        if (adManager != null) {
            adManager.onPause();
        }


    }

    protected void onResume() {
        super.onResume();
        // Resume work runs when resizing is not allowed, or when it is and the window has just
        // switched into multi-window mode; in every other case onStart has already resumed the
        // player.
        if (MultiWindowSupport.getAllowResizableWindow(this) && !MultiWindowSupport.isMultiWindowModeChangedToTrue(this)) {
            return;
        }
        mUnityPlayer.resume();

        try {
            mUnityPlayer.resume();
            if (adManager != null) {
                adManager.onResume();
            }

            // The native-on-resume checks are tried in order and the first one that returns true
            // wins; for example, if the first returns false and the second true, "native resume 2"
            // is logged and neither the later ones nor the app-open ads are tried. If all four
            // fail, the first app-open ad is tried, then the second.
            if (App.onResumeFlag) {
                if (adManager.showAdmobNativeOnResume()) {
                    Log.e("nativeresume735", "onResume: native resume showed");
                } else if (adManager.showAdmobNativeOnResume2()) {
                    Log.e("nativeresume735", "onResume: native resume 2 showed");
                } else if (adManager.showAdmobNativeOnResume3()) {
                    Log.e("nativeresume735", "onResume: native resume 3 showed");
                } else if (adManager.showAdmobNativeOnResume4()) {
                    Log.e("nativeresume735", "onResume: native resume 4 showed");
                } else {
                    if (!App.appOpenManagerResume.showAdIfAvailable()) {
                        App.appOpenManagerResume2.showAdIfAvailable();
                    }
                }
                // The flag is cleared only when execution reaches here; if a call above throws,
                // the empty catch skips this line and the attempt is repeated on the next resume.
                App.onResumeFlag = false;
            }

        } catch (Exception e) {
        }
    }

    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only TRIM_MEMORY_RUNNING_CRITICAL reaches the player; every other trim level goes to
        // super alone.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }


    // Notify Unity of the focus change.
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    // Multiple key events are injected straight into the player.
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Down and up events take normal dispatch and end in onKeyDown/onKeyUp below.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE) {
            // ACTION_MULTIPLE events would not reach onKeyDown or onKeyUp, so they are handed to
            // the player here and its return value is the result.
            return mUnityPlayer.injectEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    // Pass any events not handled by (unfocused) views straight to UnityPlayer

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The player's return value decides whether the key counts as handled.
        return mUnityPlayer.onKeyUp(keyCode, event);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mUnityPlayer.onKeyDown(keyCode, event);
    }

    public boolean onTouchEvent(MotionEvent event) {
        return mUnityPlayer.onTouchEvent(event);
    }

    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.onGenericMotionEvent(event);
    }

    // Override this in your custom UnityPlayerActivity to tweak the command line arguments passed to the Unity Android Player
    // UnityPlayerActivity calls this from 'onCreate'
    // @param cmdLine the current command line arguments, may be null
    // @return the modified command line string or null

    protected String updateUnityCommandLineArguments(String cmdLine) {
        // The default implementation leaves the arguments unchanged, null included.
        return cmdLine;
    }

    /*API CALLS FROM UNITY*/

    public void Share(String question) {
        try {
            // The ad manager is told an ad was shown before the share chooser opens; any
            // Throwable, including one from adManager, is swallowed.
            adManager.setShowedAd(true);
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
            // The shared text is a store link built from this app's package name.
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
            startActivity(Intent.createChooser(sendIntent, "Title"));
        } catch (Throwable throwable) {

        }


    }

    @SuppressLint("NewApi")
    public void MoreGames(String question) {
        adManager.setShowedAd(true);
        try {
            // On any exception, the same view intent is started once more, and an
            // ActivityNotFoundException on that second try is ignored.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=1234567890123456789"));
            startActivity(intent);
        } catch (Exception e) {
            Intent intent =
                    new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=1234567890123456789"));
            try {
                startActivity(intent);
            } catch (android.content.ActivityNotFoundException ignored) {
            }
        }
    }


    public void Rate(String question) {
        Log.e("ratePanel", "Rate: Call");
        try {
            // The review dialog opens only when canShowReviewOnBack allows it; every Throwable is
            // swallowed, so Unity gets no error.
            if (rateManager.canShowReviewOnBack()) {
                rateManager.showReviewDialog();
            }
        } catch (Throwable e) {

        }

    }

    public void FlurryCall(String X) {

        // AsyncTask.execute runs the logging on AsyncTask's serial background executor, so the
        // calling thread is not blocked.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                FlurryAgent.logEvent(X);
                Log.e("FlurryCall", "FlurryCall1: " + X);
            }
        });


    }

    public void FlurryCall2(String X) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // StringTokenizer treats each character of "***" as a delimiter, so any run of
                    // '*' splits. For example "Level***Play" yields "Level" and "Play" and logs
                    // event "Level" with {"Click": "Play"}. With fewer than two tokens, nextToken
                    // throws NoSuchElementException, which is caught, and nothing is logged; extra
                    // tokens are ignored.
                    StringTokenizer token = new StringTokenizer(X, "***");
                    String part1 = token.nextToken();
                    String part2 = token.nextToken();
                    Log.e("flurry_part", part1);
                    Log.e("flurry_part", part2);
                    Map<String, String> articleParams = new HashMap<String, String>();
                    articleParams.put("Click", part2);
                    FlurryAgent.logEvent(part1, articleParams);
                    Log.e("FlurryCall", "FlurryCall2: " + X);
                } catch (Throwable e) {

                }

            }
        });
    }

    public void FlurryCall3(String X) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // For example, "Menu***Button***Start" logs event "Menu" with the parameter
                    // {"Button": "Start"}; with fewer than three tokens, the catch drops the
                    // event.
                    StringTokenizer token = new StringTokenizer(X, "***");
                    String part1 = token.nextToken();
                    String part2 = token.nextToken();
                    String part3 = token.nextToken();
                    Log.e("flurry_part", part1);
                    Log.e("flurry_part", part2);
                    Log.e("flurry_part", part3);
                    Map<String, String> articleParams = new HashMap<String, String>();
                    articleParams.put(part2, part3);
                    FlurryAgent.logEvent(part1, articleParams);
                    Log.e("FlurryCall", "FlurryCall3: " + X);
                } catch (Throwable e) {

                }

            }
        });
    }

    public void ShowInterstitial(String question) {
        // counter goes up on every call, whichever network ends up showing the ad.
        counter++;
        if (appLovinAdManager.haveAppLovinIntestitial()) {
            appLovinAdManager.showInterstitial(false);
            Log.e("whatAdType", "appLoovin true");
        } else {
            adManager.showInterstitial(false, counter);
            Log.e("whatAdType", "admob true");
        }


        Log.e("StartInterstitial", "ShowInterstitial2: ");

    }

    public void ShowStartInterstital(String question) {
        counter++;
        // App.onCreatedShowed makes the start interstitial show at most once while that flag stays
        // true; counter is still incremented on every call.
        if (!App.onCreatedShowed) {
            App.onCreatedShowed = true;
            if (appLovinAdManager.haveAppLovinIntestitial()) {
                appLovinAdManager.showInterstitial(true);
                Log.e("whatAdType", "appLoovin true");
            } else {
                adManager.showInterstitial(true, counter);
                Log.e("whatAdType", "admob true");
            }


            Log.e("StartInterstitial", "ShowStartInterstital: ");

        }


    }

    public void ShowBanner(String question) {
        // The banner is shown on the UI thread: the AppLovin banner if one is available, otherwise
        // the AdManager banner with position "DOWN".
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (appLovinAdManager.haveAppLovinBanner()) {
                    appLovinAdManager.showBanner();
                    Log.e("whatAdType", "appLoovin Banner true");
                } else {
                    adManager.showBanner("DOWN");
                    Log.e("whatAdType", "adMob Banner true");
                }


            }
        });


    }


    public void HideBanner(String question) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Which banner gets hidden depends on haveAppLovinBanner at the moment of hiding,
                // not on which one was shown.
                if (appLovinAdManager.haveAppLovinBanner()) {
                    Log.e("whatAdType", "appLoovin Hide true");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            appLovinAdManager.hideBanner();
                        }
                    });

                } else {
                    adManager.hideBanner();
                }

            }
        });


    }

    public void HaveWW(String question) {
        // SetVideoTrue is sent when either network has a rewarded video ready; when neither does,
        // no message is sent.
        if (appLovinAdManager.haveAppLovinVideo()) {
            try {
                UnityPlayer.UnitySendMessage("Ads", "SetVideoTrue", "");
            } catch (Throwable e) {

            }
        } else if (adManager.haveVideo()) {
            try {
                UnityPlayer.UnitySendMessage("Ads", "SetVideoTrue", "");
            } catch (Throwable e) {

            }

        }
    }

    public void ShowVideo(String question) {
        // The id is stored before the ad is shown, so videoRewarded can report which video was
        // rewarded.
        videoId = question;
        if (appLovinAdManager.haveAppLovinVideo()) {
            appLovinAdManager.showVideoRewarded();
            Log.e("whatAdType", "appLoovin Video true");
        } else {
            adManager.showVideo();
            Log.e("whatAdType", "admob Video true");
        }


    }

    public void ShowExitPanel(String question) {

        try {

            // The review dialog has priority; the exit ad is shown only when the review cannot be,
            // and when neither is possible, nothing happens.
            if (rateManager.canShowReview()) {
                rateManager.showReviewDialog();
            } else if (adManager.haveExitAd()) {
                adManager.showExitDialog();

            }


        } catch (Exception | Error e) {
        }
    }

    /*API CALLBACKS IMPLEMENTATIONS*/

    @Override
    public void videoRewarded() {
        // The reward callback is moved to the UI thread and sends VideoEndedGood to Unity with the
        // stored videoId.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.e("VideoEndedGoodTest", "videoRewarded " + videoId);
                    UnityPlayer.UnitySendMessage("Ads", "VideoEndedGood", videoId);

                } catch (Throwable e) {

                }


            }
        });


    }

    /**
     * These remaining callbacks have empty bodies, so the events they report have no effect here.
     */
    @Override
    public void crossPromoClose() {

    }

    @Override
    public void crossPromoOpen() {

    }

    @Override
    public void ironSourceInterstitialClose() {

    }

    @Override
    public void onOfferwallAdCredited(int creditsText, int totalCredits, boolean totalCreditsFlag) {

    }

    @Override
    public void sendNativeAdContent(String url) {

    }

    @Override
    public void nativeInterstitialClose() {

    }

    @Override
    public void nativeInterstitialOpen() {

    }


}
