package app.ui.unsplash

import android.view.View
import androidx.paging.PagedList
import com.design.studio.ui.images.unsplash.entity.PhotoUnsplash
import com.design.studio.ui.images.unsplashpack.presentation.UnsplashPickerActivity

class PhotoListUpdateHandler(val activity: UnsplashPickerActivity) :
    Function1<PagedList<PhotoUnsplash>?, Unit> {

    override fun invoke(newList: PagedList<PhotoUnsplash>?) {
        // The no-result text shows for a null list as well as an empty one.
        activity.binding.noResultTextView.visibility =
            if (newList != null && !newList.isEmpty()) View.GONE else View.VISIBLE
        // Hands the new list to the adapter's differ. Submitting the same list instance again does
        // nothing, not even a diff.
        activity.adapter.submitList(newList)
    }
}
