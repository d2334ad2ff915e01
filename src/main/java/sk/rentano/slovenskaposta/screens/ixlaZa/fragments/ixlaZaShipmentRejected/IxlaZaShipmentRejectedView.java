package sk.rentano.slovenskaposta.screens.ixlaZa.fragments.ixlaZaShipmentRejected;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseView;

import sk.rentano.slovenskaposta.data.models.IxlaZa;
import sk.rentano.slovenskaposta.dialogs.info.InfoDialogType;

/**
 * Exposes the shared procedure and tracking number; the dialog type passed decides which rejection
 * dialog appears.
 */
public interface IxlaZaShipmentRejectedView extends BaseView {
    MutableLiveData<IxlaZa> getIxlaZa();

    String getTrackingNumber();

    void goBack();

    void showRejectDialog(InfoDialogType infoDialogType);
}
