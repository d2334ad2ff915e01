package sk.rentano.slovenskaposta.screens.redelivery.fragments.redelivery;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseView;

import sk.rentano.slovenskaposta.screens.prolong.activity.viewModels.RefreshData;

/**
 * Redelivery form contract: the same address and contact getters as the prolong view, plus a note
 * and a delivery date.
 */
public interface RedeliveryView extends BaseView {
    void refresh();

    String getAddressLine();

    String getZip();

    String getCountry();

    String getStreet();

    String getCity();

    MutableLiveData<RefreshData> getRefreshData();

    String getRedeliveryNote();

    /**
     * Both validity flags are boxed Booleans and may be null.
     */
    Boolean isAddressValid();

    Boolean isDateValid();

    String getDeliveryDate();

    String getName();

    String getSurname();

    String getTitle();

    String getCompany();

    String getPhone();
    void setPhone(String phone);

    String getNote();

    Boolean getConfirmed();

    String getIdentifier();
}
