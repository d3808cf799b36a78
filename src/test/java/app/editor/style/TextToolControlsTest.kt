package app.editor.style

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.Gravity
import android.view.View
import com.design.studio.model.ExportSize
import com.design.studio.ui.editor.EditorActivity
import com.logo.maker.studio.R
import com.oblemex.PickerRecyclerView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sticker.StickerTextView

/** The text tool's panels (style, stroke, font) run their dispatcher branches from their buttons. */
@RunWith(RobolectricTestRunner::class)
class TextToolControlsTest {

    private lateinit var activity: EditorActivity

    /** Opens a new board, adds the text "Hello" through the text button and shows the text tool's [feature] panel. */
    private fun openTextFeature(feature: Int): View {
        val intent = Intent(RuntimeEnvironment.getApplication(), EditorActivity::class.java)
            .putExtra(EditorActivity.BOARD_EXPORT_SIZE, ExportSize(1080f, 1350f, "Portrait"))
        activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().visible().get()
        idle()
        activity.findViewById<View>(R.id.textButton).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra("editing.text", "Hello").putExtra("editing.isNew", true))
        idle()
        val tool = activity.supportFragmentManager.findFragmentById(R.id.featureContainer) as FeaturesFragment
        // The strip reports the feature it stopped on.
        tool.requireView().findViewById<PickerRecyclerView>(R.id.pickerRecyclerView).onScrollStopped!!.invoke(feature)
        idle()
        return tool.currentFragment!!.requireView()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

    private val text get() = activity.boardView.activeSticker as StickerTextView

    /** ActionClickListener 8 and ClickDispatcher 10: centre and end align the selected text. */
    @Test
    fun alignButtonsAlignSelectedText() {
        val panel = openTextFeature(8)
        panel.findViewById<View>(R.id.endBtn).performClick()
        assertEquals(Gravity.END or Gravity.CENTER_VERTICAL, text.gravity)
        assertTrue(panel.findViewById<View>(R.id.endBtn).isSelected)
        panel.findViewById<View>(R.id.centreBtn).performClick()
        assertEquals(Gravity.CENTER, text.gravity)
        assertTrue(panel.findViewById<View>(R.id.centreBtn).isSelected)
    }
}
