package sk.rentano.slovenskaposta.widgets.bottomSheet

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Shares the gestures of an expanded sheet between the sheet and its list: the sheet can be
 * dragged only while the list is scrolled to its top.
 */
class BottomSheetController {

    private var behavior: CustomBottomSheetBehavior<View>? = null
    private var scrollableView: View? = null
    private var enabled = false

    private val scrollListener = View.OnScrollChangeListener { view, _, _, _, _ -> updateDraggable(view) }

    /**
     * The coordinator and the sheet identify the sheet the behavior drives; only the behavior is
     * kept.
     */
    fun attach(coordinator: CoordinatorLayout, behavior: CustomBottomSheetBehavior<View>, sheet: View) {
        disable()
        this.behavior = behavior
    }

    fun setScrollableView(view: View) {
        scrollableView?.setOnScrollChangeListener(null)
        scrollableView = view
        if (enabled) {
            view.setOnScrollChangeListener(scrollListener)
            updateDraggable(view)
        }
    }

    fun enable() {
        enabled = true
        scrollableView?.let {
            it.setOnScrollChangeListener(scrollListener)
            updateDraggable(it)
        }
    }

    fun disable() {
        enabled = false
        scrollableView?.setOnScrollChangeListener(null)
        behavior?.isDraggable = true
    }

    private fun updateDraggable(view: View) {
        behavior?.isDraggable = !view.canScrollVertically(-1)
    }
}
