/*
 * Only a subclass name over the base full-screen view; its constructor forwards both arguments.
 */
package ads;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Native resume ad 2, driven by NativeOnResumeHelper2.
 */
public class AdMobNativeOnResume2 extends AdMobNativeFullScreenInterstitial {

    public AdMobNativeOnResume2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
