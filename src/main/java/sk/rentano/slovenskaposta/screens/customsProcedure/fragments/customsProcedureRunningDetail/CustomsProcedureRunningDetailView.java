/*
 * Contract the running-detail screen reads: the procedure as observable LiveData, the tracking
 * number for the package row, and back navigation.
 */
package sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureRunningDetail;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseView;

import sk.rentano.slovenskaposta.data.models.CustomsProcedure;

public interface CustomsProcedureRunningDetailView extends BaseView {
    MutableLiveData<CustomsProcedure> getCustomsProcedure();

    String getTrackingNumber();

    void goBack();
}
