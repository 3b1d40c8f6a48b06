// Stand-in for AdMob (not the real SDK): initialization status marker.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
