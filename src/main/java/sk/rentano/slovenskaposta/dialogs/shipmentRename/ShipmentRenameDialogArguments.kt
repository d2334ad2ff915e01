/*
 * Serializable holder for the label to prefill, null by default.
 */
package sk.rentano.slovenskaposta.dialogs.shipmentRename

import java.io.Serializable

data class ShipmentRenameDialogArguments(val label: String? = null): Serializable
