/*
 * Checks how UnityPlayerActivity starts and passes lifecycle, input, memory and intent events to
 * the Unity player, read from the UnityPlayer log tag. It also covers the receivers the activity
 * registers and unregisters, and the session count kept for RateManager. Two further checks are
 * the notification channel and permission request that come after a delay, and the
 * resizable-window mode, where the player pauses on stop rather than on pause.
 */
package com.unity3d.player;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.ComponentCallbacks2;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.lifecycle.Lifecycle;

import ads.InnerRecevier;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import util.NetworkChangeReceiver;

public class UnityPlayerActivityTest extends AppTestSupport {

    @Test
    public void appStartsFlurryAdsAndFirebase() {
        // There is no start() call here: App's startup work is logged before the test body runs,
        // and the app-open ad load appears once the looper idles.
        assertTrue(log("FlurryAgent").contains("started with key " + BuildConfig.Flurry_Key));
        assertTrue(log("FirebaseAnalytics").contains("logEvent select_content {content_type=image, item_id=id, item_name=name}"));
        idle();
        assertTrue(log("MobileAds").contains("load app open " + BuildConfig.AdMob_App_Open));
    }

    @Test
    public void gameScreenStarts() {
        start();
        assertSame(activity.findViewById(R.id.for_unity), activity.mUnityPlayer.getView().getParent());
        // The single start counts one session.
        assertEquals(1, activity.getSharedPreferences("rate_manager", Context.MODE_PRIVATE).getInt("session_count", 0));
        // Both receivers must be registered with their actions: InnerRecevier for closing system
        // dialogs and NetworkChangeReceiver for connectivity changes.
        List<ShadowApplication.Wrapper> receivers = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers();
        assertTrue(receivers.stream().anyMatch(w -> w.broadcastReceiver instanceof InnerRecevier
                && w.intentFilter.hasAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)));
        assertTrue(receivers.stream().anyMatch(w -> w.broadcastReceiver instanceof NetworkChangeReceiver
                && w.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION)));

        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        // The channel does not exist right after start. Three seconds of looper time bring both
        // the permission request with code 534 and the channel.
        assertNull(notifications.getNotificationChannel("fcm_default_channel"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(534, request.requestCode);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        assertNotNull(notifications.getNotificationChannel("fcm_default_channel"));
    }

    @Test
    public void lifecycleAndInputReachThePlayer() {
        start();
        controller.pause();
        assertTrue(log("UnityPlayer").contains("pause"));
        controller.resume();
        // The count of four pins how often the player is resumed across start and this resume.
        assertEquals(4, log("UnityPlayer").stream().filter("resume"::equals).count());
        activity.onWindowFocusChanged(false);
        assertTrue(log("UnityPlayer").contains("windowFocusChanged false"));

        // Back key down and up are both passed to the player, and the activity does not finish by
        // itself.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(log("UnityPlayer").contains("onKeyDown 4"));
        assertTrue(log("UnityPlayer").contains("onKeyUp 4"));
        assertFalse(activity.isFinishing());
        // A KeyEvent built from characters goes to the player through injectEvent rather than the
        // key handlers.
        activity.dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), "text", 0, 0));
        assertTrue(log("UnityPlayer").contains("injectEvent"));

        long now = SystemClock.uptimeMillis();
        activity.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(log("UnityPlayer").contains("onTouchEvent ACTION_DOWN"));

        // RUNNING_LOW must not reach the player as lowMemory, but RUNNING_CRITICAL must.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        assertFalse(log("UnityPlayer").contains("lowMemory"));
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        assertTrue(log("UnityPlayer").contains("lowMemory"));

        // newIntent replaces the activity's intent and is also passed to the player.
        controller.newIntent(new Intent("game"));
        assertEquals("game", activity.getIntent().getAction());
        assertTrue(log("UnityPlayer").contains("newIntent"));

        controller.pause().stop().destroy();
        assertTrue(log("UnityPlayer").contains("destroy"));
        // Destroy leaves no receiver registered.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().isEmpty());
    }

    @Test
    public void withResizableWindowsThePlayerRunsFromStartToStop() throws Exception {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo info = packageManager.getActivityInfo(
                new ComponentName(RuntimeEnvironment.getApplication(), UnityPlayerActivity.class), PackageManager.GET_META_DATA);
        // Meta-data that turns on unity.allow-resizable-window for this activity.
        info.metaData = new Bundle();
        info.metaData.putBoolean("unity.allow-resizable-window", true);
        shadowOf(packageManager).addOrUpdateActivity(info);
        start();
        // In this mode the player is resumed only once during start, and after start the
        // activity's lifecycle reports STARTED.
        assertEquals(1, log("UnityPlayer").stream().filter("resume"::equals).count());
        assertEquals(Lifecycle.State.STARTED, activity.getLifecycle().getCurrentState());
        controller.pause();
        // Pause leaves the player running; only stop pauses it.
        assertFalse(log("UnityPlayer").contains("pause"));
        controller.stop();
        assertTrue(log("UnityPlayer").contains("pause"));
    }
}
