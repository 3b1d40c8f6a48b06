// Stand-in for AppLovin MAX (not the real SDK): a granted reward.
package com.applovin.mediation;

public interface MaxReward {
}
