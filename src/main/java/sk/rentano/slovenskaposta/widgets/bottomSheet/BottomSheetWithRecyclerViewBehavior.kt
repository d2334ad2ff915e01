package sk.rentano.slovenskaposta.widgets.bottomSheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Behavior of the map's bottom sheets, which hold lists. The sheet view must declare it as its
 * app:layout_behavior, or from() throws.
 */
class BottomSheetWithRecyclerViewBehavior<V : View> : CustomBottomSheetBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    abstract class SheetCallback : BottomSheetBehavior.BottomSheetCallback()

    fun addSheetCallback(callback: SheetCallback) {
        addBottomSheetCallback(callback)
    }

    /**
     * While the active ticket is shown the sheet cannot be dragged, so it stays below the ticket.
     */
    fun setActiveTicketShown(shown: Boolean) {
        isDraggable = !shown
    }

    companion object {
        @JvmStatic
        fun <V : View> from(view: V): BottomSheetWithRecyclerViewBehavior<V> {
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            @Suppress("UNCHECKED_CAST")
            return params.behavior as? BottomSheetWithRecyclerViewBehavior<V>
                ?: throw IllegalArgumentException("The view is not associated with BottomSheetWithRecyclerViewBehavior")
        }
    }
}
