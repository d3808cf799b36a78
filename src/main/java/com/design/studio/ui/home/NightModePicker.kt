/*
 * Applies the night mode picked from a drawer list: the clicked position indexes modes, and that
 * mode is saved to preferences, made the AppCompat default and tracked by title.
 */
package com.design.studio.ui.home

import analytics.CompositeTracker
import androidx.appcompat.app.AppCompatDelegate
import app.studio.listeners.DrawerMenuItem
import com.android.kit.model.NightMode
import prefs.AppPreferences as PreferencesHolder

class NightModePicker(private val modes: ArrayList<NightMode>) : Function2<Int, DrawerMenuItem, Unit> {
    override fun invoke(position: Int, item: DrawerMenuItem) {
        modes[position].let {
            PreferencesHolder.save(it)
            AppCompatDelegate.setDefaultNightMode(it.mode)
            CompositeTracker.trackNightMode(it.title)
        }
    }
}
