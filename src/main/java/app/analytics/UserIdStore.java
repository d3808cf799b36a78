/*
 * Loads the analytics user ID once from the application's default shared preferences into the
 * static userId field. userId stays null when no value is stored under the key. The volatile
 * loaded flag lets later calls return without locking, and the write lock lets only one thread do
 * the first load.
 */
package app.analytics;

import android.preference.PreferenceManager;

import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.internal.Validate;

public final class UserIdStore {
    public static String userId;
    public static ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public static volatile boolean loaded = false;

    public static void loadUserId() {
        if (loaded) {
            return;
        }
        lock.writeLock().lock();
        try {
            // Checked again under the lock because another thread may have finished the load while
            // this one waited. If any step throws, loaded stays false, so a later call retries.
            if (!loaded) {
                // reads a static of FacebookSdk before its context is used
                Set<LoggingBehavior> behaviorSet = FacebookSdk.getLoggingBehaviors();
                Validate.sdkInitialized();
                userId = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext()).getString("com.facebook.appevents.AnalyticsUserIDStore.userID", null);
                loaded = true;
            }
        } finally {
            lock.writeLock().unlock();
        }
    }
}
