package ui.imagesearch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.imagepicker.BaseDownloadFragment
import callbacks.ImageListener

/**
 * Base of the Pexels search page: a [BaseDownloadFragment] whose page names its hooks
 * [createBinding] and [onQueryChange], and which keeps its host as [listener] when the host
 * implements [ImageListener].
 */
abstract class BaseFragment : BaseDownloadFragment<ViewBinding>() {

    var listener: ImageListener? = null

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding

    abstract fun onQueryChange(query: String)

    final override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        createBinding(inflater, container ?: throw IllegalStateException("The page needs a container"))

    final override fun onQueryChanged(query: String) = onQueryChange(query)
}
