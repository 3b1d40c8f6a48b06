package ads;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Native exit ad, driven by AdMobNativeExitDialogHelper.
 */
public class AdMobNativeExit extends AdMobNativeFullScreenInterstitial {

    public AdMobNativeExit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
