/*
 * Tests the country picker two ways: reached from adding a contact as a signed-in user, where a
 * search narrows the list and the picked country is saved with the contact, and opened directly
 * with explicit arguments to check the notice about sending abroad. The chosen country comes back
 * to the caller in the activity result as a SelectCountry under SELECTED_COUNTRY__EXTRAS_KEY. The
 * companion starts the shared server before the class and stops it afterwards.
 */
package sk.rentano.slovenskaposta.screens.selectCountry

import android.app.Activity
import android.content.Intent
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.SelectCountry
import sk.rentano.slovenskaposta.screens.SendHost
import sk.rentano.slovenskaposta.screens.addContact.activity.AddContactActivity
import sk.rentano.slovenskaposta.screens.contacts.activity.ContactsActivity
import sk.rentano.slovenskaposta.screens.selectCountry.activity.SelectCountryActivity
import sk.rentano.slovenskaposta.screens.selectCountry.activity.SelectCountryActivityArguments
import stubserver.StubServer

/** Picking a country for a contact (searched by name), and the one-time notice about sending abroad. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class SelectCountryTest {
    companion object {
        @BeforeClass @JvmStatic fun serve() { SendHost.serve() }
        @AfterClass @JvmStatic fun stop() = StubServer.stop()
    }

    /**
     * JUnit makes a new instance for each test, so each test gets its own SendHost.
     */
    private val host = SendHost()

    @Test
    fun countrySearchedAndPickedIsSavedWithTheContact() {
        val main = host.startApp()
        // Contacts are kept for a signed-in user, so the test signs in before opening them.
        host.signIn()
        main.findViewById<android.view.View>(R.id.nav_settings).performClick()
        host.settle()
        host.tap(main.getString(R.string.setting_contact))
        host.runUntil(ContactsActivity::class.java)
        host.settle()
        host.tap(R.id.fabButton)
        host.runUntil(AddContactActivity::class.java)
        // A new contact starts with Slovakia, and tapping it opens the picker.
        host.waitForText("Slovakia")
        host.tap("Slovakia")
        host.runUntil(SelectCountryActivity::class.java)
        host.settle()
        // Typing cze filters the list: Slovakia goes and Czechia stays.
        host.type("Countries", "cze")
        assertTrue(host.texts().toString(), "Slovakia" !in host.texts())
        host.tap("Czechia")
        host.runUntil(AddContactActivity::class.java)
        host.waitForText("Czechia")
        host.type("First name and surname", "Eva Nováková")
        // endImage saves the contact and returns to the list.
        host.tap(R.id.endImage)
        host.runUntil(ContactsActivity::class.java)
        host.settle()
        // The server holds exactly one contact, stored with country code CZ.
        assertEquals("CZ", SendHost.api("GET", "eph/contacts")["contacts"].asJsonArray.single().asJsonObject["country"].asString)
    }

    @Test
    fun abroadNoticeShowsOnlyTheFirstTime() {
        val main = host.startApp()
        // As the new shipment's recipient form opens it for delivery to an address.
        fun pick(country: String): Activity {
            // Offers four codes with SK selected and showAbroadDialogIfNeeded set, so a pick
            // outside Slovakia may show the notice.
            val args = SelectCountryActivityArguments(listOf("SK", "CZ", "AT", "HU"), SelectCountry("SK", true), showAbroadDialogIfNeeded = true)
            // The arguments travel under the extras key the picker reads.
            val screen = host.open(Intent(main, SelectCountryActivity::class.java).putExtra("SELECT_COUNTRY_ACTIVITY_ARGUMENTS__EXTRAS_KEY", args))
            host.tap(country)
            return screen
        }
        val first = pick("Austria")
        // The first pick abroad shows the notice; OK closes it and the picker returns to the main
        // screen.
        assertTrue(host.texts().contains(main.getString(R.string.custom_alert_country_info_title)))
        host.tap(main.getString(android.R.string.ok))
        host.runUntil(main.javaClass)
        // The result carries AT as the chosen country.
        assertEquals("AT", (shadowOf(first).resultIntent.getSerializableExtra("SELECTED_COUNTRY__EXTRAS_KEY") as SelectCountry).countryCode)

        // The second pick abroad shows no notice, so no OK is tapped before the picker returns.
        val second = pick("Hungary")
        host.runUntil(main.javaClass)
        // The picker finished with RESULT_OK and the chosen code HU.
        assertEquals(Activity.RESULT_OK, shadowOf(second).resultCode)
        assertEquals("HU", (shadowOf(second).resultIntent.getSerializableExtra("SELECTED_COUNTRY__EXTRAS_KEY") as SelectCountry).countryCode)
    }
}
