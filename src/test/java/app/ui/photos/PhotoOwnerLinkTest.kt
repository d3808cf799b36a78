package app.ui.photos

import android.content.Intent
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemTemplateBase
import com.design.studio.ui.images.ImagesActivity
import com.logo.maker.studio.R
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.ApiServer
import testsupport.ApiStandIn
import testsupport.Finger

@RunWith(RobolectricTestRunner::class)
class PhotoOwnerLinkTest {

    companion object {
        /**
         * Shared by the class: started once before the first test and stopped after the last.
         */
        private var server: ApiServer? = null
        @JvmStatic @BeforeClass fun startServer() { server = ApiStandIn.start() }
        @JvmStatic @AfterClass fun stopServer() { server?.stop() }
    }

    /** ActionClickDispatcher 16: on the image search, a tap on a photo owner's name (under its card) opens their portfolio page. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun ownerNameOpensPortfolio() {
        ApiStandIn.onlineGraph()
        val activity = Robolectric.buildActivity(ImagesActivity::class.java).setup().visible().get()
        var cell: ItemTemplateBase? = null
        // Each round moves simulated time on by 200 ms and really sleeps 50 ms, so background work
        // can deliver. The 50 rounds allow at most 10 s of simulated time and 2.5 s of sleep.
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
            // The grid sits in one of the activity's fragments; a RecyclerView counts only once it
            // has laid out a child.
            val grid = activity.supportFragmentManager.fragments.firstNotNullOfOrNull {
                it.view?.findViewById<RecyclerView>(R.id.photosRecyclerView)?.takeIf { rv -> rv.childCount > 0 }
            }
            // getBinding gives null for a view with no data binding, so the loop keeps polling
            // until the cell is bound.
            cell = grid?.getChildAt(0)?.let { DataBindingUtil.getBinding<ItemTemplateBase>(it) }
            if (cell != null) break
        }
        // Fails with a null pointer if no bound cell showed up within the 50 rounds.
        val name = cell!!.titleView
        assertTrue(name.text.isNotEmpty())
        Finger.tap(activity, name)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The URL is passed as the message, so a failed check prints it.
        assertTrue(opened.dataString!!, opened.dataString!!.contains("/u/"))
    }
}
