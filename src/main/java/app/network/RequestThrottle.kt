package app.network

import android.content.SharedPreferences
import android.os.SystemClock
import java.util.concurrent.TimeUnit
import prefs.AppPreferences

/**
 * Decides whether a request for a key may be fetched again.
 * @param interval: Minimum time interval between 2 requests to same resource type.
 * @param timeUnit: Unit of time interval
 * @param prefs: Prefs where the last fetch time per key is stored. When null,
 * AppPreferences is used instead.
 */
class RequestThrottle<KEY>(
    interval: Int, timeUnit: TimeUnit, private val prefs: SharedPreferences?
) {
    /**
     * Example: interval 5 with MINUTES gives 300000 ms.
     */
    private val intervalMs = timeUnit.toMillis(interval.toLong())
    /**
     * Read, compare and write happen under one lock per instance, so two callers cannot both see a
     * key as expired.
     */
    @Synchronized
    fun shouldFetch(identifier: String?): Boolean {
        // When prefs is null, AppPreferences is used. A null identifier is stored under the key
        // "null".
        val lastReturned = prefs?.getLong(identifier.toString(), 0) ?: AppPreferences.getLong(identifier.toString())
        val now = SystemClock.uptimeMillis()
        when {

            // 0 is the default for a missing key, so a key never stored is fetched at once and its
            // time recorded.
            lastReturned == 0L -> {
                prefs?.edit()?.run {
                    putLong(identifier.toString(), now)
                    commit()
                } ?: AppPreferences.putLong(identifier.toString(), now)

                return true
            }

            // Uptime restarts after a reboot, so a stored time ahead of now counts as expired.
            now >= lastReturned && now - lastReturned < intervalMs -> {
                // Example: stored 1000, now 200000, interval 300000. The gap is 199000, which is
                // under the interval, so no fetch.
                return false
            }

            else -> {

                prefs?.edit()?.run {
                    putLong(identifier.toString(), now)
                    commit()
                } ?: AppPreferences.putLong(identifier.toString(), now)

                return true
            }
        }
    }
}
