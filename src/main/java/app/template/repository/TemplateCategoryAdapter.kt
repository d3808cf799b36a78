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

/**
 * Lists template categories, each row holding its own horizontal TemplateAdapter; portrait is
 * handed to every inner adapter.
 */
class TemplateCategoryAdapter(val context: Context, var portrait: Boolean) : BindingListAdapter<TemplateCategoryItemBinding, TemplateCategory>() {

    /**
     * Called with the row position and the template's position within that row.
     */
    lateinit var onItemClick: (templateId: Int, position: Int) -> Unit
    // Asks for the templates of a category that has none loaded yet
    lateinit var dataRequest: (category: TemplateCategory) -> Unit
    /**
     * Edit, delete and share receive the row position and the template's position within the row,
     * the same as onItemClick.
     */
    lateinit var onItemEdit: (categoryId: Int, templateId: Int) -> Unit
    lateinit var onItemDelete: (categoryId: Int, templateId: Int) -> Unit
    lateinit var onItemShare: (categoryId: Int, templateId: Int) -> Unit
    lateinit var onItemAction: (item: TemplateCategory, position: Int, view: View) -> Unit

    override fun createBinding(parent: RecyclerView): TemplateCategoryItemBinding = TemplateCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    /**
     * Inner adapters are keyed by row position and replaced each time that row binds.
     */
    private val adapters = SparseArray<TemplateAdapter>()

    /**
     * Only valid for a row that has been bound, since the inner adapters are stored during
     * binding.
     */
    fun getTemplate(position: Int, itemPosition: Int): Template {
        return adapters[position].items[itemPosition]
    }

    override fun onBindViewHolder(binding: TemplateCategoryItemBinding, item: TemplateCategory, position: Int) {
        binding.category = item

        // The row height follows the category preset; an unknown preset gets the largest height.
        val templateHeight = when (item.preset) {
            "post" -> context.resources.getDimensionPixelSize(R.dimen.template_post_height)
            "story" -> context.resources.getDimensionPixelSize(R.dimen.template_story_height)
            "logo" -> context.resources.getDimensionPixelSize(R.dimen.template_logo_height)
            "poster" -> context.resources.getDimensionPixelSize(R.dimen.template_poster_height)
            "certificate" -> {
                // A null key falls through to the landscape certificate height.
                if (item.key?.contains("port") == true) context.resources.getDimensionPixelSize(R.dimen.template_certificate_port_height)
                else context.resources.getDimensionPixelSize(R.dimen.template_certificate_land_height)
            }
            "invite" -> context.resources.getDimensionPixelSize(R.dimen.template_invite_height)
            else -> context.resources.getDimensionPixelSize(R.dimen.template_height_max)
        }

        // Null means not loaded yet, so each bind asks again and shows an empty row meanwhile; an
        // empty list makes no request.
        val templates = item.templates ?: run {
            this@TemplateCategoryAdapter.dataRequest.invoke(item)
            ArrayList()
        }

        binding.titleView.setOnClickListener {
            onItemAction.invoke(item, position, it)
        }

        // A new inner adapter is built on every bind; the callbacks capture this bind's row
        // position.
        val adapter = TemplateAdapter(templateHeight, portrait).apply {
            setItems(templates)

            onItemClick = { _, templatePosition ->
                this@TemplateCategoryAdapter.onItemClick.invoke(position, templatePosition)
            }

            updateListener = { _, position1 ->
                onItemEdit.invoke(position, position1)
            }

            deleteListener = { _, position1 ->
                onItemDelete.invoke(position, position1)
            }

            shareListener = { _, position1 ->
                onItemShare.invoke(position, position1)
            }
        }

        binding.availabilityIndicator.setBackgroundResource(if (item.isAvailable) R.drawable.oval_green else R.drawable.oval_red)

        binding.availabilityIndicator.visibility = View.GONE

        adapters.put(position, adapter)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.run {
            // Forces the row's list to the preset height, e.g. story rows use the story height.
            layoutParams = layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = templateHeight
            }
        }

        // The placeholder stays visible while the category's templates are still being loaded
        binding.downloadingPlaceholder.visibility = if (item.templates == null) View.VISIBLE else View.GONE
    }

}
