/*
 * Shows one image full screen in a dialog. Launcher puts the ImageItem into the arguments under
 * "Image", and initViews reads it back and loads the full image through Glide with its thumbnail.
 * ImageLoadCallback then hides the spinner when the full image URL finishes loading. The close
 * button dismisses the dialog, and its top margin is set to the status bar height.
 */
package zoomdialog

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.binding2.DialogFullImageBinding
import app.dialogs.BaseBindingDialogFragment
import com.bumptech.glide.Glide
import imageloading.UrlLoadListener
import template.ImageItem

class ImageZoomDialog : BaseBindingDialogFragment<DialogFullImageBinding>(true)
{
    private val handler = Handler(Looper.getMainLooper())

    override fun createBinding(inflater: LayoutInflater) = DialogFullImageBinding.inflate(inflater)

    override fun initViews(binding: DialogFullImageBinding) {
        binding as DialogFullImageBinding
        // The spinner stays visible if the arguments hold no image, because no load starts in that
        // case.
        binding.progressBar.visibility = View.VISIBLE
        arguments?.getParcelable<ImageItem>("Image")
            ?.let {
                val imageView = binding.imageView
                val listener = UrlLoadListener(ImageLoadCallback(it, binding))
                Glide.with(imageView.context).load(it.imageUrl)
                    .thumbnail(Glide.with(imageView.context).load(it.thumbUrl))
                    .listener(listener)
                    .into(imageView)
            }
        binding.closeButton.setOnClickListener {
            dismiss()
        }

        // Push the close button below the status bar
        val rootViewRect = Rect()
        // Without a dialog window, the close button keeps the margins from its layout.
        val dialogWindow = dialog?.window
        if (dialogWindow != null) {
            dialogWindow.decorView.getWindowVisibleDisplayFrame(rootViewRect)
            // The top of the visible display frame is used as the status bar height: a visible top
            // of 72 px gives a 72 px top margin.
            val statusBarHeight = rootViewRect.top
            // The content view's top minus the status bar height, which is only logged.
            val titleBarHeight = dialogWindow.findViewById<View>(Window.ID_ANDROID_CONTENT).top - statusBarHeight

            arrayOf(binding.closeButton).forEach { view ->
                val leftMargin = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
                val rightMargin = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
                val bottomMargin = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams
                // The left, right and bottom margins keep their current values, and only the top
                // margin is replaced.
                layoutParams?.setMargins(
                    leftMargin,
                    statusBarHeight,
                    rightMargin,
                    bottomMargin
                )
                view.layoutParams = layoutParams
            }

            Log.i("*** Tandrel :: ", "StatusBar Height= $statusBarHeight , " + "TitleBar Height = $titleBarHeight")
        }
    }

    object Launcher
    {
        // Creates a new dialog on each call, so each one carries its own arguments.
        fun show(manager: FragmentManager, photo: ImageItem) {
            ImageZoomDialog().apply {
                arguments = Bundle().also { it.putParcelable("Image", photo) }
            }.show(manager, "ImageZooMDialog")
        }
    }

    companion object
    {
        const val DEFAULT_FLAG = 0
    }
}
