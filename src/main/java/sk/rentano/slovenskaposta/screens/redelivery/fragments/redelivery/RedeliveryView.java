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

    String getOrganizationNem();

    String getCityNem();

    String getStreet();

    String getZip();

    String getStreetNem();

    MutableLiveData<RefreshData> getRefreshData();

    String getDeliverySlotNem();

    /**
     * Both validity flags are boxed Booleans and may be null.
     */
    Boolean isChangeDayAction();

    Boolean isChangeTimeAction();

    String getDeliveryAtNem();

    String getShipmentId();

    String getNameNem();

    String getPriceNem();

    String getMailNem();

    String getPhoneNem();
    void openAddressAutocomplete(String street);

    String getZipNem();

    Boolean isReadOnlyMode();

    String getCity();
}
