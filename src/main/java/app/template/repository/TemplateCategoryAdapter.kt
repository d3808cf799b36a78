/*
 * Binds each template category row to a horizontal list of templates and sizes that list by the
 * category's preset. Each bind creates a fresh TemplateAdapter, stored by row position, so
 * template lookups and child events can be tied back to a category row. Loading, clicking,
 * deleting and thumbnail work is handed out through the lateinit callbacks, which must be set
 * before they are invoked.
 */
package app.template.repository

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TemplateCategoryItemBinding
import app.ui.binding.BindingListAdapter
import com.design.studio.ui.home.template.entity.Template
import com.design.studio.ui.home.template.entity.TemplateCategory
import com.logo.maker.studio.R

class TemplateCategoryAdapter(val context: Context, var portrait: Boolean) : BindingListAdapter<TemplateCategory, TemplateCategoryItemBinding>() {

    lateinit var onTemplateClick: (templateId: Int, position: Int) -> Unit
    // Asks for the templates of a category that has none loaded yet
    lateinit var onLoadTemplates: (category: TemplateCategory) -> Unit
    lateinit var onToggleAvailability: (categoryId: Int, templateId: Int) -> Unit
    lateinit var onDeleteTemplate: (categoryId: Int, templateId: Int) -> Unit
    lateinit var onLoadThumbnail: (categoryId: Int, templateId: Int) -> Unit
    lateinit var onCategoryItemClick: (item: TemplateCategory, position: Int, view: View) -> Unit
    var selectionMode = false
    val categories: List<TemplateCategory> get() = items

    override fun createBinding(parent: ViewGroup?): TemplateCategoryItemBinding = TemplateCategoryItemBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)

    /**
     * Child adapters are keyed by row position, and each bind replaces the entry for its position,
     * so an entry always belongs to the category bound there last.
     */
    val adapters = SparseArray<TemplateAdapter>()

    /**
     * Each of these forwards its two positions unchanged to the matching callback.
     */
    fun templateClickListener(position: Int, templatePosition: Int) = onTemplateClick(position, templatePosition)
    fun imageDownloadRequest(position: Int, templatePosition: Int) = onLoadThumbnail(position, templatePosition)
    fun onDeleteEvent(position: Int, templatePosition: Int) = onDeleteTemplate(position, templatePosition)
    fun itemUpdateRequestEvent(position: Int, templatePosition: Int) = onToggleAvailability(position, templatePosition)

    /**
     * Goes through the stored child adapter, so the row at position must already have been bound,
     * and itemPosition must be within that adapter's items.
     */
    fun getTemplate(position: Int, itemPosition: Int): Template {
        return adapters[position].items[itemPosition]
    }

    override fun bindItem(binding: TemplateCategoryItemBinding, item: TemplateCategory, position: Int) {
        binding.category = item

        // The list height follows the preset, and an unknown or null preset falls back to the
        // maximum template height.
        val templateHeight = when (item.preset) {
            "post" -> context.resources.getDimensionPixelSize(R.dimen.template_post_height)
            "story" -> context.resources.getDimensionPixelSize(R.dimen.template_story_height)
            "logo" -> context.resources.getDimensionPixelSize(R.dimen.template_logo_height)
            "poster" -> context.resources.getDimensionPixelSize(R.dimen.template_poster_height)
            "certificate" -> {
                // A key such as "cert-port" gets the portrait certificate height, while a null key
                // or "cert-land" gets the landscape height.
                if (item.key?.contains("port") == true) context.resources.getDimensionPixelSize(R.dimen.template_certificate_port_height)
                else context.resources.getDimensionPixelSize(R.dimen.template_certificate_land_height)
            }
            "invite" -> context.resources.getDimensionPixelSize(R.dimen.template_invite_height)
            else -> context.resources.getDimensionPixelSize(R.dimen.template_height_max)
        }

        // With no templates yet, a load is requested and the row is bound to an empty list for
        // now, and the placeholder at the end of this method is shown for this case.
        val templates = item.templates ?: run {
            this@TemplateCategoryAdapter.onLoadTemplates.invoke(item)
            ArrayList()
        }

        binding.titleView.setOnClickListener {
            onCategoryItemClick.invoke(item, position, it)
        }

        // A new child adapter is built on every bind, and each listener receives this adapter and
        // the row position captured here.
        val adapter = TemplateAdapter(templateHeight, portrait).apply {
            items = templates

            onItemClickListener = TemplateClickCallback(this@TemplateCategoryAdapter, position)

            updateListener = ItemUpdateRelay(this@TemplateCategoryAdapter, position)

            deleteListener = DeleteEventRelay(this@TemplateCategoryAdapter, position)

            imageDownloadRequest = ImageDownloadCallback(this@TemplateCategoryAdapter, position)
        }

        binding.availabilityIndicator.setBackgroundResource(if (item.isAvailable) R.drawable.oval_green else R.drawable.oval_red)

        binding.availabilityIndicator.visibility = View.GONE

        adapters.put(position, adapter)
        binding.recyclerView.adapter = adapter
        // Forces the inner list to full width and to the preset height computed above.
        binding.recyclerView.run {
            layoutParams = layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = templateHeight
            }
        }

        // The placeholder stays visible while the category's templates are still being loaded
        binding.downloadingPlaceholder.visibility = if (item.templates == null) View.VISIBLE else View.GONE
    }

}
