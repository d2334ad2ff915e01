package sk.rentano.slovenskaposta.helpers

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

/**
 * Runs handler.onAction for every touch event, then leaves link handling and the consumed result
 * to LinkMovementMethod.
 */
class TextViewMovement(private val handler: ActionCallback) : LinkMovementMethod() {
    override fun onTouchEvent(view: TextView, buffer: Spannable, event: MotionEvent) : Boolean {
        handler.onAction()
        return super.onTouchEvent(view, buffer, event)
    }
}
