/*
 * Contract for the shipment summary. Its getters return the contact, product, services,
 * properties, payment type and shipment attributes, the same model types the other new-shipment
 * views take in. Two MutableLiveData holders carry contact results and overlay progress actions.
 */
package sk.rentano.slovenskaposta.screens.newShipment.fragments.summary;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseView;

import sk.rentano.slovenskaposta.data.models.Contact;
import sk.rentano.slovenskaposta.data.models.EphPaymentType;
import sk.rentano.slovenskaposta.data.models.Properties;
import sk.rentano.slovenskaposta.data.models.Services;
import sk.rentano.slovenskaposta.data.payloads.EphShipmentAttributes;
import sk.rentano.slovenskaposta.data.resultBodies.ContactResultBody;
import sk.rentano.slovenskaposta.data.resultBodies.EphShipmentProduct;
import sk.rentano.slovenskaposta.dialogs.overlayProgressAlert.OverlayProgressDialogAction;

public interface SummaryView extends BaseView {
    Contact getContact();
    MutableLiveData<ContactResultBody> getContactResult();
    EphShipmentProduct getEphShipmentProduct();
    Services getServices();
    Properties getProperties();
    EphPaymentType getPaymentType();
    EphShipmentAttributes getEphShipmentAttributes();
    /**
     * Declared without parameters, so an implementation works from state reachable through the
     * getters above or held in its own fields.
     */
    void submitShipment();
    MutableLiveData<OverlayProgressDialogAction> getOverlayProgressAction();
    void onBackPressedAction();
}
