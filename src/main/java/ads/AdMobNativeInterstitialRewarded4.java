/*
 * Nothing beyond the base view; the constructor that layout inflation calls forwards its context
 * and attribute set unchanged.
 */
package ads;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Native rewarded ad 4, driven by InterstitialHelperNativeRewarded4.
 */
public class AdMobNativeInterstitialRewarded4 extends AdMobNativeFullScreenInterstitial {

    public AdMobNativeInterstitialRewarded4(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
