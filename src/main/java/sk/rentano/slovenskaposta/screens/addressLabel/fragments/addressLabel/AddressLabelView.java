/*
 * View contract for the address label screen: format id, address text and document format.
 */
package sk.rentano.slovenskaposta.screens.addressLabel.fragments.addressLabel;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseView;

import sk.rentano.slovenskaposta.data.resultBodies.EphDocumentFormat;

public interface AddressLabelView extends BaseView {
    /**
     * Boxed Integer, so an implementation may return null.
     */
    Integer getFormatId();

    String getAddress();

    /**
     * Mutable LiveData, so callers can both observe it and set a new EphDocumentFormat.
     */
    MutableLiveData<EphDocumentFormat> getDocumentFormat();

    void onBackPressedAction();

    void setAddress(String s);

    void showPositionDialog();

    void showLoadingState();
}
