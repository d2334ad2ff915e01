package app.lifecycle

import android.os.Bundle
import androidx.lifecycle.Lifecycle

/**
 * Keeps the state restored for the owner's components and writes it back on save, under the key
 * the library's registry uses.
 */
class SavedStateRegistry {

    private var attached = false
    private var restoredState: Bundle? = null

    fun attach(lifecycle: Lifecycle) {
        check(!attached) { "SavedStateRegistry was already attached." }
        attached = true
    }

    fun restore(savedState: Bundle?) {
        check(attached) { "You must call attach() before calling restore()." }
        restoredState = savedState?.getBundle(SAVED_COMPONENTS_KEY)
    }

    fun save(outBundle: Bundle) {
        restoredState?.let { outBundle.putBundle(SAVED_COMPONENTS_KEY, it) }
    }

    private companion object {
        const val SAVED_COMPONENTS_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key"
    }
}
