/*
 * Checks ShowExitPanel, Rate, Share and MoreGames. It covers when the review dialog takes the
 * exit's place, how the native exit ad and the fallback exit dialog behave, and which store pages
 * open. Started activities come from Robolectric's activity shadow, which hands back each intent
 * once and then null. checkActivities(true) makes a start fail unless some activity resolves its
 * intent.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ExitPanelTest extends AppTestSupport {

    /**
     * The developer page that the exit dialog's button2 and MoreGames are expected to open.
     */
    private static final String DEVELOPER_PAGE = "https://play.google.com/store/apps/dev?id=1234567890123456789";

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void dueReviewShowsOnceASessionAndRateOpensTheStorePage() {
        // Two stored sessions plus the one that start adds gives three, the count from which
        // RateManager offers a review. commit writes the value before start reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("rate_manager", Context.MODE_PRIVATE)
                .edit().putInt("session_count", 2).commit();
        start();
        activity.ShowExitPanel("");
        AlertDialog review = shownAd("Enjoying the game?");
        // While the review dialog is up, the native exit ad stays hidden.
        assertFalse(visible(R.id.native_exit));
        review.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();

        // In the same session, shownThisSession now blocks the review, so the native exit ad shows
        // instead.
        activity.ShowExitPanel("");
        assertNull(shownAd("Enjoying the game?"));
        assertTrue(visible(R.id.native_exit));

        // Rate brings the dialog back even though one already showed this session. Pressing Rate
        // stores the rated flag, so a later Rate shows nothing.
        activity.Rate("");
        shownAd("Enjoying the game?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Activity resolution is not checked here, so the market intent starts and no fallback is
        // taken.
        assertEquals("market://details?id=com.unity3d.player", nextStarted().getDataString());
        activity.Rate("");
        assertNull(shownAd("Enjoying the game?"));
    }

    @Test
    public void bannerExitDialogButtons() {
        // With the native exit ad unfilled, ShowExitPanel falls back to the exit dialog.
        MobileAds.noFill.add(BuildConfig.ADMOB_EXIT_NATIVE);
        start();
        activity.ShowExitPanel("");
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertFalse(visible(R.id.native_exit));

        // Per the asserts, button2 closes the dialog and opens the developer page, and button3
        // only closes it. button1 finishes the activity and sets onResumeFlag.
        exit.findViewById(R.id.button2).performClick();
        assertFalse(exit.isShowing());
        assertEquals(DEVELOPER_PAGE, nextStarted().getDataString());

        activity.ShowExitPanel("");
        exit.findViewById(R.id.button3).performClick();
        assertFalse(exit.isShowing());
        assertNull(nextStarted());
        assertFalse(activity.isFinishing());

        activity.ShowExitPanel("");
        // The third call shows the same dialog instance again.
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.button1).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(App.onResumeFlag);
    }

    @Test
    public void nativeExitAdShowsThenASecondCallClosesIt() {
        start();
        activity.ShowExitPanel("");
        assertTrue(visible(R.id.native_exit));
        // A second ShowExitPanel while the native exit ad is up closes it instead of showing it
        // again.
        activity.ShowExitPanel("");
        assertFalse(visible(R.id.native_exit));
    }

    @Test
    public void shareAndMoreGamesLeaveForTheStore() {
        start();
        activity.Share("");
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("https://play.google.com/store/apps/details?id=com.unity3d.player", send.getStringExtra(Intent.EXTRA_TEXT));

        activity.MoreGames("");
        assertEquals(DEVELOPER_PAGE, nextStarted().getDataString());

        // With resolution checked and no handler for the developer page, the second MoreGames
        // starts nothing and does not throw.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.MoreGames("");
        assertNull(nextStarted());
    }

    @Test
    public void rateOpensTheWebStorePageWhenNoStoreAppTakesIt() {
        start();
        // Only the https page resolves, so the market intent fails and RateManager's catch opens
        // the web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.unity3d.player"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        activity.Rate("");
        shownAd("Enjoying the game?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(web.getData(), nextStarted().getData());
    }
}
