/*
 * Models one downloadable design asset and manages its local copy. The local path comes from
 * folder, which subclasses override, and the bytes come from Firebase Storage at firebasePath.
 * download records its state in downloadStatus and reports progress through a callback. render
 * draws the local file into an ImageView as an SVG or a bitmap, and downloadAndRender chains the
 * two. colorMap carries color substitutions into the SVG renderer.
 */
package com.design.studio.ui.home.template.entity

import android.content.Context
import android.widget.ImageView
import com.design.studio.model.enum_.DownloadStatus
import com.design.studio.ui.editor.common.model.entity.ContentType
import com.google.firebase.storage.FirebaseStorage
import com.logo.maker.studio.R
import extensions.childFile
import extensions.formatted
import extensions.log
import extensions.logError
import extensions.subFolder
import extensions.toFileOrNull
import extensions.loadImage
import java.io.File
import svg.SimpleSVG

open class LocalContent(
    val name: String,
    val content: String,
    val type: ContentType,
    val firebasePath: String?
) {

    val colorMap = HashMap<Int, Int>()

    var downloadStatus = DownloadStatus.NONE

    /**
     * The base returns null, so without an override path is null, isDownloaded is false, download
     * does nothing and render shows the transparent image.
     */
    open fun folder(context: Context): File? {
        return null
    }

    open fun path(context: Context): String? {
        // Builds folder/local/<content>/<name>.<extension>, e.g. content shapes and name star give
        // .../local/shapes/star.<extension>.
        return folder(context)?.subFolder("local")?.subFolder(content)?.childFile("$name.${type.extension}", false)?.path
    }

    fun isDownloaded(context: Context): Boolean {
        // A missing path or a zero-length file both count as not downloaded.
        return File(path(context) ?: return false).run {
            exists() && length() > 0
        }
    }

    val typeName get() = if (type == ContentType.VECTOR) "Vectors" else "Images"

    fun download(context: Context, completion: ((Float, Boolean) -> Unit)) {
        path(context)?.toFileOrNull()?.let {
            val firebasePathNew = firebasePath ?: return
            // A second call while a download is in flight returns early, so the asset is not
            // fetched twice at once.
            if (downloadStatus == DownloadStatus.DOWNLOADING) return
            downloadStatus = DownloadStatus.DOWNLOADING
            "firebase: $firebasePathNew".log(this)
            "local: $it".log(this)

            FirebaseStorage.getInstance().getReference(firebasePathNew)
                .getFile(it)
                .addOnSuccessListener {
                    // The callback runs before the status becomes COMPLETED, so it still sees
                    // DOWNLOADING.
                    completion(100f, true)
                    downloadStatus = DownloadStatus.COMPLETED
                }.addOnFailureListener {
                    completion(100f, false)
                    downloadStatus = DownloadStatus.FAILED
                }
                .addOnProgressListener {
                    // E.g. 512 of 2048 bytes gives 25.0; progress calls always pass false, so only
                    // the success listener reports true.
                    val percentComplete: Float = (100.0f * it.bytesTransferred) / it.totalByteCount
                    if (percentComplete == 0f)
                        "Downloading".log(this)
                    else
                        "${percentComplete.formatted()}% Downloaded".log(this)
                    completion(percentComplete, false)
                }
        }

    }

    fun downloadAndRender(context: Context, imageView: ImageView) {
        if (isDownloaded(context))
            render(context, imageView)
        else
            download(context) { progress, _ ->
                if (progress >= 100f) {
                    render(context, imageView)
                }
            }
    }

    fun render(context: Context, imageView: ImageView): Boolean {
        // Cleared first so the previous image does not remain if the file is missing or fails to
        // draw.
        imageView.setImageResource(R.drawable.transparent)
        path(context)?.toFileOrNull()?.let { file ->
            if (type == ContentType.VECTOR) {
                return try {
                    SimpleSVG(file).apply {
                        // The renderer is given this object's own map, not a copy.
                        this.colorMap = this@LocalContent.colorMap
                        this@apply.load(imageView)
                    }
                    true
                } catch (ex: Exception) {
                    logError(ex.localizedMessage ?: "EXCEPTION", ex)
                    imageView.setImageResource(R.drawable.transparent)
                    false
                }
            } else {
                imageView.loadImage(file)
                return true
            }
        }
        imageView.setImageResource(R.drawable.transparent)
        return false
    }

    fun updateColor(previousColor: Int, nextColor: Int) {
        // Only keys already present change: the entry for previousColor takes nextColor as its
        // value, so {red→red} becomes {red→blue}, and an unknown color is ignored.
        colorMap[previousColor]?.let {
            colorMap[previousColor] = nextColor
        }
    }

    companion object {
        const val LOGO = "logo"
        const val ART = "art"
        const val BACKGROUND = "background"
        const val FRAME = "frame"
    }
}
