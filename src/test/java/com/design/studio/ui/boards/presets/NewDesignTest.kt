/*
 * Follows a new design from Home's create button to the editor. Each step reads the intent a
 * shadow recorded, builds the next activity from it, and in the end checks the EditorActivity's
 * board. idle() and idleUntil() advance the main looper in 50 ms steps with short real sleeps in
 * between, so other threads also progress. find() searches a view tree, and started() skips starts
 * of other screens. Each test gets fresh sample content.
 */
package com.design.studio.ui.boards.presets

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.design.studio.model.ExportSize
import com.design.studio.model.sticker.StickerLogoData
import com.design.studio.ui.content.logo.view.LogoCollectionActivity
import com.design.studio.ui.editor.EditorActivity
import com.design.studio.ui.editor.background.stock.view.StockBackgroundActivity
import com.design.studio.ui.home.HomeActivity
import com.design.studio.ui.template.soft.SoftLogoTemplatesActivity
import com.google.android.material.textfield.TextInputLayout
import com.logo.maker.studio.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import sticker.StickerLogoView
import testsupport.Finger
import testsupport.SampleContent
import ui.stockbackground.StockBackgroundAdapter

/** A new design from Home's CREATE, over the sample content. */
@RunWith(RobolectricTestRunner::class)
class NewDesignTest {

    @Before
    fun content() {
        SampleContent.useAsStarted()
    }

    @After fun clear() = SampleContent.clear()

    /**
     * Runs ms/50 steps, each a 10 ms sleep then 50 ms of looper time. For example, idle(1000)
     * gives 20 steps, and any ms under 50 gives none.
     */
    private fun idle(ms: Long) = repeat((ms / 50).toInt()) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    /** Lets the main looper and the stand-ins' threads run until [done] holds (at most ~5 s). */
    private fun idleUntil(done: () -> Boolean) {
        // It makes at most 250 tries. If done never holds it returns without failing, so the
        // caller's next assertion is what reports it.
        for (i in 0 until 250) { if (done()) return; Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    }

    /**
     * Depth-first and pre-order: the view itself is tested before its children, and the first
     * child subtree that yields a match wins.
     */
    private fun <T : View> find(v: View, type: Class<T>, test: (T) -> Boolean = { true }): T? {
        if (type.isInstance(v) && test(type.cast(v)!!)) return type.cast(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), type, test)?.let { return it }
        return null
    }

    /** The size card whose name reads [name] (the last such text: the preset's own title comes first). */
    private fun sizeCard(activity: PresetsActivity, name: String): View {
        val list = activity.binding.presetMediaRecyclerView
        // Scrolls to each position in turn so the RecyclerView binds that row, then searches the
        // whole list, because only bound rows are its children.
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            idle(100)
            val all = mutableListOf<TextView>()
            fun walk(v: View) { if (v is TextView && v.text.toString() == name) all += v; if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
            walk(list)
            // The label's direct parent is returned as the card.
            if (all.size > 0) return all.last().parent as View
        }
        throw AssertionError("no size card $name")
    }

    /** The next started activity of [type]; others started meanwhile (Home's premium offer) are passed over. */
    private fun started(from: Activity, type: Class<*>): Intent? {
        while (true) {
            // Each call removes an intent from the queue, so intents passed over are gone for
            // later calls. It returns null once the queue is empty.
            val intent = shadowOf(from).nextStartedActivity ?: return null
            if (intent.component?.className == type.name) return intent
        }
    }

    private fun presets(): PresetsActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding.actionButton.performClick()
        // The Presets intent comes from Home's queue, so PresetsActivity receives the extras Home
        // put on it.
        return Robolectric.buildActivity(PresetsActivity::class.java, started(home, PresetsActivity::class.java)).setup().get()
    }

    /**
     * Requires an editor start in from's queue, or the !! throws. It idles 1 s after setup so the
     * board is loaded before it is read.
     */
    private fun editor(from: Activity) =
        Robolectric.buildActivity(EditorActivity::class.java, started(from, EditorActivity::class.java)!!).setup().get().also { idle(1000) }

    @Test
    fun sizeWithBackgroundsPicksOneOrSkips() {
        // Runs the flow twice: once picking the second stock background, once skipping.
        for (skip in listOf(false, true)) {
            val presets = presets()
            sizeCard(presets, "Post").performClick()
            idle(1000)
            var request = shadowOf(presets).nextStartedActivityForResult.intent
            // Drops other started-for-result intents until the StockBackgroundActivity one. This
            // throws if the queue runs out first.
            while (request.component?.className != StockBackgroundActivity::class.java.name) request = shadowOf(presets).nextStartedActivityForResult.intent
            val stock = Robolectric.buildActivity(StockBackgroundActivity::class.java, request).setup().get()
            // A lambda, so the search reruns on each poll. It matches only once the adapter is a
            // StockBackgroundAdapter with two children bound.
            val grid = { find(stock.window.decorView, RecyclerView::class.java) { it.adapter is StockBackgroundAdapter && it.childCount == 2 } }
            idleUntil { grid() != null }
            if (skip) shadowOf(stock).clickMenuItem(R.id.action_skip)
            else grid()!!.getChildAt(1).performClick()
            idleUntil { stock.isFinishing }
            // Hands the stock screen's result code and intent back to Presets, which then goes on
            // to start the editor.
            shadowOf(presets).receiveResult(request, shadowOf(stock).resultCode, shadowOf(stock).resultIntent)
            val board = editor(presets).boardView.board
            assertEquals("skip=$skip", "Post", board.exportSize.name)
            // Picking child 1 gives the background named "2"; skipping leaves none.
            assertEquals(if (skip) null else "2", board.stockBackground?.name)
        }
    }

    @Test
    fun sizeWithoutBackgroundsOpensEditor() {
        val presets = presets()
        sizeCard(presets, "Story").performClick()
        idle(1000)
        // Story is the 1080x1920 preset, so the board's height reads 1920.
        assertEquals(1920f, editor(presets).boardView.board.exportSize.height)
    }

    @Test
    fun customSizeRefusesEmptyField() {
        val presets = presets()
        sizeCard(presets, "Custom").performClick()
        idle(200)
        // The latest dialog is the custom-size sheet that the Custom card opened.
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        val width = sheet.findViewById<TextView>(R.id.widthEditText)
        width.text = "500"
        sheet.findViewById<View>(R.id.positiveButton).performClick()
        // With only the width filled, the positive button puts an error on the height field.
        assertNotNull(sheet.findViewById<TextInputLayout>(R.id.heightInputLayout).error)
        // No editor start is queued, so started() drains the queue and returns null.
        assertNull(started(presets, EditorActivity::class.java))
        sheet.findViewById<TextView>(R.id.heightEditText).text = "300"
        sheet.findViewById<View>(R.id.positiveButton).performClick()
        val size = editor(presets).boardView.board.exportSize
        // ExportSize equality covers the width 500, the height 300 and the name Custom.
        assertEquals(ExportSize(500f, 300f, "Custom"), size)
    }

    /**
     * Logo lists the sample logos; the picked one opens the logo templates shipped in assets. Done tapped before they
     * are in leaves the screen open; once they are, Done opens the editor with one.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun logoTemplateOpensInEditor() {
        val presets = presets()
        sizeCard(presets, "Logo").performClick()
        val collection = Robolectric.buildActivity(LogoCollectionActivity::class.java, started(presets, LogoCollectionActivity::class.java)).setup().get()
        val logos = { collection.findViewById<RecyclerView>(R.id.recyclerView) }
        // Polls until both sample logos are bound.
        idleUntil { logos().childCount == 2 }
        logos().getChildAt(1).performClick()
        // Holding the app's assets keeps the templates' background reading from finishing before the first tap.
        val templates = synchronized(collection.application.assets) {
            Robolectric.buildActivity(SoftLogoTemplatesActivity::class.java, started(collection, SoftLogoTemplatesActivity::class.java)).setup().get().also {
                idle(200)
                Finger.tap(it, find(it.window.decorView, TextView::class.java) { v -> v.text.toString() == "Done" }!!)
                assertEquals(0, it.adapter.items.size)
                assertFalse(it.isFinishing)
                assertNull(started(it, EditorActivity::class.java))
            }
        }
        // Leaving the synchronized block frees the assets, so the templates can finish loading.
        idleUntil { templates.adapter.items.isNotEmpty() }
        idle(1000)
        shadowOf(templates).clickMenuItem(R.id.action_done)
        val boardView = editor(templates).boardView
        assertEquals("2", boardView.board.stickers.filterIsInstance<StickerLogoData>().single().logo.name)
        // The logo (a square) shows whole on the board: centred in its view, not cut at the view's edge.
        val image = find(boardView, StickerLogoView::class.java)!!.imageView
        val bitmap = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888).also { image.draw(Canvas(it)) }
        // Columns of the middle row that hold any non-transparent pixel; the first and last give
        // the left and right margins.
        val row = (0 until bitmap.width).filter { Color.alpha(bitmap.getPixel(it, bitmap.height / 2)) > 0 }
        // The left and right margins must match within 2 px; for example, 10 and 11 pass.
        assertEquals(row.first().toFloat(), (bitmap.width - 1 - row.last()).toFloat(), 2f)
    }
}
