package sk.rentano.slovenskaposta.screens.ixlaZa.fragments.ixlaZaRunningDetail;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseView;

import sk.rentano.slovenskaposta.data.models.IxlaZa;

/**
 * Read-only step: exposes the shared procedure and its tracking number.
 */
public interface IxlaZaRunningDetailView extends BaseView {
    MutableLiveData<IxlaZa> getIxlaZa();

    String getTrackingNumber();

    void goBack();
}
