/*
 * Callback that receives the chosen CustomAlertDialogType from an alert.
 */
package sk.rentano.slovenskaposta.dialogs.customAlert;

public interface CustomAlertListener {

    void onDialogTypeSelected(CustomAlertDialogType type);
}
