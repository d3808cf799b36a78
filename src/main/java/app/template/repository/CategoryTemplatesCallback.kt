/*
 * Stores a freshly loaded template list on its category and then redraws that category's row in
 * the fragment's category adapter.
 */
package app.template.repository

import com.design.studio.ui.home.template.entity.Template
import com.design.studio.ui.home.template.entity.TemplateCategory

public class CategoryTemplatesCallback(
    private val category: TemplateCategory,
    private val fragment: TemplatesFragment
) : (TemplateCategory, ArrayList<Template>) -> Unit {
    public override fun invoke(sourceCategory: TemplateCategory, collection: ArrayList<Template>) {
        category.templates = collection
        val index = fragment.categoryAdapter.categories.indexOf(category)
        // indexOf returns -1 when the category is no longer in the adapter's list, and in that
        // case the whole adapter is refreshed instead of one row.
        if (index >= 0) fragment.categoryAdapter.notifyItemChanged(index)
        else fragment.categoryAdapter.notifyDataSetChanged()
    }
}
