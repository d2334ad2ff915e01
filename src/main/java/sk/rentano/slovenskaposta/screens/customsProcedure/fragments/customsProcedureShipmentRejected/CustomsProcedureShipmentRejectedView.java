/*
 * Contract for the shipment-rejected screen: the observable procedure, the tracking number for the
 * package row, back navigation, and an info dialog chosen by InfoDialogType.
 */
package sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureShipmentRejected;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseView;

import sk.rentano.slovenskaposta.data.models.CustomsProcedure;
import sk.rentano.slovenskaposta.dialogs.info.InfoDialogType;

public interface CustomsProcedureShipmentRejectedView extends BaseView {
    MutableLiveData<CustomsProcedure> getCustomsProcedure();

    String getTrackingNumber();

    void goBack();

    void showRejectDialog(InfoDialogType infoDialogType);
}
