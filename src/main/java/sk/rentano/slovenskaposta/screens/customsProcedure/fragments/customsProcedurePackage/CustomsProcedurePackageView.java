/*
 * Callbacks the package screen uses: the shared customs procedure LiveData, the tracking number
 * for the package row, going back and three continue actions.
 */
package sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedurePackage;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseView;

import sk.rentano.slovenskaposta.data.models.CustomsProcedure;

public interface CustomsProcedurePackageView extends BaseView {
    MutableLiveData<CustomsProcedure> getCustomsProcedure();

    String getTrackingNumber();

    void goBack();

    void refreshPackage();

    void showPackageInfo();

    void submitPackage();
}
