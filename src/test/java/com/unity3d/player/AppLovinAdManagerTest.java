/*
 * Checks that interstitial, rewarded video and banner calls go to AppLovin MAX instead of AdMob
 * once MAX has fill. Each test turns AppLovinSdk.noFill off before start, because the shared setup
 * leaves it on.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdView;

import org.junit.Test;

public class AppLovinAdManagerTest extends AppTestSupport {

    @Test
    public void interstitialAndVideoGoToAppLovinWhenItHasThem() {
        AppLovinSdk.noFill = false;
        start();
        activity.HaveWW("");
        assertTrue(log("Unity").contains("Ads.SetVideoTrue()"));

        activity.ShowInterstitial("");
        assertNotNull(shownAd("MAX interstitial"));
        assertNull(shownAd("Interstitial ad"));
        closeAd("MAX interstitial");
        // Two loads are expected: one from the init callback and one from Listener's onAdHidden
        // after the close.
        assertEquals(2, log("AppLovinSdk").stream().filter(m -> m.startsWith("load interstitial")).count());

        activity.ShowVideo("v1");
        assertNull(shownAd("Rewarded ad"));
        closeAd("MAX rewarded");
        assertTrue(log("Unity").contains("Ads.VideoEndedGood(v1)"));
        // While MAX served both ads, AdMob must log no interstitial or rewarded show.
        assertFalse(log("MobileAds").stream().anyMatch(m -> m.startsWith("show interstitial") || m.startsWith("show rewarded")));
    }

    @Test
    public void bannerGoesToAppLovinWhenItHasOne() {
        AppLovinSdk.noFill = false;
        start();
        MaxAdView banner = find(MaxAdView.class);
        activity.ShowBanner("");
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The AdMob banner has to stay hidden while the MAX banner shows.
        assertEquals(View.GONE, find(AdView.class).getVisibility());
        activity.HideBanner("");
        idle();
        assertEquals(View.GONE, banner.getVisibility());
    }
}
