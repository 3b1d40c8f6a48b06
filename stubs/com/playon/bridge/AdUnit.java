// Stand-in for PlayOn (not the real SDK): an audio logo ad with a purple placeholder logo.
package com.playon.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Imitates an audio logo ad: setLogo adds a purple note square to the activity's content, and
 * showAd reports show and impression at once, then close after 5000 ms, ignoring calls meanwhile.
 */
public class AdUnit {
    private static final String TAG = "PlayOn";

    private final Activity activity;
    private final AdUnitType type;
    private final PlayOnManager.AdListener listener;
    private boolean available = true;

    public AdUnit(Activity activity, AdUnitType type, PlayOnManager.AdListener listener) {
        this.activity = activity;
        this.type = type;
        this.listener = listener;
    }

    public boolean isAdAvailable() {
        return available;
    }

    public void setLogo(Position position, int xOffset, int yOffset, int sizeDp) {
        Log.i(TAG, "setLogo " + position + " " + xOffset + " " + yOffset + " " + sizeDp);
        int sizePx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDp,
                activity.getResources().getDisplayMetrics()));
        TextView logo = new TextView(activity);
        logo.setText("\u266A");
        logo.setTextColor(Color.WHITE);
        logo.setBackgroundColor(Color.rgb(106, 27, 154));
        logo.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(sizePx, sizePx,
                Gravity.START | Gravity.CENTER_VERTICAL);
        params.leftMargin = xOffset;
        params.topMargin = yOffset;
        activity.addContentView(logo, params);
    }

    public void showAd() {
        if (!available) {
            return;
        }
        Log.i(TAG, "showAd " + type);
        available = false;
        listener.onShow();
        listener.onImpression(new ImpressionData());
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            listener.onClose();
            available = true;
        }, 5000);
    }

    public enum AdUnitType {
        AudioLogoAd
    }

    public enum Position {
        CenterLeft
    }
}
