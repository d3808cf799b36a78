@file:JvmName("Images")

package extensions

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import java.io.File

/**
 * Loads [model] (a file, path, URL, Uri or resource) into this view with Glide. Null clears the
 * view.
 */
fun ImageView.loadImage(model: Any?) {
    if (model == null) {
        Glide.with(this).clear(this)
        setImageDrawable(null)
        return
    }
    Glide.with(this).load(model).into(this)
}

/**
 * Loads the image at [path] into this view with Glide. [signature] (e.g. the time the image was
 * last written) makes Glide reload it when it changes; corners are rounded by [cornerRadiusDp]
 * when above zero. A null path clears the view.
 */
fun ImageView.loadImage(path: String?, signature: Long, cornerRadiusDp: Int) {
    if (path == null) {
        loadImage(null as Any?)
        return
    }
    var options = RequestOptions().signature(ObjectKey(signature))
    if (cornerRadiusDp > 0) options = options.transform(RoundedCorners(cornerRadiusDp.dpToPx().toInt()))
    Glide.with(this).load(path).apply(options).into(this)
}

/** Shows the image file with Glide. */
fun ImageView.setImageFile(file: File?) = loadImage(file)

/** Shows the image at [path] (a file path) with Glide; null clears the view. */
fun ImageView.setImagePath(path: String?) = loadImage(path?.let { File(it) })

/** Shows the image at [url] with Glide; null clears the view. */
fun ImageView.setImage(url: String?) = loadImage(url)

/** Shows the image file with Glide, cross-fading from the placeholder shown while it loads. */
fun ImageView.loadGlideOrShimmer(file: File?) {
    if (file == null) {
        loadImage(null as Any?)
        return
    }
    Glide.with(this)
        .load(file)
        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
        .into(this)
}
