/*
 * Contract for shipment properties: it takes a Properties model, exposes validation results as
 * MutableLiveData, toggles loading, and moves on to services or the next step.
 */
package sk.rentano.slovenskaposta.screens.newShipment.fragments.properties;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseView;

import sk.rentano.slovenskaposta.data.models.Properties;
import sk.rentano.slovenskaposta.data.resultBodies.ValidateEphShipmentResultBody;

public interface PropertiesView extends BaseView {
    void setProperties(Properties properties);
    MutableLiveData<ValidateEphShipmentResultBody> getValidateResult();
    void setLoading(boolean loading);
    void openServices();
    void onNext();
    void onBackPressedAction();
}
