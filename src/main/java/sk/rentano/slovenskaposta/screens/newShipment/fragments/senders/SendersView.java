/*
 * Contract for sender selection: handleContactAction receives a ContactAction together with a book
 * number string, and setContact applies a ContactResultBody.
 */
package sk.rentano.slovenskaposta.screens.newShipment.fragments.senders;

import app.base.BaseView;

import sk.rentano.slovenskaposta.data.resultBodies.ContactResultBody;
import sk.rentano.slovenskaposta.screens.addContact.activity.viewModels.ContactAction;

public interface SendersView extends BaseView {
    void handleContactAction(ContactAction action, String bookNumber);
    void setContact(ContactResultBody contact);
    void onBackPressedAction();
}
