package app.animation

import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2

/**
 * Pulls neighbouring pages in so [offsetPx] of each shows beside the current one, [pageMarginPx]
 * apart from it.
 */
class OffsetPageTransformer(
    private val offsetPx: Int,
    private val pageMarginPx: Int,
    private val viewPager: ViewPager2
) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val offset = position * -(2 * offsetPx + pageMarginPx)
        if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            val rtl = ViewCompat.getLayoutDirection(viewPager) == ViewCompat.LAYOUT_DIRECTION_RTL
            page.translationX = if (rtl) -offset else offset
        } else {
            page.translationY = offset
        }
    }
}
