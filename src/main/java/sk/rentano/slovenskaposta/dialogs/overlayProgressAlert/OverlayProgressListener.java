package sk.rentano.slovenskaposta.dialogs.overlayProgressAlert;

import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogType;

/**
 * Notified when the overlay progress alert ends: with an error alert type, or with the eph
 * shipment id of a successful submit.
 */
public interface OverlayProgressListener {

    void onDialogTypeChanged(CustomAlertDialogType newType);

    void onSubmitSucceeded(String ephShipmentId);
}
