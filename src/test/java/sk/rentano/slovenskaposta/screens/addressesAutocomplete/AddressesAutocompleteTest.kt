/*
 * Opens a shipment's detail, chooses a redirect to an address, and opens the street lookup from
 * the form's street field. Typing into the lookup brings street suggestions. Picking a street
 * leaves the street and a space in the input, and appending digits brings numbered suggestions.
 * Picking one returns to the same form instance. Its street, city and postcode fields are then
 * read by their labels.
 */
package sk.rentano.slovenskaposta.screens.addressesAutocomplete

import android.app.Activity
import android.view.MotionEvent
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.screens.ParcelHost
import sk.rentano.slovenskaposta.screens.ParcelHost.click
import sk.rentano.slovenskaposta.screens.ParcelHost.texts
import sk.rentano.slovenskaposta.screens.addressesAutocomplete.activity.AddressesAutocompleteActivity
import sk.rentano.slovenskaposta.screens.resend.activity.ResendActivity

/** The street of a redirect is looked up: a street, then its number, fills street, city and postcode of the form. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class AddressesAutocompleteTest {

    /**
     * Only an EditText that is actually shown counts, so hidden ones in the tree are skipped;
     * first throws if none is shown.
     */
    private fun input(screen: Activity) = ParcelHost.shown(screen).filterIsInstance<EditText>().first { it.isShown }

    @Test
    fun streetThenNumberPickedFillTheRedirectAddress() {
        val (host, detail) = ParcelHost.openDetail("CP111222333SK", "Balík")
        click(detail, detail.getString(R.string.shipment_change_redirect))
        host.settle()
        click(detail, detail.getString(R.string.new_delivery_type_address_title))
        val form = host.runUntil(ResendActivity::class.java)
        host.settle()
        // A lone ACTION_UP at (1, 1) with event times 0 is dispatched straight to fieldSixInput.
        // The next line expects this to open the lookup.
        form.findViewById<EditText>(R.id.fieldSixInput).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        val lookup = host.runUntil(AddressesAutocompleteActivity::class.java)
        host.settle()

        input(lookup).setText("snp")
        // Polls the lookup's texts until the exact suggestion for "snp" appears.
        host.runUntil("the streets") { texts(it).contains("Námestie SNP, 81101 Bratislava") }
        // A street without a number stays in the field for the number to be typed.
        click(lookup, "Námestie SNP, 81101 Bratislava")
        host.settle()
        // The trailing space keeps the street open for its number: appending "3" gives "Námestie
        // SNP 3", which brings the numbered suggestions.
        assertEquals("Námestie SNP ", input(lookup).text.toString())
        input(lookup).append("3")
        host.runUntil("the numbers") { texts(it).contains("Námestie SNP 35, 81101 Bratislava") }
        click(lookup, "Námestie SNP 35, 81101 Bratislava")
        // form still refers to the same ResendActivity, which comes back to the front here, so its
        // fields are read from it below.
        host.runUntil(ResendActivity::class.java)
        host.settle()

        // Finds a field by its label text and reads what its EditText holds; the !! fails if the
        // field has no EditText.
        fun value(label: Int) = ParcelHost.field(form, form.getString(label)).editText!!.text.toString()
        assertEquals(listOf("Námestie SNP 35", "Bratislava", "81101"), listOf(value(R.string.label_input_street), value(R.string.label_input_city), value(R.string.label_input_zip)))
    }
}
