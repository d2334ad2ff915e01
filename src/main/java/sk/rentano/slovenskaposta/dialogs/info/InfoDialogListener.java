/*
 * Callback that receives the InfoDialogType chosen in an info dialog.
 */
package sk.rentano.slovenskaposta.dialogs.info;

public interface InfoDialogListener {
    void onInfoTypeSelected(InfoDialogType type);
}
