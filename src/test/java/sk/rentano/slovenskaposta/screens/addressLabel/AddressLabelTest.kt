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
import sk.rentano.slovenskaposta.screens.evvaLixDetail.SentDetail
import stubserver.StubServer

/** J25: address labels of a sent shipment as a PDF: a position on the A4 sheet, generated, downloaded and opened. */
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
        host.tap(app.getString(R.string.select_position))
        host.tap("4")
        host.tap(R.id.endImage)
        host.tap(app.getString(R.string.generate_address_label_button))
        host.waitFor("the PDF viewer") { host.outside.isNotEmpty() }

        val view = host.outside.last()
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("address_labels-" + parcel["barcode"].asString + ".pdf", view.data!!.lastPathSegment)
        val pdf = String(app.contentResolver.openInputStream(view.data!!)!!.readBytes(), Charsets.ISO_8859_1)
        // An A4 page (595 x 842 pt) of 2 x 2 labels; the fourth place is the lower right one.
        assertTrue(pdf, pdf.contains("/MediaBox [0 0 595 842]") && pdf.contains("${30 + 595 / 2} ${842 - 40 - 842 / 2} Td (Adresny stitok"))
    }
}
