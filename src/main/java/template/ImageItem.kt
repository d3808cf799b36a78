package template

import android.os.Parcelable

/**
 * A picture shown in a picker grid cell (item_photo): its thumbnail URL, the owner's name, the
 * aspect ratio ("w:h") of its card, the placeholder background colour and whether it is already
 * downloaded (which hides the download overlay). The photos of the image search (Unsplash,
 * Pexels) are such items; the full-size preview shows [imageUrl], and the owner's name links to
 * [portfolioUrl].
 */
interface ImageItem : Parcelable {
    val thumbUrl: String?
    val imageUrl: String?
    val profileName: String?
    val portfolioUrl: String?
    val ratio: String?
    val backgroundColor: Int
    val isDownloaded: Boolean

    /** The downloaded file, once there is one. */
    var localPath: String?

    /** 0 idle, 1 while a download runs, 100 when downloaded. */
    var downloadingProgress: Int
}
