package ads;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Native full-screen interstitial 5 of the waterfall, driven by InterstitialHelperNativeAdOnly5.
 */
public class AdMobNativeFullScreenInterstitial5 extends AdMobNativeFullScreenInterstitial {

    public AdMobNativeFullScreenInterstitial5(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
