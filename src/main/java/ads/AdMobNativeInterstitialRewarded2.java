/*
 * A distinct class with nothing of its own; the two-argument constructor hands both arguments to
 * the base view.
 */
package ads;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Native rewarded ad 2, driven by InterstitialHelperNativeRewarded2.
 */
public class AdMobNativeInterstitialRewarded2 extends AdMobNativeFullScreenInterstitial {

    public AdMobNativeInterstitialRewarded2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
