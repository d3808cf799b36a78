/*
 * Turns a menu choice into a change for one template at a fixed adapter position. Delete only
 * calls deleteListener. The other actions first change the template's availability or price type
 * in place, then call updateListener with the position. If a listener is null, the change stays on
 * the template object and nothing is reported.
 */
package app.template.repository

import android.view.MenuItem
import com.design.studio.ui.home.template.entity.ContentPriceType
import com.design.studio.ui.home.template.entity.Template
import com.logo.maker.studio.R

// Handles a click in an item's menu
// (delete / make available / make free / make free by ad / make pro / make unavailable).
class TemplateMenuHandler(
    private val adapter: TemplateAdapter,
    private val position: Int,
    private val template: Template,
) : Function1<MenuItem, Boolean> {

    override fun invoke(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.action_delete -> {
                adapter.deleteListener?.invoke(position)
            }
            R.id.action_make_available -> {
                template.isAvailable = true
                adapter.updateListener?.invoke(position)
            }
            R.id.action_make_unavailable -> {
                template.isAvailable = false
                adapter.updateListener?.invoke(position)
            }
            R.id.action_make_free -> {
                template.priceType = ContentPriceType.FREE
                adapter.updateListener?.invoke(position)
            }
            R.id.action_make_pro -> {
                template.priceType = ContentPriceType.PRO
                adapter.updateListener?.invoke(position)
            }
            R.id.action_make_free_by_ad -> {
                template.priceType = ContentPriceType.FREE_BY_AD
                adapter.updateListener?.invoke(position)
            }
        }
        // True is returned for every id, including unmatched ones, so each click counts as
        // handled.
        return true
    }
}
