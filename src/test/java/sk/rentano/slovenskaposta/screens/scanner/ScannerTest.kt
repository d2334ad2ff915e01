/*
 * Opens the scanner from the end icon of the track form's shipment number field, feeds scan
 * results through ZXingScannerView.scan, and checks that a link leaves the scanner open while a
 * parcel number closes it and fills the field. Adding the filled form then stores the parcel. The
 * camera permission is granted first so the scanner opens without a prompt.
 */
package sk.rentano.slovenskaposta.screens.scanner

import android.Manifest
import com.google.android.material.R as MaterialR
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.screens.ParcelHost
import sk.rentano.slovenskaposta.screens.ParcelHost.click
import sk.rentano.slovenskaposta.screens.main.MainActivity
import sk.rentano.slovenskaposta.screens.scanner.activity.ScannerActivity
import sk.rentano.slovenskaposta.screens.trackShipment.activity.TrackShipmentActivity

/** The number of a parcel scanned with the camera fills the track form, which then adds it. */
@RunWith(RobolectricTestRunner::class)
class ScannerTest {

    @Test
    fun scannedParcelCodeFillsTheTrackFormButOtherCodesAreIgnored() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val (host, main) = ParcelHost.firstStart()
        host.settle()
        click(main, main.getString(R.string.block_action_track))
        val track = host.runUntil(TrackShipmentActivity::class.java)
        val number = ParcelHost.field(track, track.getString(R.string.label_input_shipment_number))
        // The scanner opens from the field's end icon, found by its Material id.
        number.findViewById<android.view.View>(MaterialR.id.text_input_end_icon).performClick()
        val scanner = host.runUntil(ScannerActivity::class.java)

        // scan returns true for both codes; what differs is whether the scanner closes.
        assertTrue(ZXingScannerView.scan("https://example.com/1"))
        host.settle(300)
        // A link is not taken as a parcel number: after 300 ms the scanner is still open.
        assertFalse(scanner.isFinishing)
        assertTrue(ZXingScannerView.scan("CP111222333SK"))
        host.runUntil(TrackShipmentActivity::class.java)
        // The same field found before scanning now holds the scanned code.
        assertEquals("CP111222333SK", number.editText!!.text.toString())

        click(track, track.getString(R.string.add_shipment_button))
        host.runUntil(MainActivity::class.java)
        // Adding it returns to the main screen with the parcel stored.
        assertNotNull(ParcelHost.parcel("CP111222333SK"))
    }
}
