/*
 * Checks that setAppOpenCount creates APP_OPEN_COUNT at 0 when it is absent and leaves an existing
 * value alone. Reads use -1 as the default, so a missing key is told apart from a stored 0.
 */
package prefs

import base.MultiDexApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest {

    /** Remote config completion creates the open counter at 0 and never resets a stored count. */
    @Test
    fun setAppOpenCountStartsAtZeroAndKeepsCount() {
        val prefs = AppPreferences.sharedPreferences
        AppPreferences.setAppOpenCount()
        assertEquals(0, prefs.getInt(AppPreferences.APP_OPEN_COUNT, -1))
        // With 5 already stored, a second setAppOpenCount call must keep 5 rather than reset it.
        AppPreferences.putInt(AppPreferences.APP_OPEN_COUNT, 5)
        AppPreferences.setAppOpenCount()
        assertEquals(5, prefs.getInt(AppPreferences.APP_OPEN_COUNT, -1))
    }
}
