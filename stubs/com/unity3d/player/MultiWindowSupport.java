// Stand-in for Unity (not the real SDK): multi-window helpers reading manifest meta-data.
package com.unity3d.player;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the resizable-window flag from activity meta-data, false on error, and remembers
 * multi-window mode statically.
 */
public class MultiWindowSupport {
    private static boolean savedMultiWindowMode = false;

    private MultiWindowSupport() {
    }

    public static boolean getAllowResizableWindow(Activity activity) {
        try {
            ActivityInfo info = activity.getPackageManager()
                    .getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData != null && metaData.getBoolean("unity.allow-resizable-window", false);
        } catch (Exception e) {
            return false;
        }
    }

    public static void saveMultiWindowMode(Activity activity) {
        savedMultiWindowMode = activity.isInMultiWindowMode();
    }

    public static boolean isMultiWindowModeChangedToTrue(Activity activity) {
        return !savedMultiWindowMode && activity.isInMultiWindowMode();
    }
}
