// Stand-in for Flurry (not the real SDK): performance metric flags.
package com.flurry.android;

public class FlurryPerformance {
    public static final int ALL = 0xFF;

    private FlurryPerformance() {
    }
}
