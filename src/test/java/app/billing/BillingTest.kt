/*
 * Robolectric tests of BillingViewModel and BillingRepository when no purchase is on record. The
 * first test waits for the billing client to become ready, queries purchases and checks the unpaid
 * state three ways: the view model's value, the stored preference and the static loader. The
 * second test expects a launch for a product the store never described to return false. Both drive
 * the main looper themselves.
 */
package app.billing

import android.app.Activity
import android.os.Looper
import com.design.studio.app.DesignStudioApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.AppPreferences

@RunWith(RobolectricTestRunner::class)
class BillingTest {

    private val app = RuntimeEnvironment.getApplication() as DesignStudioApp

    private fun idleUntil(done: () -> Boolean) {
        // Polls up to 200 times, sleeping 10 ms and running due main-looper tasks between checks,
        // so it waits about two seconds at most. On timeout it returns quietly and leaves the
        // failure to the asserts that follow.
        repeat(200) { if (done()) return; Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
    }

    /** With the billing stand-in there is no purchase, so the user stays unpaid. */
    @Test
    fun queryPurchasesStaysUnpaid() {
        val viewModel = BillingViewModel(app, BillingRepository(app))
        idleUntil { viewModel.billingRepository.billingClient.isReady }
        viewModel.queryPurchases()
        idleUntil { viewModel.isUpgraded.value != null }
        assertEquals(false, viewModel.isUpgraded.value)
        // The default of true makes this fail when the key was never written, so it checks that
        // false was actually stored.
        assertFalse(AppPreferences.prefs.getBoolean("Pref.IsUpgraded", true))
        assertFalse(BillingViewModel.loadIsUpgraded())
    }

    /** A product the store did not describe cannot be bought. */
    @Test
    fun unknownProductDoesNotLaunch() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertFalse(BillingRepository(app).launchBillingFlowSubscription(activity, "monthly.unknown"))
    }
}
