/*
 * Describes content that lives in Firebase Storage in an original and a thumbnail form, and copies
 * it into a local folder tree. Subclasses supply folder() and folderName. Because the base
 * folder() returns null, every local path is null until a subclass overrides it, and then
 * isDownloaded is false while render and download do nothing. download fetches into path() and
 * records downloadStatus. render loads the local file: vectors go through an SVG loader recoloured
 * by colorMap, and other types go through an image loader. downloadAndRender chains the two.
 */
package com.design.studio.ui.content.common.entity

import adapters.BindingAdapters
import android.content.Context
import android.widget.ImageView
import com.design.studio.model.enum_.DownloadStatus
import com.design.studio.ui.editor.common.model.entity.ContentType
import com.google.firebase.storage.FirebaseStorage
import com.logo.maker.studio.R
import extensions.childFile
import extensions.format
import extensions.log
import extensions.logError
import extensions.subFolder
import extensions.toFile
import svg.FileSvgLoader
import svg.SvgLoader
import java.io.File

/**
 * The constructor properties are marked transient, which Gson skips by default, while colorMap and
 * downloadStatus are not marked.
 */
open  class DownloadableContent(
    @Transient open val collectionTitle: String = "",
    @Transient open val collectionFolder: String? = null,
    @Transient open val name: String = "",
    @Transient open val type: Int = ContentType.IMAGE.id,
    @Transient open val ratio: String? = null)
{
    // Default placeholder
    @Transient
    open val placeholderImageRes:Int = 0

    /**
     * Maps palette colors to replacement colors. render passes it to the SVG loader, and
     * updateColor edits it.
     */
    val colorMap = HashMap<Int, Int>()

    // Default is None
    var downloadStatus = DownloadStatus.NONE

    @Transient
    open val folderName: String = ""

    /**
     * A null path or a zero-length file counts as not downloaded, so an empty leftover file
     * triggers a new download.
     */
    fun isDownloaded(context: Context, isOriginal: Boolean = true) = path(context, isOriginal)?.let { File(it) }?.run {
                                                                                    exists() && (length() > 0L)
                                                                               } ?: false

    inline fun isOriginalDownloaded(context: Context) = isDownloaded(context)

    inline fun isThumbnailDownloaded(context: Context) = isDownloaded(context, false)

    /////////////////////////////////////
    // Paths
    /////////////////////////////////////
    open fun path(context: Context, isOriginal: Boolean = true): String? = if(isOriginal)
    {
        // For example, with base folder F, ratio "square", collection "Nature", a vector type and
        // the name "leaf", the path is F/square/Nature/vectors/original/leaf.svg. If adding the
        // ratio folder yields null, path stays at F.
        val extension = this.originalExt
        folder(context)?.let()
        {
            // folder/ratio/collection/typeFolder/original|thumb/name
            var path = it
            // Adding ratio, if needed.
            ratio?.run { path.subFolder(this) }?.let { path = it }
            path.subFolder(collectionFolderNonNull)?.subFolder(typeFolder)?.subFolder("original")
        }?.childFile("$name.$extension", false)?.path
    }
    else
    {
        // Thumbnails go under "thumb" and use webp for images and svg for vectors.
        val thumbExt = this.thumbExt
        folder(context)?.let()
        {
            // folder/ratio/collection/typeFolder/original|thumb/name
            var path = it
            // Adding ratio, if needed.
            ratio?.run { path.subFolder(this) }?.let { path = it }
            path.subFolder(collectionFolderNonNull)?.subFolder(typeFolder)?.subFolder("thumb")
        }?.childFile("$name.$thumbExt", false)
            ?.path
    }

    open fun folder(context: Context): File? = null

    /**
     * For example, collection title "Nature", name "leaf" and an image type give
     * "Nature-leaf-png".
     */
    val preferenceKey get() = "$collectionTitle-$name-$originalExt"

    inline val originalExt get() = if(type == ContentType.VECTOR.id) "svg" else "png"

    /**
     * The remote layout puts ratio after the type folder, unlike the local layout. With folderName
     * "bg", the same example becomes bg/Nature/vectors/square/original/leaf.svg.
     */
    open val firebaseOriginalPath get() = "${folderName}/${collectionFolderNonNull}/$typeFolder$ratioFolder/original/$name.$originalExt"

    /**
     * Falls back to the title when no explicit folder is set.
     */
    inline val collectionFolderNonNull get() = collectionFolder ?: collectionTitle

    inline val typeName get() = if(type == ContentType.VECTOR.id)  "Vectors" else "Images"

    inline val typeFolder get() = typeName.lowercase()

    inline val ratioFolder get() = ratio?.run { "/$this" }?:""

    inline val thumbExt get() = if(type ==ContentType.VECTOR.id)  "svg" else "webp"

    inline val firebaseThumbPath get() = "${folderName}/${collectionFolderNonNull}/$typeFolder$ratioFolder/thumb/$name.$thumbExt"


    /////////////////////////////////
    /// Rendering
    /////////////////////////////////

    // Shows the downloaded file in the view; returns false when nothing could be shown.
    fun render(context: Context,
               imageView: ImageView,
               original:Boolean = true): Boolean
    {
        // Clears the view first, so a recycled ImageView does not keep its previous image while
        // loading.
        imageView.setImageResource(R.drawable.transparent)

        val optimisedImage =  path(context, original)?.toFile()

        optimisedImage?.let()
        { file ->
            if (type == ContentType.VECTOR.id)
            {
                // Only the SVG branch catches exceptions. On failure the view is cleared again and
                // false is returned.
                return try
                {
                    val loader: SvgLoader = FileSvgLoader(file)
                    loader.colorMap = colorMap
                    loader.into(imageView)
                    true
                }
                catch (e: Exception)
                {
                    logError(e.localizedMessage?:"EXCEPTION", e)
                    imageView.setImageResource(R.drawable.transparent)
                    false
                }
            }
            else
            {
                BindingAdapters.loadImage(imageView, file)
                return true
            }
        }

        // Reached only when the path is null, because both branches above return.
        imageView.setImageResource(R.drawable.transparent)
        return false
    }

    /////////////////////////////////
    /// Downloading
    /////////////////////////////////
    fun download(context: Context,
                 isOriginal:Boolean = true,
                 completion: (Float, Boolean)->Unit)
    {
        // When the local path is null, nothing happens and completion is never called.
        val localPath = path(context, isOriginal)
        localPath?.toFile()?.let()
        {
            // Check status, no need to proceed if currently downloading
            if(downloadStatus==DownloadStatus.DOWNLOADING) return

            // Set current download status
            downloadStatus = DownloadStatus.DOWNLOADING

            // Configuring storage path
            val firebasePath = if(isOriginal) firebaseOriginalPath else firebaseThumbPath
            "firebase: $firebasePath".log(this)
            "local: $it".log(this)

            // Success and failure both report 100, with the boolean telling them apart.
            // downloadStatus is updated after completion runs.
            FirebaseStorage.getInstance()
                .getReference(firebasePath)
                .getFile(it)
                .addOnSuccessListener { completion(100f, true)                                       // Success
                    downloadStatus = DownloadStatus.COMPLETED }
                .addOnFailureListener { completion(100f, false)                                         // Failure
                     downloadStatus=DownloadStatus.FAILED}
                .addOnProgressListener {
                    // For example, 512 of 2048 bytes gives 25.0. Progress callbacks always pass
                    // false.
                    val progress = it.bytesTransferred * 100f / it.totalByteCount

                    (if (progress == 0f) "Downloading" else "${progress.format()}% Downloaded").log(this)
                    completion(progress, false)
                }
        }
    }

    fun renderOriginal(context: Context, imageView:ImageView) = render(context, imageView)

    fun renderThumbnail(context: Context, imageView:ImageView) = render(context, imageView, false)

    fun downloadOriginal(context: Context, completion: (value: Float, status:Boolean) -> Unit) = download(context, true, completion)

    fun downloadThumbnail(context: Context, completion: (value: Float, status:Boolean) -> Unit) = download(context, false, completion)

    fun downloadAndRender(context: Context, imageView: ImageView, isOriginal:Boolean)
    {
        if(isDownloaded(context, isOriginal)) render(context, imageView, isOriginal)
        else
        {
            // Both terminal callbacks report 100, so render is attempted even after a failed
            // download.
            download(context, isOriginal) { value, status ->
                if (value >= 100f) {
                    render(context, imageView, isOriginal)
                }
            }
        }
    }

    // Replaces the mapped color of a palette color that is already present.
    fun updateColor(prevColor: Int, newColor:Int)
    {
        // Unknown colors are ignored rather than added, so the map must already hold prevColor for
        // a change to apply.
        if(colorMap.containsKey(prevColor))
        {
            colorMap[prevColor] = newColor
        }
    }
}
