/*
 * Ensures a default FirebaseApp exists, runs the caller's block on Remote Config, then pumps the
 * main looper until the block's task completes, so the new defaults are in place when it returns.
 */
package testsupport

import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the default FirebaseApp once per sandbox and replaces Remote Config's defaults. */
fun remoteConfigDefaults(set: FirebaseRemoteConfig.() -> Task<Void>) {
    val app = RuntimeEnvironment.getApplication()
    // Only initializes when no app exists yet, so repeated calls in one sandbox reuse the same
    // default app.
    if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
    val task = FirebaseRemoteConfig.getInstance().set()
    // Idles the main looper between short sleeps while waiting, with no time limit.
    while (!task.isComplete) { Thread.sleep(5); shadowOf(Looper.getMainLooper()).idle() }
}
