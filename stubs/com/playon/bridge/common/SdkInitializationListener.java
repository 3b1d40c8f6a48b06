// Stand-in for PlayOn (not the real SDK): SDK initialization callbacks.
package com.playon.bridge.common;

public interface SdkInitializationListener {
    void onInitializationFinished();

    void onInitializationFailed(int code, String message);
}
