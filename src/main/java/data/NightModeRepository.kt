package data

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.android.kit.model.NightMode

/** The night modes the drawer's night-mode dialog offers, in list order. */
object NightModeRepository {

    fun getNightModes(context: Context): ArrayList<NightMode> = arrayListOf(
        NightMode.OFF,
        NightMode("On", AppCompatDelegate.MODE_NIGHT_YES),
        NightMode.AUTO
    )
}
