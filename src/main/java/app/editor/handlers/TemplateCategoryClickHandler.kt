/*
 * When a category menu entry is clicked, queues a CategoryLoadTask for that position on the
 * editor's background executor, so the click returns without waiting for the task.
 */
package app.editor.handlers

import com.design.studio.ui.editor.EditorActivity
import com.design.studio.ui.home.template.entity.TemplateCategory
import app.studio.listeners.DrawerMenuItem

class TemplateCategoryClickHandler(
    private val activity: EditorActivity,
    private val categories: ArrayList<TemplateCategory>
) : (Int, DrawerMenuItem) -> Unit {

    override fun invoke(position: Int, item: DrawerMenuItem) = activity.appExecutors.backgroundExecutor.run {
        execute(CategoryLoadTask(activity, categories, position))
    }
}
