package ads;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Native resume ad 1, driven by NativeOnResumeHelper.
 */
public class AdMobNativeOnResume extends AdMobNativeFullScreenInterstitial {

    public AdMobNativeOnResume(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
