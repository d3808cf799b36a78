package app.analytics;

import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import c7.m_2;
import c7.u_2;
import n7.f0_2;

public final class UserIdStore {
    public static String userId;
    public static ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public static volatile boolean loaded = false;

    public static void loadUserId() {
        // This is double-checked with a volatile flag, so only the first caller takes the write
        // lock.
        if (loaded) {
            return;
        }
        lock.writeLock().lock();
        try {
            if (!loaded) {
                // reads a static of m_2 before its context is used
                HashSet<u_2> behaviorSet = m_2.a;
                f0_2.e();
                // userId stays null if the preference was never written.
                userId = PreferenceManager.getDefaultSharedPreferences(m_2.i).getString("com.facebook.appevents.AnalyticsUserIDStore.userID", null);
                loaded = true;
            }
        } finally {
            lock.writeLock().unlock();
        }
    }
}
