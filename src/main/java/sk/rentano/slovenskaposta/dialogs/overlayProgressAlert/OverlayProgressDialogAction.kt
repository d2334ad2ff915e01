/*
 * Bundles the loading mode, the alert type to show on error and an optional shipment id, which is
 * null by default; as a data class it compares by value.
 */
package sk.rentano.slovenskaposta.dialogs.overlayProgressAlert

import java.io.Serializable
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogType
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.NewShipmentSendRequestLoadingView

data class OverlayProgressDialogAction(
    val mode: NewShipmentSendRequestLoadingView.LoadingMode,
    val errorCustomAlertDialogType: CustomAlertDialogType,
    val ephShipmentId: String? = null,
):Serializable
