/*
 * Applies each emitted drafts list to DraftsFragment. It stores the list as the fragment's boards,
 * shows the placeholder and starts its animation only when the list is empty, then hands the same
 * list to the adapter.
 */
package app.drafts

import android.graphics.drawable.AnimationDrawable
import androidx.core.view.isVisible
import app.binding2.CreateCaptionBaseBinding
import com.design.studio.model.Board

class DraftsListObserver(
    private val fragment: DraftsFragment,
    private val binding: CreateCaptionBaseBinding
) : (MutableList<Board>) -> Unit {
    override fun invoke(boards: MutableList<Board>) {
        fragment.boards = boards
        binding.root.isVisible = fragment.boards.isEmpty()
        val drawable = binding.imageView.drawable
        if(fragment.boards.isEmpty() && drawable is AnimationDrawable)
            drawable.start()
        fragment.adapter.items = fragment.boards
    }
}
