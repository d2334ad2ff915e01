package sk.rentano.slovenskaposta.screens.addressLabel

import android.content.Intent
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
import sk.rentano.slovenskaposta.screens.addressLabel.activity.AddressLabelActivity
import sk.rentano.slovenskaposta.screens.sentShipmentDetail.SentDetail
import stubserver.StubServer

/** Address labels of a sent shipment as a PDF: another format picked in the format list, a position on its sheet, generated, downloaded and opened. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class AddressLabelTest {
    companion object {
        @BeforeClass @JvmStatic fun serve() { SendHost.serve() }
        @AfterClass @JvmStatic fun stop() = StubServer.stop()
    }

    @Test
    fun labelInTheChosenPlaceOfTheSheetOpensInTheViewer() {
        val host = SendHost()
        val parcel = SentDetail.open(host)
        val app = host.front!!
        host.tap(app.getString(R.string.address_label_button))
        host.runUntil(AddressLabelActivity::class.java)
        host.waitForText("A4")
        host.tap(app.getString(R.string.change_format))
        host.tap(app.getString(R.string.a4_small))
        host.waitForText(app.getString(R.string.format_a4_small_dimensions))
        host.tap(app.getString(R.string.select_position))
        host.tap("5")
        host.tap(R.id.endImage)
        host.tap(app.getString(R.string.generate_address_label_button))
        host.waitFor("the PDF viewer") { host.outside.isNotEmpty() }

        val view = host.outside.last()
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("address_labels-" + parcel["barcode"].asString + ".pdf", view.data!!.lastPathSegment)
        val pdf = String(app.contentResolver.openInputStream(view.data!!)!!.readBytes(), Charsets.ISO_8859_1)
        // The format asked for: an A4 small page (842 x 595 pt) of 3 x 8 labels; the fifth place is the middle one of the second row.
        assertTrue(pdf, pdf.contains("/MediaBox [0 0 842 595]") && pdf.contains("${30 + 842 / 3} ${595 - 40 - 595 / 8} Td (Adresny stitok"))
    }
}
