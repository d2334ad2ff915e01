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

    String getReadOnlyOrganization();

    String getReadOnlyCity();

    String getStreet();

    String getZip();

    String getReadOnlyStreet();

    MutableLiveData<RefreshData> getRefreshData();

    String getPostOfficeId();

    String getOrganization();

    String getShipmentId();

    String getReadOnlyName();

    String getMail();

    String getReadOnlyMail();

    String getReadOnlyPhone();

    void openAddressAutocomplete(String street);

    String getReadOnlyZip();

    Boolean isReadOnlyMode();

    String getCity();

    String getName();

    String getPhone();
    String getReadOnlyPrice();

    /**
     * Receives an Android Intent whose data the view applies.
     */
    void handleIntent(Intent data);

    void cancelResend();
}
