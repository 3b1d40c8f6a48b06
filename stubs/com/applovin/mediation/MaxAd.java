// Stand-in for AppLovin MAX (not the real SDK): a loaded ad.
package com.applovin.mediation;

public interface MaxAd {
}
