package cache

import android.content.Context
import com.design.studio.ui.home.template.entity.TemplateCategory
import data.NightModeRepository

/**
 * In-memory state of the templates screen for the life of the process: the categories last
 * loaded for each preset and the newest template id seen in each category.
 */
object TemplateRepository {

    /** Categories by preset (TemplatePreset.category), replaced on each load. */
    val categoryCache = HashMap<String, ArrayList<TemplateCategory>>()

    /** The same cache, under the name the frame adapter reads. */
    val templateCategories: HashMap<String, ArrayList<TemplateCategory>>
        get() = categoryCache

    /** The highest template id loaded for each category title; 0 for an empty category. */
    val latestIds = HashMap<String, Long>()

    fun getNightModes(context: Context) = NightModeRepository.getNightModes(context)
}
