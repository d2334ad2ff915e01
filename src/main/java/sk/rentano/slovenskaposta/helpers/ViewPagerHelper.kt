/*
 * Disables overscroll effects on a ViewPager2 through its first child, when that child is a
 * RecyclerView.
 */
package sk.rentano.slovenskaposta.helpers

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.disableOverScroll() {
    if (childCount > 0) {
        (getChildAt(0) as? RecyclerView)?.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
    }
}
