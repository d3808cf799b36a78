package com.design.studio.ui.home

import android.os.Looper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    /** J5: Templates tab shown first, Drafts tab switches the page, the drawer button opens the menu. */
    @Test
    fun tabsAndDrawer() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fm = activity.supportFragmentManager
        assertSame(activity.templatesFragment.value, fm.findFragmentById(com.logo.maker.studio.R.id.frameLayout))
        assertTrue(activity.binding.footerLayout.isSelected)

        activity.binding.containerLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(activity.boardsFragment.value, fm.findFragmentById(com.logo.maker.studio.R.id.frameLayout))
        assertTrue(activity.binding.containerLayout.isSelected)
        assertFalse(activity.binding.footerLayout.isSelected)

        assertTrue(activity.slidingRootNav.isMenuClosed)
        activity.binding.dividerView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.slidingRootNav.isMenuClosed)
    }
}
