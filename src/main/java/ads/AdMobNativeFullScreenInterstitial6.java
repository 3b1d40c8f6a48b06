package ads;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Native full-screen interstitial 6 of the waterfall, driven by InterstitialHelperNativeAdOnly6.
 */
public class AdMobNativeFullScreenInterstitial6 extends AdMobNativeFullScreenInterstitial {

    public AdMobNativeFullScreenInterstitial6(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
