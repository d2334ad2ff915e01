/*
 * Stores the owner in the view's tag under the savedStateOwner key.
 */
package app.lifecycle

import android.view.View

fun View.attachOwner(owner: SavedStateOwner) {
    setTag(SavedStateOwnerKeys.savedStateOwner, owner)
}
