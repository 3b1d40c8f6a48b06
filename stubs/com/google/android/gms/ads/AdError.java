// Stand-in for AdMob (not the real SDK): an ad error.
package com.google.android.gms.ads;

public class AdError {
    public AdError(int code, String message) {
    }
}
