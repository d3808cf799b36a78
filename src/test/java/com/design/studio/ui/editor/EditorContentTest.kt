/*
 * Robolectric tests drive the editor activity through its content tools: stickers, decor, logos,
 * frames, stock backgrounds, gallery images and fonts. Before each test, catalogue writes JSON
 * records and SVG or PNG files into a temporary directory, points the firestore.dir and
 * storage.dir system properties at them, starts the ApiServer and signs in anonymously; clear
 * undoes each of those steps afterwards. Each test opens EditorActivity with a 1080×1350 export
 * size, then either clicks views directly or sends synthetic touches through drag, centre or
 * Finger. Waits go through idleUntil, which alternates real sleeps with idling the main looper.
 * The grid and item helpers find the open tool's list in featureContainer, and openFontTab reaches
 * the Font page that the font tests share.
 */
package com.design.studio.ui.editor

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.Manifest
import android.content.ContentValues
import android.provider.MediaStore
import sticker.StickerImageView
import testsupport.Finger
import prefs.AppPreferences
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import app.colorpicker.VectorColorsFragment
import app.dialogs.AlertDialog
import app.editor.fonts.FontsFragment
import app.editor.style.BaseToolFragment
import app.ui.imagepicker.ImagePickerFragment
import com.design.studio.model.ExportSize
import com.design.studio.model.google.GoogleFontHelper
import com.design.studio.model.sticker.StickerTextData
import com.design.studio.ui.editor.background.stock.model.entity.StockBackground
import com.design.studio.ui.editor.background.stock.view.StockBackgroundActivity
import com.google.firebase.auth.FirebaseAuth
import com.logo.maker.studio.R
import java.io.File
import java.nio.file.Files
import java.time.Duration
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import sticker.StickerSvgView
import sticker.StickerTextView
import stubserver.ApiServer
import testsupport.ApiStandIn
import testsupport.Screen
import testsupport.remoteConfigDefaults

/** Catalogue content in the editor, with sample documents and files in the Firebase stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class EditorContentTest {

    /** A 4x5 green picture. */
    private val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAFCAYAAABirU3bAAAAEUlEQVR4nGNgWMXwHwVTQQAAbIQhNcs87LoAAAAASUVORK5CYII="

    /**
     * Root of the catalogue files; it is created fresh for each test by catalogue and deleted by
     * clear.
     */
    private lateinit var dir: File
    /**
     * Nullable so that clear can still run, through the safe call, when catalogue fails before the
     * server starts.
     */
    private var server: ApiServer? = null

    /**
     * Every file is written before the server starts and before any activity opens, so the first
     * catalogue read already finds it.
     */
    @Before
    fun catalogue() {
        // A new directory for each test means a record rewritten by one test, as in
        // decorRetryAfterFailedLoadHidesError, never reaches the next.
        dir = Files.createTempDirectory("catalogue").toFile()
        // These subfolders match the firestore/ and storage/ prefixes that write uses below; clear
        // removes both properties.
        System.setProperty("firestore.dir", File(dir, "firestore").path)
        System.setProperty("storage.dir", File(dir, "storage").path)
        // One red circle. Its fill is the 0xFFFF0000 key that freeItemLandsSelectedAndRecolours
        // expects in the sticker's colour map.
        val svg = """<svg xmlns="http://www.w3.org/2000/svg" viewBox="0 0 10 10"><circle cx="5" cy="5" r="5" fill="#FF0000"/></svg>"""
        // The same record goes into all three collections, so the Decor, Logo and Sticker tools
        // each list 13 items.
        for (key in listOf("stickers", "decorators", "logos")) {
            // The vectors count of 13 matches the files 1..13.svg written next. The tests show
            // position 0 with no badge, 6 with the watch-ad badge and 12 with the premium badge.
            write("firestore/$key/shapes.json", """{"title":"Shapes","vectors":13,"priority":1,"available":true,"free":false}""")
            // The folder name Shapes matches the record's title.
            for (i in 1..13) write("storage/$key/Shapes/vectors/$i.svg", svg)
        }
        // Frames get one 4:5 collection; backgrounds get a 4:5 and a 1:1 one, so the 4:5 board
        // lists only Plain.
        write("firestore/frames/plain.json", """{"title":"Plain","images":1,"available":true,"free":true,"sizes":["4:5"]}""")
        write("firestore/backgrounds/plain.json", """{"title":"Plain","images":1,"available":true,"free":true,"sizes":["4:5"]}""")
        write("firestore/backgrounds/square.json", """{"title":"Square","images":1,"available":true,"free":true,"sizes":["1:1"]}""")
        // The same decoded PNG serves as both original and thumb for the Plain frame and the Plain
        // background, under images/4x5.
        for (path in listOf("frames/Plain/images/4x5", "backgrounds/Plain/images/4x5")) {
            for (file in listOf("original/1.png", "thumb/1.webp")) {
                File(dir, "storage/$path/$file").apply { parentFile.mkdirs() }.writeBytes(Base64.getDecoder().decode(PNG))
            }
        }
        // Kept so that clear can stop it.
        server = ApiStandIn.start()
        ApiStandIn.onlineGraph()
        // Loads the defaults from the app's XML resource before any activity reads remote config.
        remoteConfigDefaults { setDefaultsAsync(R.xml.remote_config_defaults) }
        // The content pickers ask for a signed-in user.
        FirebaseAuth.getInstance().signInAnonymously()
    }

    /**
     * Teardown undoes catalogue's steps: server, sign-in, both properties, then the files.
     */
    @After
    fun clear() {
        server?.stop()
        FirebaseAuth.getInstance().signOut()
        System.clearProperty("firestore.dir")
        System.clearProperty("storage.dir")
        dir.deleteRecursively()
    }

    /**
     * Creates missing parent folders and overwrites any existing file, which is how tests replace
     * a record in the middle of a run.
     */
    private fun write(path: String, text: String) =
        File(dir, path).apply { parentFile.mkdirs() }.writeText(text)

    /**
     * Polls up to 100 rounds. Each round sleeps 50 ms of real time so background threads progress,
     * then advances the main looper by 50 ms. On timeout it returns silently after about 5 s, and
     * the caller's assertion reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            if (done()) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /**
     * 1080×1350 reduces to 4:5, the ratio that picks the 4:5 frame and background collections
     * written in catalogue.
     */
    private fun open(): EditorActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), EditorActivity::class.java)
            .putExtra(EditorActivity.BOARD_EXPORT_SIZE, ExportSize(1080f, 1350f, "Portrait"))
        // setup runs create, start and resume; visible attaches the window so that views are
        // measured and can take touches.
        return Robolectric.buildActivity(EditorActivity::class.java, intent).setup().visible().get()
    }

    /**
     * Throws when no tool fragment is open in featureContainer.
     */
    private fun EditorActivity.tool() = supportFragmentManager.findFragmentById(R.id.featureContainer)!!

    /**
     * Returns the open tool's list only after it has laid out at least one item view.
     */
    private fun EditorActivity.grid(): RecyclerView {
        // Runs queued main-thread work first so the fragment transaction from the preceding click
        // is committed.
        shadowOf(Looper.getMainLooper()).idle()
        idleUntil {
            val view = supportFragmentManager.findFragmentById(R.id.featureContainer)?.view
            (view?.findViewById<RecyclerView>(R.id.recyclerView)?.childCount ?: 0) > 0
        }
        // Looked up again after the wait, through tool(), which throws if the container has
        // emptied.
        return tool().requireView().findViewById(R.id.recyclerView)
    }

    /** The item view at [position], scrolled into view. */
    private fun RecyclerView.item(position: Int): View {
        // Scrolling alone does not bind a holder; the wait lets layout run until the position has
        // one.
        scrollToPosition(position)
        idleUntil { findViewHolderForAdapterPosition(position) != null }
        // Fails here if the position was never bound within idleUntil's rounds.
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Sticker, Decor and Logo tools list their collection with lock badges; a free item lands, is selected and recolours. */
    @Test
    fun freeItemLandsSelectedAndRecolours() {
        val activity = open()
        // Opens the tools in this order, so the Sticker tool is the one left open after the loop.
        for (button in listOf(R.id.decorButton, R.id.logoButton, R.id.stickerButton)) {
            activity.findViewById<View>(button).performClick()
            val grid = activity.grid()
            assertEquals(13, grid.adapter!!.itemCount)
            // A positive height shows the list was laid out and not collapsed.
            assertTrue(grid.height > 0)
            assertEquals(View.GONE, grid.item(0).findViewById<View>(R.id.lockImageView).visibility)
        }
        val grid = activity.grid()
        grid.item(0).performClick()
        // Adding the sticker finishes asynchronously, so this waits until the board has an active
        // one.
        idleUntil { activity.boardView.activeSticker != null }
        // The cast fails unless the added item is an SVG sticker.
        val sticker = (activity.boardView.activeSticker as StickerSvgView).data.sticker
        val tools = activity.tool() as BaseToolFragment<*>
        // Page 2 of this tool holds the vector colours, which fill only after the SVG is parsed.
        tools.showFeature(2)
        idleUntil { (tools.currentFragment as? VectorColorsFragment)?.colorValues?.isNotEmpty() == true }
        val colors = tools.currentFragment as VectorColorsFragment
        // Selects the first colour entry, the circle's red, as the one that the hex field edits.
        colors.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val hex = tools.binding.colorPickerView.binding.hexText
        hex.setText("00FF00")
        // The DONE action commits the typed hex; setText alone is not what the assertion depends
        // on.
        hex.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // One entry: original red maps to green, and nothing else in the map changes.
        assertEquals(mapOf(0xFFFF0000.toInt() to 0xFF00FF00.toInt()), sticker.colorMap)
    }

    /** The Decor list fails to load, then Retry loads it: the error message goes and the items show. */
    @Test
    fun decorRetryAfterFailedLoadHidesError() {
        // A lone brace is invalid JSON, so the Decor load fails.
        write("firestore/decorators/shapes.json", "{")
        val activity = open()
        Finger.tap(activity, activity.findViewById(R.id.decorButton))
        // The view is taken before the wait, so the later checks require the same fragment view to
        // hide it after Retry.
        val error = activity.tool().requireView().findViewById<View>(R.id.errorLayout)
        idleUntil { error.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, error.visibility)

        // A valid record is restored before Retry so that the retried load can succeed.
        write("firestore/decorators/shapes.json", """{"title":"Shapes","vectors":13,"priority":1,"available":true,"free":false}""")
        Finger.tap(activity, activity.tool().requireView().findViewById(R.id.retryButton))
        // grid waits until the reloaded list has laid out items.
        assertEquals(13, activity.grid().adapter!!.itemCount)
        assertEquals(View.GONE, error.visibility)
    }

    /** A locked item offers premium or a rewarded ad; with no ad fill nothing is unlocked or added. */
    @Test
    fun lockedItemOffersPremiumOrAd() {
        val activity = open()
        activity.findViewById<View>(R.id.stickerButton).performClick()
        val grid = activity.grid()
        // Position 6, the seventh item, carries the watch-ad badge.
        assertEquals(View.VISIBLE, grid.item(6).findViewById<View>(R.id.lockImageView).visibility)
        // Opens the unlock dialog; the neutral button below picks the ad.
        grid.item(6).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).binding.neutralButton.performClick()
        // The condition is never true, so all 100 rounds run, about 5 s real and 5 s of looper
        // time, before the board is checked.
        idleUntil { false }
        assertTrue(activity.boardView.board.stickers.isEmpty())
        // Position 12, the thirteenth item, goes straight to a Premium screen without a dialog.
        grid.item(12).performClick()
        assertTrue(shadowOf(activity).nextStartedActivity.component!!.className.contains("Premium"))
        // Declining the ad leaves item 6 locked.
        assertEquals(View.VISIBLE, grid.item(6).findViewById<View>(R.id.lockImageView).visibility)
    }

    /** In the sticker list the watch-ad badge (7th item) and the premium badge (13th) differ at a glance (hues apart). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    fun lockBadgesToldApart() {
        val activity = open()
        Finger.tap(activity, activity.findViewById(R.id.stickerButton))
        val grid = activity.grid()
        // Positions 6 and 12 are the watch-ad and premium badges.
        val hues = listOf(6, 12).map { position ->
            val lock = grid.item(position).findViewById<View>(R.id.lockImageView)
            // Draws the whole window and reads the pixel at the badge's centre.
            val colour = Screen.pixel(Screen.drawn(activity.window.decorView), lock, lock.width / 2, lock.height / 2)
            // Index 0 of HSL is the hue, in degrees from 0 to 360.
            FloatArray(3).also { ColorUtils.colorToHSL(colour, it) }[0]
        }
        // Hue wraps around, so the shorter way round the circle is used. For example, 10 and 350
        // give 340, then min(340, 20) = 20, which fails; 30 and 200 give 170, which passes.
        val apart = Math.abs(hues[0] - hues[1])
        assertTrue("$hues", minOf(apart, 360 - apart) >= 90)
    }

    /** A frame unlocked by an ad within the last day shows no watch-ad badge; the next one still does. */
    @Test
    fun recentlyUnlockedFrameShowsNoBadge() {
        // Eight images that are not free, so the frame items carry badges.
        write("firestore/frames/plain.json", """{"title":"Plain","images":8,"available":true,"free":false,"sizes":["4:5"]}""")
        // One second ago lies within the day. The assertion pairs key number 7 with list position
        // 6, while position 7 stays badged.
        AppPreferences.putLastTime("Plain-7-png", System.currentTimeMillis() - 1000)
        val activity = open()
        Finger.tap(activity, activity.findViewById(R.id.frameButton))
        val grid = activity.grid()
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(6, 7).map { grid.item(it).findViewById<View>(R.id.lockImageView).visibility })
    }

    /** A frame shows on the board, its controls flip it, and Remove takes it off. */
    @Test
    fun frameShowsMovesAndComesOff() {
        val activity = open()
        activity.findViewById<View>(R.id.frameButton).performClick()
        val grid = activity.grid()
        grid.item(0).performClick()
        // The frame's drawable loads asynchronously, and a zero width would mean it was not laid
        // out yet.
        idleUntil { activity.boardView.frameStickerView?.let { it.imageView.drawable != null && it.imageView.width > 0 } == true }
        val frame = activity.boardView.frameStickerView!!
        assertTrue(frame.imageView.width > 0)
        val tools = activity.tool() as BaseToolFragment<*>
        // Page 1 holds the flip controls; page 0, reached below, holds Remove.
        tools.showFeature(1)
        idleUntil { tools.currentFragment?.view != null }
        tools.currentFragment!!.requireView().findViewById<View>(R.id.buttonFlipH).performClick()
        assertTrue(frame.data.isHorizontalFlip)
        tools.showFeature(0)
        idleUntil { tools.currentFragment?.view != null }
        tools.currentFragment!!.requireView().findViewById<View>(R.id.removeButton).performClick()
        // After Remove, the frame is gone both from the view and from the board's sticker list.
        assertEquals(null, activity.boardView.frameStickerView)
        assertTrue(activity.boardView.board.stickers.isEmpty())
    }

    /** A frame's opacity set by finger stays after a tap on the empty board, shows when the tool opens again, and fades the saved PNG. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    fun frameKeepsOpacityAfterToolCloses() {
        val activity = open()
        // A zero offset makes drag a real tap through the window.
        activity.drag(activity.findViewById(R.id.frameButton), 0f)
        activity.drag(activity.grid().item(0), 0f)
        idleUntil { activity.boardView.frameStickerView?.imageView?.drawable != null }
        val frame = activity.boardView.frameStickerView!!
        // The strip is centred on page 1 on every call, because reopening the tool rebuilds its
        // pages.
        fun bar(): SeekBar {
            activity.centre((activity.tool() as BaseToolFragment<*>).binding.pickerRecyclerView, 1)
            return (activity.tool() as BaseToolFragment<*>).currentFragment!!.requireView().findViewById(R.id.seekbarView)
        }
        // Presses at the bar's centre and moves left by 15% of its width, which lands roughly in
        // the thirties. The 20..50 range allows for the track's padding.
        bar().let { activity.drag(it, -it.width * 0.15f) }
        val opacity = frame.data.opacity
        assertTrue("$opacity", opacity in 20..50)
        // A tap on the board, away from the frame, closes the tool.
        activity.drag(activity.boardView, 0f)
        assertEquals(null, activity.supportFragmentManager.findFragmentById(R.id.featureContainer))
        // Reopening must read the saved opacity back into the bar.
        activity.drag(activity.findViewById(R.id.frameButton), 0f)
        assertEquals(listOf(opacity, opacity), listOf(bar().progress, frame.data.opacity))
        // Each back press gets 400 ms of looper time before the next; the second leads to the
        // dialog confirmed below.
        repeat(2) { activity.onBackPressedDispatcher.onBackPressed(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)) }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton).performClick()
        // The thumbnail is written while saving, so the wait runs until the activity is finishing.
        idleUntil { activity.isFinishing }
        val png = BitmapFactory.decodeFile(activity.boardView.board.thumbPath!!)
        // Opacity is a percentage and alpha runs from 0 to 255. For example, 35 × 2.55 = 89.25,
        // and the check allows 3 either way.
        assertEquals(opacity * 2.55f, Color.alpha(png.getPixel(png.width / 2, png.height / 2)).toFloat(), 3f)
    }

    /** The image picker's Stock card lists the backgrounds of the board's ratio; the pick becomes the board's background. */
    @Test
    fun stockCardSetsBoardBackground() {
        val activity = open()
        activity.findViewById<View>(R.id.imageButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (activity.tool() as ImagePickerFragment).binding.fifthCard.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        // The stock activity is built from the recorded intent so that its result can be read.
        val stock = Robolectric.buildActivity(StockBackgroundActivity::class.java, started.intent).setup().get()
        val grid = stock.findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { grid.childCount > 0 }
        // Only Plain is listed, because Square is 1:1 and the board is 4:5.
        assertEquals(1, grid.adapter!!.itemCount)
        grid.item(0).performClick()
        idleUntil { stock.isFinishing }
        val result = shadowOf(stock)
        // Hands the stock screen's result back to the editor as if it had finished.
        shadowOf(activity).receiveResult(started.intent, result.resultCode, result.resultIntent)
        idleUntil { activity.boardView.board.stockBackground != null }
        assertEquals("Plain", activity.boardView.board.stockBackground!!.collectionTitle)
        // The background is stored on the board, not added as a sticker.
        assertTrue(activity.boardView.board.stickers.isEmpty())
    }

    /** The Font tab lists fonts at once, search finds one by name, and picking it sets the text's font. */
    @Test
    fun fontTabListsSearchesAndSetsFont() {
        val activity = open()
        activity.findViewById<View>(R.id.textButton).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        // Stands in the text-entry screen's answer, passing the text under the editing.text extra.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("editing.text", "Hello"))
        idleUntil { activity.boardView.activeSticker != null }
        val tools = activity.tool() as BaseToolFragment<*>
        // Page 3 is the Font tab.
        tools.showFeature(3)
        val fonts = tools.currentFragment as FontsFragment
        idleUntil { fonts.view != null && (fonts.binding.pickerRecyclerView.adapter?.itemCount ?: 0) > 0 }
        // Seven families in the unfiltered list.
        assertEquals(7, fonts.binding.pickerRecyclerView.adapter!!.itemCount)
        fonts.binding.searchButton.performClick()
        assertEquals(View.VISIBLE, fonts.binding.searchCardView.visibility)
        fonts.binding.searchEditText.setText("Pacifico")
        // The search filters asynchronously, so the wait runs until one family remains.
        idleUntil { fonts.binding.pickerRecyclerView.adapter?.itemCount == 1 }
        assertEquals(1, fonts.binding.pickerRecyclerView.adapter!!.itemCount)
        // Calls the selection listener directly instead of dragging.
        fonts.binding.pickerRecyclerView.selectionListener!!.invoke(0)
        val text = activity.boardView.activeSticker!!.data as StickerTextData
        assertEquals("Pacifico", text.font?.family)
    }

    /** Image → Gallery shows the phone's photos in a grid; a photo tapped there becomes an image sticker, and from Background → Image the board's background. */
    @Test
    fun galleryPhotoTappedBecomesSticker() {
        val app = RuntimeEnvironment.getApplication()
        // Grants the permission so that the gallery can query the media store.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val photos = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // Inserts one image row; its bytes come from the supplier registered next.
        val photo = app.contentResolver.insert(photos, ContentValues().apply { put(MediaStore.Images.Media.MIME_TYPE, "image/png") })!!
        shadowOf(app.contentResolver).registerInputStreamSupplier(photo) { Base64.getDecoder().decode(PNG).inputStream() }
        val activity = open()
        Finger.tap(activity, activity.findViewById(R.id.imageButton))
        // The second card opens the Gallery grid.
        Finger.tap(activity, (activity.tool() as ImagePickerFragment).binding.secondCard)
        val grid = activity.grid()
        Finger.tap(activity, grid.getChildAt(0))
        idleUntil { activity.boardView.activeSticker != null }
        assertTrue(activity.boardView.activeSticker is StickerImageView)

        Finger.tap(activity, activity.findViewById(R.id.backgroundButton))
        val tools = activity.tool() as BaseToolFragment<*>
        // Two 64 dp drags to the left move the tools' strip to the image page; at density 2 each
        // drag is 128 px.
        repeat(2) { Finger.drag(activity, tools.binding.pickerRecyclerView, -64 * activity.resources.displayMetrics.density) }
        Finger.tap(activity, (tools.currentFragment as ImagePickerFragment).binding.secondCard)
        // The background image list is inside the tool's own view.
        val backgrounds = tools.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { backgrounds.childCount > 0 }
        Finger.tap(activity, backgrounds.getChildAt(0))
        idleUntil { activity.boardView.board.backgroundImagePath != null }
        assertTrue(activity.boardView.board.backgroundImagePath != null)
    }

    /** A finger drag of [dx] px from [view]'s centre (a tap when 0), sent to the window and held still before it lifts (no fling). */
    private fun Activity.drag(view: View, dx: Float) {
        // Window coordinates, because the events go to the decor view.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        // Every event shares this down time, so the system reads them as one gesture.
        val t = SystemClock.uptimeMillis()
        // part is the share of dx covered so far; y stays fixed.
        fun send(action: Int, dt: Long, part: Float) =
            window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + dt, action, x + dx * part, y, 0))
        send(MotionEvent.ACTION_DOWN, 0, 0f)
        // Ten moves, 30 ms apart, each covering a tenth of the way. For dx = -100, x goes -10,
        // -20, …, -100.
        if (dx != 0f) for (i in 1..10) send(MotionEvent.ACTION_MOVE, i * 30L, i / 10f)
        // A last move at the same x, long after the others, drops the velocity to zero so the lift
        // causes no fling.
        if (dx != 0f) send(MotionEvent.ACTION_MOVE, 800, 1f)
        // The lift comes at 900 ms after a drag, or 50 ms after a tap.
        send(MotionEvent.ACTION_UP, if (dx != 0f) 900 else 50, 1f)
        // Two seconds of looper time let scrolling and any snapping settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /** Drags the picker [list] by finger until its item at [position] sits at its centre. */
    private fun Activity.centre(list: RecyclerView, position: Int) {
        // At most 20 drags, then it returns whether or not the target was reached.
        repeat(20) {
            val item = list.layoutManager!!.findViewByPosition(position)
            val dx = when {
                // The gap from the list's centre to the item's centre. With a width of 1000 and
                // the item centred at 700, the gap is -200, a drag left by 200.
                item != null -> list.width / 2f - (item.left + item.right) / 2f
                // When the target is not laid out, a drag of a third of the width goes toward it,
                // left when the first visible item comes before the target.
                list.getChildAdapterPosition(list.getChildAt(0)) < position -> -list.width / 3f
                else -> list.width / 3f
            }
            // Stops within 4 px, or once the picker reports the target as selected. The cast fails
            // for lists that are not PickerRecyclerView.
            if (Math.abs(dx) < 4 || (list as com.oblemex.PickerRecyclerView).selectedPosition == position) return
            drag(list, dx)
        }
    }

    /** The editor with a text added from its Text button, the tools' strip dragged by finger to Font. */
    private fun openFontTab(): Pair<EditorActivity, FontsFragment> {
        val activity = open()
        val button = activity.findViewById<View>(R.id.textButton)
        // A real tap starts the text-entry screen for a result.
        activity.drag(button, 0f)
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("editing.text", "Hello"))
        idleUntil { activity.boardView.activeSticker != null }
        val tools = activity.tool() as BaseToolFragment<*>
        // Position 3 of the strip is the Font page, the same page as showFeature(3).
        activity.centre(tools.binding.pickerRecyclerView, 3)
        val fonts = tools.currentFragment as FontsFragment
        idleUntil { (fonts.binding.pickerRecyclerView.adapter?.itemCount ?: 0) > 0 }
        return activity to fonts
    }

    /** A font picked by finger draws the board's text in the typeface that Play services' font provider gives. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pickedFontDrawsText() {
        val (activity, fonts) = openFontTab()
        // The list is dragged by the card beside the centred one (the centred card's drag picks a variant).
        activity.drag(fonts.binding.pickerRecyclerView.layoutManager!!.findViewByPosition(1)!!, -160 * activity.resources.displayMetrics.density)
        val text = activity.boardView.activeSticker as StickerTextView
        assertEquals("Oswald", text.data.font?.family)
        // The key pairs the family with weight 200; the typeface stored under it must be the very
        // object the text uses.
        val query = GoogleFontHelper.query("Oswald", "200")
        // The font provider answers asynchronously, so the wait checks that the typeface has been
        // both stored and applied.
        idleUntil { GoogleFontHelper.typefaceHash[query] != null && text.textView.typeface === GoogleFontHelper.typefaceHash[query] }
        assertNotNull(GoogleFontHelper.typefaceHash[query])
        assertSame(GoogleFontHelper.typefaceHash[query], text.textView.typeface)
    }

    /** The Font tab's centred card shows its family's name whole inside the card, in the family's typeface. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun fontCardShowsItsName() {
        val (_, fonts) = openFontTab()
        // Card 0 is the centred card when the tab opens.
        val card = fonts.binding.pickerRecyclerView.layoutManager!!.findViewByPosition(0)!!
        // The first variant's title shows the family name.
        val name = card.findViewById<RecyclerView>(R.id.variantsPicker).getChildAt(0).findViewById<TextView>(R.id.titleTextView)
        val typeface = GoogleFontHelper.query("Roboto", "100")
        idleUntil { name.typeface != null && name.typeface === GoogleFontHelper.typefaceHash[typeface] }
        assertEquals("Roboto", name.text.toString())
        assertSame(GoogleFontHelper.typefaceHash[typeface], name.typeface)
        val cardRect = Rect().also { card.getGlobalVisibleRect(it) }
        val nameRect = Rect().also { name.getGlobalVisibleRect(it) }
        // The card's visible area contains the name's visible area.
        assertTrue(cardRect.contains(nameRect))
        // A visible width equal to the full width means the name is not clipped.
        assertEquals(name.width, nameRect.width())
    }

    /** Each font card, dragged by finger to the centre, shows its family's whole name inside the card. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    fun everyFontCardShowsItsWholeName() {
        val (activity, fonts) = openFontTab()
        val cards = fonts.binding.pickerRecyclerView.layoutManager!!
        // Visits the families in adapter order.
        for ((i, font) in fonts.fontsAdapter.items.withIndex()) {
            // After the first family, the i-th card, which sits beside the centred one, is dragged
            // left by 160 dp to centre it.
            if (i > 0) activity.drag(cards.findViewByPosition(i)!!, -160 * activity.resources.displayMetrics.density)
            val card = cards.findViewByPosition(i)!!
            val name = card.findViewById<RecyclerView>(R.id.variantsPicker).getChildAt(0).findViewById<TextView>(R.id.titleTextView)
            val nameRect = Rect().also { name.getGlobalVisibleRect(it) }
            assertEquals(font.family, name.text.toString())
            // The failure message names the family.
            assertTrue(font.family, Rect().also { card.getGlobalVisibleRect(it) }.contains(nameRect) && nameRect.width() == name.width)
        }
    }

    /** The centred card's variant picker dragged by finger to the next variant draws the text in that variant. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    fun variantDraggedByFingerDrawsText() {
        val (activity, fonts) = openFontTab()
        // The variant picker lies inside centred card 0.
        val picker = fonts.binding.pickerRecyclerView.layoutManager!!.findViewByPosition(0)!!.findViewById<View>(R.id.variantsPicker)
        // Dragging left by the picker's full width moves it to variant index 1.
        activity.drag(picker, -picker.width.toFloat())
        val text = activity.boardView.activeSticker as StickerTextView
        assertEquals("Roboto" to 1, text.data.font?.family to text.data.font?.selectedVariantIndex)
        // Weight 300 is the typeface expected for Roboto's variant 1.
        val query = GoogleFontHelper.query("Roboto", "300")
        idleUntil { GoogleFontHelper.typefaceHash[query] != null && text.textView.typeface === GoogleFontHelper.typefaceHash[query] }
        assertSame(GoogleFontHelper.typefaceHash[query], text.textView.typeface)
    }

    /** Each category label, reached by finger, runs its own query: Serif the serif fonts, Cyrillic those with that subset. */
    @Test
    fun categoriesRunTheirOwnQuery() {
        val (activity, fonts) = openFontTab()
        // The category labels come from the picker's ColorAdapter, so each index is looked up by
        // text.
        val labels = (fonts.binding.categoryPicker.adapter as app.ui.adapter.ColorAdapter).items
        fun families() = fonts.fontsAdapter.items.map { it.family }
        activity.centre(fonts.binding.categoryPicker, labels.indexOf("Serif"))
        // A category query runs asynchronously, so the wait is for the list to change.
        idleUntil { families() == listOf("Playfair Display") }
        assertEquals(listOf("Playfair Display"), families())
        activity.centre(fonts.binding.categoryPicker, labels.indexOf("Cyrillic"))
        // Six of the seven families, in the list's order.
        val cyrillic = listOf("Roboto", "Oswald", "Playfair Display", "Roboto Mono", "Lobster", "Pacifico")
        idleUntil { families() == cyrillic }
        assertEquals(cyrillic, families())
    }
}
