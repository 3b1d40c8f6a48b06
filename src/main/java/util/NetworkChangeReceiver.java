/*
 * On each broadcast it receives, reads the active network from ConnectivityManager and stores
 * whether that network is connected in UnityPlayerActivity.connectionFlag.
 */
package util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.unity3d.player.UnityPlayerActivity;

/**
 * On each connectivity broadcast, sets UnityPlayerActivity.connectionFlag to whether the device
 * is online now.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null network info, meaning there is no active network, counts as offline.
        UnityPlayerActivity.connectionFlag.setValue(networkInfo != null && networkInfo.isConnected());
    }
}
