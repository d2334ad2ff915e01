package sk.rentano.slovenskaposta.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that ignores all touch input and always switches pages
 * without a scroll animation.
 */
class FragmentViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    override fun setCurrentItem(item: Int) {
        // Both overloads force smoothScroll to false, so callers cannot turn the animation back
        // on.
        super.setCurrentItem(item, false)
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) =
        super.setCurrentItem(item, false)

    override fun onTouchEvent(event: MotionEvent?): Boolean = false

    /**
     * Returning false here means touches are never taken from child views, so controls inside
     * pages still receive them.
     */
    override fun onInterceptTouchEvent(motionEvent: MotionEvent): Boolean = false
}
