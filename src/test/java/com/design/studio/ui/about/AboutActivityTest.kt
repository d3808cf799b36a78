/*
 * Builds the About screen, checks that its items are visible and clicks two of them. The first
 * company item must start a VIEW intent for its page, and the back button must finish the
 * activity.
 */
package com.design.studio.ui.about

import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {

    /** The About screen shows its items; the Facebook item opens the page, Back closes. */
    @Test
    fun opensWithItems() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val content = activity.binding.contentLayout
        listOf(content.companyFb, content.companyInsta, content.appFb, content.appInsta, content.backButton)
            .forEach { assertEquals(View.VISIBLE, it.visibility) }
        // The click starts the activity through the activity itself, so the shadow of the activity
        // records it.
        content.companyFb.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://www.facebook.com/sample.company/", started.data.toString())
        content.backButton.performClick()
        // The back button finishes the activity instead of starting anything.
        assertTrue(activity.isFinishing)
    }
}
