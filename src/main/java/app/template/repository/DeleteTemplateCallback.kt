/*
 * Completes a template deletion started by TemplateDeleteAction. On success it removes the row
 * from the category's inner adapter. On failure it shows a connectivity or general error. In both
 * cases it hides the progress shown before the request.
 */
package app.template.repository

import com.design.studio.network.ConnectivityException
import com.logo.maker.studio.R

public class DeleteTemplateCallback(
    private val fragment: TemplatesFragment,
    private val categoryIndex: Int,
    private val templateIndex: Int
) : (Exception?) -> Unit {
    public override fun invoke(exception: Exception?) {
        if (exception == null) {
            // The inner adapter for the category can be null, for example if its row was never
            // bound, and then no row removal is animated.
            val viewHolder = fragment.categoryAdapter.adapters[categoryIndex]
            viewHolder?.notifyItemRemoved(templateIndex)
        } else {
            val context = fragment.context
            val message = if (exception is ConnectivityException) {
                context?.getString(R.string.error_connectivity)
            } else {
                context?.getString(R.string.error_general)
            }
            // The literal fallback is used when the fragment has no context and the string
            // resources cannot be read.
            fragment.showError(message ?: "Something went wrong")
        }
        fragment.hideProgress()
    }
}
