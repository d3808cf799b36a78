/*
 * Robolectric UI tests of the editor's text tool. Each test opens EditorActivity with a 1080 by
 * 1350 portrait board and adds the text "Hello" by answering the text editor's activity result. It
 * then drives one feature panel. openTextFeature picks a panel by invoking the strip's
 * onScrollStopped callback directly. The size and spacing tests instead drag the strip with Finger
 * on a 360 by 640 dp screen. After each step the main looper is idled for 400 ms, so that posted
 * work and fragment changes are done before the asserts read the active sticker or the panel
 * views.
 */
package app.editor.style

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.EditText
import app.binding2.FeatureBinding
import app.editor.handlers.StickerSizeFragment
import app.splash.FeatureAdapter
import app.ui.binding.BindingViewHolder
import com.design.studio.model.ExportSize
import com.design.studio.ui.editor.EditorActivity
import com.design.studio.view.ScalerView
import com.logo.maker.studio.R
import com.oblemex.PickerRecyclerView
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import sticker.StickerTextView
import stubserver.ApiServer
import testsupport.ApiStandIn
import testsupport.Finger

/** The text tool's panels (style, stroke, font) run their dispatcher branches from their buttons. */
@RunWith(RobolectricTestRunner::class)
class TextToolControlsTest {

    companion object {
        // The font panel loads fonts; app.network.ApiHosts must take the stand-in's URL first.
        private var server: ApiServer? = null
        @JvmStatic @BeforeClass fun startServer() { server = ApiStandIn.start() }
        @JvmStatic @AfterClass fun stopServer() { server?.stop() }
    }

    /**
     * Set by openText and read by the text getter, so every test must call openText or
     * openTextFeature first.
     */
    private lateinit var activity: EditorActivity

    /** Opens a new board, adds the text "Hello" through the text button and shows the text tool's [feature] panel. */
    private fun openTextFeature(feature: Int): View {
        val tool = openText()
        // The strip reports the feature it stopped on.
        tool.requireView().findViewById<PickerRecyclerView>(R.id.pickerRecyclerView).onScrollStopped!!.invoke(feature)
        // Lets the panel change triggered by the callback finish before currentFragment is read.
        idle()
        return tool.currentFragment!!.requireView()
    }

    /** Opens a new board, adds the text "Hello" through the text button and returns the text tool. */
    private fun openText(): FeaturesFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), EditorActivity::class.java)
            .putExtra(EditorActivity.BOARD_EXPORT_SIZE, ExportSize(1080f, 1350f, "Portrait"))
        // setup() takes the activity to resumed and visible() attaches its window, so clicks and
        // layout happen as they would on screen.
        activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().visible().get()
        idle()
        activity.findViewById<View>(R.id.textButton).performClick()
        // The text button starts an activity for result. Its intent is taken here and answered as
        // if the user had entered "Hello" as a new text.
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra("editing.text", "Hello").putExtra("editing.isNew", true))
        idle()
        // The tool sits in featureContainer; the cast fails if anything else occupies it.
        return activity.supportFragmentManager.findFragmentById(R.id.featureContainer) as FeaturesFragment
    }

    /**
     * Advances the paused main looper's clock by 400 ms and runs everything due by then, including
     * delayed posts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

    /**
     * Read anew on each use, so it always gives the board's current active sticker. It throws if
     * that sticker is not a StickerTextView.
     */
    private val text get() = activity.boardView.activeSticker as StickerTextView

    /** ActionClickListener 8 and ClickDispatcher 10: centre and end align the selected text. */
    @Test
    fun alignButtonsAlignSelectedText() {
        // Strip index 8 opens the panel with the start, centre and end buttons.
        val panel = openTextFeature(8)
        panel.findViewById<View>(R.id.endBtn).performClick()
        // Start and end alignment keep the text vertically centred. Centre uses Gravity.CENTER,
        // which covers both axes.
        assertEquals(Gravity.END or Gravity.CENTER_VERTICAL, text.gravity)
        assertTrue(panel.findViewById<View>(R.id.endBtn).isSelected)
        panel.findViewById<View>(R.id.centreBtn).performClick()
        assertEquals(Gravity.CENTER, text.gravity)
        assertTrue(panel.findViewById<View>(R.id.centreBtn).isSelected)
        panel.findViewById<View>(R.id.startBtn).performClick()
        assertEquals(Gravity.START or Gravity.CENTER_VERTICAL, text.gravity)
        assertTrue(panel.findViewById<View>(R.id.startBtn).isSelected)
    }

    /** ClickDispatcher 11, ActionClickDispatcher 13, ActionClickListener 9: bevel, miter and round joins. */
    @Test
    fun strokeJoinButtonsSetJoin() {
        // Strip index 5 opens the stroke panel with the join buttons.
        val panel = openTextFeature(5)
        panel.findViewById<View>(R.id.buttonBevel).performClick()
        assertEquals(Paint.Join.BEVEL, text.stroke.join)
        // The expected visibility follows the last join chosen: bevel hides strokeJoinView, miter
        // shows it, and after round the miter seek bar is gone.
        assertEquals(View.GONE, panel.findViewById<View>(R.id.strokeJoinView).visibility)
        panel.findViewById<View>(R.id.buttonMiter).performClick()
        assertEquals(Paint.Join.MITER, text.stroke.join)
        assertEquals(View.VISIBLE, panel.findViewById<View>(R.id.strokeJoinView).visibility)
        panel.findViewById<View>(R.id.buttonRound).performClick()
        assertEquals(Paint.Join.ROUND, text.stroke.join)
        assertEquals(View.GONE, panel.findViewById<View>(R.id.miterSeekBar).visibility)
    }

    /** Font search opens and closes (SearchClickListener 0, ActionClickListener 10); import (ClickDispatcher 12) picks a document. */
    @Test
    fun fontSearchOpensClosesAndImportPicksDocument() {
        // Strip index 3 opens the font panel, which loads its list from the local server.
        val panel = openTextFeature(3)
        panel.findViewById<View>(R.id.searchButton).performClick()
        assertEquals(View.VISIBLE, panel.findViewById<View>(R.id.searchCardView).visibility)
        val field = panel.findViewById<EditText>(R.id.searchEditText)
        // Text is typed before closing, so the assert below shows that closing the search clears
        // the field.
        field.setText("Rob")
        panel.findViewById<View>(R.id.closeSearchButton).performClick()
        assertEquals(View.GONE, panel.findViewById<View>(R.id.searchCardView).visibility)
        assertEquals(View.VISIBLE, panel.findViewById<View>(R.id.searchButton).visibility)
        assertEquals("", field.text.toString())

        // Import is expected to start ACTION_OPEN_DOCUMENT for any binary file. The toast is then
        // expected to name the path part of the returned URI, "/MyFont.ttf".
        panel.findViewById<View>(R.id.importButton).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        assertEquals("application/octet-stream", picker.intent.type)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().setData(Uri.parse("content://fonts/MyFont.ttf")))
        idle()
        assertEquals("Font Copied: /MyFont.ttf", ShadowToast.getTextOfLatestToast())
    }

    /** The strip dragged to Size and then to Spacing; each panel's + steps the text's size, then its letter spacing. */
    @Test @Config(qualifiers = "w360dp-h640dp")
    fun sizeAndSpacingPlusStepText() {
        val tool = openText()
        // One tab width: 64 dp converted to pixels at the screen's density. A negative drag moves
        // the strip forward.
        val tab = 64 * activity.resources.displayMetrics.density
        Finger.drag(activity, tool.binding.pickerRecyclerView, -tab)
        val size = (tool.currentFragment as StickerSizeFragment).binding.scalerView
        // The width before the tap, so the + button can be shown to enlarge the text.
        val width = text.data.width
        Finger.tap(activity, size.binding.positiveButton)
        assertTrue("${text.data.width} after $width", text.data.width > width)
        // Four further drags of two tab widths each carry the strip on to Spacing.
        repeat(4) { Finger.drag(activity, tool.binding.pickerRecyclerView, -2 * tab) }
        val spacing = tool.currentFragment!!.requireView().findViewById<ScalerView>(R.id.horizontalScaleView)
        Finger.tap(activity, spacing.binding.positiveButton)
        assertTrue(text.textView.letterSpacing > 0f)
    }

    /** On Spacing, + three times widens the letter and then the line spacing step by step, and − narrows it again; shown again, + goes on from there. */
    @Test @Config(qualifiers = "w360dp-h640dp")
    fun spacingStepsByTheScalersValue() {
        val tool = openText()
        // Five drags of 128 dp each carry the strip onto Spacing.
        repeat(5) { Finger.drag(activity, tool.binding.pickerRecyclerView, -128 * activity.resources.displayMetrics.density) }
        val panel = tool.currentFragment!!.requireView()
        // Pairs each scaler with a getter that is read after every tap: horizontal for letter
        // spacing, vertical for line spacing extra.
        for ((id, spacing) in listOf(R.id.horizontalScaleView to { text.textView.letterSpacing }, R.id.verticalScaleView to { text.textView.lineSpacingExtra })) {
            val scaler = panel.findViewById<ScalerView>(id)
            // Records the value after each of three + taps. The assert needs them to be strictly
            // rising from above zero, and the single − tap to bring the value below the third one.
            val steps = (1..3).map { Finger.tap(activity, scaler.binding.positiveButton); spacing() }
            Finger.tap(activity, scaler.binding.negativeButton)
            assertTrue("$steps then ${spacing()}", 0f < steps[0] && steps[0] < steps[1] && steps[1] < steps[2] && spacing() < steps[2])
        }
        // Back on Spacing after another panel, + goes on from the text's letter spacing.
        val letters = text.textView.letterSpacing
        // One drag back and one forward leave Spacing and return to it, so the panel is shown
        // anew. + must then step on from the text's current letter spacing.
        Finger.drag(activity, tool.binding.pickerRecyclerView, 128 * activity.resources.displayMetrics.density)
        Finger.drag(activity, tool.binding.pickerRecyclerView, -128 * activity.resources.displayMetrics.density)
        Finger.tap(activity, tool.currentFragment!!.requireView().findViewById<ScalerView>(R.id.horizontalScaleView).binding.positiveButton)
        assertTrue("$letters then ${text.textView.letterSpacing}", text.textView.letterSpacing > letters)
    }

    /** After the strip is dragged along, each tab shows its own feature's label. */
    @Test @Config(qualifiers = "w360dp-h640dp")
    fun tabsKeepTheirLabelsAfterScrolling() {
        val strip = openText().binding.pickerRecyclerView
        repeat(4) { Finger.drag(activity, strip, -128 * activity.resources.displayMetrics.density) }
        val adapter = strip.adapter as FeatureAdapter
        for (i in 0 until strip.childCount) {
            // Each visible child's title must match the list item at its holder's adapter
            // position, so a holder rebound while scrolling must show its new feature's label.
            val holder = strip.getChildViewHolder(strip.getChildAt(i)) as BindingViewHolder<FeatureBinding>
            assertEquals(adapter.currentList[holder.bindingAdapterPosition].title, holder.binding.titleView.text.toString())
        }
    }
}
