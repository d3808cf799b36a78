package com.design.studio.ui.editor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import app.binding2.StickerItemBaseBinding
import app.colorpicker.ColorPickerFragment
import app.editor.handlers.ShapeChangerFragment
import app.editor.style.BaseToolFragment
import app.injection.logo.OrientationPickerFragment
import app.ui.base2.StockFrameFragment
import app.ui.binding.BindingViewHolder
import com.design.studio.model.ExportSize
import com.design.studio.model.sticker.StickerFrameData
import com.design.studio.model.sticker.StickerImageData
import com.design.studio.model.sticker.StickerLogoData
import com.design.studio.model.sticker.StickerTextData
import com.design.studio.ui.editor.common.model.entity.ContentType
import com.design.studio.ui.content.decorator.model.entity.StockDecor
import com.design.studio.ui.content.frame.model.entity.StockFrame
import com.design.studio.ui.content.logo.model.entity.StockLogo
import com.design.studio.ui.edittext.EditTextActivity
import com.logo.maker.studio.R
import java.io.File
import java.nio.file.Files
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
import sticker.StickerImageView
import sticker.StickerModel
import sticker.StickerTextView
import testsupport.Screen

/** The editor's board as a user edits, saves and reopens it, and its layer, undo and tool controls. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class EditorBoardTest {

    private fun idle(ms: Long = 400) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Opens the editor as Presets does (a new square board) or as My designs does (a draft's id). */
    private fun open(boardId: Long = 0L, size: ExportSize = ExportSize(1080f, 1080f, "Square")): EditorActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), EditorActivity::class.java)
        if (boardId == 0L) intent.putExtra(EditorActivity.BOARD_EXPORT_SIZE, size)
        else intent.putExtra(EditorActivity.BOARD_ID, boardId)
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().visible().get()
        idle()
        return activity
    }

    /** The text button, EditTextActivity's result [text], then the new sticker once placed. */
    private fun addText(activity: EditorActivity, text: String): StickerTextView {
        activity.findViewById<View>(R.id.textButton).performClick()
        answer(activity, Intent().putExtra("editing.text", text))
        return activity.boardView.activeSticker as StickerTextView
    }

    /** The Decor button, then a decor item picked in the Decor list. */
    private fun addDecor(activity: EditorActivity) {
        finger(activity, activity.findViewById(R.id.decorButton))
        (activity.supportFragmentManager.findFragmentById(R.id.featureContainer) as sticker.StickerCollectionFragment)
            .onContentSelected!!.invoke(StockDecor("Basic", "basic", "line"))
        idle()
    }

    /** The screen the editor started last answers with [data]. */
    private fun answer(activity: EditorActivity, data: Intent) {
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data)
        idle()
    }

    /** A one-colour picture file, as a photo or a downloaded item is. */
    private fun picture(file: File, color: Int): String {
        file.parentFile!!.mkdirs()
        file.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    /** Drags the selected [sticker] by [dx], [dy] with a finger. */
    private fun drag(sticker: BaseStickerView<*>, dx: Float, dy: Float) {
        val time = SystemClock.uptimeMillis()
        for ((action, f) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 1f, MotionEvent.ACTION_UP to 1f)) {
            sticker.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 300f + dx * f, 300f + dy * f, 0))
        }
    }

    private fun tool(activity: EditorActivity) = activity.supportFragmentManager.findFragmentById(R.id.featureContainer) as BaseToolFragment<*>

    /** Shows the tool's feature named [title] and returns its view. */
    private fun feature(activity: EditorActivity, title: Int): View {
        val tool = tool(activity)
        tool.showFeature(tool.getFeatures().indexOfFirst { it.title == activity.getString(title) })
        idle()
        return tool.currentFragment!!.requireView()
    }

    private fun clickRow(list: RecyclerView, position: Int) {
        (list.findViewHolderForAdapterPosition(position) ?: error("rows ${list.adapter?.itemCount} children ${list.childCount} ${list.width}x${list.height}")).itemView.performClick()
        idle()
    }

    private fun stickers(activity: EditorActivity): List<BaseStickerView<*>> =
        activity.boardView.binding.stickerFrameLayout.let { layer -> (0 until layer.childCount).map { layer.getChildAt(it) as BaseStickerView<*> } }

    /** A finger down on [view]'s centre in the window, moved by [dx], [dy] ([beforeUp] runs here), lifted; then [wait] ms pass. */
    private fun finger(activity: Activity, view: View, dx: Float = 0f, dy: Float = 0f, wait: Long = 400, beforeUp: () -> Unit = {}) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        val moves = if (dx == 0f && dy == 0f) emptyList() else (1..5).map { Triple(MotionEvent.ACTION_MOVE, it / 5f, 20L * it) }
        for ((action, f, t) in listOf(Triple(MotionEvent.ACTION_DOWN, 0f, 0L)) + moves + Triple(MotionEvent.ACTION_UP, 1f, 20L * moves.size)) {
            if (action == MotionEvent.ACTION_UP) beforeUp()
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time + t, action, x + dx * f, y + dy * f, 0))
        }
        idle(wait)
    }

    /** Back, then Save & exit; the PNG that the editor stored for the board. */
    private fun saveAndExit(activity: EditorActivity): Bitmap {
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton).performClick()
        repeat(200) { if (!activity.isFinishing) { Thread.sleep(10); idle(10) } }
        return File(activity.boardView.board.thumbPath!!).inputStream().use { BitmapFactory.decodeStream(it) }
    }

    private fun pixels(png: Bitmap, activity: EditorActivity, sticker: BaseStickerView<*>): List<Int> {
        val scale = png.width.toFloat() / activity.boardView.width
        return (sticker.x.toInt() until (sticker.x + sticker.width).toInt()).flatMap { x ->
            (sticker.y.toInt() until (sticker.y + sticker.height).toInt()).map { y -> png.getPixel((x * scale).toInt(), (y * scale).toInt()) }
        }
    }

    /**
     * Points 1-3: a text, a shape, a photo and a logo placed, ids unique after a delete; reset, then Back → exit dialog →
     * Save & exit; the draft reopens as it was, and its PNG shows the text and the photo where they sit.
     */
    @Test
    fun editedBoardSavesAndReopensAsItWas() {
        val activity = open()
        drag(addText(activity, "Saved Hello"), -50f, -60f)
        addText(activity, "Second line")
        activity.contentView.deleteButton.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton).performClick()
        idle()
        activity.findViewById<View>(R.id.dynamicShapeButton).performClick()
        idle()
        val cache = RuntimeEnvironment.getApplication().cacheDir
        activity.findViewById<View>(R.id.imageButton).performClick()
        idle()
        activity.findViewById<View>(R.id.searchButton).performClick()
        answer(activity, Intent().putExtra("Image.Path", picture(File(cache, "photo.png"), Color.BLUE)))
        drag(activity.boardView.activeSticker!!, 60f, 100f)
        activity.findViewById<View>(R.id.logoButton).performClick()
        idle()
        // A logo picked in the logo list (its file already downloaded).
        val logo = StockLogo("Basic", "basic", "mark", ContentType.IMAGE.id)
        picture(File(logo.path(activity)!!), Color.GREEN)
        (activity.supportFragmentManager.findFragmentById(R.id.featureContainer) as OrientationPickerFragment).listener!!.invoke(logo)
        idle()
        val saved = activity.boardView.board.stickers.map { listOf(it.javaClass, it.x, it.y, it.width, it.height) }
        assertEquals(4, saved.size)
        assertEquals(saved.size, activity.boardView.board.stickers.map { it.id }.distinct().size)

        activity.contentView.addButton.performClick()
        idle()
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton).performClick()
        repeat(200) { if (!activity.isFinishing) { Thread.sleep(10); idle(10) } }
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)

        val reopened = open(activity.boardView.board.id)
        repeat(50) { Thread.sleep(20); idle(20) }
        val views = stickers(reopened)
        assertEquals(saved, views.map { listOf(it.data.javaClass, it.x, it.y, it.width.toFloat(), it.height.toFloat()) })
        val text = views.filterIsInstance<StickerTextView>().single()
        assertEquals("Saved Hello", text.textView.text.toString())
        assertTrue(views.any { it.data is StickerModel } && views.any { it.data is StickerLogoData })
        var png: Bitmap? = null
        reopened.boardView.exportBitmap({ png = it }, false)
        File("target/screens").mkdirs()
        File("target/screens/editor-board.png").outputStream().use { png!!.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(pixels(png!!, reopened, text).count { Color.alpha(it) > 200 && Color.red(it) < 80 } > 20)
        val photo = views.single { it.data is StickerImageData }
        assertTrue(pixels(png!!, reopened, photo).count { it == Color.BLUE } > 20)

        // The reopened shape made a circle is an edit: Back asks before leaving.
        val shape = views.single { it.data is StickerModel }
        drag(shape, 0f, 0f)
        idle()
        val shapes = reopened.supportFragmentManager.findFragmentById(R.id.featureContainer) as ShapeChangerFragment
        finger(reopened, shapes.binding.middleControls.circleButton)
        assertEquals(1, (shape.data as StickerModel).drawable.shape)
        repeat(2) { reopened.onBackPressedDispatcher.onBackPressed(); idle() }
        assertTrue(!reopened.isFinishing && ShadowDialog.getLatestDialog().isShowing)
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
        val grip = (row0.binding as StickerItemBaseBinding).movingView
        val at = IntArray(2).also { grip.getLocationInWindow(it) }
        val listAt = IntArray(2).also { list.getLocationInWindow(it) }
        val x = at[0] - listAt[0] + grip.width / 2f
        var y = at[1] - listAt[1] + grip.height / 2f
        val time = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        repeat(6) {
            y += row0.itemView.height / 4f
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + 20L * it, MotionEvent.ACTION_MOVE, x, y, 0))
            idle(20)
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, x, y, 0))
        idle()
        assertEquals(listOf(second, first), stickers(activity))
        assertEquals(listOf(second.data, first.data), activity.boardView.board.stickers)
    }

    /** Points 6-7: the background takes a colour, a gradient and a picture; a frame applies and its controls flip and fade it; an image sticker scales. */
    @Test
    fun backgroundFrameAndImageTools() {
        val activity = open()
        val board = activity.boardView.board
        activity.findViewById<View>(R.id.backgroundButton).performClick()
        idle()
        clickRow(feature(activity, R.string.feature_color).findViewById(R.id.pickerRecyclerView), 1)
        assertNotEquals(0, Color.alpha(board.backgroundColor.first))
        val gradients = feature(activity, R.string.feature_gradient)
        clickRow(gradients.findViewById(R.id.gradientPickerView), 1)
        assertTrue(board.backgroundColor.codes.size > 1)
        gradients.findViewById<View>(R.id.gradientTypeBtn).performClick()
        assertEquals(GradientDrawable.RADIAL_GRADIENT, board.backgroundColor.gradientType)
        feature(activity, R.string.feature_image).findViewById<View>(R.id.searchButton).performClick()
        val photo = picture(File(RuntimeEnvironment.getApplication().cacheDir, "bg.png"), Color.RED)
        answer(activity, Intent().putExtra("Image.Path", photo))
        assertEquals(photo, board.backgroundImagePath)

        activity.findViewById<View>(R.id.frameButton).performClick()
        idle()
        // A frame picked in the frame list, its file already downloaded.
        val frame = StockFrame("Basic", "basic", "ring", ContentType.IMAGE.id, "1:1")
        picture(File(frame.path(activity)!!), Color.BLACK)
        (tool(activity).currentFragment as StockFrameFragment).frameSelectionListener!!.onFrameDownloaded(frame)
        idle()
        val frameView = activity.boardView.frameStickerView!!
        assertTrue(board.stickers.single() is StickerFrameData)
        val controls = feature(activity, R.string.feature_nudge)
        controls.findViewById<View>(R.id.buttonFlipV).performClick()
        controls.findViewById<View>(R.id.buttonFlipH).performClick()
        val bar = controls.findViewById<SeekBar>(R.id.seekbarView)
        finger(activity, bar, -bar.width * 0.1f)
        assertTrue(frameView.data.isVerticalFlip && frameView.data.isHorizontalFlip && bar.progress < 100)
        assertEquals(bar.progress, frameView.data.opacity)

        activity.showStickerDelayed(StickerImageData(width = 300f, height = 150f, assetPath = photo))
        idle()
        feature(activity, R.string.feature_scale).findViewById<View>(R.id.fitXYBtn).performClick()
        assertEquals(ImageView.ScaleType.FIT_XY, (activity.boardView.activeSticker!!.data as StickerImageData).scaleType)
        // A touch on the photo that the system cancels gives the frame its own opacity back.
        val opacity = frameView.data.opacity
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL)) {
            activity.boardView.activeSticker!!.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 10f, 10f, 0))
        }
        assertEquals(opacity, frameView.data.opacity)
    }

    /** Point 8: the hidden Upload-as-template item offers the board format's categories; the one picked receives the board. */
    @Test
    fun uploadsBoardAsTemplate() {
        val store = Files.createTempDirectory("store").toFile()
        System.setProperty("firestore.dir", File(store, "db").path)
        System.setProperty("storage.dir", File(store, "files").path)
        try {
            File(store, "db/template-square").mkdirs()
            File(store, "db/template-square/sale.json").writeText("""{"title":"Sale","key":"sale","priority":1,"available":true}""")
            val activity = open()
            addText(activity, "Template")
            activity.contentView.toolbar.menu.performIdentifierAction(R.id.action_upload_template, 0)
            repeat(100) { if (ShadowDialog.getLatestDialog() == null) { Thread.sleep(10); idle(10) } }
            val menu = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.dialogMenuView)
            clickRow(menu, 0)
            repeat(200) { if (File(store, "db/template-square-sale").list().isNullOrEmpty()) { Thread.sleep(10); idle(10) } }
            val id = File(store, "db/template-square-sale").list()!!.single().removeSuffix(".json")
            assertTrue(File(store, "files/templates-v2/square/sale/$id/board.json").readText().contains("Template"))
        } finally {
            System.clearProperty("firestore.dir")
            System.clearProperty("storage.dir")
            store.deleteRecursively()
        }
    }

    /** A photo's picture reaches its box's edges, in the PNG that Save & exit stores. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun stickerPictureFillsItsBox() {
        val activity = open()
        finger(activity, activity.findViewById(R.id.imageButton))
        finger(activity, activity.findViewById(R.id.searchButton))
        answer(activity, Intent().putExtra("Image.Path", picture(File(RuntimeEnvironment.getApplication().cacheDir, "wide.png"), Color.BLUE)))
        finger(activity, activity.contentView.addButton)
        val photo = stickers(activity).single() as StickerImageView
        repeat(100) { if (photo.imageView.drawable == null) { Thread.sleep(10); idle(10) } }
        val png = saveAndExit(activity)
        val scale = png.width.toFloat() / activity.boardView.width
        val y = ((photo.y + photo.height / 2) * scale).toInt()
        for (x in listOf(photo.x + 3, photo.x + photo.width - 4)) assertEquals(Color.BLUE, png.getPixel((x * scale).toInt(), y))
    }

    /** A one-word text keeps one line on a Story and an A4 board and in the PNG that Save & exit stores; two lines stay two. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun textKeepsItsOwnLinesOnBoardAndInPng() {
        val story = ExportSize(1080f, 1920f, "Story")
        for ((size, words) in listOf(story to "SUMMER", ExportSize(21f, 29.7f, "A4", unit = "cm") to "Agenda", story to "SUMMER\nSALE")) {
            val activity = open(size = size)
            finger(activity, activity.findViewById(R.id.textButton))
            answer(activity, Intent().putExtra("editing.text", words))
            val text = activity.boardView.activeSticker as StickerTextView
            finger(activity, activity.contentView.addButton)
            val png = saveAndExit(activity)
            val scale = png.width.toFloat() / activity.boardView.width
            // Rows of the text's box (within the board) in the PNG that hold ink; each run of them is one line.
            val inked = (text.y.toInt().coerceAtLeast(0) until (text.y + text.height).toInt().coerceAtMost(activity.boardView.height)).map { y ->
                (text.x.toInt().coerceAtLeast(0) until (text.x + text.width).toInt().coerceAtMost(activity.boardView.width))
                    .any { x -> png.getPixel((x * scale).toInt(), (y * scale).toInt()).let { Color.alpha(it) > 200 && Color.red(it) < 80 } }
            }
            val lines = words.lines().size
            assertEquals(words, listOf(lines, lines), listOf(text.textView.layout.lineCount, (listOf(false) + inked).zipWithNext().count { (a, b) -> !a && b }))
        }
    }

    /** Point 2: a tap at a sticker's centre selects it; a double tap there opens the text for editing. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun tapAtCentreSelectsAndDoubleTapEdits() {
        val activity = open()
        val text = addText(activity, "Tap")
        finger(activity, activity.contentView.addButton)
        finger(activity, text)
        assertEquals(text, activity.boardView.activeSticker)
        finger(activity, text, wait = 100)
        finger(activity, text)
        assertEquals(EditTextActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }

    /** Point 3: the handle's scale button resizes from the bottom-right, its rotate button turns the sticker; the handle follows. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun handlesResizeAndRotateTheSticker() {
        val activity = open()
        finger(activity, activity.findViewById(R.id.dynamicShapeButton))
        idle()
        val shape = activity.boardView.activeSticker!!
        val handle = activity.boardView.binding.stickerHandleView
        val (x, width) = shape.x to shape.data.width
        finger(activity, handle.findViewById(R.id.scaleButton), -30f, -20f)
        assertEquals(x, shape.x, 0.1f)
        assertEquals(width - 20, shape.data.width, 1f)
        finger(activity, handle.findViewById(R.id.rotateButton), 60f, -40f)
        assertNotEquals(0f, shape.rotation, 1f)
        assertEquals(width - 20, shape.data.width, 1f)
        assertEquals(listOf(shape.x - handle.stickerMargin, shape.data.width + handle.stickerMargin * 2, shape.rotation),
            listOf(handle.x, handle.layoutParams.width.toFloat(), handle.rotation))
    }

    /** Point 4: a new shape is centred on the board, and its handle frame with it. */
    @Test
    fun handleFollowsNewSticker() {
        val activity = open()
        finger(activity, activity.findViewById(R.id.dynamicShapeButton))
        val shape = activity.boardView.activeSticker!!
        val handle = activity.boardView.binding.stickerHandleView
        assertTrue(shape.x > 0)
        assertEquals(listOf(shape.x - handle.stickerMargin, shape.y - handle.stickerMargin, shape.data.width + handle.stickerMargin * 2),
            listOf(handle.x, handle.y, handle.layoutParams.width.toFloat()))
    }

    /**
     * Point 5: a text moved right keeps its place on the board while tool panels squeeze it and give it back; a text
     * added while the first one's panel is open gets the full board's default size.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun stickersKeepPlaceAndSizeAcrossToolPanels() {
        val activity = open()
        val first = addText(activity, "First")
        finger(activity, first, 150f, 0f)
        val place = first.x / activity.boardView.width
        val second = addText(activity, "Second")
        finger(activity, activity.contentView.addButton)
        assertEquals(place, first.x / activity.boardView.width, 0.01f)
        assertEquals(StickerTextData.defaultWidth(activity), second.data.width, 1f)
    }

    /** Point 6: the Layers panel lies over the board: a finger on a row's eye hides its sticker. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun layersPanelAnswersAFinger() {
        val activity = open()
        val text = addText(activity, "Layer")
        finger(activity, activity.contentView.addButton)
        finger(activity, activity.findViewById(R.id.layersButton))
        val row = activity.contentView.layersRecyclerView.findViewHolderForAdapterPosition(0) as BindingViewHolder<*>
        finger(activity, (row.binding as StickerItemBaseBinding).visibilityImageView)
        assertEquals(View.GONE, text.visibility)
    }

    /** Point 7: Duplicate and Delete show for a selected sticker and act on it; the Background tool's colour list starts on the board's colour. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun deleteDuplicateAndBackgroundColourList() {
        val activity = open()
        addText(activity, "Copy")
        for ((button, count) in listOf(activity.contentView.layersButton to 2, activity.contentView.deleteButton to 1)) {
            finger(activity, button)
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton).performClick()
            idle()
            assertEquals(count, stickers(activity).size)
        }
        finger(activity, activity.contentView.addButton)
        finger(activity, activity.findViewById(R.id.backgroundButton))
        finger(activity, tool(activity).currentFragment!!.requireView().findViewById<RecyclerView>(R.id.pickerRecyclerView).findViewHolderForAdapterPosition(1)!!.itemView)
        finger(activity, activity.contentView.addButton)
        finger(activity, activity.findViewById(R.id.backgroundButton))
        assertEquals(1, (tool(activity).currentFragment as ColorPickerFragment).selectedIndex)
    }

    /** A short text and a decor item move when dragged from their centre, the text opens on a double tap there; the rotate control still rotates. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun shortStickerCentreMovesAndEdits() {
        val activity = open()
        val text = addText(activity, "Short")
        val handle = activity.boardView.binding.stickerHandleView
        finger(activity, handle.findViewById(R.id.bottomEdgeControl), 0f, -100f)
        assertTrue(text.height < 40)
        val x = text.x
        finger(activity, text, 30f, 0f)
        assertEquals(x + 30, text.x, 0.1f)
        assertEquals(0f, text.rotation)
        finger(activity, text, wait = 100)
        finger(activity, text)
        assertEquals(EditTextActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
        // The rotation label shows the whole angle only while the finger turns.
        val label = handle.binding.rotationTextView
        assertEquals(false, label.isShown)
        finger(activity, handle.findViewById(R.id.rotateButton), 30f, 30f) {
            assertEquals(listOf(true, "${text.rotation.toInt()}"), listOf(label.isShown, label.text.toString()))
        }
        assertNotEquals(0f, text.rotation, 1f)
        addDecor(activity)
        assertEquals(false, label.isShown)
        val decor = activity.boardView.activeSticker!!
        val decorX = decor.x
        finger(activity, decor, 30f, 0f)
        assertEquals(decorX + 30, decor.x, 0.1f)
        assertEquals(0f, decor.rotation)
    }

    /** Point 2: the scale control of a new text over the watermark resizes it; the watermark beside the controls opens its dialog. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun scaleControlOverWatermarkResizes() {
        val activity = open()
        val text = addText(activity, "Mark")
        finger(activity, activity.boardView.watermarkView!!)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        val width = text.data.width
        finger(activity, activity.boardView.binding.stickerHandleView.findViewById(R.id.scaleButton), -30f, -20f)
        assertEquals(width - 30, text.data.width, 1f)
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
    }

    /** Point 3: after a Layers row is dragged to a new place, a tap on each row selects the sticker it shows. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun layerRowsSelectTheirStickerAfterReorder() {
        val activity = open()
        addText(activity, "Under")
        finger(activity, activity.findViewById(R.id.dynamicShapeButton))
        finger(activity, activity.contentView.addButton)
        finger(activity, activity.findViewById(R.id.layersButton))
        val list = activity.contentView.layersRecyclerView
        val row0 = list.findViewHolderForAdapterPosition(0)!!
        finger(activity, ((row0 as BindingViewHolder<*>).binding as StickerItemBaseBinding).movingView, 0f, row0.itemView.height * 1.5f)
        assertEquals(1, row0.bindingAdapterPosition)
        // A frame is drawn, as on a phone: the drop's animation ends there and frees the row for taps.
        Screen.drawn(activity.window.decorView)
        for (position in 0..1) {
            val row = (list.findViewHolderForAdapterPosition(position) as BindingViewHolder<*>).binding as StickerItemBaseBinding
            // The row's name or picture (the shape's row has no name; its lock sits at the row's middle).
            finger(activity, listOf(row.textView, row.imageView).first { it.isShown })
            assertEquals(row.sticker, activity.boardView.activeSticker!!.data)
        }
    }

    /** Point 4: locking or hiding the selected sticker from its Layers row closes its tool and Delete. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun lockingOrHidingSelectedStickerClosesItsTool() {
        val activity = open()
        addText(activity, "Lock")
        finger(activity, activity.findViewById(R.id.layersButton))
        val row = (activity.contentView.layersRecyclerView.findViewHolderForAdapterPosition(0) as BindingViewHolder<*>).binding as StickerItemBaseBinding
        for (toggle in listOf(row.lockView, row.visibilityImageView)) {
            finger(activity, row.textView)
            assertEquals(View.VISIBLE, activity.contentView.deleteButton.visibility)
            finger(activity, toggle)
            assertEquals(listOf(null, View.GONE), listOf(activity.supportFragmentManager.findFragmentById(R.id.featureContainer), activity.contentView.deleteButton.visibility))
            finger(activity, toggle)
        }
    }

    /** With Layers open, a deleted shape's row goes, each row left selects its own sticker, Duplicate adds a row. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun layerRowsFollowDeleteAndDuplicate() {
        val activity = open()
        addText(activity, "Text")
        addDecor(activity)
        finger(activity, activity.findViewById(R.id.dynamicShapeButton))
        finger(activity, activity.contentView.addButton)
        finger(activity, activity.findViewById(R.id.layersButton))
        val list = activity.contentView.layersRecyclerView
        val row = { position: Int -> (list.findViewHolderForAdapterPosition(position) as BindingViewHolder<*>).binding as StickerItemBaseBinding }
        // The shape's row, Delete: two rows stay, and each selects its own sticker.
        finger(activity, row(2).imageView)
        finger(activity, activity.contentView.deleteButton)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton).performClick()
        idle()
        assertEquals(2, list.adapter!!.itemCount)
        for (position in 0..1) {
            finger(activity, listOf(row(position).textView, row(position).imageView).first { it.isShown })
            assertEquals(row(position).sticker, activity.boardView.activeSticker!!.data)
        }
        // Duplicate of the decor: its copy's row comes at the end and selects the copy.
        finger(activity, activity.contentView.layersButton)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton).performClick()
        idle()
        assertEquals(3, list.adapter!!.itemCount)
        finger(activity, row(2).imageView)
        assertEquals(row(2).sticker, activity.boardView.activeSticker!!.data)
    }
}
