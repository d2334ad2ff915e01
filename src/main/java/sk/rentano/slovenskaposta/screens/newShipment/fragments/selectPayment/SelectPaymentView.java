/*
 * Contract for the payment step: it sets an EphPaymentType, exposes validation results through
 * MutableLiveData, toggles loading, and opens the shipment properties step.
 */
package sk.rentano.slovenskaposta.screens.newShipment.fragments.selectPayment;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseView;

import sk.rentano.slovenskaposta.data.models.EphPaymentType;
import sk.rentano.slovenskaposta.data.resultBodies.ValidateEphShipmentResultBody;

public interface SelectPaymentView extends BaseView {
    void setPaymentType(EphPaymentType type);
    MutableLiveData<ValidateEphShipmentResultBody> getValidateResult();
    void setLoading(boolean loading);
    void openShipmentProperties();
    void onBackPressedAction();
}
