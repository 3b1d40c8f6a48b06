/*
 * Checks which ad greets a return to the app. leaveWithHomeKeyAndComeBack sends the home-key
 * broadcast that InnerRecevier turns into App.onResumeFlag, then pauses, stops, restarts and
 * resumes the activity. The expected order is the native resume ad, then app-open resume ad 1,
 * then ad 2. Nothing is expected on the return right after Share, and the start app-open ad shows
 * only once.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;

import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ResumeAdsTest extends AppTestSupport {

    /**
     * Unit id blocked to make the native resume ad fail.
     */
    private static final String NATIVE_RESUME = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    private void leaveWithHomeKeyAndComeBack() {
        // The broadcast goes first so the flag is set before onPause, as a home key press would
        // leave it.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        idle();
        controller.pause().stop();
        controller.restart().resume();
        idle();
    }

    @Test
    public void homeKeyThenResumeShowsNativeResumeAd1Only() {
        start();
        leaveWithHomeKeyAndComeBack();
        assertTrue(visible(R.id.native_on_resume));
        assertFalse(visible(R.id.native_on_resume2));
        assertNull(shownAd("App open ad"));
        // After the resume chain has run, the flag is cleared.
        assertFalse(App.onResumeFlag);
    }

    @Test
    public void withoutNativeResumeAdsAppOpenResumeAd1ThenAd2Shows() {
        MobileAds.noFill.add(NATIVE_RESUME);
        start();
        leaveWithHomeKeyAndComeBack();
        assertFalse(visible(R.id.native_on_resume));
        assertEquals(BuildConfig.AdMob_App_Open_Resume, message(shownAd("App open ad")));

        // Resume ad 1 is blocked before it closes, so the next return is expected to fall through
        // to ad 2.
        MobileAds.noFill.add(BuildConfig.AdMob_App_Open_Resume);
        closeAd("App open ad");
        leaveWithHomeKeyAndComeBack();
        assertEquals(BuildConfig.AdMob_App_Open_Resume2, message(shownAd("App open ad")));
    }

    @Test
    public void noResumeAdAfterShare() {
        start();
        activity.Share("");
        leaveWithHomeKeyAndComeBack();
        assertFalse(visible(R.id.native_on_resume));
        assertNull(shownAd("App open ad"));
        // Only the first return after Share is skipped; the next return shows the native resume ad
        // again.
        leaveWithHomeKeyAndComeBack();
        assertTrue(visible(R.id.native_on_resume));
    }

    @Test
    public void appOpenAdShowsOnceAtStart() {
        start();
        assertTrue(App.adShowedApp);
        // A stop and restart without the home-key broadcast leaves onResumeFlag false, so no ad
        // shows.
        controller.pause().stop();
        controller.restart().resume();
        idle();
        assertNull(shownAd("App open ad"));
        assertEquals(1, log("MobileAds").stream().filter(("show app open " + BuildConfig.AdMob_App_Open)::equals).count());
    }

    private static String message(AlertDialog dialog) {
        assertNotNull(dialog);
        return org.robolectric.Shadows.shadowOf(dialog).getMessage().toString();
    }
}
