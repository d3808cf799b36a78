/*
 * Robolectric tests of the two premium screens. Each test checks that card and subscribe taps
 * launch billing for the right products, that the user stays unpaid, and that the close button or
 * Up finishes the screen. recorder swaps each activity's billing client for a LaunchRecorder that
 * lists the launched product ids, so it must run before any tap. idle follows every tap, giving
 * asynchronous billing replies time to land. The last test draws both screens natively and
 * compares pixels to check that the chosen card stands out.
 */
package com.design.studio.ui.premium

import android.app.Activity
import android.os.Looper
import android.view.View
import app.base.ui.BaseActivity
import app.billing.BillingViewModel
import app.binding2.ContainerBinding
import app.binding2.ContainerBinding2
import com.android.billingclient.api.LaunchRecorder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import premium.PremiumHelper
import testsupport.Finger
import testsupport.Screen

@RunWith(RobolectricTestRunner::class)
class PremiumActivityTest {

    /**
     * 50 rounds of a 10 ms sleep plus a main-looper drain, about half a second of wall time.
     */
    private fun idle() = repeat(50) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Builds the recorder from the current client and installs it on the billing repository, so
     * launches made before this call are not recorded.
     */
    private fun recorder(activity: BaseActivity<*>) =
        LaunchRecorder(activity.mainViewModel.billingRepository.billingClient).also { activity.mainViewModel.billingRepository.billingClient = it }

    /**
     * Clicks the views in argument order and idles after each one, so recorded launches follow tap
     * order.
     */
    private fun tap(vararg views: View) = views.forEach { it.performClick(); idle() }

    private fun assertUnpaidAndClosable(activity: Activity, close: View) {
        // Neither purchase record is set and ads still show. The screen stays open until the given
        // close view is clicked.
        assertFalse(BillingViewModel.loadIsUpgraded() || PremiumHelper.isBuyer())
        assertTrue(PremiumHelper.shouldShowAds())
        assertFalse(activity.isFinishing)
        close.performClick()
        assertTrue(activity.isFinishing)
    }

    /** Each plan card buys its own product; the stand-in's unpaid answer leaves the user unpaid; close and Up leave. */
    @Test
    fun premiumPlansLaunchBillingAndStayUnpaid() {
        val activity = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        val launches = recorder(activity)
        idle()
        val content = activity.binding<ContainerBinding>().contentView
        assertEquals("0.99 (stand-in)", content.annualPriceTextView.text.toString())
        // On this screen the monthly card starts out selected.
        assertTrue(content.monthlyCard.isSelected)
        // Six taps give three launches, in the order annual, six-month, monthly, for
        // actionCardView, firstCardView and monthlyCard.
        tap(content.actionCardView, content.subscribeButton, content.firstCardView, content.subscribeButton,
            content.monthlyCard, content.monthlyCard)
        assertEquals(listOf("annual.logo.maker.studio.graphic.design.software",
            "6months.logo.maker.graphic.design.software", "monthly.logo.maker.studio.brand.maker"), launches.launched)
        assertUnpaidAndClosable(activity, content.closeButton)

        // A fresh screen for the Up check: the home menu item must finish it with RESULT_CANCELED.
        val other = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        shadowOf(other).clickMenuItem(android.R.id.home)
        assertTrue(other.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).resultCode)
    }

    /** The same on the non-buyer screen, whose weekly plan is preselected. */
    @Test
    fun nonBuyerPlansLaunchBillingAndStayUnpaid() {
        val activity = Robolectric.buildActivity(PremiumNonBuyerActivity::class.java).setup().get()
        val launches = recorder(activity)
        idle()
        val content = activity.binding<ContainerBinding2>().contentView
        // On this screen the weekly plan is preselected, so the first subscribe tap buys weekly.
        assertEquals("0.99 (stand-in)", content.weeklyPriceTextView.text.toString())
        // Seven taps give four launches: weekly, then monthly, six-month and annual, following the
        // card order.
        tap(content.subscribeButton, content.monthlyCard, content.subscribeButton, content.halfYearlyCard,
            content.subscribeButton, content.annualCard, content.annualCard)
        assertEquals(listOf("weekly.logo.maker.design.studio", "monthly.logo.maker.studio.brand.maker",
            "6months.logo.maker.graphic.design.software", "annual.logo.maker.studio.graphic.design.software"), launches.launched)
        // Here continueButton is the view that closes the screen.
        assertUnpaidAndClosable(activity, content.continueButton)

        val other = Robolectric.buildActivity(PremiumNonBuyerActivity::class.java).setup().get()
        shadowOf(other).clickMenuItem(android.R.id.home)
        assertTrue(other.isFinishing)
    }

    /** On both premium screens the plan card tapped last is outlined, unlike the one chosen before. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    fun chosenPlanStandsOut() {
        val premium = Robolectric.buildActivity(PremiumActivity::class.java).setup().visible().get()
        val content = premium.binding<ContainerBinding>().contentView
        // The card tapped is compared against the card preselected on each screen: monthly here,
        // weekly on the non-buyer screen.
        assertStandsOut(premium, content.actionCardView, content.monthlyCard)
        val nonBuyer = Robolectric.buildActivity(PremiumNonBuyerActivity::class.java).setup().visible().get()
        val other = nonBuyer.binding<ContainerBinding2>().contentView
        assertStandsOut(nonBuyer, other.annualCard, other.weeklyCard)
    }

    /**
     * Taps chosen, draws the window, and reads each card's pixel 2 px inside its left edge at half
     * height. The chosen card's outline must make those two pixels differ.
     */
    private fun assertStandsOut(activity: Activity, chosen: View, before: View) {
        idle()
        Finger.tap(activity, chosen)
        val screen = Screen.drawn(activity.window.decorView)
        assertNotEquals(Screen.pixel(screen, before, 2, before.height / 2), Screen.pixel(screen, chosen, 2, chosen.height / 2))
    }
}
