package com.design.studio.ui.home

import analytics.CompositeTracker
import androidx.appcompat.app.AppCompatDelegate
import app.studio.listeners.DrawerMenuItem
import base.MultiDexApplication
import com.android.kit.model.NightMode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.AppPreferences

@RunWith(RobolectricTestRunner::class)
class NightModePickerTest {

    /** J43: picking Auto stores it as JSON under Pref.DARK_MODE and applies it. */
    @Test
    fun pickStoresAndAppliesMode() {
        CompositeTracker.init(MultiDexApplication.current)
        NightModePicker(arrayListOf(NightMode.OFF, NightMode.AUTO)).invoke(1, DrawerMenuItem(0, "Night mode"))
        assertEquals(AppCompatDelegate.MODE_NIGHT_AUTO_TIME, AppCompatDelegate.getDefaultNightMode())
        val stored = AppPreferences.sharedPreferences.getString(AppPreferences.DARK_MODE, null)
        assertEquals(NightMode.AUTO, AppPreferences.gson.fromJson(stored, NightMode::class.java))
    }
}
