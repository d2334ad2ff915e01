package sk.rentano.slovenskaposta.widgets.bottomSheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Bottom sheet behavior whose own nested scrolling can be switched off, so that a
 * BottomSheetController can take the content's scrolling over.
 */
open class CustomBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    private var contentScrollEnabled = true

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setContentScrollEnabled(enabled: Boolean) {
        contentScrollEnabled = enabled
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        return contentScrollEnabled && super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)
    }
}
