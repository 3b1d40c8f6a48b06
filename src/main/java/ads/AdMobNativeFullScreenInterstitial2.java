package ads;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Native full-screen interstitial 2 of the waterfall, driven by InterstitialHelperNativeAdOnly2.
 */
public class AdMobNativeFullScreenInterstitial2 extends AdMobNativeFullScreenInterstitial {

    public AdMobNativeFullScreenInterstitial2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
