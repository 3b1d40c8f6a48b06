// Stand-in for PlayOn (not the real SDK): SDK entry point for audio ads.
package com.playon.bridge;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.playon.bridge.common.SdkInitializationListener;

public class PlayOnManager {
    private static final String TAG = "PlayOn";
    private static PlayOnManager instance;

    private SdkInitializationListener initListener;

    private PlayOnManager() {
    }

    public static synchronized PlayOnManager getInstance() {
        if (instance == null) {
            instance = new PlayOnManager();
        }
        return instance;
    }

    public void setLogLevel(com.playon.bridge.common.Log.LogLevel level) {
        Log.i(TAG, "setLogLevel " + level);
    }

    public void setOnInitializationListener(SdkInitializationListener listener) {
        this.initListener = listener;
    }

    /**
     * Reports success on the main thread to the listener set beforehand, without contacting any
     * service, while the SDK itself can call onInitializationFailed instead.
     */
    public void initialize(Activity activity, String appKey) {
        Log.i(TAG, "initialize " + appKey);
        SdkInitializationListener listener = initListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onInitializationFinished();
            }
        });
    }

    public void OnResume() {
        Log.i(TAG, "OnResume");
    }

    public void OnPause() {
        Log.i(TAG, "OnPause");
    }

    public interface AdListener {
        void onShow();

        void onClose();

        void onClick();

        void onReward(float amount);

        void onImpression(ImpressionData data);

        void onAvailabilityChanged(boolean available);
    }
}
