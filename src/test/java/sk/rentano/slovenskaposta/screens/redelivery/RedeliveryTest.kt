/*
 * Tests the delivery changes for parcel EE987654321SK through ParcelHost: a repeated delivery on a
 * calendar day, a phone carried over to the next form, and a day change refused without a day
 * followed by a paid time slot. Each test opens the detail afresh, submits a RedeliveryActivity
 * form and then reads the parcel's changes from the server. changes() and offeredDay() query the
 * server on each call. Two tests use single() on the change list, so each expects the parcel to
 * hold no earlier changes.
 */
package sk.rentano.slovenskaposta.screens.redelivery

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.screens.ParcelHost
import sk.rentano.slovenskaposta.screens.ParcelHost.click
import sk.rentano.slovenskaposta.screens.ParcelHost.texts
import sk.rentano.slovenskaposta.screens.ParcelHost.type
import sk.rentano.slovenskaposta.screens.redelivery.activity.RedeliveryActivity
import sk.rentano.slovenskaposta.screens.shipmentDetail.activity.ShipmentDetailActivity

/** A parcel out for delivery gets a repeated delivery on a chosen day, another day, or a paid time slot. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class RedeliveryTest {

    private fun changes() = ParcelHost.parcel("EE987654321SK")!!["changes"].asJsonArray.map { it.asJsonObject }

    /** The first day the server offers for [type], as [year, month, day]. */
    private fun offeredDay(type: String): List<Int> {
        val id = ParcelHost.parcel("EE987654321SK")!!["id"].asString
        // The change offer for a type lists attributes.delivery_at.dates; the first entry is a
        // [year, month, day] array.
        return ParcelHost.api("GET", "tracking/parcels/$id/change?type=$type")["attributes"].asJsonObject["delivery_at"].asJsonObject["dates"].asJsonArray[0].asJsonArray.map { it.asInt }
    }

    @Test
    fun repeatedDeliveryOnADayPickedInTheCalendar() {
        val (host, detail) = ParcelHost.openDetail("EE987654321SK", "Kniha")
        val day = offeredDay("OD")
        click(detail, detail.getString(R.string.shipment_action_repeat))
        val form = host.runUntil(RedeliveryActivity::class.java)
        host.settle()
        // The calendar day is clicked by its number as text, so for [y, m, 14] the label clicked
        // is 14.
        click(form, day[2].toString())
        click(form, form.getString(R.string.send_request_button))
        host.runUntil(ShipmentDetailActivity::class.java)

        val change = changes().single()
        assertEquals("OD", change["type"].asString)
        // The stored day equals the offered one, compared as the same three ints.
        assertEquals(day, change["delivery_at"].asJsonArray.map { it.asInt })
    }

    @Test
    fun aPhoneGivenWithoutANameIsOfferedAgainOnTheNextChange() {
        val (host, detail) = ParcelHost.openDetail("EE987654321SK", "Kniha")
        click(detail, detail.getString(R.string.shipment_action_repeat))
        val form = host.runUntil(RedeliveryActivity::class.java)
        host.settle()
        // The repeated delivery asks for no name, only an optional phone.
        val phone = "${form.getString(R.string.label_input_phone_number)} ${form.getString(R.string.optional)}"
        // The phone field is found by its hint, the phone label and the optional suffix joined by
        // a space.
        type(form, phone, "+421901234567")
        click(form, form.getString(R.string.send_request_button))
        host.runUntil(ShipmentDetailActivity::class.java)

        // The same detail activity is used again, since the form returned to it.
        click(detail, detail.getString(R.string.shipment_action_change_day))
        val dayForm = host.runUntil(RedeliveryActivity::class.java)
        host.settle()
        // The day-change form is prefilled with the phone sent on the repeat form.
        assertEquals("+421901234567", ParcelHost.field(dayForm, phone).editText!!.text.toString())
    }

    @Test
    fun newDayIsRequiredAndAPaidTimeSlotIsTaken() {
        val (host, detail) = ParcelHost.openDetail("EE987654321SK", "Kniha")
        click(detail, detail.getString(R.string.shipment_action_change_day))
        val dayForm = host.runUntil(RedeliveryActivity::class.java)
        host.settle()
        // Submitting with no day picked, to get the server's refusal.
        click(dayForm, dayForm.getString(R.string.send_request_button))
        host.settle()
        // Without a day the server's "required" is shown and the form stays.
        assertFalse(dayForm.isFinishing)
        // The lambda gives the screen's texts as the failure message.
        assert(texts(dayForm).contains(dayForm.getString(R.string.shipment_change_field_required))) { texts(dayForm) }
        // Leaving the refused form returns to the detail, where the time-slot change starts.
        dayForm.onBackPressed()
        host.runUntil(ShipmentDetailActivity::class.java)

        click(detail, detail.getString(R.string.shipment_action_change_time))
        val timeForm = host.runUntil(RedeliveryActivity::class.java)
        host.settle()
        // The slot is picked by its label, with an en dash between the two times.
        click(timeForm, "16:00 – 20:00")
        click(timeForm, timeForm.getString(R.string.send_request_button))
        host.runUntil(ShipmentDetailActivity::class.java)

        // single(): the refused day change stored nothing, so the time slot is the only change.
        val change = changes().single()
        assertEquals("DVCO", change["type"].asString)
        // delivery_slot.from is [hour, minute], so 16:00 is [16, 0].
        assertEquals(listOf(16, 0), change["delivery_slot"].asJsonObject["from"].asJsonArray.map { it.asInt })
        // The slot's price amount is 2.5; a delta of 0.0 asks for an exact match.
        assertEquals(2.5, change["price"].asJsonObject["amount"].asDouble, 0.0)
    }
}
