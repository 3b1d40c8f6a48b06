/*
 * Runs once when the app process starts, before any activity. It sets up Flurry analytics, starts
 * the Google Mobile Ads SDK, and creates three app-open ad managers that each begin loading an ad.
 * It then logs one Firebase analytics event. The managers and flags are public statics, so they
 * can be read from anywhere and last until the process ends.
 */
package com.unity3d.player;

import ads.AppOpenManager;
import ads.AppOpenManagerResume;
import ads.AppOpenManagerResume2;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryPerformance;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;

public class App extends Application
{
    /**
     * Each manager gets the Application as its constructor argument and is assigned once per
     * process in onCreate.
     */
    public static AppOpenManager appOpenManager;
    public static AppOpenManagerResume appOpenManagerResume;
    public static AppOpenManagerResume2 appOpenManagerResume2;
    /**
     * These flags start false on every process start; this class never changes them after that.
     */
    public static boolean adShowedApp = false;
    public static boolean onCreatedShowed = false;
    public static boolean onResumeFlag = false;
    public static boolean isOnResumeOpened = false;
    public static boolean isAppLovinExitOpened = false;
    public static boolean soundIsPlayingFlag = false;
    @Override
    public void onCreate() {
        super.onCreate();
        try
        {

            // Any Throwable from Flurry setup is caught and logged, so startup still goes on to
            // the ad and Firebase steps.
            new FlurryAgent.Builder()
                    .withDataSaleOptOut(false)
                    .withCaptureUncaughtExceptions(true)
                    .withIncludeBackgroundSessionsInMetrics(true)
                    .withLogLevel(Log.ERROR)
                    .withPerformanceMetrics(FlurryPerformance.ALL)
                    .build(this, BuildConfig.Flurry_Key);

        }
        catch (Throwable e)
        {
            Log.e("errorInt" , "Error init Flurry");
        }

        // The empty listener means nothing waits for initialization, so the fetches below may
        // start before it finishes.
        MobileAds.initialize(this, new OnInitializationCompleteListener()
        {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus)
            {
            }
        });


        {
            appOpenManager = new AppOpenManager(this);
            appOpenManager.fetchAd();
            appOpenManagerResume = new AppOpenManagerResume(this);
            appOpenManagerResume.fetchAd();
            appOpenManagerResume2 = new AppOpenManagerResume2(this);
            appOpenManagerResume2.fetchAd();
        }

        // Firebase failures are swallowed without logging, so a missing Firebase setup does not
        // stop startup.
        try
        {

            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_ID, "id");
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, "name");
            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

        }
        catch (Throwable e)
        {

        }



    }
}
