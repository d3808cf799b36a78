package premium

import base.MultiDexApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.AppPreferences
import testsupport.remoteConfigDefaults

@RunWith(RobolectricTestRunner::class)
class PremiumHelperTest {

    /** A buyer only after a purchase the billing code recorded; ads (isPremium, shouldShowAds) until then. */
    @Test
    fun neverBuyerWithoutRecordedPurchase() {
        assertTrue(PremiumHelper.isPremium())
        assertTrue(PremiumHelper.shouldShowAds())
        assertTrue(PremiumHelper.isNonBuyer())
        AppPreferences.putBoolean(AppPreferences.IS_UPGRADED, true)
        assertTrue(PremiumHelper.isBuyer())
        assertFalse(PremiumHelper.isPremium())
        assertFalse(PremiumHelper.shouldShowAds())
    }

    /** Remote Config extras are parsed; a value that is not a JSON list merges nothing. */
    @Test
    fun remoteCollectionsParsedOrEmpty() {
        remoteConfigDefaults { setDefaultsAsync(mapOf<String, Any>("frames" to """[{"title":"Gold","sizes":["1:1"]}]""", "logos" to "oops")) }
        assertEquals(listOf("1:1"), PremiumHelper.getCollections("frames").single().sizes)
        assertTrue(PremiumHelper.getCollections("logos").isEmpty())
    }
}
