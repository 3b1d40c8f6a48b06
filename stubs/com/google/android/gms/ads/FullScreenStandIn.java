// Stand-in for AdMob (not the real SDK): shared placeholder dialog for full-screen ads.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.AlertDialog;

public class FullScreenStandIn {
    private FullScreenStandIn() {
    }

    public static AlertDialog show(Activity activity, String title, String unitId, Runnable onClose) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(unitId)
                .setCancelable(false)
                .setPositiveButton("Close", (d, which) -> {
                    if (onClose != null) {
                        onClose.run();
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }
}
