package app.splash

import org.robolectric.RuntimeEnvironment
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import com.logo.maker.studio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class RemoteConfigDefaultsTest {

    /** Home divides the open count by force_premium_iteration, so its default must not be 0. */
    @Test
    fun defaultsHoldLockKeysAndNonZeroPremiumIteration() {
        val defaults = DefaultsXmlParser.getDefaultsFromXml(
            RuntimeEnvironment.getApplication(), R.xml.remote_config_defaults)
        assertNotEquals(0L, defaults["force_premium_iteration"]!!.toLong())
        for (key in listOf("template_free_items", "items_free", "items_free_by_ad", "social_free_items"))
            defaults[key]!!.toLong()
    }

    /** The alternative settings fetch at most every 10 h and give up after 30 s. */
    @Test
    fun configuratorSetsIntervalAndTimeout() {
        val settings = FirebaseRemoteConfigSettings.Builder().also(RemoteConfigSettingsConfigurator).build()
        assertEquals(36000L, settings.minimumFetchIntervalInSeconds)
        assertEquals(30L, settings.fetchTimeoutInSeconds)
    }
}
