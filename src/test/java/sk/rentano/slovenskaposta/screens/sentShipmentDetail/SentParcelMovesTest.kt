package sk.rentano.slovenskaposta.screens.sentShipmentDetail

import android.content.Intent
import android.widget.TextView
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.screens.ParcelHost
import sk.rentano.slovenskaposta.screens.SendHost
import sk.rentano.slovenskaposta.screens.sentShipmentDetail.activity.SentShipmentDetailActivity
import stubserver.StubServer

/** A parcel sent to a post office moves on as the post handles it (the stand-in's switch): the sent list, its state filter, the detail's office on the map and its invoice. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class SentParcelMovesTest {
    companion object {
        @BeforeClass @JvmStatic fun serve() { SendHost.serve() }
        @AfterClass @JvmStatic fun stop() = StubServer.stop()
    }

    @Test
    fun parcelSentToAPostOfficeMovesOnThereAndShowsItsOfficeAndInvoice() {
        val host = SendHost()
        // Paid at the post office, sent to Košice 1; the post accepts it, carries it and stores it there (the stand-in's switch).
        val parcel = SentDetail.list(host, """"recipient_kind":"post","recipient_office_id":"04001","payment_type":"h"""") { p -> repeat(3) { StubServer.move(p["id"].asString) } }
        host.waitForText("Stored at the post office")
        host.tap("In transit")
        host.waitForText("No sent shipments yet")
        host.tap("Waiting for pickup")
        host.waitForText(SentDetail.RECIPIENT)

        host.tap(SentDetail.RECIPIENT)
        val app = host.runUntil(SentShipmentDetailActivity::class.java)
        host.waitForText("Item ready for pick-up")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Stored at the post office", "Item posted", "Item in transit")))
        host.tap(app.getString(R.string.invoice_button))
        host.waitFor("the share sheet") { host.outside.isNotEmpty() }
        val invoice = String(URL(host.outside.last().getStringExtra(Intent.EXTRA_TEXT)).readBytes(), Charsets.ISO_8859_1)
        assertTrue(invoice, invoice.contains("Invoice") && invoice.contains(parcel["barcode"].asString))

        // The event of the office it waits at opens that office on the map.
        host.tap("Item ready for pick-up")
        host.waitFor("Košice 1 on the map") { host.shown().any { it.id == R.id.postDetailDialog && ParcelHost.views(it).any { t -> t is TextView && t.text == "Košice 1" } } }
    }
}
