package com.design.studio.ui.premium

import android.os.Looper
import app.billing.BillingViewModel
import app.binding2.ContainerBinding
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PremiumActivityTest {

    /** J36: the monthly plan is preselected; subscribing through the billing stand-in leaves the user unpaid. */
    @Test
    fun subscribeLeavesUserUnpaid() {
        val activity = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        repeat(50) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        val content = activity.binding<ContainerBinding>().contentView
        assertTrue(content.monthlyCard.isSelected)
        content.subscribeButton.performClick()
        repeat(50) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        assertFalse(BillingViewModel.loadIsUpgraded())
        assertFalse(activity.isFinishing)
    }
}
