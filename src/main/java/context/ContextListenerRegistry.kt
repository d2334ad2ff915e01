/*
 * Holds one optional Context and a set of listeners. It notifies every listener when a context is
 * attached, and it notifies a new listener at once if a context is already held.
 */
package context

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

class ContextListenerRegistry {
    @Volatile
    private var context: Context? = null
    private val listeners: MutableSet<ContextListener> = CopyOnWriteArraySet<ContextListener>()

    fun addListener(listener: ContextListener) {
        // Reads the volatile field once, so the check and the call use the same value.
        val context = this.context
        if (context != null) {
            listener.onContextAvailable(context)
        }
        // Notification comes before the add, so re-adding a registered listener notifies it again
        // without storing a duplicate.
        this.listeners.add(listener)
    }

    fun clearContext() {
        this.context = null
    }

    fun attachContext(context: Context) {
        this.context = context

        for (listener in this.listeners) {
            listener.onContextAvailable(context)
        }
    }
}
