package com.design.studio.ui.editor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.editor.fonts.FontsFragment
import app.editor.style.FeaturesFragment
import app.stickers.collection.StickerFeatureListFragment
import app.colorpicker.VectorColorsFragment
import com.design.studio.model.ExportSize
import com.design.studio.model.sticker.StickerSvgData
import com.design.studio.ui.content.sticker.model.entity.StockSticker
import com.design.studio.ui.content.frame.model.entity.StockFrame
import com.design.studio.ui.editor.common.model.entity.ContentType
import com.logo.maker.studio.R
import java.io.File
import java.nio.file.Files
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.ApiStandIn
import stubserver.ApiServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScratchContentTest {
    private lateinit var dir: File
    private var server: ApiServer? = null

    private val svg = """<svg xmlns="http://www.w3.org/2000/svg" width="100" height="100" viewBox="0 0 100 100"><circle cx="50" cy="50" r="45" fill="#FF0000"/><rect x="30" y="30" width="40" height="40" fill="#0000FF"/></svg>"""

    private fun png(file: File, color: Int) {
        file.parentFile.mkdirs()
        val bmp = Bitmap.createBitmap(80, 100, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp)
        val p = android.graphics.Paint().apply { this.color = color; style = android.graphics.Paint.Style.STROKE; strokeWidth = 12f }
        c.drawRect(6f, 6f, 74f, 94f, p)
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Before
    fun data() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        dir = Files.createTempDirectory("catalogue").toFile()
        System.setProperty("firestore.dir", File(dir, "fs").path)
        System.setProperty("storage.dir", File(dir, "st").path)
        fun doc(col: String, id: String, json: String) = File(dir, "fs/$col/$id.json").apply { parentFile.mkdirs() }.writeText(json)
        for (col in listOf("stickers", "decorators", "logos")) {
            doc(col, "shapes", """{"title":"Shapes","folder":"Shapes","vectors":14,"images":0,"priority":1,"available":true,"free":false,"sizes":["1:1","4:5"],"tags":[]}""")
            for (i in 1..14) File(dir, "st/$col/Shapes/vectors/$i.svg").apply { parentFile.mkdirs() }.writeText(svg)
        }
        doc("frames", "classic", """{"title":"Classic","folder":"Classic","vectors":0,"images":3,"priority":1,"available":true,"free":true,"sizes":["4:5"],"tags":[]}""")
        doc("backgrounds", "plain", """{"title":"Plain","folder":"Plain","vectors":0,"images":2,"priority":1,"available":true,"free":true,"sizes":["4:5"],"tags":[]}""")
        for (i in 1..3) {
            png(File(dir, "st/frames/Classic/images/4x5/original/$i.png"), 0xFF00AA00.toInt())
            png(File(dir, "st/frames/Classic/images/4x5/thumb/$i.webp"), 0xFF00AA00.toInt())
        }
        for (i in 1..2) {
            png(File(dir, "st/backgrounds/Plain/images/4x5/original/$i.png"), 0xFFAA00AA.toInt())
            png(File(dir, "st/backgrounds/Plain/images/4x5/thumb/$i.webp"), 0xFFAA00AA.toInt())
        }
        server = ApiStandIn.start()
        ApiStandIn.onlineGraph()
    }

    @After
    fun clear() {
        server?.stop()
        System.clearProperty("firestore.dir")
        System.clearProperty("storage.dir")
        dir.deleteRecursively()
    }

    private fun idle(ms: Long = 50, times: Int = 40) {
        repeat(times) { Thread.sleep(ms / 5); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)) }
    }

    private fun open(): EditorActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), EditorActivity::class.java)
            .putExtra(EditorActivity.BOARD_EXPORT_SIZE, ExportSize(1080f, 1350f, "Portrait"))
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().visible().get()
        idle()
        return activity
    }

    private fun shot(activity: Activity, name: String) {
        val v = activity.window.decorView
        val bmp = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bmp))
        File("/tmp/w16_$name.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun dump(v: View, depth: Int = 0) {
        println("  ".repeat(depth) + v.javaClass.simpleName + " " + (try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" }) + " ${v.width}x${v.height} vis=${v.visibility}" + if (v is RecyclerView) " items=${v.adapter?.itemCount} children=${v.childCount}" else "")
        if (v is ViewGroup && depth < 12) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }

    @Test
    fun fonts() {
        val activity = open()
        activity.findViewById<View>(R.id.textButton).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra("editing.text", "Hello").putExtra("editing.isNew", true))
        idle()
        val features = activity.supportFragmentManager.findFragmentById(R.id.featureContainer) as FeaturesFragment
        features.showFeature(3)
        idle(100, 60)
        val fonts = features.currentFragment as FontsFragment
        println("FONTS first: " + fonts.fontsViewModel.fonts.value?.size + " adapter=" + (fonts.binding.pickerRecyclerView.adapter?.itemCount))
        dump(fonts.requireView())
        fonts.binding.searchButton.performClick()
        idle()
        println("SEARCH card vis=" + fonts.binding.searchCardView.visibility)
        fonts.binding.searchEditText.setText("Pacifico")
        idle(100, 30)
        println("FONTS search: " + fonts.fontsViewModel.fonts.value?.map { it.family })
        shot(activity, "fonts")
    }

    @Test
    fun svgSticker() {
        val activity = open()
        val sticker = StockSticker("Shapes", "Shapes", "1", ContentType.VECTOR.id)
        activity.boardView.addSticker(StickerSvgData(width = 300f, height = 300f, sticker = sticker), true, true, false)
        idle()
        val f = activity.supportFragmentManager.findFragmentById(R.id.featureContainer)
        println("FEATURE: $f")
        val list = f as StickerFeatureListFragment
        list.showFeature(2)
        idle()
        val colors = list.currentFragment as VectorColorsFragment
        println("COLORS: " + colors.colorMap + " values=" + colors.colorValues)
        colors.selectedIndex = 0
        list.onColorSelected(0xFF00FF00.toInt())
        idle()
        println("AFTER: " + sticker.colorMap + " downloaded=" + sticker.isOriginalDownloaded(activity) + " path=" + sticker.path(activity) + " status=" + sticker.downloadStatus)
        val sv = activity.boardView.activeSticker!!
        println("STICKER view ${sv.width}x${sv.height} x=${sv.x} y=${sv.y} drawable=" + (sv as sticker.StickerSvgView).imageView.drawable)
        shot(activity, "sticker")
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    fun frames() {
        com.google.firebase.auth.FirebaseAuth.getInstance().signInAnonymously()
        val activity = open()
        activity.findViewById<View>(R.id.frameButton).performClick()
        idle(100, 40)
        dump(activity.findViewById(R.id.featureContainer))
        shot(activity, "frametool")
        val grid = activity.supportFragmentManager.findFragmentById(R.id.featureContainer)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle(100, 40)
        println("FRAME view=" + activity.boardView.frameStickerView + " stickers=" + activity.boardView.board.stickers)
        shot(activity, "frame")
    }

    @Test
    fun fontsVm() {
        val graph = ApiStandIn.onlineGraph()
        val application = RuntimeEnvironment.getApplication()
        val repository = app.editor.fonts.FontsRepository(graph.googleFontsService.get(), graph.fontDao.get(), graph.preferences.get())
        val vm = com.design.studio.ui.editor.text.font.FontsViewModel(application, repository)
        vm.fonts.observeForever { println("FONTS VM observed " + it.size) }
        vm.uiState.observeForever { println("FONTS VM state " + it + " " + ((it as? com.android.kit.viewmodel.model.ExceptionUiState)?.exception?.let { e -> e.printStackTrace(); e })) }
        vm.loadFonts("", "")
        idle(100, 40)
        println("FONTS VM first: " + vm.fonts.value?.size)
        vm.loadFonts("", "")
        idle(100, 40)
        println("FONTS VM second: " + vm.fonts.value?.size)
    }

    @Test
    fun stockCard() {
        val activity = open()
        activity.findViewById<View>(R.id.imageButton).performClick()
        idle()
        val picker = activity.supportFragmentManager.findFragmentById(R.id.featureContainer) as app.ui.imagepicker.ImagePickerFragment
        picker.binding.fifthCard.performClick()
        idle()
        val started = shadowOf(activity).nextStartedActivityForResult
        println("STOCK intent " + started.intent.component + " size=" + started.intent.getParcelableExtra<ExportSize>("EXPORT_SIZE")?.ratio)
        val bg = com.design.studio.ui.editor.background.stock.model.entity.StockBackground("Plain", "Plain", "1", ContentType.IMAGE.id, "4x5")
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("BACKGROUND", bg))
        idle(100, 40)
        println("STOCK board bg=" + activity.boardView.board.stockBackground?.name + " stickers=" + activity.boardView.board.stickers.size + " drawable=" + activity.boardView.binding.backgroundView.drawable)
        shot(activity, "stock")
    }
}
