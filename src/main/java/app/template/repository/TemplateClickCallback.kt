package app.template.repository

import android.view.View
import com.design.studio.ui.home.template.entity.Template

// Forwards a click on an inner template together with the category position.
class TemplateClickCallback(
    private val owner: TemplateCategoryAdapter,
    private val position: Int,
) : Function3<Template, Int, View, Unit> {

    override fun invoke(p1: Template, p2: Int, p3: View) {
        // Only the index reaches the owner. The Template and clicked View arguments are dropped.
        owner.templateClickListener(position, p2)
    }
}
