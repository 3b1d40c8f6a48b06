package com.unity3d.player;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as the phone does and plays Unity's calls on it. The app's statics and the
 * stand-ins' fill switches are reset first; AppLovin has no fill unless a test fills it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    protected ActivityController<UnityPlayerActivity> controller;
    protected UnityPlayerActivity activity;

    @Before
    public void resetApp() {
        App.onResumeFlag = false;
        App.onCreatedShowed = false;
        App.adShowedApp = false;
        App.isOnResumeOpened = false;
        App.soundIsPlayingFlag = false;
        MobileAds.noFill.clear();
        AppLovinSdk.noFill = true;
    }

    /**
     * Creates, starts and resumes the game screen, lets the ads load and closes the app-open ad
     * that greets the start.
     */
    protected void start() {
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        activity = controller.get();
        idle();
        closeAd("App open ad");
    }

    protected static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    protected static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Waits for a line that a background task logs.
     */
    protected static boolean awaitLog(String tag, String message) throws InterruptedException {
        for (int i = 0; i < 500 && !log(tag).contains(message); i++) {
            Thread.sleep(10);
        }
        return log(tag).contains(message);
    }

    /**
     * The showing placeholder dialog of a full-screen ad with this title, or null.
     */
    protected static AlertDialog shownAd(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof AlertDialog
                    && title.equals(shadowOf((AlertDialog) dialog).getTitle().toString())) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    protected static void closeAd(String title) {
        shownAd(title).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    protected boolean visible(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * The first view of this class in the activity's window.
     */
    protected <T extends View> T find(Class<T> type) {
        return find(activity.getWindow().getDecorView(), type);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
