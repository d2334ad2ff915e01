package sk.rentano.slovenskaposta.dialogs.overlayProgressAlert;

import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogType;

/**
 * Notified when the overlay progress alert changes its type or message.
 */
public interface OverlayProgressListener {

    void onDialogTypeChanged(CustomAlertDialogType newType);

    void onMessageChanged(String message);
}
