/*
 * Signs in, opens Contacts from the Settings tab, and checks each change both on screen and in the
 * server's eph/contacts list. Each test calls openContacts, so each starts its own app, while the
 * stub server is shared by the class. The first test adds, edits and deletes a recipient and
 * checks the single stored contact after each save. The second saves a sender with only a name and
 * expects the refusal to be shown field by field.
 */
package sk.rentano.slovenskaposta.screens.contacts

import com.google.android.material.textfield.TextInputLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.screens.SendHost
import sk.rentano.slovenskaposta.screens.addContact.activity.AddContactActivity
import sk.rentano.slovenskaposta.screens.contacts.activity.ContactsActivity
import stubserver.StubServer

/** The address book from Settings: a recipient is added, listed, edited and deleted; a sender needs an address. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class ContactsTest {
    companion object {
        @BeforeClass @JvmStatic fun serve() { SendHost.serve() }
        @AfterClass @JvmStatic fun stop() = StubServer.stop()
    }

    /**
     * Held per test instance; JUnit builds a new instance for each test, so each test gets a fresh
     * SendHost.
     */
    private val host = SendHost()

    /**
     * Reads the contacts straight from the server, so the checks do not depend on the list screen;
     * each array element is taken as a JsonObject.
     */
    private fun contacts() = SendHost.api("GET", "eph/contacts")["contacts"].asJsonArray.map { it.asJsonObject }

    /** The signed-in user opens Contacts from the Settings tab. */
    private fun openContacts(): ContactsActivity {
        val main = host.startApp()
        host.signIn()
        main.findViewById<android.view.View>(R.id.nav_settings).performClick()
        host.settle()
        host.tap(main.getString(R.string.setting_contact))
        return host.runUntil(ContactsActivity::class.java).also { host.settle() }
    }

    @Test
    fun recipientIsAddedListedEditedAndDeleted() {
        openContacts()
        host.tap(R.id.fabButton)
        host.runUntil(AddContactActivity::class.java)
        host.waitForText("Slovakia")
        host.type("First name and surname", "Peter Príjemca")
        host.type("Street and number", "Námestie SNP 35")
        host.type("City", "Banská Bystrica")
        host.type("Postcode", "97401")
        // Tapping endImage saves the form, and the contacts list is expected back next.
        host.tap(R.id.endImage)
        host.runUntil(ContactsActivity::class.java)
        host.waitForText("Námestie SNP 35, 97401 Banská Bystrica")
        // single() fails unless exactly one contact is stored, so a duplicate save would show
        // here.
        assertEquals("recipient", contacts().single()["kind"].asString)

        host.tap("Peter Príjemca")
        host.runUntil(AddContactActivity::class.java)
        // Waits for the stored city, so the phone is typed into an already loaded form.
        host.waitFor("the loaded contact") { host.texts().contains("Banská Bystrica") }
        host.type("Phone number", "+421901234567")
        host.tap(R.id.endImage)
        host.runUntil(ContactsActivity::class.java)
        // Still single after editing: the save updated the existing contact instead of adding a
        // second one.
        assertEquals("+421901234567", contacts().single()["phone"].asString)

        host.tap("Peter Príjemca")
        host.runUntil(AddContactActivity::class.java)
        host.waitForText("Banská Bystrica")
        // Two taps: the delete action on the form, then the confirming button.
        host.tap("Delete contact")
        host.tap("Delete")
        host.runUntil(ContactsActivity::class.java)
        host.waitForText("You have no saved recipients yet.")
        assertTrue(contacts().isEmpty())
    }

    @Test
    fun senderWithoutAnAddressIsRefusedOnItsFields() {
        openContacts()
        host.tap("Senders")
        host.tap(R.id.fabButton)
        host.runUntil(AddContactActivity::class.java)
        host.waitForText("Slovakia")
        host.type("First name and surname", "Jana Odosielateľová")
        host.tap(R.id.endImage)
        host.waitForText("Some fields are not filled in correctly")
        // The server's reasons stay on the fields they name; nothing is saved.
        val refused = host.shown().filterIsInstance<TextInputLayout>().filter { it.error == "Required" }.map { (it.editText?.hint ?: it.hint).toString() }
        assertEquals(setOf("Street and number", "City", "Postcode"), refused.toSet())
        // Empty: the refused sender was never stored.
        assertTrue(contacts().isEmpty())
    }
}
