package com.design.studio

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import stubserver.ApiServer

/**
 * The app's start, run as a phone would (not a test; `mvn -B test` does not run it): fires the
 * merged manifest's launcher intent, lets the main looper run as time passes, prints each activity
 * that comes to the front and writes a PNG of each screen to target/screens/. Firestore and
 * Storage start from a fresh copy of the sample content in stubs/sample.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A phone-sized screen: 360 x 640 dp at xhdpi (720 x 1280 px).
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    companion object {
        private var apiServer: ApiServer? = null

        /** The stand-ins from stubs/ start first: the web APIs' server sets the api.*.url properties. */
        @JvmStatic
        @BeforeClass
        fun startStandIns() {
            // Firestore and Storage read a fresh copy of the sample content, so the app's own
            // writes leave stubs/sample as it is.
            val content = File("target/start-content")
            content.deleteRecursively()
            File("stubs/sample").copyRecursively(content)
            System.setProperty("firestore.dir", File(content, "firestore").absolutePath)
            System.setProperty("storage.dir", File(content, "storage").absolutePath)
            println("content stand-in: $content")
            apiServer = ApiServer.start()
            println("api stand-in: ${apiServer?.baseUrl()}")
        }

        @JvmStatic
        @AfterClass
        fun stopStandIns() {
            apiServer?.stop()
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val screens = File(System.getProperty("screens.dir", "target/screens")).apply { mkdirs() }
        val seconds = System.getProperty("start.seconds", "8").toInt()
        val controllers = mutableListOf<ActivityController<out Activity>>()
        var front: Activity? = null
        var shot = 0
        for (tick in 0 until seconds * 10) {
            intent?.let {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(it.component!!.className) as Class<Activity>
                val controller = Robolectric.buildActivity(cls, it).setup()
                controllers += controller
                front = controller.get()
                println("front: ${cls.name}")
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            intent = shadowOf(app).nextStartedActivity
            val current = front
            if (current != null && (intent != null || tick == seconds * 10 - 1)) {
                val view = current.window.decorView
                val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                val file = File(screens, "${++shot}-${current.javaClass.simpleName}.png")
                file.outputStream().use { out -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) }
                println("screen: $file")
            }
        }
    }
}
