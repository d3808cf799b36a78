/*
 * Orders the templates that getCollection returns. Example: (priority 5, id 7) precedes (3, 1),
 * and (4, 2) precedes (4, 9).
 */
package app.template.repository

import com.design.studio.ui.home.template.entity.Template

// Higher priority first; equal priorities ordered by ascending id
object TemplatePriorityComparator : Comparator<Template> {

    override fun compare(first: Template, second: Template): Int {
        return if (first.priority > second.priority) -1
        else if (first.priority < second.priority) 1
        else if (first.id > second.id) 1
        else if (first.id < second.id) -1
        else 0
    }
}
