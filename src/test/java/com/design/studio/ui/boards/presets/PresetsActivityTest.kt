/*
 * Checks the size-preset screen on its own, built directly by Robolectric without Home, on a
 * 360x640 dp screen. tapSize() builds a fresh PresetsActivity, finds a card by its label, taps it
 * with Finger and returns the intent it started. The tests build the next screen from that intent
 * and poll with ContentStandIn.waitUntil until its content shows. ContentStandIn is cleared after
 * each test.
 */
package com.design.studio.ui.boards.presets

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.logo.maker.studio.R
import app.injection.logo.OrientationPickerFragment
import com.design.studio.ui.content.logo.view.LogoCollectionActivity
import com.design.studio.ui.editor.background.stock.view.StockBackgroundActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testsupport.ContentStandIn
import testsupport.Finger

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class PresetsActivityTest {

    /** The size-preset screen opens through the app's graph and lists presets. */
    @Test
    fun opensWithPresets() {
        val activity = Robolectric.buildActivity(PresetsActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // Collects every RecyclerView in the window. The test passes if any of them has at least
        // one item.
        val lists = mutableListOf<RecyclerView>()
        fun collect(v: View) { if (v is RecyclerView) lists += v; if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i)) }
        collect(activity.window.decorView)
        assertTrue(lists.any { (it.adapter?.itemCount ?: 0) > 0 })
    }

    @After
    fun clear() = ContentStandIn.clear()

    /** Taps the size card labelled [size] on the presets screen and returns the intent it starts. */
    private fun tapSize(size: String): android.content.Intent {
        val activity = Robolectric.buildActivity(PresetsActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // first() throws when no TextView reads size.
        var card: View? = ContentStandIn.views(activity.window.decorView).first { it is TextView && it.text.toString() == size }
        // Climbs from the label to its nearest clickable ancestor, which is the view Finger taps.
        while (!card!!.isClickable) card = card.parent as View
        Finger.tap(activity, card)
        // The start can come after the tap returns. peek leaves the intent queued, so the next
        // line still takes it.
        assertTrue(ContentStandIn.waitUntil { shadowOf(activity).peekNextStartedActivity() != null })
        return shadowOf(activity).nextStartedActivity
    }

    /** The Logo size opens LogoCollectionActivity with its logo picker and, to an unpaid user, the banner. */
    @Test
    fun logoSizeOpensLogoCollection() {
        val intent = tapSize("Logo")
        assertEquals(LogoCollectionActivity::class.java.name, intent.component!!.className)
        val logos = Robolectric.buildActivity(LogoCollectionActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        // The picker fragment must be added and must have created its view.
        assertTrue(logos.supportFragmentManager.fragments.any { it is OrientationPickerFragment && it.view != null })
        // placeHolder is looked up as nullable because the banner may not have inflated it yet;
        // the wait polls until it is shown.
        assertTrue(ContentStandIn.waitUntil { logos.findViewById<View>(R.id.bannerAdContainerView).findViewById<View?>(R.id.placeHolder)?.isShown == true })
    }

    /** A size whose ratio has stock backgrounds opens StockBackgroundActivity listing them. */
    @Test
    fun sizeWithBackgroundsListsThem() {
        // Sets up the backgrounds collection before the tap; the list opened below is expected to
        // hold three items.
        ContentStandIn.collections("backgrounds")
        val intent = tapSize("Post")
        assertEquals(StockBackgroundActivity::class.java.name, intent.component!!.className)
        val backgrounds = Robolectric.buildActivity(StockBackgroundActivity::class.java, intent).setup().get()
        assertTrue(ContentStandIn.waitUntil {
            ContentStandIn.views(backgrounds.window.decorView).any { it is RecyclerView && it.adapter?.itemCount == 3 }
        })
    }

    /** By finger, the banner and the From photo button each take their own touches: the button asks for an image. */
    @Test
    fun bannerAndFromPhotoTakeTheirTouches() {
        val activity = Robolectric.buildActivity(PresetsActivity::class.java).setup().get()
        // A lambda, so each poll looks the button up again inside the banner container.
        val bannerButton = { activity.findViewById<View>(R.id.bannerAdContainerView).findViewById<View?>(R.id.actionButton) }
        assertTrue(ContentStandIn.waitUntil { bannerButton()?.isShown == true })
        Finger.tap(activity, bannerButton()!!)
        // Null means the banner's button took the touch without starting anything.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        Finger.tap(activity, activity.findViewById(R.id.createPresetFab))
        // The FAB's started-for-result intent is an ACTION_GET_CONTENT request.
        assertEquals(android.content.Intent.ACTION_GET_CONTENT, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }
}
