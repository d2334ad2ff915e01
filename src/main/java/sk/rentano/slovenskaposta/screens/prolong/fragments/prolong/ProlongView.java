/*
 * Prolong form contract: getters for the address, contact, price, note, confirmation and
 * identifier values, a settable phone, a refresh call, and a LiveData channel that carries
 * RefreshData signals.
 */
package sk.rentano.slovenskaposta.screens.prolong.fragments.prolong;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseView;

import sk.rentano.slovenskaposta.screens.prolong.activity.viewModels.RefreshData;

public interface ProlongView extends BaseView {
    void refresh();

    String getAddressLine();

    String getZip();

    String getCountry();

    String getStreet();

    String getCity();

    MutableLiveData<RefreshData> getRefreshData();

    String getName();

    String getSurname();

    String getPrice();

    String getCompany();

    String getPhone();
    void setPhone(String phone);

    String getEmail();

    String getNote();

    /**
     * The return type is a boxed Boolean, so unboxing it directly throws a NullPointerException if
     * null is returned.
     */
    Boolean getConfirmed();

    String getIdentifier();
}
