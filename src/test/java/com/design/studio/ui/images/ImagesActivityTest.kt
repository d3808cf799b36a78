/*
 * Robolectric tests of the image search screen against a local API server that ApiStandIn starts
 * once for the class and stops after all tests. Each test calls ApiStandIn.onlineGraph before
 * building the activity. It then either submits a search or taps a category chip, and polls with
 * ContentStandIn.waitUntil until the pager's lists fill.
 */
package com.design.studio.ui.images

import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.shape.MaterialShapeDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.ApiServer
import testsupport.ApiStandIn
import testsupport.ContentStandIn
import testsupport.Finger

@RunWith(RobolectricTestRunner::class)
class ImagesActivityTest {

    companion object {
        private var server: ApiServer? = null
        /**
         * One server is shared by both tests. If start throws, server stays null, and the safe
         * call in stopServer skips the stop.
         */
        @JvmStatic @BeforeClass fun startServer() { server = ApiStandIn.start() }
        @JvmStatic @AfterClass fun stopServer() { server?.stop() }
    }

    /** Search photos finds the query's photos in both tabs, whose labels are readable. */
    @Test
    fun searchesInBothTabs() {
        ApiStandIn.onlineGraph()
        val activity = Robolectric.buildActivity(ImagesActivity::class.java).setup().visible().get()
        val binding = activity.binding
        val labels = (0..1).map { binding.tabs.getTabAt(it)!!.customView as TextView }
        assertEquals(listOf("Unsplash", "Pexels"), labels.map { it.text.toString() })
        // Reads the tab strip's fill colour from its MaterialShapeDrawable. Every label's text
        // colour must differ from it, since equal colours would hide the label.
        val strip = (binding.tabs.background as MaterialShapeDrawable).fillColor!!.defaultColor
        assertTrue(labels.all { it.currentTextColor != strip })

        // The search button opens the field, and the query is submitted through the IME search
        // action, as the keyboard would send it.
        binding.searchButton.performClick()
        binding.searchEditText.setText("dog")
        binding.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The lists are collected once, before any results arrive, so both pages must already
        // exist at this point.
        val lists = ContentStandIn.views(binding.viewPager).filterIsInstance<RecyclerView>()
        assertEquals(2, lists.size)
        // Each tab's list must show exactly one result for "dog"; on failure, the message lists
        // both counts.
        val found = ContentStandIn.waitUntil { lists.all { it.adapter!!.itemCount == 1 } }
        assertTrue(lists.map { it.adapter!!.itemCount }.toString(), found)
    }

    /** With image categories stored, a chip's results show in the pager under the one-row chip strip. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun chipResultsShowUnderTheStrip() {
        // Stores the ImageCategories collection that the chip strip is built from; two chips are
        // expected.
        ContentStandIn.collections("ImageCategories")
        ApiStandIn.onlineGraph()
        val activity = Robolectric.buildActivity(ImagesActivity::class.java).setup().visible().get()
        val strip = activity.binding.categoryRecyclerView
        assertTrue(ContentStandIn.waitUntil { strip.childCount == 2 })
        // Taps the second chip with a real touch sequence rather than performClick.
        Finger.tap(activity, strip.getChildAt(1))
        val grid = ContentStandIn.views(activity.binding.viewPager).filterIsInstance<RecyclerView>().first()
        assertTrue(ContentStandIn.waitUntil { grid.childCount > 0 })
        // Compares window y positions: the first grid cell's top must be at or below the strip's
        // bottom edge, so the one-row strip does not overlap the results.
        val stripBottom = IntArray(2).also { strip.getLocationInWindow(it) }[1] + strip.height
        val cellTop = IntArray(2).also { grid.getChildAt(0).getLocationInWindow(it) }[1]
        assertTrue("$cellTop < $stripBottom", strip.isShown && cellTop >= stripBottom)
        // Removes the stored categories so that later tests start without them.
        ContentStandIn.clear()
    }
}
