package cache

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.android.kit.model.NightMode
import com.design.studio.ui.home.template.entity.TemplateCategory

/**
 * In-memory state of the templates screen for the app's lifetime: the categories last loaded per
 * preset, and the newest template id seen per category.
 */
object TemplateRepository {

    /** Categories per preset category name, replaced on each load of that preset. */
    val categoryCache = HashMap<String, ArrayList<TemplateCategory>>()

    /** The highest template id per category title (0 for an empty category). */
    val latestIds = HashMap<String, Long>()

    /** The night modes the user can pick from, in menu order. */
    fun getNightModes(context: Context): ArrayList<NightMode> = arrayListOf(
        NightMode.OFF,
        NightMode("On", AppCompatDelegate.MODE_NIGHT_YES),
        NightMode("Follow system", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM),
        NightMode.AUTO
    )
}
