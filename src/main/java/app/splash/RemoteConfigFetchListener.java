/*
 * Completion callback for a Firebase Remote Config fetch. The SplashActivity is used only as the
 * context for the debug log. On success it activates the fetched values, sets the
 * Pref.UpdateRemoteConfig preference to false and logs the task result through AdsHelper. A failed
 * task leaves both the config and the preference untouched.
 */
package app.splash;

import com.design.studio.ui.SplashActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import helpers.AdsHelper;
import prefs.AppPreferences;

public final class RemoteConfigFetchListener implements OnCompleteListener {
    public final SplashActivity splashActivity;
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigFetchListener(FirebaseRemoteConfig remoteConfig, SplashActivity splashActivity) {
        this.remoteConfig = remoteConfig;
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onComplete(Task task) {
        FirebaseRemoteConfig remoteConfig = this.remoteConfig;
        SplashActivity activity = this.splashActivity;
        if (task.isSuccessful()) {
            // The Task returned by activate is not awaited, so the preference below is written
            // before activation is known to have finished.
            remoteConfig.activate();
            Object newConfig = task.getResult();
            AppPreferences.INSTANCE.putBoolean("Pref.UpdateRemoteConfig", false);
            AdsHelper.logDebug("RemoteConfig updated: " + newConfig, activity);
        }
    }
}
