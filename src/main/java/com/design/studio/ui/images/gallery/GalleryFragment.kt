/*
 * Shows a three-column grid of the device's pictures once the read permission is granted, and
 * turns a tapped or system-picked picture into a file path for [onImagePicked]. onViewCreated
 * wires the grid, the buttons and the observer, then calls showGallery with the current permission
 * state. The permission result goes back through showGallery, which switches between the prompt
 * and the grid and starts the load. Grid taps and system-picker results both end in pick.
 */
package com.design.studio.ui.images.gallery

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseFragment
import app.binding2.AbstractTextBinding
import app.ui.imagepicker.BaseDownloadFragment
import com.logo.maker.studio.R
import extensions.appDirectory
import extensions.loadImage
import launcher.ResultLauncher
import java.io.File

/**
 * The device's newest pictures (layout fragment_gallery). Without the storage permission it shows
 * a prompt to grant it; "see all" opens the system picker. A picked picture is copied into the
 * app's "Images" folder and its path goes to [onImagePicked].
 */
class GalleryFragment : BaseFragment<AbstractTextBinding>() {

    private val viewModel by viewModels<GalleryViewModel>()

    var onImagePicked: ((path: String) -> Unit)? = null

    private val permissionLauncher = ResultLauncher(this, ActivityResultContracts.RequestPermission())
    private val pickLauncher = ResultLauncher(this, ActivityResultContracts.GetContent())

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): AbstractTextBinding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_gallery, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = GalleryAdapter { uri -> pick(uri) }
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = GridLayoutManager(context, 3)
            this.adapter = adapter
        }
        view.findViewById<View>(R.id.seeAllBtn).setOnClickListener {
            // The callback is set just before each launch; GetContent returns null when the user
            // leaves the system picker without choosing, and then nothing happens.
            pickLauncher.callback = { uri -> if (uri != null) pick(uri) }
            pickLauncher.launcher.launch("image/*")
        }
        view.findViewById<Button>(R.id.grantPermissionButton).setOnClickListener {
            // A denial keeps the prompt visible; a grant hides it, shows the grid and loads the
            // pictures.
            permissionLauncher.callback = { granted -> showGallery(granted) }
            permissionLauncher.launcher.launch(readPermission)
        }
        viewModel.images.observe(viewLifecycleOwner) { adapter.setImages(it) }
        showGallery(hasPermission())
    }

    /**
     * From API 33, READ_MEDIA_IMAGES replaces READ_EXTERNAL_STORAGE for reading pictures.
     */
    private val readPermission: String
        get() = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE

    private fun hasPermission(): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), readPermission) == PackageManager.PERMISSION_GRANTED

    private fun showGallery(granted: Boolean) {
        // A permission result can arrive after the view is gone; then there is nothing to update.
        val view = view ?: return
        view.findViewById<View>(R.id.permissionPromptLayout).visibility = if (granted) View.GONE else View.VISIBLE
        view.findViewById<View>(R.id.recyclerView).visibility = if (granted) View.VISIBLE else View.GONE
        // Each grant loads the pictures again, with the view model's default limit.
        if (granted) viewModel.loadImages()
    }

    /** Copies the picture at [uri] into the app's folder and reports its path. */
    private fun pick(uri: Uri) {
        val context = context ?: return
        try {
            val folder = context.appDirectory(BaseDownloadFragment.DOWNLOAD_FOLDER)
            // The copy is named after the current time in milliseconds and always gets a .jpg
            // ending.
            val file = File(folder, "${System.currentTimeMillis()}.jpg")
            // When the resolver gives no stream, no file is written and no path is reported.
            context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
            } ?: return
            onImagePicked?.invoke(file.absolutePath)
        } catch (e: Exception) {
            // A failure to get the folder, open the picture or copy it shows as a message and does
            // not reach the caller.
            showError(e.localizedMessage ?: "Can't open the picture")
        }
    }

    private class GalleryAdapter(
        private val onClick: (Uri) -> Unit
    ) : RecyclerView.Adapter<GalleryAdapter.Holder>() {

        private val images = ArrayList<Uri>()

        fun setImages(list: List<Uri>) {
            images.clear()
            images.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = images.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            // Cells are square, a third of the grid's width to match the three columns. A list
            // 1080 px wide gives cells 360 px tall. Before layout the width is 0, so 240 px is
            // used.
            val size = parent.width / 3
            val imageView = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, if (size > 0) size else 240)
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            return Holder(imageView)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val uri = images[position]
            holder.imageView.loadImage(uri)
            // The listener is set on every bind, so a recycled holder reports the URI of the item
            // it now shows.
            holder.imageView.setOnClickListener { onClick(uri) }
        }

        class Holder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
    }
}
