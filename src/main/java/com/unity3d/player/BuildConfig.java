package com.unity3d.player;

public final class BuildConfig
{
    //Main Dev Config
    public static final String FeedbackMail = "support@mail.example";
    public static final int Notif_ID = 651;
    public static final String Flurry_Key = "YOUR_FLURRY_API_KEY";
    public static final boolean HasAppLovinMax = true;
    public static final String Iron_Source = "YOUR_IRONSOURCE_APP_KEY";

    //Cross Promotion
    public static final int Cross_Exit = 0;
    public static final int Cross_Interstitial = 0;
    public static final int Cross_Resume = 0;

    //Share Info + More Apps
    public static final String Share_Subject = "Subject", Share_Title = "Title";
    public static final String More_Apps_Uri = "https://play.google.com/store/apps/dev?id=0000000000000000000";

    //Universal Ads Config
    public static final String AppLovin_Max_App_Open = "xxx";
    public static final String AppLovin_Max_Interstitial = "YOUR_APPLOVIN_MAX_INTERSTITIAL_ID";
    public static final String AppLovin_Max_Rewarded_Video = "YOUR_APPLOVIN_MAX_REWARDED_VIDEO_ID";
    public static final String AppLovin_Max_Native_OnResume = "xxx";

    public static final String AppLovin_Max_Exit_Native_Ad = "xxx";
    public static final String AppLovin_Max_Banner = "xxx";
    public static final String AppLovin_Max_Native_Banner = "YOUR_APPLOVIN_MAX_NATIVE_BANNER_ID";

    public static final String AppLovin_Max_Native_Rewarded = "xxx";
    public static final String AppLovin_Max_Native_Interstitial = "xxx";

    public static final String AdmobNativeList = "ca-app-pub-3940256099942544/2247696110";
    public static final String AdmobNativeBanner = "YOUR_ADMOB_NATIVE_BANNER_ID";
    public static final String AdmobNativeBanner2 = "YOUR_ADMOB_NATIVE_BANNER2_ID";
    public static final String AdmobNativeBanner3 = "YOUR_ADMOB_NATIVE_BANNER3_ID";
    public static final String AdmobNativeBanner4 = "YOUR_ADMOB_NATIVE_BANNER4_ID";

    //Admob
    public static final String AdMob_App_Open = "YOUR_ADMOB_APP_OPEN_ID";
    public static final String Admob_Interstitial = "ca-app-pub-3940256099942544/1033173712";
    public static final String Admob_Interstitial2 = "ca-app-pub-3940256099942544/1033173712";
    public static final String AdMob_Rewarded_Interstitial = "xxx";
    public static final String AdMob_Rewarded_Interstitial2 = "xxx";
    public static final String Admob_Rewarded_Video = "YOUR_ADMOB_REWARDED_VIDEO_ID";
    public static final String Admob_Rewarded_Video2 = "YOUR_ADMOB_REWARDED_VIDEO2_ID";
    public static final String Admob_Native_Interstial = "YOUR_ADMOB_NATIVE_INTERSTITIAL_ID";
    public static final String Admob_Native_Interstial2 = "YOUR_ADMOB_NATIVE_INTERSTITIAL2_ID";
    public static final String Admob_Native_Interstial3 = "YOUR_ADMOB_NATIVE_INTERSTITIAL3_ID";
    public static final String Admob_Native_Interstial4 = "YOUR_ADMOB_NATIVE_INTERSTITIAL4_ID";
    public static final String Admob_Native_Interstial5 = "YOUR_ADMOB_NATIVE_INTERSTITIAL5_ID";
    public static final String Admob_Native_Interstial6 = "YOUR_ADMOB_NATIVE_INTERSTITIAL6_ID";
    public static final int Admob_Native_Interstial_WF_Count = 6;

    public static final String Admob_Native_Interstitial_Rewarded = "YOUR_ADMOB_NATIVE_INTERSTITIAL_REWARDED_ID";
    public static final String Admob_Native_Interstitial_Rewarded2 = "YOUR_ADMOB_NATIVE_INTERSTITIAL_REWARDED2_ID";
    public static final String Admob_Native_Interstitial_Rewarded3 = "YOUR_ADMOB_NATIVE_INTERSTITIAL_REWARDED3_ID";
    public static final String Admob_Native_Interstitial_Rewarded4 = "YOUR_ADMOB_NATIVE_INTERSTITIAL_REWARDED4_ID";

    public static final String AdMob_Native_Resume = "YOUR_ADMOB_NATIVE_RESUME_ID";
    public static final String AdMob_Native_Resume2 = "YOUR_ADMOB_NATIVE_RESUME2_ID";
    public static final String AdMob_Native_Resume3 = "YOUR_ADMOB_NATIVE_RESUME3_ID";
    public static final String AdMob_Native_Resume4 = "YOUR_ADMOB_NATIVE_RESUME4_ID";

    public static final String AdMob_App_Open_Resume = "YOUR_ADMOB_APP_OPEN_RESUME_ID";
    public static final String AdMob_App_Open_Resume2 = "YOUR_ADMOB_APP_OPEN_RESUME2_ID";

    public static final String Admob_Banner = "YOUR_ADMOB_BANNER_ID";
    public static final String Admob_Banner2 = "YOUR_ADMOB_BANNER2_ID";
    public static final String ADMOB_EXIT_BANNER = "ca-app-pub-3940256099942544/6300978111";
    public static final String ADMOB_EXIT_NATIVE = "ca-app-pub-3940256099942544/2247696110";

    //Facebook
    public static final String FB_NATIVE_INTERSTITIAL = "xxx";
    public static final String FB_EXIT_BANNER = "YOUR_FB_EXIT_BANNER_PLACEMENT_ID";
    public static final String FB_EXIT_NATIVE = "YOUR_FB_EXIT_NATIVE_PLACEMENT_ID";

    //build
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.unity3d.player";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "blast";
}
