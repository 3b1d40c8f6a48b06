package ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.unity3d.player.App;

/**
 * Listens for system dialogs closing. When the user leaves with the home key or the recent apps
 * key, App.onResumeFlag is set, so coming back runs the resume ad chain.
 */
public class InnerRecevier extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            String reason = intent.getStringExtra("reason");
            if ("homekey".equals(reason) || "recentapps".equals(reason)) {
                App.onResumeFlag = true;
            }
        }
    }
}
