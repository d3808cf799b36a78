/*
 * Drives the boards screen under Robolectric on a 360x640 dp screen, with SampleContent set up
 * before each test and cleared after it. The test builds the activity, saves a draft through the
 * activity's DraftsViewModel, and waits until the draft's card and the banner show. It then taps
 * each target with Finger and checks which activities were started. started() drains the shadow's
 * queue of started intents, so each check sees only what the previous step started.
 */
package com.design.studio.ui.boards

import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.design.studio.model.ExportSize
import com.design.studio.ui.boards.presets.PresetsActivity
import com.design.studio.ui.editor.EditorActivity
import com.design.studio.ui.home.draft.DraftsViewModel
import com.design.studio.ui.premium.PremiumActivity
import com.logo.maker.studio.R
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.ContentStandIn
import testsupport.Finger
import testsupport.SampleContent

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class BoardsActivityTest {

    @Before
    fun content() = SampleContent.useAsStarted()

    @After fun clear() = SampleContent.clear()

    /** The classes of the activities started since the last look. */
    private fun BoardsActivity.started() =
        generateSequence { shadowOf(this).nextStartedActivity }.map { it.component!!.className }.toList()

    /** By finger, the banner and the create button each take their own touches, and a saved design's card opens it. */
    @Test
    fun bannerCreateButtonAndCardTakeTheirTouches() {
        val boards = Robolectric.buildActivity(BoardsActivity::class.java).setup().get()
        // runBlocking waits for the suspending save, which returns the new draft's id. That id is
        // compared at the end with the BOARD_ID extra of the editor intent.
        val id = runBlocking { ViewModelProvider(boards)[DraftsViewModel::class.java].drafts.save(ExportSize(1080f, 1080f, "Post").toBoard()) }
        val drafts = boards.findViewById<RecyclerView>(R.id.recyclerView)
        val bannerButton = boards.findViewById<View>(R.id.bannerAdContainerView).findViewById<View>(R.id.actionButton)
        // Both the list and the banner fill in asynchronously, so this wait must succeed before
        // any tap; otherwise the taps would hit views that are not yet shown.
        assertTrue(ContentStandIn.waitUntil { drafts.childCount == 1 && bannerButton.isShown })
        // The premium offer opens 600 ms after the start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Draining the queue here keeps the premium screen, opened on start, out of the later
        // checks.
        assertEquals(listOf(PremiumActivity::class.java.name), boards.started())

        Finger.tap(boards, bannerButton)
        // An empty list means the banner's button took the touch and started nothing.
        assertEquals(emptyList<String>(), boards.started())
        Finger.tap(boards, boards.binding.createBoardFab)
        assertEquals(listOf(PresetsActivity::class.java.name), boards.started())
        // The only child is the card of the draft saved above.
        Finger.tap(boards, drafts.getChildAt(0))
        val opened = shadowOf(boards).nextStartedActivity
        assertEquals(EditorActivity::class.java.name, opened.component!!.className)
        assertEquals(id, opened.getLongExtra("BOARD_ID", 0))
    }
}
