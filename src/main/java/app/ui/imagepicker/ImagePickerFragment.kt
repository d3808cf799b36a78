package app.ui.imagepicker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import app.base.ui.BaseFragment
import app.binding2.PlanCardsBinding
import app.dialogs.ActionClickDispatcher
import callbacks.BoardBackgroundCallback
import com.design.studio.ui.editor.EditorActivity
import com.design.studio.ui.editor.background.stock.view.StockBackgroundActivity
import com.design.studio.ui.images.ImagesActivity
import com.design.studio.ui.images.gallery.GalleryFragment
import com.logo.maker.studio.R
import controls.ImageDataProvider
import extensions.appDirectory
import launcher.ResultLauncher
import java.io.File
import java.io.FileOutputStream

/**
 * Chooses the source of an image (layout fragment_image_type): camera, gallery, online search
 * ([ImagesActivity]), stock backgrounds, or removing the image. The chosen file's path goes to
 * [imageCallback]: with the FOR_STICKER argument as a new image sticker, otherwise as the board's
 * background image.
 */
class ImagePickerFragment : BaseFragment<PlanCardsBinding>() {

    @JvmField
    var imageCallback: BoardBackgroundCallback? = null

    private val forSticker: Boolean
        get() = arguments?.getBoolean("FOR_STICKER", false) ?: false

    private val permissionLauncher = ResultLauncher(this, ActivityResultContracts.RequestPermission())

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): PlanCardsBinding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_image_type, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // firstCard camera, secondCard gallery, thirdCard remove, fourthCard search, fifthCard stock.
        binding.firstCard.setOnClickListener(ActionClickDispatcher(11, this))
        binding.secondCard.setOnClickListener { openGallery() }
        binding.fourthCard.setOnClickListener { openSearch() }
        binding.fifthCard.setOnClickListener { openStock() }
        binding.thirdCard.setOnClickListener { imageCallback?.clearSelection() }
        // A new sticker has no image to remove.
        binding.thirdCard.visibility = if (forSticker) View.GONE else View.VISIBLE
    }

    /** Asks for [permission] and then runs [action] with the answer. */
    fun requestPermission(permission: String, action: (granted: Boolean) -> Unit) {
        permissionLauncher.callback = { granted -> action(granted) }
        permissionLauncher.launcher.launch(permission)
    }

    /** Sets how the selected image fills its frame; [fromUser] marks a choice made on screen. */
    fun applyScaleType(scaleType: ImageView.ScaleType, fromUser: Boolean) {
        val provider = (imageCallback as? ImageDataProvider) ?: (activity as? ImageDataProvider)
        provider?.setImageScaleType(scaleType)
    }

    /** Hands the picked file to the callback. */
    fun onImagePicked(path: String) {
        imageCallback?.addImageSticker(path)
    }

    private fun openGallery() {
        val container = (view?.parent as? ViewGroup)?.id ?: return
        val gallery = GalleryFragment()
        gallery.onImagePicked = { path ->
            parentFragmentManager.popBackStack()
            onImagePicked(path)
        }
        parentFragmentManager.beginTransaction()
            .replace(container, gallery)
            .addToBackStack(null)
            .commit()
    }

    private fun openSearch() {
        launchForResult(Intent(requireContext(), ImagesActivity::class.java)) { result ->
            val path = result.data?.getStringExtra("Image.Path")
            if (result.resultCode == Activity.RESULT_OK && path != null) onImagePicked(path)
        }
    }

    /** Lists the stock backgrounds of the board's ratio; the pick becomes the board's background. */
    private fun openStock() {
        val intent = Intent(requireContext(), StockBackgroundActivity::class.java)
            .putExtra("EXPORT_SIZE", imageCallback?.getBoard()?.exportSize)
        launchForResult(intent) { result ->
            val background = StockBackgroundActivity.getBackground(result.data)
            if (result.resultCode == Activity.RESULT_OK && background != null) {
                (activity as? EditorActivity)?.boardView?.onStockBackgroundSelected(background)
            }
        }
    }

    /** Takes a photo with the camera app once the CAMERA permission is granted. */
    class CameraLaunchAction(private val fragment: ImagePickerFragment) : (Boolean) -> Unit {
        override fun invoke(granted: Boolean) {
            if (!granted) return
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            fragment.launchForResult(intent) { result ->
                val bitmap = result.data?.extras?.get("data") as? Bitmap
                if (result.resultCode != Activity.RESULT_OK || bitmap == null) return@launchForResult
                val folder = fragment.requireContext().appDirectory(BaseDownloadFragment.DOWNLOAD_FOLDER)
                val file = File(folder, "${System.currentTimeMillis()}.png")
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                fragment.onImagePicked(file.absolutePath)
            }
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
        const val DEFAULT_INDEX = 0
    }
}
