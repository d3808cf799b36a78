/*
 * Robolectric tests check the home screen. The Templates and Drafts tabs swap the fragment in
 * frameLayout and their selected states, and the drawer button opens the sliding menu. One test
 * runs a draft round trip: home is stopped, an editor adds text and saves through Save & Exit, and
 * home's list shows one item once it is resumed. Another saves a board directly through
 * DraftsViewModel, opens it from its card in the editor with its BOARD_ID, then duplicates and
 * deletes it from the card's popup menu.
 */
package com.design.studio.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.design.studio.model.ExportSize
import com.design.studio.ui.editor.EditorActivity
import com.design.studio.ui.home.draft.DraftsViewModel
import com.logo.maker.studio.R
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import testsupport.ContentStandIn
import testsupport.Finger

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    /** Templates tab shown first, Drafts tab switches the page, the drawer button opens the menu. */
    @Test
    fun tabsAndDrawer() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The idle lets the fragment transaction posted during setup finish before the container
        // is checked.
        shadowOf(Looper.getMainLooper()).idle()
        val fm = activity.supportFragmentManager
        // assertSame checks that the exact instance held by the activity is in the container, not
        // just a fragment of the same class.
        assertSame(activity.templatesFragment.value, fm.findFragmentById(com.logo.maker.studio.R.id.frameLayout))
        assertTrue(activity.binding.footerLayout.isSelected)

        // containerLayout is the Drafts tab, and clicking it swaps boardsFragment into
        // frameLayout.
        activity.binding.containerLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(activity.boardsFragment.value, fm.findFragmentById(com.logo.maker.studio.R.id.frameLayout))
        assertTrue(activity.binding.containerLayout.isSelected)
        assertFalse(activity.binding.footerLayout.isSelected)

        assertTrue(activity.slidingRootNav.isMenuClosed)
        // dividerView works as the drawer button; the menu starts closed and must be open after
        // the looper idles.
        activity.binding.dividerView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.slidingRootNav.isMenuClosed)
    }

    /** A design saved in the editor shows on My designs when Home comes back. */
    @Test
    fun savedDraftShowsOnHome() {
        // The controller is kept, not just the activity, so home's lifecycle can be stopped and
        // restarted around the editor.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        home.get().binding.containerLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val drafts = home.get().boardsFragment.value.binding.recyclerView
        // A list with no adapter yet counts as zero items.
        assertEquals(0, drafts.adapter?.itemCount ?: 0)

        // Home is paused and stopped as it would be when the editor covers it, so restarting it
        // later is a real return to the screen.
        home.pause().stop()
        val intent = Intent(RuntimeEnvironment.getApplication(), EditorActivity::class.java)
            .putExtra(EditorActivity.BOARD_EXPORT_SIZE, ExportSize(1080f, 1080f, "Post"))
        val editor = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().visible().get()
        editor.findViewById<View>(R.id.textButton).performClick()
        shadowOf(editor).receiveResult(shadowOf(editor).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("editing.text", "Hello").putExtra("editing.isNew", true))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // Back closes the text tool, the next back asks before leaving: Save & Exit.
        for (press in 1..2) {
            // The first back closes the text tool and the second raises the leave dialog, so both
            // presses must run.
            editor.onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val dialog = ShadowDialog.getLatestDialog()
        ContentStandIn.views(dialog.window!!.decorView)
            .first { it is TextView && it.text.toString() == editor.getString(R.string.action_save_exit) }.performClick()
        // The editor finishes only after the save completes, so this is polled and not checked
        // once.
        assertTrue(ContentStandIn.waitUntil { editor.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)

        // Taking home through restart, start and resume brings it back to the front, after which
        // the list must reach exactly one draft.
        home.restart().start().resume()
        assertTrue(ContentStandIn.waitUntil { drafts.adapter?.itemCount == 1 })
    }

    /** By finger, a saved design's card on My designs opens it in the editor; its ⋮ menu duplicates and deletes. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun savedDesignOpensFromItsCard() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // ViewModelProvider keyed on home gives the same DraftsViewModel instance the activity
        // uses, and runBlocking waits for the save so its returned id is known.
        val id = runBlocking { ViewModelProvider(home)[DraftsViewModel::class.java].drafts.save(ExportSize(1080f, 1080f, "Post").toBoard()) }
        // My designs → Templates → My designs first; the card's launcher still works.
        for (tab in listOf(home.binding.containerLayout, home.binding.footerLayout, home.binding.containerLayout)) Finger.tap(home, tab)
        val drafts = home.boardsFragment.value.binding.recyclerView
        assertTrue(ContentStandIn.waitUntil { drafts.childCount == 1 })
        Finger.tap(home, drafts.getChildAt(0))
        // Started intents are drained until the editor's appears; first() throws if none of them
        // targets EditorActivity.
        val opened = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == EditorActivity::class.java.name }
        // The default of 0 means a missing extra fails the check, unless the saved id is 0 itself.
        assertEquals(id, opened.getLongExtra("BOARD_ID", 0))

        // Duplicate raises the list to 2 cards; delete then acts on the first card and brings it
        // back to 1.
        for ((action, count) in listOf(R.id.action_duplicate to 2, R.id.action_delete to 1)) {
            Finger.tap(home, drafts.getChildAt(0).findViewById(R.id.moreBtn))
            val menu = ShadowPopupMenu.getLatestPopupMenu()
            // The menu's click listener is called directly with the item found by id, not through
            // a tap on the shown menu.
            shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(action))
            assertTrue(ContentStandIn.waitUntil { drafts.adapter!!.itemCount == count })
        }
    }
}
