package template

/**
 * A picture shown in a picker grid cell (item_photo): its thumbnail URL, the owner's name, the
 * aspect ratio ("w:h") of its card, the placeholder background colour and whether it is already
 * downloaded (which hides the download overlay).
 */
data class ImageItem(
    val thumbUrl: String?,
    val profileName: String?,
    val ratio: String?,
    val backgroundColor: Int,
    val isDownloaded: Boolean
)
