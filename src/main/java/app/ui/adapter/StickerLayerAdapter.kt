/*
 * Binds each layer row to its sticker: data binding takes the item, touch and click listeners take
 * the holder and adapter, and the thumbnail and type badge follow the sticker's runtime type.
 * Every row inflates one layout, and the binding casts rely on that. Diffing runs on the app's
 * background executor with the given callback.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding2.StickerItemBaseBinding
import app.dialogs.DialogOrLockClickListener
import app.dialogs.DialogOrVisibilityClickListener
import feedback.Feedback
import app.studio.listeners.LayerTouchListener
import app.ui.binding.BindingViewHolder
import androidx.core.content.res.ResourcesCompat
import com.design.studio.model.sticker.StickerData
import com.design.studio.model.sticker.StickerDecorData
import com.design.studio.model.sticker.StickerFrameData
import com.design.studio.model.sticker.StickerImageData
import com.design.studio.model.sticker.StickerLogoData
import com.design.studio.model.sticker.StickerSvgData
import com.design.studio.model.sticker.StickerTextData
import com.design.studio.view.LayersRecyclerView
import com.logo.maker.studio.R
import adapters.BindingAdapters
import sticker.StickerModel
import app.executors.AppExecutors

/**
 * Items must be StickerData at runtime and the subclass must be a LayersRecyclerView.Adapter, or
 * the casts in onBindViewHolder throw.
 */
abstract class StickerLayerAdapter<T, V : ViewDataBinding>(appExecutors: AppExecutors, diffCallback: DiffUtil.ItemCallback<T>) :
        ListAdapter<T, RecyclerView.ViewHolder>(AsyncDifferConfig.Builder<T>(diffCallback).apply { setBackgroundThreadExecutor(appExecutors.backgroundExecutor) }.build()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as BindingViewHolder<V>
        val adapter = this as LayersRecyclerView.Adapter
        // onCreateViewHolder inflates item_layer as a StickerItemBaseBinding, so the holders it creates match this
        // cast.
        val i = h.binding as StickerItemBaseBinding
        // Setting the variable only schedules binding; executePendingBindings at the end applies
        // it before this method returns.
        i.sticker = getItem(position) as StickerData
        // Each bind attaches a fresh touch listener holding this holder and the adapter, replacing
        // the one from the row's previous item.
        i.movingView.setOnTouchListener(LayerTouchListener(adapter, h))
        // The visibility and lock listeners receive the item as it is at bind time, plus the
        // holder and adapter.
        i.visibilityImageView.setOnClickListener(DialogOrVisibilityClickListener(1, getItem(position) as StickerData, h, adapter))
        i.lockView.setOnClickListener(DialogOrLockClickListener(1, getItem(position) as StickerData, h, adapter))
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so frame layers get no lock toggle.
        i.lockView.visibility = if (getItem(position) !is StickerFrameData) 0 else 8
        // The row's own item: a reorder moves rows without binding them again, so position goes stale.
        val item = getItem(position) as StickerData
        i.rView.setOnClickListener {
            // A locked or hidden layer is not selected; the user gets the unavailable notice.
            if (!item.isLocked && item.isVisible) adapter.onLayerClick.invoke(item)
            else Feedback.notifyUnavailable(adapter.context)
        }
        // Text layers show the text view in place of the image container; every other type shows
        // the image container.
        i.imageViewContainer.visibility = if (getItem(position) !is StickerTextData) 0 else 8
        if (getItem(position) is StickerTextData) {
            // The font loads through a callback, which sets the typeface whenever it is delivered.
            i.textView.visibility = 0
            (getItem(position) as StickerTextData).font.requestFont { typeface ->
                i.textView.typeface = typeface
            }
        } else {
            // Holders are recycled, so a row that showed a text layer before has its typeface put
            // back to the roboto font resource here.
            i.textView.visibility = 8
            i.textView.typeface = ResourcesCompat.getFont(adapter.context, R.font.roboto)
        }
        // Every branch sets the scale type and the type badge, so a recycled row keeps nothing
        // from its previous sticker type; the first matching type wins.
        when (getItem(position)) {
            is StickerSvgData -> {
                i.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                (getItem(position) as StickerSvgData).renderOriginal(adapter.context, i.imageView)
                i.typeImageView.setImageResource(R.drawable.transparent)
            }
            is StickerLogoData -> {
                i.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                (getItem(position) as StickerLogoData).renderOriginal(adapter.context, i.imageView)
                i.typeImageView.setImageResource(R.drawable.transparent)
            }
            is StickerImageData -> {
                // Photos fill the thumbnail with CENTER_CROP and get a picture badge; the other
                // image kinds fit inside it.
                i.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                BindingAdapters.loadImage(i.imageView, (getItem(position) as StickerImageData).assetPath, 0L, 6)
                i.typeImageView.setImageResource(R.drawable.ic_picture_24)
            }
            is StickerFrameData -> {
                i.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                (getItem(position) as StickerFrameData).frame.downloadThumbAndRender(adapter.context, i.imageView)
                i.typeImageView.setImageResource(R.drawable.transparent)
            }
            is StickerDecorData -> {
                i.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                (getItem(position) as StickerDecorData).decor.downloadThumbAndRender(adapter.context, i.imageView)
                i.typeImageView.setImageResource(R.drawable.transparent)
            }
            is StickerModel -> {
                i.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                (getItem(position) as StickerModel).renderDrawable(i.imageView)
                i.typeImageView.setImageResource(R.drawable.transparent)
            }
            else -> {
                // Any item matching none of the types above gets no thumbnail image and the text
                // badge.
                i.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                i.imageView.setImageResource(0)
                i.typeImageView.setImageResource(R.drawable.text_24)
            }
        }
        h.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored: every row inflates item_layer, and the cast throws if its binding
        // is not a StickerItemBaseBinding.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_layer, parent, false, null)
        return BindingViewHolder(binding as StickerItemBaseBinding)
    }

    // Left empty: attaching stores nothing.
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {}
}
