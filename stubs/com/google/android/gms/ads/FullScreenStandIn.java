// Stand-in for AdMob (not the real SDK): what its full-screen ads share, loading and a placeholder dialog.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Supplier;

public class FullScreenStandIn {
    private FullScreenStandIn() {
    }

    /**
     * Fills the request unless its unit is in MobileAds.noFill, with the callback on the main looper.
     */
    public static <AdT> void load(String kind, String adUnitId, AdLoadCallback<AdT> loadCallback, Supplier<AdT> ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean filled = !MobileAds.noFill.contains(adUnitId);
            Log.i("MobileAds", "load " + kind + " " + adUnitId + (filled ? "" : " no fill"));
            if (filled) {
                loadCallback.onAdLoaded(ad.get());
            } else {
                loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            }
        });
    }

    /**
     * Shows the ad as a dialog titled by its kind; Close runs onClose, then the dismissed callback.
     */
    public static void show(Activity activity, String kind, String adUnitId, FullScreenContentCallback callback, Runnable onClose) {
        Log.i("MobileAds", "show " + kind + " " + adUnitId);
        String title = Character.toUpperCase(kind.charAt(0)) + kind.substring(1) + " ad";
        show(activity, title, adUnitId, () -> {
            if (onClose != null) {
                onClose.run();
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
    }

    public static AlertDialog show(Activity activity, String title, String unitId, Runnable onClose) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(unitId)
                .setCancelable(false)
                .setPositiveButton("Close", (d, which) -> onClose.run())
                .create();
        dialog.show();
        return dialog;
    }
}
