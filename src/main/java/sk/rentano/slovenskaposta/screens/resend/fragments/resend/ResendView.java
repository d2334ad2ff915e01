package sk.rentano.slovenskaposta.screens.resend.fragments.resend;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseView;

import sk.rentano.slovenskaposta.screens.prolong.activity.viewModels.RefreshData;

/**
 * Resend form contract: the prolong-style address and contact getters, plus a resend note, a date,
 * a tracking number and receiver names.
 */
public interface ResendView extends BaseView {
    void refresh();

    String getAddressLine();

    String getZip();

    String getCountry();

    String getStreet();

    String getCity();

    MutableLiveData<RefreshData> getRefreshData();

    String getResendNote();

    String getResendDate();

    String getName();

    String getSurname();

    String getTitle();

    String getCompany();

    String getPhone();

    void setPhone(String phone);

    String getNote();

    Boolean getConfirmed();

    String getIdentifier();

    String getTrackingNumber();

    String getReceiverName();
    String getFirstName();

    /**
     * Receives an Android Intent whose data the view applies.
     */
    void handleIntent(Intent data);

    void showResendConfirm();
}
