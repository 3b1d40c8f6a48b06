// Stand-in for AdMob (not the real SDK): a rewarded ad shown as a placeholder dialog.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.FullScreenStandIn;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;

    private RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request,
            RewardedAdLoadCallback loadCallback) {
        FullScreenStandIn.load("rewarded", adUnitId, loadCallback, () -> new RewardedAd(adUnitId));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * The reward is granted when the user closes the ad.
     */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        FullScreenStandIn.show(activity, "rewarded", adUnitId, callback,
                () -> rewardListener.onUserEarnedReward(new RewardItem() {
                }));
    }
}
