/*
 * Describes a clip art asset kept in Firebase Storage, fetches it into a local folder tree, and
 * draws it into an ImageView. Subclasses supply the local root folder, the remote top folder and a
 * placeholder. path builds the local file location, download fetches the remote file there and
 * tracks downloadStatus, and render shows that file as an SVG or through Glide. colorMap holds
 * color replacements that are applied to vector renders and changed through updateColor.
 */
package com.design.studio.model.svg

import android.content.Context
import android.widget.ImageView
import com.design.studio.model.enum_.DownloadStatus
import com.design.studio.ui.editor.common.model.entity.ContentType
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.annotations.SerializedName
import com.logo.maker.studio.R
import extensions.createChildFile
import extensions.logDebug
import extensions.logError
import extensions.mkdirs
import extensions.toFile
import extensions.formatDecimal
import extensions.loadGlideOrShimmer
import java.io.File
import svg.SvgLoader

// Base class for downloadable clip art assets
abstract class ClipArt(
    @SerializedName(value = "firebaseFolder", alternate = ["category"]) var firebaseFolder: String,
    var name: String,
    var type: ContentType
) {

    @Transient
    private var modelType = this.javaClass.name

    /**
     * Maps an original color to its replacement, and is handed to SvgLoader on each vector render.
     */
    val colorMap = HashMap<Int, Int>()

    var downloadStatus: DownloadStatus = DownloadStatus.NONE


    abstract fun folder(context: Context): File?
    abstract fun getPlaceholderImageRes(): Int


    /**
     * Example: firebaseFolder shapes, name star and extension svg give shapes-star-svg.
     */
    val preferenceKey get() = firebaseFolder + "-" + name + "-" + typeExt
    /**
     * Remote object path, matching the local tree built by path: with folder name clipart and a
     * type titled Vector, this gives clipart/shapes/vector/star.svg.
     */
    private val firePath get() = getFolderName() + "/" + firebaseFolder + "/" + typeFolder + "/" + name + "." + typeExt
    abstract fun getFolderName(): String
    val typeExt get() = type.extension
    val typeName get() = type.titleEnglish
    val typeFolder get() = typeName.lowercase()


    fun download(context: Context, completion: (Float, Boolean) -> Unit) {
        val path = path(context)
        // If the local folders or file cannot be created, completion reports a failure and this
        // returns.
        val file = path?.toFile() ?: return completion.invoke(100f, false)
        // Only a NONE status starts a transfer. While downloading or after it ends, further calls
        // return without invoking completion, since the status is not reset here.
        if (downloadStatus != DownloadStatus.NONE) return
        downloadStatus = DownloadStatus.DOWNLOADING
        logDebug("Reference: $firePath", this)
        logDebug("Destination: $file", this)
        FirebaseStorage.getInstance().getReference(firePath)
            .getFile(file)
            .addOnSuccessListener {
                completion.invoke(100f, true)
                downloadStatus = DownloadStatus.COMPLETED
            }
            .addOnFailureListener {
                completion.invoke(100f, false)
                downloadStatus = DownloadStatus.FAILED
            }
            .addOnProgressListener {
                // Percent of bytes received, for example 512 of 2048 bytes gives 25. Completion
                // gets false until the success listener reports 100 and true.
                val progress = it.bytesTransferred * 100f / it.totalByteCount
                logDebug(if (progress == 0f) "Downloading" else "${formatDecimal(1, progress)}% Downloaded", this)
                completion.invoke(progress, false)
            }
    }


    /**
     * Calling path creates the folders as a side effect, and an empty file counts as not
     * downloaded.
     */
    fun isDownloaded(context: Context): Boolean {
        val path = path(context)
        val file = path?.let { File(it) }
        return file?.exists() == true && file.length() > 0
    }

    /**
     * Builds root/firebaseFolder/typeFolder/name.typeExt and creates each folder along the way. It
     * yields null if the root or any step gives null.
     */
    fun path(context: Context): String? {
        return folder(context)?.let { root ->
            root.mkdirs("$firebaseFolder")?.let { folder ->
                folder.mkdirs("$typeFolder")?.let {
                    it.createChildFile("$name.$typeExt", false)?.path
                }
            }
        }
    }


    fun render(context: Context, imageView: ImageView): Boolean {
        // Cleared first so that a missing or failed load leaves no stale image.
        imageView.setImageResource(R.drawable.transparent)
        val file = path(context)?.toFile()
        if (file != null) {
            if (type == ContentType.VECTOR) {
                return try {
                    SvgLoader.fromFile(file).apply {
                        this.colorMap = this@ClipArt.colorMap
                    }.into(imageView)
                    true
                } catch (exception: Exception) {
                    logError(
                        this@ClipArt, exception.localizedMessage ?: "EXCEPTION", exception
                    )
                    imageView.setImageResource(R.drawable.transparent)
                    false
                }
            } else {
                imageView.loadGlideOrShimmer(file)
                return true
            }
        } else {
            imageView.setImageResource(R.drawable.transparent)
            return false
        }
    }

    fun updateColor(oldColor: Int, newColor: Int) {
        // Only colors already in the map are remapped, and the change shows on the next render.
        if (colorMap.containsKey(oldColor)) colorMap[oldColor] = newColor
    }

}
