/*
 * Completes an availability update for one template. If the update failed, it inverts isAvailable
 * again, then redraws that template's row and hides the progress indicator.
 */
package app.template.repository

import com.design.studio.ui.home.template.entity.Template

public class PresetAvailabilityCallback(
    private val template: Template,
    private val fragment: TemplatesFragment,
    private val categoryIndex: Int,
    private val templateIndex: Int
) : (Exception?) -> Unit {
    public override fun invoke(exception: Exception?) {
        // Revert the availability toggle when the update failed
        if (exception != null) {
            template.isAvailable = !template.isAvailable
        }
        // The row is refreshed on both success and failure, so it always shows the template's
        // final isAvailable value.
        val viewHolder = fragment.categoryAdapter.adapters[categoryIndex]
        viewHolder?.notifyItemChanged(templateIndex)
        fragment.hideProgress()
    }
}
