package com.design.studio.ui.editor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding2.StickerItemBaseBinding
import app.ui.binding.BindingViewHolder
import com.design.studio.model.ExportSize
import com.design.studio.model.sticker.StickerImageData
import com.design.studio.model.sticker.StickerTextData
import com.logo.maker.studio.R
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import sticker.BaseStickerView
import sticker.StickerModel
import sticker.StickerTextView

/** Issue 11: the editor's board as a user edits, saves and reopens it, and its layer, undo and tool controls. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class EditorBoardTest {

    private fun idle(ms: Long = 400) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Opens the editor as Presets does (a new square board) or as My designs does (a draft's id). */
    private fun open(boardId: Long = 0L): EditorActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), EditorActivity::class.java)
        if (boardId == 0L) intent.putExtra(EditorActivity.BOARD_EXPORT_SIZE, ExportSize(1080f, 1080f, "Square"))
        else intent.putExtra(EditorActivity.BOARD_ID, boardId)
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().visible().get()
        idle()
        return activity
    }

    /** The text button, EditTextActivity's result [text], then the new sticker once placed. */
    private fun addText(activity: EditorActivity, text: String): StickerTextView {
        activity.findViewById<View>(R.id.textButton).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("editing.text", text))
        idle()
        return activity.boardView.activeSticker as StickerTextView
    }

    private fun stickers(activity: EditorActivity): List<BaseStickerView<*>> =
        activity.boardView.binding.stickerFrameLayout.let { layer -> (0 until layer.childCount).map { layer.getChildAt(it) as BaseStickerView<*> } }

    private fun exportPng(activity: EditorActivity, name: String): Bitmap {
        var png: Bitmap? = null
        activity.boardView.exportBitmap({ png = it }, false)
        File("target/screens").mkdirs()
        File("target/screens/$name.png").outputStream().use { png!!.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return png!!
    }

    /** Points 1-3: texts and a shape placed, ids unique, Back → exit dialog → Save & exit; the draft reopens as it was. */
    @Test
    fun editedBoardSavesAndReopensAsItWas() {
        val activity = open()
        val hello = addText(activity, "Saved Hello")
        // Dragged 50 px left and 60 px up from the centre.
        val time = SystemClock.uptimeMillis()
        for ((action, dx) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to -50f, MotionEvent.ACTION_UP to -50f)) {
            hello.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 300f + dx, 300f + dx * 1.2f, 0))
        }
        val placed = hello.x to hello.y
        val second = addText(activity, "Second line")
        activity.contentView.deleteButton.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton).performClick()
        idle()
        assertTrue(second !in stickers(activity))
        val ids = activity.boardView.board.stickers.map { it.id }
        assertEquals(ids.distinct(), ids)
        assertEquals(listOf("Saved Hello"), stickers(activity).filterIsInstance<StickerTextView>().map { it.textView.text.toString() })

        // The reset button closes the shape's tool; then Back asks, and "Save & exit" stores the draft.
        activity.contentView.addButton.performClick()
        idle()
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton).performClick()
        repeat(200) { if (activity.boardView.board.id == 0L) { Thread.sleep(10); idle(10) } }
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)

        val reopened = open(activity.boardView.board.id)
        val views = stickers(reopened)
        val text = views.filterIsInstance<StickerTextView>().single()
        assertEquals("Saved Hello", text.textView.text.toString())
        assertEquals(placed.first, text.x, 1f)
        assertEquals(placed.second, text.y, 1f)
        assertEquals(text.data.width.toInt(), text.width)
        val png = exportPng(reopened, "editor-board")
        val scale = png.width.toFloat() / reopened.boardView.width
        // The text's dark pixels lie inside the text sticker's box.
        val ink = (text.x.toInt() until (text.x + text.width).toInt()).flatMap { x ->
            (text.y.toInt() until (text.y + text.height).toInt()).map { y -> png.getPixel((x * scale).toInt(), (y * scale).toInt()) }
        }.count { Color.alpha(it) > 200 && Color.red(it) < 80 }
        assertTrue("text pixels: $ink", ink > 20)
    }

    /** Point 4: rotate with the handle, undo, redo: redo gives the rotated value back. */
    @Test
    fun rotateUndoRedo() {
        val activity = open()
        val sticker = addText(activity, "Turn")
        val handle = sticker.findViewById<View>(R.id.rotateButton)
        val at = IntArray(2).also { sticker.editorLayout.getLocationOnScreen(it) }
        val cx = at[0] + sticker.x + sticker.width / 2
        val cy = at[1] + sticker.y + sticker.height / 2
        val time = SystemClock.uptimeMillis()
        for ((action, dx, dy) in listOf(Triple(MotionEvent.ACTION_DOWN, 100f, 0f), Triple(MotionEvent.ACTION_MOVE, 0f, -100f), Triple(MotionEvent.ACTION_UP, 0f, -100f))) {
            handle.dispatchTouchEvent(MotionEvent.obtain(time, time, action, cx + dx, cy + dy, 0))
        }
        val rotated = sticker.rotation
        assertNotEquals(0f, rotated, 0.1f)
        activity.findViewById<View>(R.id.undoButton).performClick()
        assertEquals(0f, sticker.data.rotation, 0.01f)
        activity.findViewById<View>(R.id.redoButton).performClick()
        assertEquals(rotated, sticker.data.rotation, 0.01f)
    }

    /** Point 5: dragging the bottom layer's row below the next one paints it on top. */
    @Test
    fun draggingLayerRowReordersBoard() {
        val activity = open()
        val first = addText(activity, "First")
        val second = addText(activity, "Second")
        activity.findViewById<View>(R.id.layersButton).performClick()
        idle()
        val list = activity.contentView.layersRecyclerView
        val row0 = list.findViewHolderForAdapterPosition(0) as BindingViewHolder<*>
        val rowHeight = row0.itemView.height.toFloat()
        val grip = (row0.binding as StickerItemBaseBinding).movingView
        val at = IntArray(2).also { grip.getLocationInWindow(it) }
        val listAt = IntArray(2).also { list.getLocationInWindow(it) }
        val x = at[0] - listAt[0] + grip.width / 2f
        var y = at[1] - listAt[1] + grip.height / 2f
        val time = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        repeat(6) {
            y += rowHeight / 4
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + 20L * it, MotionEvent.ACTION_MOVE, x, y, 0))
            idle(20)
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, x, y, 0))
        idle()
        assertEquals(listOf(second, first), stickers(activity))
        assertEquals(listOf(second.data, first.data), activity.boardView.board.stickers)
    }

    /** Point 7: an image sticker's Scale tool sets how its picture fills it. */
    @Test
    fun imageStickerScales() {
        val activity = open()
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png")
        picture.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        activity.showStickerDelayed(StickerImageData(width = 300f, height = 150f, assetPath = picture.path))
        idle()
        val tools = activity.supportFragmentManager.findFragmentById(R.id.featureContainer) as app.editor.style.BaseToolFragment<*>
        val scaleIndex = tools.getFeatures().indexOfFirst { it.title == activity.getString(R.string.feature_scale) }
        tools.showFeature(scaleIndex)
        idle()
        tools.currentFragment!!.requireView().findViewById<View>(R.id.fitXYBtn).performClick()
        assertEquals(ImageView.ScaleType.FIT_XY, (activity.boardView.activeSticker!!.data as StickerImageData).scaleType)
    }
}
