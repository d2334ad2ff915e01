/*
 * Connects an owner's lifecycle to a SavedStateRegistry and passes restore and save calls on to
 * it. performAttach must run while the lifecycle is still INITIALIZED. performRestore attaches
 * first if that has not happened, then requires the owner to be below STARTED. performSave hands
 * the output bundle straight to the registry.
 */
package app.lifecycle

import android.os.Bundle
import androidx.lifecycle.Lifecycle

class SavedStateController private constructor(private val owner: SavedStateOwner) {

    /**
     * Set once performAttach has finished, so that performRestore then skips attaching.
     */
    private var restored: Boolean = false
    val registry: SavedStateRegistry = SavedStateRegistry()

    fun performAttach() {
        val lifecycle = owner.lifecycle
        check(lifecycle.currentState === Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        lifecycle.addObserver(RestoreStateObserver(owner))
        registry.attach(lifecycle)
        restored = true
    }

    fun performRestore(savedState: Bundle?) {
        // Attaches lazily when the owner did not do it during initialization
        if (!restored) {
            performAttach()
        }
        val lifecycle = owner.lifecycle
        // The allowed states are DESTROYED, INITIALIZED and CREATED; STARTED or RESUMED throws
        // IllegalStateException.
        check(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            "performRestore cannot be called when owner is ${lifecycle.currentState}"
        }
        registry.restore(savedState)
    }

    fun performSave(outBundle: Bundle) {
        registry.save(outBundle)
    }

    companion object Factory {
        @JvmStatic
        fun create(owner: SavedStateOwner): SavedStateController = SavedStateController(owner)
    }
}
