/*
 * Drives UnityPlayerActivity's ad calls the way the game would, then checks which AdMob or native
 * ad appears. A test may first add ad unit ids to MobileAds.noFill so that those units get no
 * fill, and then starts the activity. Results are read from shown dialogs, view visibility, and
 * the MobileAds and Unity log tags. A full-screen ad is closed by clicking its dialog's positive
 * button; a native ad is closed by clicking the last child of its view.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import org.junit.Test;

public class AdManagerTest extends AppTestSupport {

    /**
     * Unit id that the waterfall test adds to noFill before closing the first native interstitial,
     * so that the second native view takes over.
     */
    private static final String NATIVE_INTERSTITIAL_1 = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    @Test
    public void showInterstitialShowsAdMobInterstitialAndLoadsAgain() {
        start();
        activity.ShowInterstitial("");
        assertNotNull(shownAd("Interstitial ad"));
        assertFalse(visible(R.id.native_fullscreen_interstitial));
        closeAd("Interstitial ad");
        // Two loads of the AdMob interstitial are expected: one at start and one after the close.
        assertEquals(2, log("MobileAds").stream().filter(("load interstitial " + BuildConfig.Admob_Interstitial)::equals).count());
    }

    @Test
    public void withoutAdMobInterstitialTheNativeWaterfallShows() {
        // With the AdMob interstitial unfilled, the first native interstitial view must show in
        // its place and the second must stay hidden.
        MobileAds.noFill.add(BuildConfig.Admob_Interstitial);
        start();
        activity.ShowInterstitial("");
        assertNull(shownAd("Interstitial ad"));
        assertTrue(visible(R.id.native_fullscreen_interstitial));
        assertFalse(visible(R.id.native_fullscreen_interstitial2));

        // Blocking NATIVE_INTERSTITIAL_1 before the close means the next ShowInterstitial is
        // expected to skip the first view and show the second.
        MobileAds.noFill.add(NATIVE_INTERSTITIAL_1);
        closeNative(R.id.native_fullscreen_interstitial);
        assertFalse(visible(R.id.native_fullscreen_interstitial));
        activity.ShowInterstitial("");
        assertFalse(visible(R.id.native_fullscreen_interstitial));
        assertTrue(visible(R.id.native_fullscreen_interstitial2));
    }

    @Test
    public void startInterstitialShowsOncePerProcess() {
        start();
        activity.ShowStartInterstital("");
        closeAd("Interstitial ad");
        // Per the two asserts below, a second start interstitial shows nothing and the log holds
        // only one interstitial show.
        activity.ShowStartInterstital("");
        assertNull(shownAd("Interstitial ad"));
        assertEquals(1, log("MobileAds").stream().filter(m -> m.startsWith("show interstitial")).count());
    }

    @Test
    public void showBannerThenHideBanner() {
        start();
        AdView banner = find(AdView.class);
        assertEquals(View.GONE, banner.getVisibility());
        activity.ShowBanner("");
        // idle runs the work posted to the main thread, so visibility is checked only after the
        // change has been applied.
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        activity.HideBanner("");
        idle();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void showVideoRewardsWithItsVideoId() {
        start();
        activity.ShowVideo("level-3");
        closeAd("Rewarded ad");
        assertTrue(log("Unity").contains("Ads.VideoEndedGood(level-3)"));
    }

    @Test
    public void nativeRewardedAdRewardsWhenItCloses() {
        // Both AdMob rewarded units are unfilled, so ShowVideo falls back to the native rewarded
        // view. The reward with id 7 is logged on its close, not when it shows.
        MobileAds.noFill.add(BuildConfig.Admob_Rewarded_Video);
        MobileAds.noFill.add(BuildConfig.Admob_Rewarded_Video2);
        start();
        activity.ShowVideo("7");
        assertTrue(visible(R.id.native_interstitial_rewarded));
        assertFalse(log("Unity").contains("Ads.VideoEndedGood(7)"));
        closeNative(R.id.native_interstitial_rewarded);
        assertTrue(log("Unity").contains("Ads.VideoEndedGood(7)"));
    }

    @Test
    public void haveVideoTellsUnityOnlyWhileAVideoIsLoaded() {
        // Every rewarded and native source is blocked, so HaveWW finds nothing loaded. Clearing
        // noFill and calling ShowVideo then lets a video load, after which HaveWW reports it to
        // Unity.
        MobileAds.noFill.add(BuildConfig.Admob_Rewarded_Video);
        MobileAds.noFill.add(BuildConfig.Admob_Rewarded_Video2);
        MobileAds.noFill.add("YOUR_NATIVE_REWARDED_AD_UNIT_ID");
        MobileAds.noFill.add("YOUR_NATIVE_REWARDED_AD_UNIT_ID_2");
        MobileAds.noFill.add(NATIVE_INTERSTITIAL_1);
        start();
        activity.HaveWW("");
        assertFalse(log("Unity").contains("Ads.SetVideoTrue()"));

        MobileAds.noFill.clear();
        activity.ShowVideo("");
        idle();
        activity.HaveWW("");
        assertTrue(log("Unity").contains("Ads.SetVideoTrue()"));
    }

    private void closeNative(int id) {
        android.view.ViewGroup view = activity.findViewById(id);
        // The tests treat the container's last child as its close control. idle lets the close and
        // whatever it triggers run.
        view.getChildAt(view.getChildCount() - 1).performClick();
        idle();
    }
}
