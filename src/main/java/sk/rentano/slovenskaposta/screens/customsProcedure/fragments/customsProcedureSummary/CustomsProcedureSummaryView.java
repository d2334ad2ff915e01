/*
 * Defines what the summary fragment calls on its handler: dialog display, back navigation, the
 * procedure number for the package row, and the shared mutable LiveData whose procedure drives the
 * row list.
 */
package sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureSummary;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseView;

import sk.rentano.slovenskaposta.data.models.CustomsProcedure;
import sk.rentano.slovenskaposta.dialogs.info.InfoDialogType;
import sk.rentano.slovenskaposta.dialogs.progress.ProgressDialogType;

public interface CustomsProcedureSummaryView extends BaseView {
    void showProgressDialog(ProgressDialogType type);
    void showInfoDialog(InfoDialogType type);
    void goBack();
    String getProcedureNumber();
    MutableLiveData<CustomsProcedure> getCustomsProcedure();
}
