/*
 * Opens the tracking screen from the Settings tab, adds contacts through its dialog using the code
 * StubServer recorded for each contact, and checks the server's autotrack list. The first test
 * adds an e-mail, then a phone, each first with a wrong code and then the right one, and expects
 * both listed and the parcels addressed to them tracked; the second seeds a verified e-mail
 * through the API and deletes it while editing.
 */
package sk.rentano.slovenskaposta.screens.tracking

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import sk.rentano.slovenskaposta.AppHost
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.screens.ParcelHost
import sk.rentano.slovenskaposta.screens.ParcelHost.click
import sk.rentano.slovenskaposta.screens.ParcelHost.texts
import sk.rentano.slovenskaposta.screens.main.MainActivity
import sk.rentano.slovenskaposta.screens.tracking.activity.TrackingActivity
import sk.rentano.slovenskaposta.widgets.profile.VerifyContactView
import stubserver.StubServer

/** Tracking every parcel addressed to a verified e-mail or phone number, from the Settings row "Addressee verification". */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class TrackingTest {

    private val email = "tester@example.com"
    private val phone = "+421905999888"

    /**
     * Reads the server's autotrack items and keeps only their values, in the server's order.
     */
    private fun autotrack() = ParcelHost.api("GET", "account/settings/autotrack")["items"].asJsonArray.map { it.asJsonObject["value"].asString }

    private fun open(host: AppHost, main: MainActivity): TrackingActivity {
        main.findViewById<View>(R.id.nav_settings).performClick()
        host.settle()
        click(main, main.getString(R.string.setting_address_verify))
        return host.runUntil(TrackingActivity::class.java).also { host.settle() }
    }

    /**
     * Fills the first shown EditText; text is nullable so the result of StubServer.lastCode can be
     * passed without a check.
     */
    private fun type(tracking: TrackingActivity, text: String?) =
        ParcelHost.shown(tracking).filterIsInstance<EditText>().first { it.isShown }.setText(text)

    @Test
    fun verifiedEmailAndPhoneTrackTheParcelsAddressedToThem() {
        val (host, main) = ParcelHost.firstStart()
        val tracking = open(host, main)
        // label in the add dialog, contact, the message for a wrong code
        val contacts = listOf(Triple(R.string.label_input_email, email, R.string.verified_email_code_is_wrong),
            Triple(R.string.label_input_phone_number, phone, R.string.error_token_not_found))
        for ((label, contact, wrongCode) in contacts) {
            click(tracking, tracking.getString(R.string.banner_should_verify_all))
            host.settle()
            click(tracking, tracking.getString(label))
            host.settle()
            type(tracking, contact)
            click(tracking, tracking.getString(R.string.confirm_action))
            host.settle()
            // A wrong code is refused and nothing is added; the right one is taken at six digits.
            type(tracking, StubServer.lastCode(contact)!!.map { if (it == '0') '1' else '0' }.joinToString(""))
            host.settle()
            assertEquals(tracking.getString(wrongCode), ShadowToast.getTextOfLatestToast())
            assertFalse(autotrack().contains(contact))
            type(tracking, StubServer.lastCode(contact))
            host.settle()
            // Moves time on 300 ms after the right code, so delayed posts run before the next
            // contact's dialog is opened.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            host.settle()
        }

        // The order is the order of adding: e-mail, then phone.
        assertEquals(listOf(email, phone), autotrack())
        assertNotNull(ParcelHost.parcel("RR123456789SK"))
        assertNotNull(ParcelHost.parcel("RR555666777SK"))
        // the phone number is shown formatted (libphonenumber's metadata, from its AAR's assets)
        assertTrue(texts(tracking).toString(), texts(tracking).containsAll(listOf(email, "+421 905 999 888")))
    }

    @Test
    fun verifiedAddressIsDeletedInEditing() {
        val (host, main) = ParcelHost.firstStart()
        // Seeds a verified e-mail through the API: PUT returns a token, and verify pairs it with
        // the code StubServer recorded for that address.
        val token = ParcelHost.api("PUT", "account/settings/autotrack", """{"type":"email","value":"$email"}""")["token"].asString
        ParcelHost.api("POST", "account/settings/autotrack/verify", """{"token":"$token","code":"${StubServer.lastCode(email)}"}""")
        val tracking = open(host, main)
        // Switches the screen to editing, where the row's shown ImageView removes the contact.
        click(tracking, tracking.getString(R.string.add_numbers_label))
        host.settle(300)
        // single() also asserts there is exactly one contact row, the seeded e-mail.
        val row = ParcelHost.shown(tracking).filterIsInstance<VerifyContactView>().single()
        ParcelHost.views(row).filterIsInstance<ImageView>().first { it.isShown }.performClick()
        host.settle()

        assertTrue(autotrack().isEmpty())
        assertFalse(texts(tracking).contains(email))
    }
}
