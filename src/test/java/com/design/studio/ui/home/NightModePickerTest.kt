package com.design.studio.ui.home

import analytics.CompositeTracker
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.graphics.ColorUtils
import app.studio.listeners.DrawerMenuItem
import base.MultiDexApplication
import com.android.kit.model.NightMode
import com.logo.maker.studio.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import prefs.AppPreferences
import testsupport.ContentStandIn
import testsupport.Finger
import testsupport.SampleContent
import testsupport.Screen

@RunWith(RobolectricTestRunner::class)
class NightModePickerTest {

    /** Picking Auto stores it as JSON under Pref.DARK_MODE and applies it. */
    @Test
    fun pickStoresAndAppliesMode() {
        CompositeTracker.init(MultiDexApplication.current)
        NightModePicker(arrayListOf(NightMode.OFF, NightMode.AUTO)).invoke(1, DrawerMenuItem(0, "Night mode"))
        assertEquals(AppCompatDelegate.MODE_NIGHT_AUTO_TIME, AppCompatDelegate.getDefaultNightMode())
        val stored = AppPreferences.sharedPreferences.getString(AppPreferences.DARK_MODE, null)
        assertEquals(NightMode.AUTO, AppPreferences.gson.fromJson(stored, NightMode::class.java))
    }

    /** With night mode picked, Home's bottom bar captions and the chosen and the left preset labels stand out from what is drawn under them. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    // Its own sandbox (an extra instrumented package): picking night mode recreates every activity
    // that earlier tests of a shared sandbox left alive, and Robolectric fails on theirs.
    @Config(qualifiers = "w360dp-h640dp-night", instrumentedPackages = ["com.design.studio.night"])
    fun nightHomeLabelsRead() {
        SampleContent.useAsStarted()
        NightModePicker(arrayListOf(NightMode.OFF, NightMode("On", AppCompatDelegate.MODE_NIGHT_YES))).invoke(1, DrawerMenuItem(0, "Night mode"))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().visible()
        val chosen = { ContentStandIn.views(home.get().window.decorView).firstOrNull { it is TextView && it.text.toString() == "Post" } as TextView? }
        assertTrue(ContentStandIn.waitUntil { chosen()?.typeface?.isBold == true })
        val screen = Screen.drawn(home.get().window.decorView)
        for (caption in ContentStandIn.views(home.get().findViewById(R.id.bottomBar)).filter { it is TextView && it !is Button }.map { it as TextView }) {
            val under = Screen.pixel(screen, caption, -4, caption.height / 2)
            assertTrue("${caption.text}", ColorUtils.calculateContrast(caption.currentTextColor, under) > 3)
        }
        val label = chosen()!!
        assertTrue(ColorUtils.calculateContrast(label.currentTextColor, Screen.pixel(screen, label, label.paddingLeft / 2, label.height / 2)) >= 3)
        // Story dragged to the centre by finger: Post, left as a normal label, still reads.
        val story = ContentStandIn.views(home.get().window.decorView).first { it is TextView && it.text.toString() == "Story" }
        Finger.drag(home.get(), story, IntArray(2).also(label::getLocationInWindow)[0] - IntArray(2).also(story::getLocationInWindow)[0].toFloat())
        assertTrue(ContentStandIn.waitUntil { (story as TextView).typeface?.isBold == true })
        val left = Screen.drawn(home.get().window.decorView)
        assertTrue(ColorUtils.calculateContrast(label.currentTextColor, Screen.pixel(left, label, label.paddingLeft / 2, label.height / 2)) >= 3)
        home.pause().stop().destroy()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
    }

    @After fun clear() = SampleContent.clear()
}
