/*
 * Robolectric tests drive the editor screen, opened with a 1080 by 1080 export size, through its
 * tool buttons, tab strips and colour editors, using clicks or Finger taps and drags. They then
 * check which fragment fills featureContainer and what reaches the board: background colour,
 * gradient stops and orientation, text opacity and colour. Other tests check the screens or
 * permissions the editor asks for. One ApiServer runs for the whole class, and ContentStandIn is
 * cleared after each test. The helpers build on each other: open launches the activity,
 * openGradient, pickRed800 and editRed800 walk to a panel, typeColour sets a hex colour, and
 * swipeTo drags a picker strip until a position is selected.
 */
package com.design.studio.ui.editor

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.inputmethod.EditorInfo
import app.colorpicker.ColorPickerFragment
import com.android.kit.colorpicker.CompatColorPicker
import app.fragment.GradientFragment
import com.design.studio.ui.auth.SignInActivity
import testsupport.Finger
import android.view.View
import android.widget.SeekBar
import app.editor.handlers.OpacityFragment
import app.editor.handlers.ShapeChangerFragment
import app.editor.style.FeaturesFragment
import app.frame.FrameFeatureFragment
import app.ui.imagepicker.ImagePickerFragment
import app.injection.logo.OrientationPickerFragment
import app.ui.sticker.StickerListFragment
import com.design.studio.model.ExportSize
import com.design.studio.ui.editor.background.BackgroundFeatureFragment
import com.design.studio.model.sticker.StickerTextData
import com.logo.maker.studio.R
import com.oblemex.PickerRecyclerView
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import stubserver.ApiServer
import testsupport.ApiStandIn
import testsupport.ContentStandIn
import testsupport.Screen

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class EditorToolsTest {

    companion object {
        /**
         * The server is nullable, so the ?. call in stopServer does nothing if startServer never
         * assigned it.
         */
        private var server: ApiServer? = null
        @JvmStatic @BeforeClass fun startServer() { server = ApiStandIn.start() }
        @JvmStatic @AfterClass fun stopServer() { server?.stop() }
    }

    /**
     * Runs after every test, so content set up through ContentStandIn in one test is not seen by
     * the next.
     */
    @After
    fun clear() = ContentStandIn.clear()

    /** Each tool button and each text tab opens its panel; the Opacity slider sets the text's opacity. */
    @Test
    fun toolsOpen() {
        // The frames collection is set up before launch because the loop below first waits for
        // frameButton to become visible.
        ContentStandIn.collections("frames")
        val intent = Intent(RuntimeEnvironment.getApplication(), EditorActivity::class.java)
            .putExtra(EditorActivity.BOARD_EXPORT_SIZE, ExportSize(1080f, 1080f, "Post"))
        // setup() takes the activity from create through resume, and visible() shows its window so
        // views are laid out and can take clicks.
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().visible().get()
        // A local function rather than a value, because each click replaces the fragment in
        // featureContainer and it has to be looked up again.
        fun panel() = activity.supportFragmentManager.findFragmentById(R.id.featureContainer)
        val frameButton = activity.findViewById<View>(R.id.frameButton)
        // frameButton only shows later, so ContentStandIn.waitUntil is polled for it before any
        // tool is clicked.
        assertTrue(ContentStandIn.waitUntil { frameButton.visibility == View.VISIBLE })
        // Each pair maps a toolbar button to the fragment class expected in featureContainer after
        // that button is clicked.
        for ((button, panelClass) in listOf(R.id.backgroundButton to BackgroundFeatureFragment::class.java,
                R.id.frameButton to FrameFeatureFragment::class.java, R.id.logoButton to OrientationPickerFragment::class.java,
                R.id.stickerButton to StickerListFragment::class.java, R.id.decorButton to sticker.StickerCollectionFragment::class.java,
                R.id.dynamicShapeButton to ShapeChangerFragment::class.java)) {
            activity.findViewById<View>(button).performClick()
            // Advances the main looper clock by 400 ms and runs the messages due in that time, so
            // the fragment transaction finishes before the check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
            // The fragment must be of the expected class and also have a view, so a panel that is
            // committed but not yet inflated still fails.
            assertTrue(panelClass.isInstance(panel()) && panel()!!.view != null)
        }

        activity.findViewById<View>(R.id.textButton).performClick()
        // The text button starts an activity for result, and the test answers it with RESULT_OK,
        // text "Hello" and editing.isNew true; the single() check at the end shows this adds
        // exactly one text sticker.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("editing.text", "Hello").putExtra("editing.isNew", true))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // The cast fails the test if the text result left any panel other than FeaturesFragment
        // open.
        val features = panel() as FeaturesFragment
        // Rotation, Font, Color, Stroke, Shadow and Opacity, as the tab strip shows them when scrolled to.
        for (tab in 2..7) {
            features.showFeature(tab)
            shadowOf(Looper.getMainLooper()).idle()
            assertNotNull(features.currentFragment!!.view)
        }
        // After the loop the current tab is 7, the Opacity one, and its slider is the first
        // SeekBar found in its view tree.
        val slider = ContentStandIn.views((features.currentFragment as OpacityFragment).requireView())
            .filterIsInstance<SeekBar>().first()
        // The listener is read from SeekBar's private field so a user drag can be replayed as
        // start, change with fromUser true, then stop; setting progress alone reports fromUser
        // false.
        val listener = ReflectionHelpers.getField<SeekBar.OnSeekBarChangeListener>(slider, "mOnSeekBarChangeListener")
        listener.onStartTrackingTouch(slider)
        slider.progress = 40
        listener.onProgressChanged(slider, 40, true)
        listener.onStopTrackingTouch(slider)
        // single() also requires exactly one text sticker on the board.
        assertEquals(40, activity.boardView.board.stickers.filterIsInstance<StickerTextData>().single().opacity)
    }

    /**
     * Launches the editor the same way as toolsOpen, but with no frames content set up.
     */
    private fun open(): EditorActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), EditorActivity::class.java)
            .putExtra(EditorActivity.BOARD_EXPORT_SIZE, ExportSize(1080f, 1080f, "Post"))
        return Robolectric.buildActivity(EditorActivity::class.java, intent).setup().visible().get()
    }

    /** Background → Gradient by finger (the strip dragged one tab on); the panel. */
    private fun openGradient(activity: EditorActivity): GradientFragment {
        Finger.tap(activity, activity.findViewById(R.id.backgroundButton))
        val tool = activity.supportFragmentManager.findFragmentById(R.id.featureContainer) as BackgroundFeatureFragment
        // The distance is in pixels, -64 dp times the screen density, so at density 2 the drag is
        // -128 px; its sign moves the strip one tab on, which makes the current fragment the
        // gradient panel.
        Finger.drag(activity, tool.binding.pickerRecyclerView, -64 * activity.resources.displayMetrics.density)
        return tool.currentFragment as GradientFragment
    }

    /** Sets [hex] in the tool's open colour editor, as typed and confirmed. */
    private fun typeColour(activity: EditorActivity, hex: String) {
        val tool = activity.supportFragmentManager.findFragmentById(R.id.featureContainer) as BackgroundFeatureFragment
        // The editor must already be open; the assert fails early instead of typing into a hidden
        // view.
        assertEquals(View.VISIBLE, tool.binding.colorPickerView.visibility)
        // The text alone is not applied; the IME Done action on the hex field is what the test
        // relies on to apply the colour.
        tool.binding.colorPickerView.binding.hexText.apply { setText(hex); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Background → Color's Edit colour and a tapped gradient stop open the colour editor, whose colour reaches the board, also after an added stop and an undo to a two-stop gradient. */
    @Test
    fun backgroundColourEditorAndGradientStopRecolourBoard() {
        val activity = open()
        Finger.tap(activity, activity.findViewById(R.id.backgroundButton))
        val colors = (activity.supportFragmentManager.findFragmentById(R.id.featureContainer) as BackgroundFeatureFragment).currentFragment as ColorPickerFragment
        // The colour list is dragged before Edit colour, so the editor opens after the list has
        // been moved.
        Finger.drag(activity, colors.requireView().findViewById(R.id.pickerRecyclerView), -96 * activity.resources.displayMetrics.density)
        Finger.tap(activity, colors.requireView().findViewById(R.id.editColorButton))
        typeColour(activity, "00FF00")
        // The typed hex "00FF00" has no alpha, yet the board is expected to hold it fully opaque,
        // as 0xFF00FF00.
        assertEquals(0xFF00FF00.toInt(), activity.boardView.board.backgroundColor.first)

        val gradient = openGradient(activity)
        Finger.drag(activity, gradient.binding.gradientPickerView, -96 * activity.resources.displayMetrics.density)
        // Child 0 of the stop list is the first gradient stop, so the typed colour is checked
        // below at codes[0].
        Finger.tap(activity, gradient.binding.colorsRecyclerView.getChildAt(0))
        typeColour(activity, "0000FF")
        assertEquals(0xFF0000FF.toInt(), activity.boardView.board.backgroundColor.codes[0])

        // A third stop added, then undo back to the first two-stop gradient with the editor open.
        Finger.tap(activity, (activity.supportFragmentManager.findFragmentById(R.id.featureContainer) as BackgroundFeatureFragment).binding.colorPickerView.binding.doneButton)
        // Per the comment above, tapping child 2 adds a third stop, and undo then returns to the
        // earlier two-stop gradient with the editor still open.
        Finger.tap(activity, gradient.binding.colorsRecyclerView.getChildAt(2))
        Finger.tap(activity, activity.findViewById(R.id.undoButton))
        typeColour(activity, "FF00FF")
        // The list must have exactly two entries: the recoloured first stop, and a second stop
        // equal to the second code of the first gradient in gradient.colorList.
        assertEquals(listOf(0xFFFF00FF.toInt(), gradient.colorList[0].codes[1]), activity.boardView.board.backgroundColor.codes)
    }

    /** The gradient's orientation button turns the board's gradient and its arrow. */
    @Test
    fun orientationButtonTurnsBoardGradient() {
        val activity = open()
        val gradient = openGradient(activity)
        Finger.tap(activity, gradient.binding.orientationButton)
        val drawable = activity.boardView.binding.backgroundView.background as GradientDrawable
        // One tap is expected to move the gradient to TR_BL and to turn the arrow image to 225
        // degrees.
        assertEquals(GradientDrawable.Orientation.TR_BL, drawable.orientation)
        assertEquals(225f, gradient.binding.orientationImageView.rotation)
    }

    /** Signed out, the Logo tool's SIGN IN opens the sign-in screen. */
    @Test
    fun logoToolSignInOpensSignIn() {
        val activity = open()
        Finger.tap(activity, activity.findViewById(R.id.logoButton))
        val logos = activity.supportFragmentManager.findFragmentById(R.id.featureContainer) as OrientationPickerFragment
        Finger.tap(activity, logos.binding.authView.binding.actionButton)
        // The sign-in screen must be started for result with an explicit component; component!!
        // throws if the intent only has an action.
        assertEquals(SignInActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }

    /** Swipes the picker [list] by finger (from an item beside its centre) until its item at [position] is selected. */
    private fun swipeTo(activity: EditorActivity, list: PickerRecyclerView, position: Int) {
        // Makes at most 10 drags and returns as soon as the position is selected; if it never is,
        // it stops without failing, and only the caller's later asserts catch the miss.
        repeat(10) {
            if (list.selectedPosition == position) return
            // Children reaching past the right edge are dropped, so any item chosen can be dragged
            // fully into view.
            val shown = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.right <= list.width }
            // When the target is not on screen, the last shown child is dragged instead, which can
            // only move the strip toward later positions.
            val item = shown.firstOrNull { list.getChildAdapterPosition(it) == position } ?: shown.last()
            // Moves the item's centre to the list's centre; for example, with width 360 and an
            // item spanning 300 to 400, the drag is 180 - 350 = -170 px.
            Finger.drag(activity, item, list.width / 2f - (item.left + item.right) / 2f)
        }
    }

    /** Background → Color, the shade strip on Red and the colours on Red 800, by finger; the colour list. */
    private fun pickRed800(activity: EditorActivity): ColorPickerFragment {
        Finger.tap(activity, activity.findViewById(R.id.backgroundButton))
        val colors = (activity.supportFragmentManager.findFragmentById(R.id.featureContainer) as BackgroundFeatureFragment).currentFragment as ColorPickerFragment
        // Category index 1 is Red on the shade strip and colour index 8 is Red 800, and the board
        // is expected to hold 0xFFC62828 afterwards.
        swipeTo(activity, colors.requireView().findViewById(R.id.categoryPickerView), 1)
        swipeTo(activity, colors.requireView().findViewById(R.id.pickerRecyclerView), 8)
        assertEquals(0xFFC62828.toInt(), activity.boardView.board.backgroundColor.first)
        return colors
    }

    /** [pickRed800], then Edit colour by finger; the colour editor. */
    private fun editRed800(activity: EditorActivity): CompatColorPicker {
        Finger.tap(activity, pickRed800(activity).requireView().findViewById(R.id.editColorButton))
        // The colour editor belongs to BackgroundFeatureFragment's binding, not to
        // ColorPickerFragment, so it is read from the container fragment.
        return (activity.supportFragmentManager.findFragmentById(R.id.featureContainer) as BackgroundFeatureFragment).binding.colorPickerView
    }

    /** After a shade and a swipe, Edit colour opens on the board's colour with the board in view; an edit reaches the board and Done keeps it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun editColourOpensOnBoardColour() {
        val activity = open()
        val editor = editRed800(activity)
        assertEquals(0xFFC62828.toInt(), editor.color)
        // With the editor open, at least 96 dp of the board must stay visible.
        assertTrue(activity.boardView.height >= 96 * activity.resources.displayMetrics.density)
        // A -60 dp drag on the picker has to move the colour away from Red 800, and the final
        // assert requires that the board follows it.
        Finger.drag(activity, editor.binding.colorPicker, -60 * activity.resources.displayMetrics.density)
        Finger.tap(activity, editor.binding.doneButton)
        assertEquals(View.GONE, editor.visibility)
        assertTrue(editor.color != 0xFFC62828.toInt() && editor.color == activity.boardView.board.backgroundColor.first)
    }

    /** With a text selected, Background → Color starts on the board's colour, and a swipe recolours the board only. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun backgroundColourListIgnoresSelectedText() {
        val activity = open()
        pickRed800(activity)
        Finger.tap(activity, activity.findViewById(R.id.textButton))
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("editing.text", "Hello").putExtra("editing.isNew", true))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        Finger.tap(activity, activity.findViewById(R.id.backgroundButton))
        val colors = (activity.supportFragmentManager.findFragmentById(R.id.featureContainer) as BackgroundFeatureFragment).currentFragment as ColorPickerFragment
        // The list must open with its selected entry on the board's Red 800, not on the selected
        // text's colour.
        assertEquals(0xFFC62828.toInt(), colors.colors[colors.selectedIndex].first)
        swipeTo(activity, colors.requireView().findViewById(R.id.pickerRecyclerView), 9)
        assertEquals(0xFFB71C1C.toInt(), activity.boardView.board.backgroundColor.first)
        // The swipe must leave the new text's colour at Color.BLACK, which shows that only the
        // board changed.
        assertEquals(Color.BLACK, activity.boardView.board.stickers.filterIsInstance<StickerTextData>().single().textColor.first)
    }

    /** The colour editor's Done shows dark on its light face, and the editor is opaque over the colour list. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun colourEditorDoneShowsAndCoversList() {
        val activity = open()
        val editor = editRed800(activity)
        val drawn = Screen.drawn(editor)
        // NATIVE graphics mode draws real pixels; every pixel of the editor must have alpha 255,
        // so the list behind it cannot show through.
        assertFalse((0 until drawn.width).any { x -> (0 until drawn.height).any { y -> Color.alpha(drawn.getPixel(x, y)) < 255 } })
        val screen = Screen.drawn(activity.window.decorView)
        val done = editor.binding.doneButton
        // Pixels are taken from the whole screen drawing within Done's bounds, and at least one
        // must have luminance below 0.5.
        assertTrue((0 until done.width).any { x -> (0 until done.height).any { y -> Color.luminance(Screen.pixel(screen, done, x, y)) < 0.5f } })
    }

    /** Background → Image → Color → Image by finger, then Camera asks for the camera permission. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun cameraAsksPermissionAfterTabSwitch() {
        val activity = open()
        Finger.tap(activity, activity.findViewById(R.id.backgroundButton))
        val tool = activity.supportFragmentManager.findFragmentById(R.id.featureContainer) as BackgroundFeatureFragment
        // Goes to tab 2, back to tab 0, then to tab 2 again, so the permission request is checked
        // after the Image tab has been built a second time.
        for (tab in listOf(2, 0, 2)) swipeTo(activity, tool.binding.pickerRecyclerView, tab)
        Finger.tap(activity, (tool.currentFragment as ImagePickerFragment).binding.firstCard)
        // The last request must ask for exactly one permission, the camera.
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    }
}
