package pexels

import app.ui.photos.PhotoAdapter
import template.ImageItem

/**
 * The photo grid of the Pexels page. The constructor's function takes taps on a photo;
 * [onPhotoClick] takes taps on its eye (detail) button.
 */
class PexelPhotoAdapter<T : ImageItem>(
    onItemClick: (position: Int, photo: T) -> Unit
) : PhotoAdapter<T>(onItemClick) {

    var onPhotoClick: ((photo: T) -> Unit)?
        get() = onPhotoDetail
        set(value) {
            onPhotoDetail = value
        }
}
