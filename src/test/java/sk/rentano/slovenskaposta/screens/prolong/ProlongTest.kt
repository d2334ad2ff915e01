/*
 * Tests extending the storage period of a parcel waiting in a box, driving the app through the
 * ParcelHost helpers imported as click, texts and type, which find views by their visible text.
 * The first test reads the parcel's storage deadline from the server before and after submitting
 * and expects it to move by seven days. The second sends a repeated delivery with a phone, then a
 * prolong, and checks the phone still fills the day-change form. This class starts and stops no
 * server of its own.
 */
package sk.rentano.slovenskaposta.screens.prolong

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.screens.ParcelHost
import sk.rentano.slovenskaposta.screens.ParcelHost.click
import sk.rentano.slovenskaposta.screens.ParcelHost.texts
import sk.rentano.slovenskaposta.screens.ParcelHost.type
import sk.rentano.slovenskaposta.screens.main.MainActivity
import sk.rentano.slovenskaposta.screens.prolong.activity.ProlongActivity
import sk.rentano.slovenskaposta.screens.redelivery.activity.RedeliveryActivity
import sk.rentano.slovenskaposta.screens.shipmentDetail.activity.ShipmentDetailActivity

/** Extending the storage period of a parcel waiting in a box, from its detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class ProlongTest {

    @Test
    fun storageIsExtendedToTheOfferedDate() {
        val (host, detail) = ParcelHost.openDetail("RR000111222SK", "Do boxu")
        // till is a [year, month, day] array, kept as ints so it can become a LocalDate once the
        // request is done.
        val till = ParcelHost.parcel("RR000111222SK")!!["state"].asJsonObject["till"].asJsonArray.map { it.asInt }
        click(detail, detail.getString(R.string.shipment_action_prolong))
        val prolong = host.runUntil(ProlongActivity::class.java)
        host.settle()
        // The offered price must appear before submitting; on failure the message lists all texts
        // on the screen.
        assertTrue(texts(prolong).toString(), texts(prolong).contains("0.9 €"))
        click(prolong, prolong.getString(R.string.send_request_button))
        host.runUntil(ShipmentDetailActivity::class.java)
        host.settle()

        // single() also checks that the submit stored exactly one change on the parcel.
        val change = ParcelHost.parcel("RR000111222SK")!!["changes"].asJsonArray.single().asJsonObject
        assertEquals("POL", change["type"].asString)
        val newTill = ParcelHost.parcel("RR000111222SK")!!["state"].asJsonObject["till"].asJsonArray.map { it.asInt }
        // The dates are compared as LocalDate so month ends roll over: a till on the 28th of a
        // 30-day month becomes the 5th of the next month, not day 35.
        assertEquals(java.time.LocalDate.of(till[0], till[1], till[2]).plusDays(7), java.time.LocalDate.of(newTill[0], newTill[1], newTill[2]))
        // The detail the form returns to shows the success message.
        assertTrue(texts(detail).toString(), texts(detail).contains(detail.getString(R.string.info_request_sent_success_title)))
    }

    @Test
    fun prolongingKeepsThePhoneGivenWithoutANameOnAnotherChange() {
        val (host, main) = ParcelHost.firstStart()
        ParcelHost.track("EE987654321SK", "Kniha")
        ParcelHost.track("RR000111222SK", "Do boxu")
        ParcelHost.showShipments(host, main)
        // Opens a parcel from the main list by its label, then the given action on its detail, and
        // returns the form once it has settled.
        fun openForm(label: String, action: Int, form: Class<out Activity>): Activity {
            click(main, label)
            val detail = host.runUntil(ShipmentDetailActivity::class.java).also { host.settle() }
            click(detail, detail.getString(action))
            return host.runUntil(form).also { host.settle() }
        }
        fun submit(form: Activity) {
            click(form, form.getString(R.string.send_request_button))
            // Going back from the detail returns to the main list, where the next openForm clicks
            // a label.
            host.runUntil(ShipmentDetailActivity::class.java).onBackPressed()
            host.runUntil(MainActivity::class.java)
        }
        // A repeated delivery asks for no name, only an optional phone; the prolong form asks for nothing.
        val phone = "${main.getString(R.string.label_input_phone_number)} ${main.getString(R.string.optional)}"
        val repeat = openForm("Kniha", R.string.shipment_action_repeat, RedeliveryActivity::class.java)
        // The field is found by its hint, which is the phone label and the optional suffix joined
        // by a space.
        type(repeat, phone, "+421901234567")
        submit(repeat)
        // The prolong form is sent with no input; it runs between the two delivery forms so the
        // check below covers a prolong in between.
        submit(openForm("Do boxu", R.string.shipment_action_prolong, ProlongActivity::class.java))

        val dayForm = openForm("Kniha", R.string.shipment_action_change_day, RedeliveryActivity::class.java)
        // The phone typed on the repeat form is prefilled on the day-change form for the same
        // parcel.
        assertEquals("+421901234567", ParcelHost.field(dayForm, phone).editText!!.text.toString())
    }
}
