package app.tracking.verify

import sk.rentano.slovenskaposta.data.resultBodies.AutoTrackItemResultBody

/**
 * Receives the tap on a row's end icon, which shows while the list is being edited: the item is
 * deleted.
 */
interface AddresseeHandler {
    fun onDeleteClick(autoTrackItem: AutoTrackItemResultBody)
}
