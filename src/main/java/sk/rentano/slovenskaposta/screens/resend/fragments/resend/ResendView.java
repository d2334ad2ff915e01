package sk.rentano.slovenskaposta.screens.resend.fragments.resend;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseView;

import sk.rentano.slovenskaposta.screens.prolong.activity.viewModels.RefreshData;

/**
 * Resend form contract: the shipment and post office ids, the typed contact and address, and the
 * read-only values of a change already requested (the *Nem getters).
 */
public interface ResendView extends BaseView {
    void refresh();

    String getOrganizationNem();

    String getCityNem();

    String getStreet();

    String getZip();

    String getStreetNem();

    MutableLiveData<RefreshData> getRefreshData();

    String getPostOfficeId();

    String getOrganization();

    String getShipmentId();

    String getNameNem();

    String getMail();

    String getMailNem();

    String getPhoneNem();

    void openAddressAutocomplete(String street);

    String getZipNem();

    Boolean isReadOnlyMode();

    String getCity();

    String getName();

    String getPhone();
    String getPriceNem();

    /**
     * Receives an Android Intent whose data the view applies.
     */
    void handleIntent(Intent data);

    void cancelResend();
}
