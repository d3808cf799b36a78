/*
 * Checks ContentListAdapter's free and ad-unlocked item indices under the app's Remote Config
 * defaults, which are loaded from R.xml.remote_config_defaults before each test.
 */
package content.unlock

import base.MultiDexApplication
import com.logo.maker.studio.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.remoteConfigDefaults

@RunWith(RobolectricTestRunner::class)
class ContentListAdapterTest {

    @Before
    fun defaults() {
        remoteConfigDefaults { setDefaultsAsync(R.xml.remote_config_defaults) }
    }

    /** With items_free 6 and items_free_by_ad 6, items 6..11 are the "watch an ad" ones. */
    @Test
    fun adItemsFollowFreeItems() {
        assertEquals(6L, ContentListAdapter.getFreeItemCount())
        // Scans indices 0..20. A first true index of 6, a last of 11 and a count of 6 together pin
        // isFreeItem to exactly the contiguous range 6 to 11.
        assertEquals(listOf(6, 11), (0..20).filter { ContentListAdapter.isFreeItem(it) }.let { listOf(it.first(), it.last()) })
        assertEquals(6, (0..20).count { ContentListAdapter.isFreeItem(it) })
    }
}
