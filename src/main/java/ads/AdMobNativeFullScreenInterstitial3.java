package ads;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Native full-screen interstitial 3 of the waterfall, driven by InterstitialHelperNativeAdOnly3.
 */
public class AdMobNativeFullScreenInterstitial3 extends AdMobNativeFullScreenInterstitial {

    public AdMobNativeFullScreenInterstitial3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
