/*
 * Serializable holder for the list of types the bottom selection dialog offers.
 */
package sk.rentano.slovenskaposta.dialogs.bottomSelection

import java.io.Serializable
import sk.rentano.slovenskaposta.widgets.shipments.shipments.BottomSelectionType

data class BottomSelectionDialogArguments(
    val selectionTypes: List<BottomSelectionType>
) : Serializable
