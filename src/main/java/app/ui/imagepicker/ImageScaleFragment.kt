package app.ui.imagepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import app.base.ui.BaseFragment
import app.dialogs.ActionClickDispatcher
import app.binding2.TextButtonsBase
import com.logo.maker.studio.R
import controls.ImageDataProvider

/**
 * The scale tool of an image sticker (layout fragment_scale_type): fit centre, fit XY or centre
 * crop. The choice goes to [imageDataProvider] (the board, for its selected image sticker).
 */
class ImageScaleFragment : BaseFragment<TextButtonsBase>() {

    var imageDataProvider: ImageDataProvider? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): TextButtonsBase =
        DataBindingUtil.inflate(inflater, R.layout.fragment_scale_type, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (imageDataProvider == null) {
            imageDataProvider = (parentFragment as? ImageDataProvider) ?: (activity as? ImageDataProvider)
        }
        binding.fitCenterButton.setOnClickListener { setScaleType(ImageView.ScaleType.FIT_CENTER, true) }
        binding.fitXYButton.setOnClickListener(ActionClickDispatcher(12, this))
        binding.centerCropButton.setOnClickListener { setScaleType(ImageView.ScaleType.CENTER_CROP, true) }
        updateSelection(imageDataProvider?.imageData?.scaleType)
    }

    /**
     * Applies [scaleType] to the selected image; [fromUser] marks a choice made on this screen,
     * which also moves the highlight.
     */
    fun setScaleType(scaleType: ImageView.ScaleType, fromUser: Boolean) {
        imageDataProvider?.setImageScaleType(scaleType)
        if (fromUser) updateSelection(scaleType)
    }

    private fun updateSelection(scaleType: ImageView.ScaleType?) {
        binding.fitCenterButton.isSelected = scaleType == ImageView.ScaleType.FIT_CENTER
        binding.fitXYButton.isSelected = scaleType == ImageView.ScaleType.FIT_XY
        binding.centerCropButton.isSelected = scaleType == ImageView.ScaleType.CENTER_CROP
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
