/*
 * A parcelable description of one preset background file. It is stored remotely in Firebase
 * Storage and cached under the app's files directory. The type decides both the subfolder and the
 * extension. The local path adds the ratio folder, while the remote path leaves it out.
 * downloadAndRender uses the cached file when it is non-empty, and otherwise downloads the file
 * and renders it when progress reaches 100. downloadStatus allows only one download attempt per
 * instance, because nothing shown resets it to NONE.
 */
package com.design.studio.ui.content.background.preset.model.entity

import android.content.Context
import android.os.Parcelable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.design.studio.model.enum_.DownloadStatus
import com.design.studio.ui.editor.common.model.entity.ContentType
import com.google.firebase.storage.FirebaseStorage
import com.logo.maker.studio.R
import extensions.setImageFile
import kotlinx.parcelize.Parcelize
import model.NoArg
import svg.SvgLoader
import extensions.file
import extensions.filesDir
import extensions.format
import extensions.logD
import extensions.loge
import extensions.subFolder
import extensions.toFile
import java.io.File

@Parcelize
class PresetBackground(
    val collectionFolder: String = "",
    val name: String = "",
    val type: Int = ContentType.IMAGE.id,
    val ratio: String = "1x1",
) : Parcelable {

    @Transient
    private var modelType = PresetBackground::class.java.name

    val colorMap = HashMap<Int, Int>()

    var downloadStatus = DownloadStatus.NONE

    @NoArg
    val folderName = "PresetBackgrounds"

    /**
     * Only the VECTOR id maps to "Vectors" and "svg"; every other id, including the default IMAGE,
     * maps to "Images" and "webp".
     */
    val typeName get() = if (type == ContentType.VECTOR.id) "Vectors" else "Images"

    val typeFolder get() = typeName.lowercase()

    val typeExt get() = if (type == ContentType.VECTOR.id) "svg" else "webp"

    @get:DrawableRes
    val placeholderImageRes get() = R.drawable.ic_image_24

    /**
     * Example: collectionFolder "Nature", name "sea" and an image type give
     * "PresetBackgrounds/Nature/images/sea.webp".
     */
    private fun getFirePath(): String {
        return "$folderName/$collectionFolder/$typeFolder/$name.$typeExt"
    }

    @NoArg
    fun folder(context: Context): File? {
        return context.filesDir("$folderName")
    }

    /**
     * This only builds the path, since createIfNotExists is false. For the example above with
     * ratio "1x1", the local file sits under PresetBackgrounds/1x1/Nature/images/sea.webp. The
     * result is null if any step returns null.
     */
    fun path(context: Context): String? {
        return folder(context)
            ?.subFolder(ratio)
            ?.subFolder(collectionFolder)
            ?.subFolder(typeFolder)
            ?.file(
                fileName = "$name.$typeExt",
                createIfNotExists = false,
            )?.path
    }

    /**
     * Only colors already in the map are remapped; an unknown oldColor is ignored and no key is
     * ever added here.
     */
    fun updateColor(oldColor: Int, newColor: Int) {
        if (colorMap.containsKey(oldColor)) {
            colorMap[oldColor] = newColor
        }
    }

    fun isDownloaded(context: Context): Boolean {
        // An empty file at the path counts the same as a missing one.
        val file = File(path(context) ?: return false)
        return file.exists() && file.length() > 0L
    }

    fun downloadAndRender(context: Context, imageView: ImageView) {
        if (isDownloaded(context)) {
            render(context, imageView)
        } else {
            // Both the success and failure listeners report 100f, so render is reached after
            // either outcome.
            download(context) { progress, isCompleted ->
                if (progress >= 100f) {
                    render(context, imageView)
                }
            }
        }
    }

    fun download(context: Context, completion: (progress: Float, isCompleted: Boolean) -> Unit) {
        // If there is no usable path, the method returns without ever calling completion.
        val path = path(context) ?: return
        val file = path.toFile() ?: return

        // Any status other than NONE, including FAILED, makes later calls return silently without
        // calling completion.
        if (downloadStatus != DownloadStatus.NONE) {
            return
        }

        downloadStatus = DownloadStatus.DOWNLOADING

        logD("Reference: ${getFirePath()}", this)
        logD("Destination: $file", this)

        FirebaseStorage.getInstance()
            .getReference(getFirePath())
            .getFile(file)
            .addOnSuccessListener {
                completion(100f, true)
                this@PresetBackground.downloadStatus = DownloadStatus.COMPLETED
            }
            .addOnFailureListener {
                completion(100f, false)
                this@PresetBackground.downloadStatus = DownloadStatus.FAILED
            }
            .addOnProgressListener { taskSnapshot ->
                val progress =
                    100f * taskSnapshot.bytesTransferred / taskSnapshot.totalByteCount.toFloat()

                logD(if (progress == 0f) "Downloading" else "${format(progress)}% Downloaded", this)

                completion(progress, false)
            }
    }

    fun render(context: Context, imageView: ImageView): Boolean {

        // The view is cleared first, so a previous image does not stay visible if loading fails.
        imageView.setImageResource(R.drawable.transparent)

        val file: File? = path(context)?.toFile()

        if (file != null) {
            if (type == ContentType.VECTOR.id) {
                // Vectors are drawn from the SVG file with the custom colors applied
                try {
                    val svg = SvgLoader.load(file)
                    // The color map is set before into() so the replacement colors show in the
                    // drawn vector.
                    svg.colorMap = colorMap
                    svg.into(imageView)
                    return true
                } catch (e: Exception) {
                    // Any exception while loading or drawing the SVG is logged, and the view is
                    // left transparent with a false result.
                    loge(e.localizedMessage ?: "EXCEPTION", e)
                    imageView.setImageResource(R.drawable.transparent)
                    return false
                }
            } else {
                imageView.setImageFile(file)
                return true
            }
        } else {
            imageView.setImageResource(R.drawable.transparent)
            return false
        }
    }

    companion object {
        /** Hands a successful task's result to the callback unchanged. */
        @JvmStatic fun deliverResult(callback: (Any?) -> Unit, result: Any?) = callback(result)
    }
}
