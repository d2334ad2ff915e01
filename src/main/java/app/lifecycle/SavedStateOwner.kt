package app.lifecycle

import androidx.savedstate.SavedStateRegistryOwner

/**
 * The app's name for the library's owner of a saved-state registry.
 */
typealias SavedStateOwner = SavedStateRegistryOwner
