package sk.rentano.slovenskaposta.screens.ixlaZa.fragments.ixlaZaPackage;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseView;

import sk.rentano.slovenskaposta.data.models.IxlaZa;

/**
 * Reads the shared procedure and tracking number and submits the package step.
 */
public interface IxlaZaPackageView extends BaseView {
    MutableLiveData<IxlaZa> getIxlaZa();

    String getTrackingNumber();

    void goBack();

    void refreshPackage();

    void showPackageInfo();

    void submitPackage();
}
