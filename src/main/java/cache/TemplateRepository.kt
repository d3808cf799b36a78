package cache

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
}
