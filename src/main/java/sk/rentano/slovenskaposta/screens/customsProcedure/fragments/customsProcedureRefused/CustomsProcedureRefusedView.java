/*
 * Contract for the refused-procedure screen: navigate back, or show an info dialog of the given
 * InfoDialogType.
 */
package sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureRefused;

import app.base.BaseView;

import sk.rentano.slovenskaposta.dialogs.info.InfoDialogType;

public interface CustomsProcedureRefusedView extends BaseView {
    void goBack();

    void showRefusedDialog(InfoDialogType infoDialogType);
}
