/*
 * Pairs a display title with an AppCompatDelegate night-mode constant; OFF and AUTO are preset
 * instances.
 */
package com.android.kit.model

import androidx.appcompat.app.AppCompatDelegate

data class NightMode(val title: String = "Off", val mode: Int = AppCompatDelegate.MODE_NIGHT_NO) {

    companion object {
        val OFF = NightMode()
        val AUTO = NightMode("AUTO", AppCompatDelegate.MODE_NIGHT_AUTO_TIME)
    }

}
