/*
 * Each test opens a parcel's detail through ParcelHost.openDetail with a barcode and label, drives
 * the screen with clicks, and checks both what it shows and what the server holds, read back
 * through ParcelHost.parcel. The host returned with the detail is kept in a field so each test can
 * settle the app or wait for an activity after a click.
 */
package sk.rentano.slovenskaposta.screens.shipmentDetail

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.rentano.slovenskaposta.AppHost
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.screens.ParcelHost
import sk.rentano.slovenskaposta.screens.ParcelHost.click
import sk.rentano.slovenskaposta.screens.ParcelHost.texts
import sk.rentano.slovenskaposta.screens.main.MainActivity
import sk.rentano.slovenskaposta.screens.shipmentDetail.activity.ShipmentDetailActivity

/** The detail of a received parcel, opened from the shipments list. A tall screen shows all its rows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class ShipmentDetailTest {

    private lateinit var host: AppHost

    private fun open(barcode: String, label: String) = ParcelHost.openDetail(barcode, label).let { (host, detail) -> this.host = host; detail }

    @Test
    fun detailShowsTheHistoryAndTheTitleRenamesTheParcel() {
        val detail = open("RR123456789SK", "Listy")
        assertTrue(texts(detail).toString(), texts(detail).containsAll(listOf("Bratislava 1", "Item posted", "Item ready for pick-up", "RR123456789SK", "Registered")))

        click(detail, "Listy")
        host.settle()
        // The last shown EditText is taken as the rename dialog's input.
        ParcelHost.shown(detail).filterIsInstance<EditText>().last().setText("Doporučený list")
        click(detail, detail.getString(R.string.confirm_button))
        host.settle()

        // The new label must reach the server, not only the screen.
        assertEquals("Doporučený list", ParcelHost.parcel("RR123456789SK")!!["label"].asString)
        assertTrue(texts(detail).contains("Doporučený list"))
    }

    @Test
    fun parcelInABoxShowsItsPinAndOpensTheBoxOnTheMap() {
        val detail = open("RR000111222SK", "Do boxu")
        assertTrue(texts(detail).toString(), texts(detail).contains("4829 13"))

        click(detail, "BOX Bratislava Aupark")
        host.settle()
        // The map page of the office: its kind shows only there.
        assertTrue(texts(detail).toString(), texts(detail).containsAll(listOf("BOX Bratislava Aupark", "Parcel box")))
    }

    @Test
    fun codReceiptIsDownloadedAndOpened() {
        val detail = open("RB444555666SK", "Dobierka")
        click(detail, detail.getString(R.string.cod_confirmation_button))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Polls for up to ten seconds for an ACTION_VIEW start, draining the main looper and
        // sleeping 20 ms each round so work outside it can finish; if none comes, the checks below
        // fail on whatever nextStartedActivity gives.
        val end = System.currentTimeMillis() + 10_000
        while (app.peekNextStartedActivity()?.action != Intent.ACTION_VIEW && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val view = app.nextStartedActivity
        // The downloaded file is named from the cod_receipt prefix and the barcode.
        assertEquals("cod_receipt-RB444555666SK.pdf", view.data!!.lastPathSegment)
    }

    @Test
    fun removedParcelLeavesTheServerAndTheDetailCloses() {
        val detail = open("RR123456789SK", "Listy")
        // A long click on the txt view brings up the delete confirmation clicked next.
        detail.findViewById<View>(R.id.txt).performLongClick()
        host.settle()
        click(detail, detail.getString(R.string.custom_alert_delete_confirm))
        // Confirming closes the detail back to MainActivity; the parcel must then be gone from the
        // server, not only from the screen.
        host.runUntil(MainActivity::class.java)

        assertNull(ParcelHost.parcel("RR123456789SK"))
    }
}
