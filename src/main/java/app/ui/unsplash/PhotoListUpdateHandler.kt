package app.ui.unsplash

import android.view.View
import com.design.studio.ui.images.unsplash.entity.PhotoUnsplash
import com.design.studio.ui.images.unsplashpack.presentation.UnsplashPickerActivity

class PhotoListUpdateHandler(val activity: UnsplashPickerActivity) :
    Function1<i1.g_2<PhotoUnsplash>?, Unit> {

    override fun invoke(newList: i1.g_2<PhotoUnsplash>?) {
        // The no-result text shows for a null list as well as an empty one.
        activity.binding.noResultTextView.visibility =
            if (newList != null && !newList.isEmpty()) View.GONE else View.VISIBLE
        // Hands the new list to the adapter's differ
        val differ = activity.adapter.d
        val currentList = differ.c
        // Submitting the same list instance again does nothing, not even a diff.
        if (newList !== currentList) {
            val snapshot = differ.d
            // A pending snapshot takes precedence over the current list as the previous content.
            val previous = snapshot ?: currentList
            if (newList != null) {
                if (previous != null) {
                    if (currentList == null) {
                        if (snapshot != null && currentList == null) {
                            newList.d()
                            throw NullPointerException()
                        }
                        throw IllegalStateException("must be in snapshot state to diff")
                    }
                    val callback = differ.g
                    i1.g_2.s
                    si.j_2.M0(i1.i_2(callback))
                    throw NullPointerException()
                }
                differ.c = newList
                i1.g_2.s
                si.j_2.M0(i1.h_2.s)
                throw NullPointerException()
            }
            if (previous != null) {
                throw NullPointerException()
            }
            if (currentList != null) {
                val callback = differ.g
                i1.g_2.s
                si.j_2.M0(i1.i_2(callback))
                throw NullPointerException()
            }
            if (snapshot != null) {
                differ.d = null
            }
            // Nothing was shown before and nothing is shown now, so the reported change covers
            // zero items.
            differ.a.d(0, 0)
            for (listener in differ.b) {
                // previous is always null here; listeners are still told that the list was
                // replaced.
                listener.a(previous)
            }
        }
    }
}
