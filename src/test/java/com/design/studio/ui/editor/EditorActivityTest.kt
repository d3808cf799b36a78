/*
 * Opens EditorActivity with a 1080x1350 export-size extra, builds it visible and idles the main
 * looper so the board is laid out, then checks the blank board and the text tool. The text flow
 * runs through the shadow: the click records a started-for-result intent, and the test hands back
 * RESULT_OK with the text. It then idles 400 ms before reading the board's stickers.
 */
package com.design.studio.ui.editor

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.design.studio.model.ExportSize
import com.design.studio.model.sticker.StickerTextData
import com.design.studio.ui.edittext.EditTextActivity
import com.logo.maker.studio.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditorActivityTest {

    private fun open(): EditorActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), EditorActivity::class.java)
            .putExtra(EditorActivity.BOARD_EXPORT_SIZE, ExportSize(1080f, 1350f, "Portrait"))
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().visible().get()
        // Idling runs the posted layout work, so the board view has its size before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** A new 1080x1350 design opens as a blank 4:5 board with the tool buttons shown. */
    @Test
    fun opensBlankBoardOfExportSize() {
        val activity = open()
        val board = activity.boardView.board
        // 1080:1350 reduces to 4:5.
        assertEquals("4:5", board.exportSize.ratio)
        assertTrue(board.stickers.isEmpty())
        val view = activity.boardView
        assertTrue(view.width > 0)
        // The view keeps the board's shape: width over height is 0.8 within 0.02, as in 320x400.
        assertEquals(0.8f, view.width.toFloat() / view.height, 0.02f)
        for (id in listOf(R.id.backgroundButton, R.id.textButton, R.id.imageButton, R.id.stickerButton)) {
            assertEquals(View.VISIBLE, activity.findViewById<View>(id).visibility)
        }
    }

    /** The text button opens EditTextActivity; its result becomes a text sticker on the board. */
    @Test
    fun addsTextStickerFromTextButton() {
        val activity = open()
        activity.findViewById<View>(R.id.textButton).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(EditTextActivity::class.java.name, started.intent.component!!.className)
        // The request marks the text as new.
        assertTrue(started.intent.getBooleanExtra("editing.isNew", false))
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra("editing.text", "Hello").putExtra("editing.isNew", true))
        // The sticker is placed after a delay, so 400 ms of looper time run before the board is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val texts = activity.boardView.board.stickers.filterIsInstance<StickerTextData>()
        assertEquals(listOf("Hello"), texts.map { it.text })
    }
}
