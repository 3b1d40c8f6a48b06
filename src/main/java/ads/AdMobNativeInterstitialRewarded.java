/*
 * Adds no behaviour: its inflation constructor passes the context and layout attributes straight
 * to the base full-screen view.
 */
package ads;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Native rewarded ad 1, driven by InterstitialHelperNativeRewarded.
 */
public class AdMobNativeInterstitialRewarded extends AdMobNativeFullScreenInterstitial {

    public AdMobNativeInterstitialRewarded(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
