package com.design.studio.ui.images.unsplash.entity

import android.graphics.Color
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import template.ImageItem
import java.io.File

/**
 * A photo as the Unsplash API returns it (GET photos, search/photos), with the fields the app
 * adds when it stores the photo in UnsplashDao: the search terms it was found for, when it was
 * stored, and the downloaded file.
 */
@Parcelize
data class PhotoUnsplash(
    val id: String,
    @SerializedName("created_at") val createdAt: String? = null,
    val width: Int = 0,
    val height: Int = 0,
    val color: String? = null,
    val description: String? = null,
    @SerializedName("alt_description") val altDescription: String? = null,
    val urls: UrlsUnsplash? = null,
    val links: LinksUnsplash? = null,
    val user: UserUnsplash? = null,
    var searchTags: ArrayList<String>? = null,
    var localCreatedAt: Long = 0,
    override var localPath: String? = null,
    override var downloadingProgress: Int = 0
) : ImageItem {

    @IgnoredOnParcel
    override val thumbUrl: String?
        get() = urls?.small ?: urls?.thumb

    @IgnoredOnParcel
    override val imageUrl: String?
        get() = urls?.regular ?: urls?.full

    @IgnoredOnParcel
    override val profileName: String?
        get() = user?.name

    @IgnoredOnParcel
    override val portfolioUrl: String?
        get() = user?.portfolioUrl ?: user?.links?.html

    @IgnoredOnParcel
    override val ratio: String?
        get() = if (width > 0 && height > 0) "$width:$height" else null

    @IgnoredOnParcel
    override val backgroundColor: Int
        get() = try {
            if (color.isNullOrEmpty()) 0 else Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            0
        }

    @IgnoredOnParcel
    override val isDownloaded: Boolean
        get() = localPath?.let { File(it).exists() } ?: false

    /** The download ping URL that the Unsplash guidelines ask to call when a photo is used. */
    @IgnoredOnParcel
    val downloadLocation: String?
        get() = links?.downloadLocation
}

@Parcelize
data class UrlsUnsplash(
    val raw: String? = null,
    val full: String? = null,
    val regular: String? = null,
    val small: String? = null,
    val thumb: String? = null
) : Parcelable

@Parcelize
data class LinksUnsplash(
    val self: String? = null,
    val html: String? = null,
    val download: String? = null,
    @SerializedName("download_location") val downloadLocation: String? = null
) : Parcelable

@Parcelize
data class UserUnsplash(
    val id: String? = null,
    val username: String? = null,
    val name: String? = null,
    @SerializedName("portfolio_url") val portfolioUrl: String? = null,
    val links: LinksUnsplash? = null
) : Parcelable
