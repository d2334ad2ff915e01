/*
 * Contract for the recipient contact screen. It fills the form from a Contact and exposes
 * validation results as MutableLiveData. It also shows loading and CustomAlertDialogType alerts,
 * and routes to the map, country selection or contact saving.
 */
package sk.rentano.slovenskaposta.screens.newShipment.fragments.recipientContact;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseView;

import sk.rentano.slovenskaposta.data.models.Contact;
import sk.rentano.slovenskaposta.data.resultBodies.ValidateEphShipmentResultBody;
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogType;
import sk.rentano.slovenskaposta.screens.selectCountry.activity.SelectCountryActivityArguments;

public interface RecipientContactView extends BaseView {
    void fillRecipient(Contact contact);
    MutableLiveData<ValidateEphShipmentResultBody> getValidateResult();
    void setLoading(boolean loading);
    void showAlert2(CustomAlertDialogType type);
    void selectContact(Contact contact);
    void openMapFromRecipient();
    void saveContact(Contact contact);
    /**
     * Takes one SelectCountryActivityArguments object rather than separate values.
     */
    void openSelectCountry(SelectCountryActivityArguments args);
    void onBackPressedAction();
}
