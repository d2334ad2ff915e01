/*
 * View contract for adding a contact: callers read the ContactAction and the entered phone number,
 * then make the view open country selection, show an alert of a given type or display a
 * ContactResultBody.
 */
package sk.rentano.slovenskaposta.screens.addContact.fragments.addContact;

import app.base.BaseView;

import sk.rentano.slovenskaposta.data.resultBodies.ContactResultBody;
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogType;
import sk.rentano.slovenskaposta.screens.addContact.activity.viewModels.ContactAction;
import sk.rentano.slovenskaposta.screens.selectCountry.activity.SelectCountryActivityArguments;

public interface AddContactView extends BaseView {
    /**
     * The same ContactAction type is what ContactsView.openAddContactActivity passes in when it
     * opens this screen.
     */
    ContactAction getContactAction();

    String getPhoneNumber();

    void onBackPressedAction();

    void openSelectCountry(SelectCountryActivityArguments args);

    void showAlertDialog(CustomAlertDialogType type);

    void showContactResult(ContactResultBody resultBody);
}
