// Stand-in for Unity (not the real SDK): lifecycle callbacks from the player.
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents {
    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}
