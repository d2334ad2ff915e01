/*
 * Contract for shipment services: it sets a Services model, hands the current Properties back to
 * callers, exposes validation results as MutableLiveData, and opens the summary.
 */
package sk.rentano.slovenskaposta.screens.newShipment.fragments.services;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseView;

import sk.rentano.slovenskaposta.data.models.Properties;
import sk.rentano.slovenskaposta.data.models.Services;
import sk.rentano.slovenskaposta.data.resultBodies.ValidateEphShipmentResultBody;

public interface ServicesView extends BaseView {
    void setServices(Services services);
    Properties getProperties();
    MutableLiveData<ValidateEphShipmentResultBody> getValidateResult();
    void setLoading(boolean loading);
    void openSummary();
    void onBackPressedAction();
}
