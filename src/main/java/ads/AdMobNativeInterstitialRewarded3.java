/*
 * Inherits everything from the full-screen base; its only code is the layout-inflation constructor
 * forwarding context and attributes.
 */
package ads;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Native rewarded ad 3, driven by InterstitialHelperNativeRewarded3.
 */
public class AdMobNativeInterstitialRewarded3 extends AdMobNativeFullScreenInterstitial {

    public AdMobNativeInterstitialRewarded3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
