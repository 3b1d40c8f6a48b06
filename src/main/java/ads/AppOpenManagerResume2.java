package ads;

import android.app.Application;

import com.unity3d.player.BuildConfig;

/**
 * App-open resume ad 2 (BuildConfig.AdMob_App_Open_Resume2), tried by UnityPlayerActivity's
 * resume chain.
 */
public class AppOpenManagerResume2 extends AppOpenManager {

    public AppOpenManagerResume2(Application application) {
        super(application, BuildConfig.AdMob_App_Open_Resume2, false);
    }
}
