/*
 * Sets the order in which image categories are shown; the repository sorts its merged list with
 * it.
 */
package app.image.category

import com.design.studio.model.ImageCategory

// Higher priority first, then alphabetical by title
object ImageCategoryPriorityComparator : Comparator<ImageCategory> {

    override fun compare(o1: ImageCategory, o2: ImageCategory): Int {
        return if (o1.priority > o2.priority) {
            -1
        } else if (o1.priority < o2.priority) {
            1
        } else {
            // String.compareTo is case-sensitive, so "Zoo" sorts before "animals".
            o1.title.compareTo(o2.title)
        }
    }
}
