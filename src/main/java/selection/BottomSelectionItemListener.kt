/*
 * Notified of the BottomSelectionType the user picked from the selection list.
 */
package selection

import sk.rentano.slovenskaposta.widgets.shipments.shipments.BottomSelectionType

interface BottomSelectionItemListener {
    fun onItemSelected(type: BottomSelectionType)
}
