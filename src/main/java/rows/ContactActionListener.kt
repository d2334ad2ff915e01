package rows

import sk.rentano.slovenskaposta.data.resultBodies.ContactResultBody
import sk.rentano.slovenskaposta.widgets.tabMenu.TabMenu

/**
 * Events of a contacts list. A list that only edits its contacts (the address book) need not
 * handle selection.
 */
interface ContactActionListener {
    fun onEditContact(contact: ContactResultBody)

    fun onSelectContact(contact: ContactResultBody) {}

    /**
     * A load-more row of the tab came into view; offset is the one the row was added with.
     */
    fun onTabEndReached(tab: TabMenu, offset: Long)
}
