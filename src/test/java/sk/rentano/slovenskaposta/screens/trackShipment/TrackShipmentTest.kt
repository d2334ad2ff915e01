/*
 * Both tests start the app fresh through ParcelHost.firstStart, open the track screen from the
 * dashboard action and fill its fields by their labels. One checks that an accepted number and
 * description reach the server and the main list; the other checks that refused numbers keep the
 * screen open with the reason set as the number field's error.
 */
package sk.rentano.slovenskaposta.screens.trackShipment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.screens.ParcelHost
import sk.rentano.slovenskaposta.screens.ParcelHost.click
import sk.rentano.slovenskaposta.screens.ParcelHost.type
import sk.rentano.slovenskaposta.screens.main.MainActivity
import sk.rentano.slovenskaposta.screens.trackShipment.activity.TrackShipmentActivity

/** Adding a parcel to tracking by its number, from the dashboard's "track" action. */
@RunWith(RobolectricTestRunner::class)
class TrackShipmentTest {

    @Test
    fun numberTypedOnTheTrackScreenIsTrackedAndListed() {
        val (host, main) = ParcelHost.firstStart()
        host.settle()
        click(main, main.getString(R.string.block_action_track))
        val track = host.runUntil(TrackShipmentActivity::class.java)
        type(track, track.getString(R.string.label_input_shipment_number), "RR123456789SK")
        type(track, track.getString(R.string.label_input_shipment_description), "Listy z mesta")
        click(track, track.getString(R.string.add_shipment_button))

        host.runUntil(MainActivity::class.java)
        host.settle()
        assertEquals("Listy z mesta", ParcelHost.parcel("RR123456789SK")!!["label"].asString)
        assertTrue(ParcelHost.texts(main).toString(), ParcelHost.texts(main).contains("Listy z mesta"))
    }

    @Test
    fun refusedNumbersStayOnTheScreenWithTheServersReason() {
        val (host, main) = ParcelHost.firstStart()
        // Tracked before the screen opens, so typing it again meets the duplicate case.
        ParcelHost.track("EE987654321SK")
        host.settle()
        click(main, main.getString(R.string.block_action_track))
        val track = host.runUntil(TrackShipmentActivity::class.java)
        val number = track.getString(R.string.label_input_shipment_number)
        // RR12345SK has 9 characters against the 13 of the other numbers and is refused as
        // invalid; EE987654321SK, already tracked above, is refused as a duplicate.
        for ((code, reason) in listOf("RR12345SK" to R.string.invalidShipmentError, "EE987654321SK" to R.string.duplicate_error)) {
            type(track, number, code)
            click(track, track.getString(R.string.add_shipment_button))
            host.settle()
            // The screen stays open after each refusal, so the second number is typed into the
            // same field.
            assertFalse(track.isFinishing)
            assertEquals(track.getString(reason), ParcelHost.field(track, number).error)
        }
    }
}
