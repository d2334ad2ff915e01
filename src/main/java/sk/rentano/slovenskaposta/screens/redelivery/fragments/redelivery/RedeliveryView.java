package sk.rentano.slovenskaposta.screens.redelivery.fragments.redelivery;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseView;

import sk.rentano.slovenskaposta.screens.prolong.activity.viewModels.RefreshData;

/**
 * Redelivery form contract: the shipment id, the day/time change flags, the typed address and the
 * read-only values of a change already requested (the *Nem getters).
 */
public interface RedeliveryView extends BaseView {
    void refresh();

    String getReadOnlyOrganization();

    String getReadOnlyCity();

    String getStreet();

    String getZip();

    String getReadOnlyStreet();

    MutableLiveData<RefreshData> getRefreshData();

    String getReadOnlyDeliverySlot();

    /**
     * Both validity flags are boxed Booleans and may be null.
     */
    Boolean isChangeDayAction();

    Boolean isChangeTimeAction();

    String getReadOnlyDeliveryAt();

    String getShipmentId();

    String getReadOnlyName();

    String getReadOnlyPrice();

    String getReadOnlyMail();

    String getReadOnlyPhone();
    void openAddressAutocomplete(String street);

    String getReadOnlyZip();

    Boolean isReadOnlyMode();

    String getCity();
}
