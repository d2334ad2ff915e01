/*
 * Contract for the new-shipment screen. It exposes contact and validation results as
 * MutableLiveData, takes a ShipmentDeliveryType, and routes to recipient, senders or map
 * selection.
 */
package sk.rentano.slovenskaposta.screens.newShipment.fragments.newShipment;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseView;

import sk.rentano.slovenskaposta.data.resultBodies.ContactResultBody;
import sk.rentano.slovenskaposta.data.resultBodies.ValidateEphShipmentResultBody;
import sk.rentano.slovenskaposta.widgets.shipments.newShipment.ShipmentDeliveryType;

public interface NewShipmentView extends BaseView {
    MutableLiveData<ContactResultBody> getContactResult();
    /**
     * Carries ValidateEphShipmentResultBody, the same result type that the properties, recipient,
     * payment and services views also expose.
     */
    MutableLiveData<ValidateEphShipmentResultBody> getValidateResult();
    void setDeliveryType(ShipmentDeliveryType type);
    void openRecipient();
    void openSenders();
    void openMapSelection();
    void onBackPressedAction();
}
