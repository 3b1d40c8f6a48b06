// Stand-in for AdMob (not the real SDK): a granted reward.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
