package ads;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Native full-screen interstitial 4 of the waterfall, driven by InterstitialHelperNativeAdOnly4.
 */
public class AdMobNativeFullScreenInterstitial4 extends AdMobNativeFullScreenInterstitial {

    public AdMobNativeFullScreenInterstitial4(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
