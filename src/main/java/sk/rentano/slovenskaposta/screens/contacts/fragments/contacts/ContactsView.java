/*
 * View contract for the contacts list: it exposes a refresh signal, handles back, opens the
 * add-contact screen and switches the status bar colour between content and search. DefaultImpls
 * holds a static helper that fills in an omitted contactId before calling the interface method.
 */
package sk.rentano.slovenskaposta.screens.contacts.fragments.contacts;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseView;

import sk.rentano.slovenskaposta.screens.addContact.activity.viewModels.ContactAction;
import sk.rentano.slovenskaposta.screens.contacts.activity.viewModels.RefreshContent;

public interface ContactsView extends BaseView {
    MutableLiveData<RefreshContent> getRefreshContent();

    void onBackPressedAction();

    void openAddContactActivity(ContactAction contactAction, String contactId);

    void setContentStatusBarColor();

    void setSearchStatusBarColor();

    /**
     * Static holder, because the Java interface method itself cannot declare a default argument
     * value.
     */
    final class DefaultImpls {
        // Applies the default value of the optional second argument
        public static void openAddContactActivity$default(ContactsView contactsView, ContactAction contactAction, String contactId, int mask, Object marker) {
            // A non-null marker marks a super call with default arguments, which this helper
            // rejects.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openAddContactActivity");
            }
            // Bit 2 of mask marks contactId as omitted: mask 2 replaces the passed value with
            // null, while mask 0 keeps it.
            if ((mask & 2) != 0) {
                contactId = null;
            }
            contactsView.openAddContactActivity(contactAction, contactId);
        }
    }
}
