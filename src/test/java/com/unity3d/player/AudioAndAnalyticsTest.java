/*
 * Covers the audio ad as the last interstitial fallback, Flurry events sent through the FlurryCall
 * methods, and the connectivity flag. Flurry lines are written by a background task, so awaitLog
 * polls for them before the plain log reads. Connectivity is driven through Robolectric's
 * ConnectivityManager shadow and a CONNECTIVITY_ACTION broadcast.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.MobileAds;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

public class AudioAndAnalyticsTest extends AppTestSupport {

    @Test
    public void audioAdIsTheLastInterstitialAndReachesFlurry() throws Exception {
        // Every interstitial source ahead of the audio ad is blocked: the AdMob unit, two more
        // units by id, and four numbered native units. This leaves ShowInterstitial only the audio
        // ad.
        MobileAds.noFill.add(BuildConfig.Admob_Interstitial);
        MobileAds.noFill.add("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        MobileAds.noFill.add("ca-app-pub-YYYYYYYYYYYYYYYY/YYYYYYYYYY");
        // i runs 3, 4, 5 and 6, which adds four ids.
        for (int i = 3; i <= 6; i++) {
            MobileAds.noFill.add("YOUR_NATIVE_AD_UNIT_ID_" + i);
        }
        start();
        activity.ShowInterstitial("");
        assertTrue(App.soundIsPlayingFlag);
        // The expected Flurry parameters are the system locale's language and country.
        Map<String, String> place = new HashMap<>();
        place.put("language", Resources.getSystem().getConfiguration().locale.getLanguage());
        place.put("country", Resources.getSystem().getConfiguration().locale.getCountry());
        assertTrue(awaitLog("FlurryAgent", "logEvent AudioAdShow " + place));

        // Five seconds of looper time are expected to end the audio ad, which clears
        // soundIsPlayingFlag and logs the close event.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(App.soundIsPlayingFlag);
        assertTrue(awaitLog("FlurryAgent", "logEvent AudioAdClose " + place));
    }

    @Test
    public void flurryCallsSplitTheirTokens() throws Exception {
        start();
        // Per the asserts, FlurryCall logs the bare name. FlurryCall2("Menu") logs nothing, while
        // "Menu***Play" logs Menu with Click=Play. FlurryCall3 splits "Shop***Item***Sword" into
        // Shop with Item=Sword.
        activity.FlurryCall("Start");
        activity.FlurryCall2("Menu");
        activity.FlurryCall2("Menu***Play");
        activity.FlurryCall3("Shop***Item***Sword");
        // The last call's line is awaited first; the assertions after it read the log without
        // waiting.
        assertTrue(awaitLog("FlurryAgent", "logEvent Shop {Item=Sword}"));
        assertTrue(log("FlurryAgent").contains("logEvent Start"));
        assertEquals(1, log("FlurryAgent").stream().filter(m -> m.startsWith("logEvent Menu")).count());
        assertTrue(log("FlurryAgent").contains("logEvent Menu {Click=Play}"));
    }

    @Test
    public void connectionFlagFollowsConnectivity() {
        start();
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // A null active network must read as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertFalse(UnityPlayerActivity.connectionFlag.getValue());

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertTrue(UnityPlayerActivity.connectionFlag.getValue());
    }
}
