package ads;

import android.app.Application;

import com.unity3d.player.BuildConfig;

/**
 * App-open resume ad 1 (BuildConfig.AdMob_App_Open_Resume), tried by UnityPlayerActivity's
 * resume chain.
 */
public class AppOpenManagerResume extends AppOpenManager {

    public AppOpenManagerResume(Application application) {
        super(application, BuildConfig.AdMob_App_Open_Resume, false);
    }
}
