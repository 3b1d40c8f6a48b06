/*
 * Adds no code beyond the inflation constructor, which passes context and attributes to the base.
 */
package ads;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Native resume ad 3, driven by NativeOnResumeHelper3.
 */
public class AdMobNativeOnResume3 extends AdMobNativeFullScreenInterstitial {

    public AdMobNativeOnResume3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
