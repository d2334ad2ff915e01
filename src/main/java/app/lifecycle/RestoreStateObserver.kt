package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Added while the owner is initialized; it is done once the owner is created and then removes
 * itself, as the library's Recreator does.
 */
class RestoreStateObserver(private val owner: SavedStateOwner) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        check(event == Lifecycle.Event.ON_CREATE) { "Next event must be ON_CREATE" }
        owner.lifecycle.removeObserver(this)
    }
}
