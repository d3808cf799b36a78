/*
 * Tests RequestThrottle's per-key time window using Robolectric's controllable system clock. A key
 * is allowed once, refused inside its window and allowed again once the window has passed, while
 * each key is tracked separately. A second test shows that throttles built with null preferences
 * share their stored fetch times.
 */
package app.network

import android.content.Context
import android.os.SystemClock
import base.MultiDexApplication
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class RequestThrottleTest {

    /** A catalogue is fetched once, then not again until its window has passed. */
    @Test
    fun fetchesOncePerWindow() {
        val prefs = MultiDexApplication.current.getSharedPreferences("throttle", Context.MODE_PRIVATE)
        val throttle = RequestThrottle<String>(3, TimeUnit.DAYS, prefs)
        // Fixes the clock, so the first recorded fetch time is known.
        SystemClock.setCurrentTimeMillis(1000)
        assertTrue(throttle.shouldFetch("backgrounds"))
        assertFalse(throttle.shouldFetch("backgrounds"))
        assertTrue(throttle.shouldFetch("frames"))
        // Advancing exactly three days makes "backgrounds" due again, so the end of the window
        // already counts as passed.
        ShadowSystemClock.advanceBy(Duration.ofDays(3))
        assertTrue(throttle.shouldFetch("backgrounds"))
        assertFalse(throttle.shouldFetch("backgrounds"))
    }

    /** Without its own prefs the throttle keeps its times in AppPreferences. */
    @Test
    fun nullPrefsUseAppPreferences() {
        val throttle = RequestThrottle<String>(7, TimeUnit.DAYS, null)
        assertTrue(throttle.shouldFetch("template"))
        // A new throttle still refuses, so the time recorded by the first throttle was kept in
        // AppPreferences rather than in the instance.
        assertFalse(RequestThrottle<String>(7, TimeUnit.DAYS, null).shouldFetch("template"))
    }
}
