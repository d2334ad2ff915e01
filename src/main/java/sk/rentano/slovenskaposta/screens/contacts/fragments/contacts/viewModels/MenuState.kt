/*
 * Serializable so it can be kept in saved state: the selected tab plus one empty flag for each
 * contact list.
 */
package sk.rentano.slovenskaposta.screens.contacts.fragments.contacts.viewModels

import java.io.Serializable
import sk.rentano.slovenskaposta.widgets.tabMenu.TabMenu

data class MenuState(
    var tabMenu: TabMenu,
    var showRecipientContactsEmpty: Boolean,
    var showSenderContactsEmpty: Boolean
) : Serializable {

    companion object {
        fun getDefault() = MenuState(
            tabMenu = TabMenu.LEFT,
            showRecipientContactsEmpty = false,
            showSenderContactsEmpty = false
        )
    }

    /**
     * True when the selected tab's list is not flagged empty. LEFT reads the recipient flag and
     * RIGHT the sender flag.
     */
    fun hasContactsForTab(): Boolean {
        return (tabMenu == TabMenu.LEFT && !showRecipientContactsEmpty)
                || (tabMenu== TabMenu.RIGHT && !showSenderContactsEmpty)
    }
}
