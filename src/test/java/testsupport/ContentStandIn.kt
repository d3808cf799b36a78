package testsupport

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import java.io.File
import java.nio.file.Files
import org.robolectric.Shadows.shadowOf

/** The Firestore/Storage stand-ins over a fresh folder, and waits for what the app loads in the background. */
object ContentStandIn {

    /** One free, available collection "Nature" of 3 images for the common ratios, under each of [names]. */
    fun collections(vararg names: String) {
        val dir = Files.createTempDirectory("content").toFile()
        for (name in names) File(dir, "firestore/$name").apply { mkdirs() }.resolve("Nature.json").writeText(
            """{"title":"Nature","folder":"nature","images":3,"priority":1,"available":true,"free":true,"sizes":["1:1","4:5","9:16","16:9"]}""")
        System.setProperty("firestore.dir", "$dir/firestore")
        System.setProperty("storage.dir", "$dir/storage")
    }

    fun clear() {
        System.clearProperty("firestore.dir")
        System.clearProperty("storage.dir")
    }

    /** Runs the main looper, letting real time pass for background work, until [done] or 10 s. */
    fun waitUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        return done()
    }

    /** Every view under [root], depth first. */
    fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()
}
