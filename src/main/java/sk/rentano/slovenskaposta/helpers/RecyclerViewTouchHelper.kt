package sk.rentano.slovenskaposta.helpers

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks the parent view not to intercept touch events while the user drags
 * inside this [RecyclerView].
 */
fun RecyclerView.disallowParentInterceptOnMove() {
    addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
        override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean {
            // On a move, the parent is asked not to intercept, so a drag stays with this list
            // instead of scrolling the parent.
            if (motionEvent.action == MotionEvent.ACTION_MOVE) {
                recyclerView.parent.requestDisallowInterceptTouchEvent(true)
            }
            // Returning false leaves every event to the RecyclerView's own handling.
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit
    })
}
