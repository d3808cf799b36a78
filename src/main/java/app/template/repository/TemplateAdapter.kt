/*
 * Binds templates into grid cards, each sized from gridWidth. Each bind asks for a thumbnail
 * download when one is missing, tints the card and shows a lock on positions past a remote-config
 * count for non-premium users. It then loads the thumbnail. Positions leave through
 * imageDownloadRequest, which must be set before binding, and through the nullable delete and
 * update listeners.
 */
package app.template.repository

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding2.TemplateCardBaseBinding
import premium.PremiumHelper
import app.ui.base2.ClickHandler
import app.ui.binding.BindingListAdapter
import com.bumptech.glide.Glide
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.get
import com.google.firebase.remoteconfig.remoteConfig
import com.design.studio.app.DesignStudioApp
import com.design.studio.ui.home.template.entity.Template

class TemplateAdapter(
    val gridWidth: Int,
    var hasPremium: Boolean
) : BindingListAdapter<Template, ViewBinding>() {
    /**
     * Read only when a thumbnail is missing; if it is still unassigned then, the read throws.
     */
    lateinit var imageDownloadRequest: (Int) -> Unit
    var deleteListener: ((Int) -> Unit)? = null
    var updateListener: ((Int) -> Unit)? = null

    /**
     * Read once, when the adapter is built, so later remote-config changes don't reach this
     * adapter.
     */
    val freeItemsThreshold: Long =
        with(PremiumHelper) { Firebase.remoteConfig["template_free_items"].asLong() }

    override fun bindItem(
        viewBinding: ViewBinding,
        item: Template,
        position: Int
    ) {
        val binding = viewBinding as TemplateCardBaseBinding
        binding.template = item

        val context = binding.root.context
        if (!item.isThumbnailDownloaded(context)) {
            this.imageDownloadRequest(position)
        }

        val card = binding.cardView
        val color = item.color
        // A color string that parseColor cannot read throws, and the catch falls back to the
        // default card color.
        try {
            if (color != null) {
                card.setCardBackgroundColor(Color.parseColor(color))
            } else {
                card.setCardBackgroundColor(ContextCompat.getColor(card.context, com.logo.maker.studio.R.color.card))
            }
        } catch (e: Exception) {
            card.setCardBackgroundColor(ContextCompat.getColor(card.context, com.logo.maker.studio.R.color.card))
        }

        // Items from the free-items threshold on are locked for users without premium
        binding.lockImageView.visibility = when {
            // With a threshold of 3 and no premium, positions 0 to 2 stay unlocked and position 3
            // onward shows the lock.
            position >= freeItemsThreshold && !hasPremium -> View.VISIBLE
            else -> View.GONE
        }

        val dynamicContext = DesignStudioApp.getInstance()
        // Uses the application context, not the view's, and sizes the load to
        // item.getWidth(gridWidth) wide by gridWidth high.
        Glide.with(dynamicContext)
            .load(item.getThumbnailFilePath(context))
            .override(
                item.getWidth(this.gridWidth),
                this.gridWidth
            )
            .into(binding.thumbnail)


        // The more button and id badge are hidden, yet still get their click handler and
        // background below.
        binding.moreBtn.visibility = View.GONE
        binding.availabilityIndicator.text = item.id.toString()
        binding.availabilityIndicator.visibility = View.GONE
        binding.availabilityIndicator.setBackgroundResource(
            if (item.isAvailable) {
                com.logo.maker.studio.R.drawable.oval_green
            } else {
                com.logo.maker.studio.R.drawable.oval_red
            }
        )

        binding.moreBtn.setOnClickListener(ClickHandler(this, position, item, 1))
    }

    /**
     * Needs a non-null parent for the inflater context and layout params; the view is not
     * attached.
     */
    override fun createBinding(parent: ViewGroup?): ViewBinding {
        return TemplateCardBaseBinding.inflate(
            LayoutInflater.from(parent!!.context),
            parent,
            false
        )
    }
}
