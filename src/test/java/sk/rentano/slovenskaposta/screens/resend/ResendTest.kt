/*
 * Tests redirecting an incoming parcel from its detail through ParcelHost: the redirect action,
 * then either the address form or a post office picked on the map. Both tests submit a
 * ResendActivity form and read the parcel's single change from the server to check its type and
 * target. The address test first submits without a name to see the server's error land on the name
 * field, then sends it again with the name.
 */
package sk.rentano.slovenskaposta.screens.resend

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
import sk.rentano.slovenskaposta.screens.resend.activity.ResendActivity
import sk.rentano.slovenskaposta.screens.shipmentDetail.activity.ShipmentDetailActivity

/** Redirecting an incoming parcel from its detail, to another address or to a post office picked on the map. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class ResendTest {

    private fun changes(barcode: String) = ParcelHost.parcel(barcode)!!["changes"].asJsonArray.map { it.asJsonObject }

    @Test
    fun redirectToAnotherAddressIsRequestedAndShownOnTheDetail() {
        val (host, detail) = ParcelHost.openDetail("CP111222333SK", "Balík")
        // The redirect action opens a choice on the detail itself, so the screen is settled before
        // picking the delivery type.
        click(detail, detail.getString(R.string.shipment_change_redirect))
        host.settle()
        click(detail, detail.getString(R.string.new_delivery_type_address_title))
        val form = host.runUntil(ResendActivity::class.java)
        host.settle()
        type(form, form.getString(R.string.label_input_street), "Hlavná 5")
        type(form, form.getString(R.string.label_input_city), "Trnava")
        type(form, form.getString(R.string.label_input_zip), "91701")
        // The name is still empty, so this first submit is refused.
        click(form, form.getString(R.string.send_request_button))
        host.settle()
        // The server's reason stays on the field it names.
        assertEquals(form.getString(R.string.required_error), ParcelHost.field(form, form.getString(R.string.label_input_name)).error)

        type(form, form.getString(R.string.label_input_name), "Jana Nová")
        click(form, form.getString(R.string.send_request_button))
        host.runUntil(ShipmentDetailActivity::class.java)
        host.settle()

        // single() requires that the refused submit added no change.
        val change = changes("CP111222333SK").single()
        assertEquals("PNA", change["type"].asString)
        assertEquals("Jana Nová", change["recipient"].asJsonObject["name"].asString)
        // The detail shows both the success message and the new recipient's name.
        assertTrue(texts(detail).toString(), texts(detail).containsAll(listOf(detail.getString(R.string.info_request_sent_success_title), "Jana Nová")))
    }

    @Test
    fun redirectToAPostOfficePickedOnTheMap() {
        val (host, detail) = ParcelHost.openDetail("RR123456789SK", "Listy")
        click(detail, detail.getString(R.string.shipment_change_redirect))
        host.settle()
        click(detail, detail.getString(R.string.new_delivery_type_post_title))
        host.settle()
        // The alert shown after choosing the post option is closed with cancel before the map is
        // used.
        click(detail, detail.getString(R.string.custom_alert_cancel))
        // Taps the office marker at these coordinates on the detail's map.
        ParcelHost.clickMarker(detail, 48.1597, 17.1624)
        host.settle()
        // Confirms the office picked on the map, which opens the form.
        click(detail, detail.getString(R.string.mail_send_message))
        val form = host.runUntil(ResendActivity::class.java)
        host.settle()
        // The form shows the chosen office's name and the redirect price.
        assertTrue(texts(form).toString(), texts(form).containsAll(listOf("Bratislava 25 - vchod z dvora", "1.5 €")))
        click(form, form.getString(R.string.send_request_button))
        host.runUntil(ShipmentDetailActivity::class.java)

        // redirect_to holds the picked office's postal code, 82105.
        assertEquals("82105", changes("RR123456789SK").single()["redirect_to"].asString)
    }
}
