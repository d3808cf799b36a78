/*
 * Models a Pexels photo decoded from JSON and passed between screens as a Parcelable, and maps it
 * onto the ImageItem fields that image lists read. Only the constructor properties travel in the
 * parcel; the ImageItem getters are worked out from them on each read. localPath and
 * downloadingProgress are var so a download can record its file and progress on the item.
 */
package com.design.studio.model.pexel

import android.graphics.Color
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import template.ImageItem
import java.io.File

/** A photo as the Pexels API returns it (curated, search), with its downloaded file. */
@Parcelize
data class PhotoPexel(
    val id: Long,
    val width: Int = 0,
    val height: Int = 0,
    val url: String? = null,
    val photographer: String? = null,
    @SerializedName("photographer_url") val photographerUrl: String? = null,
    @SerializedName("avg_color") val avgColor: String? = null,
    val src: SrcPexel? = null,
    val alt: String? = null,
    override var localPath: String? = null,
    override var downloadingProgress: Int = 0
) : ImageItem {

    /**
     * Uses the medium size for previews, or the small size when medium is missing.
     */
    @IgnoredOnParcel
    override val thumbUrl: String?
        get() = src?.medium ?: src?.small

    /**
     * Takes the largest size provided first.
     */
    @IgnoredOnParcel
    override val imageUrl: String?
        get() = src?.large2x ?: src?.large ?: src?.original

    @IgnoredOnParcel
    override val profileName: String?
        get() = photographer

    @IgnoredOnParcel
    override val portfolioUrl: String?
        get() = photographerUrl

    /**
     * For example, 1920 by 1080 gives 1920:1080. The result is null when either size is missing,
     * since both default to 0.
     */
    @IgnoredOnParcel
    override val ratio: String?
        get() = if (width > 0 && height > 0) "$width:$height" else null

    /**
     * avg_color is parsed as a colour string; a missing or unparseable value gives 0.
     */
    @IgnoredOnParcel
    override val backgroundColor: Int
        get() = try {
            if (avgColor.isNullOrEmpty()) 0 else Color.parseColor(avgColor)
        } catch (e: IllegalArgumentException) {
            0
        }

    /**
     * The file system is checked on each read, so this turns false if the file is removed.
     */
    @IgnoredOnParcel
    override val isDownloaded: Boolean
        get() = localPath?.let { File(it).exists() } ?: false
}

/**
 * Image URLs of one photo in the sizes Pexels offers, each of which may be null.
 */
@Parcelize
data class SrcPexel(
    val original: String? = null,
    val large2x: String? = null,
    val large: String? = null,
    val medium: String? = null,
    val small: String? = null,
    val portrait: String? = null,
    val landscape: String? = null,
    val tiny: String? = null
) : Parcelable
