/*
 * Same full-screen behaviour as the base view; the constructor just forwards context and layout
 * attributes.
 */
package ads;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Native resume ad 4, driven by NativeOnResumeHelper4.
 */
public class AdMobNativeOnResume4 extends AdMobNativeFullScreenInterstitial {

    public AdMobNativeOnResume4(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
