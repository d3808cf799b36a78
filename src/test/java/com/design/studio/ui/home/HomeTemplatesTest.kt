/*
 * Robolectric tests of the Home screen's template rows, run on sample content that SampleContent
 * sets up before each test and clears after it. Each test finds the rows by walking the window's
 * view tree for RecyclerViews backed by a TemplateAdapter. Thumbnails, taps and activity starts
 * finish asynchronously, so the tests poll with real sleeps plus main-looper time. The first test
 * shortens one template's board.json to check both the error path and the editor path. The second
 * adds two catalogue entries so that a row holds four items, then checks that the fourth card's
 * lock badge is drawn uncovered.
 */
package com.design.studio.ui.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.template.repository.TemplateAdapter
import com.design.studio.ui.editor.EditorActivity
import com.logo.maker.studio.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import testsupport.ContentStandIn
import testsupport.SampleContent
import testsupport.Screen

@RunWith(RobolectricTestRunner::class)
class HomeTemplatesTest {

    @Before
    fun content() {
        SampleContent.useAsStarted()
    }

    @After fun clear() = SampleContent.clear()

    /**
     * Depth-first walk that collects every RecyclerView whose adapter is a TemplateAdapter, in
     * child-index order, so first() is the first row met. The same out list is passed down every
     * recursive call and returned.
     */
    private fun rows(v: View, out: MutableList<RecyclerView> = mutableListOf()): List<RecyclerView> {
        if (v is RecyclerView && v.adapter is TemplateAdapter) out += v
        if (v is ViewGroup) for (i in 0 until v.childCount) rows(v.getChildAt(i), out)
        return out
    }

    /**
     * Home lists the sample templates with their thumbnails, and a tapped one opens in the
     * editor; one whose board.json comes down cut short shows an error instead.
     */
    @Test
    fun templateOpensInEditor() {
        // Keeps only the first 60 characters of template 1002's board.json before Home opens, so
        // any later read of that template sees the truncated file.
        val cut = File(System.getProperty("storage.dir"), "templates-v2/post/sale/1002/board.json")
        cut.writeText(cut.readText().take(60))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val firstCard = { rows(home.window.decorView).firstOrNull()?.getChildAt(0) }
        // Up to 250 rounds of a 20 ms real sleep plus 50 ms of looper time, about 5 s of wall time
        // at most. The loop stops early once the first card's thumbnail has a drawable; on timeout
        // it just falls through, and the assertions below report the failure.
        for (i in 0 until 250) {
            if (firstCard()?.findViewById<ImageView>(R.id.imageView)?.drawable != null) break
            Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        // The sample content yields two template rows of two items each.
        assertEquals(listOf(2, 2), rows(home.window.decorView).map { it.adapter!!.itemCount })
        assertNotNull(firstCard()!!.findViewById<ImageView>(R.id.imageView).drawable)
        // A width above zero shows that the card was laid out, not only bound.
        assertTrue(firstCard()!!.findViewById<View>(R.id.cardView).width > 0)

        // The second card of the first row is expected to be the truncated template, so tapping it
        // must toast the general error rather than open the editor.
        rows(home.window.decorView).first().getChildAt(1).performClick()
        assertTrue(ContentStandIn.waitUntil { ShadowToast.getTextOfLatestToast() != null })
        assertEquals(home.getString(R.string.error_general), ShadowToast.getTextOfLatestToast())

        // Taps the intact first card. nextStartedActivity pops one started intent per call, so any
        // intents other than the editor's are skipped until EditorActivity appears.
        firstCard()!!.performClick()
        var intent: Intent? = null
        for (i in 0 until 250) {
            intent = shadowOf(home).nextStartedActivity
            if (intent?.component?.className == EditorActivity::class.java.name) break
            Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        // The editor is built from the captured intent and idled once so that its board loads; the
        // title Sale comes from the intact template.
        val editor = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Sale", editor.boardView.board.title)
    }

    /** A category's fourth template (past template_free_items 3) shows its lock badge over the card. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    fun fourthTemplateShowsLockBadge() {
        // Entries 1007 and 1008 in the sale category's catalogue both point at template 1001. They
        // lift that row to four items, so index 3 falls past template_free_items 3.
        for (id in 1007..1008) File(System.getProperty("firestore.dir"), "template-post-sale/$id.json").writeText(
            """{"id": $id, "templatePath": "templates-v2/post/sale/1001", "available": true, "priceType": "FREE", "ratio": "1:1"}""")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().visible().get()
        // The row with exactly four items is the sale row extended above.
        val row = { rows(home.window.decorView).firstOrNull { it.adapter!!.itemCount == 4 } }
        assertTrue(ContentStandIn.waitUntil { row() != null })
        // Index 3 is the fourth card, the first one past the three free items.
        row()!!.scrollToPosition(3)
        // Each look lets a frame pass, so the row lays out the card it scrolled to.
        val card = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); row()!!.findViewHolderForAdapterPosition(3)?.itemView }
        assertTrue(ContentStandIn.waitUntil { card()?.findViewById<ImageView>(R.id.imageView)?.drawable != null })
        val lock = card()!!.findViewById<View>(R.id.lockImageView)
        assertEquals(View.VISIBLE, lock.visibility)
        // The badge's centre pixel, drawn on its own, must equal the same point in the whole
        // window's drawing, so nothing else covers the badge there.
        assertEquals(Screen.drawn(lock).getPixel(lock.width / 2, lock.height / 2),
            Screen.pixel(Screen.drawn(home.window.decorView), lock, lock.width / 2, lock.height / 2))
    }
}
