/*
 * Walks a complaint about a sent shipment through SendHost against the stub server: open the sent
 * detail, choose the complaint type and reason, submit the empty form to get the error, fill it,
 * attach a photo through a simulated file picker and send. It then reads the first claim of the
 * parcel from the server and checks that the detail shows its number and no longer offers the
 * complaint button. The companion starts the server before the class and stops it afterwards;
 * SentDetail.open prepares the parcel the flow works on.
 */
package sk.rentano.slovenskaposta.screens.reclamation

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.ByteArrayInputStream
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.screens.SendHost
import sk.rentano.slovenskaposta.screens.sentShipmentDetail.SentDetail
import sk.rentano.slovenskaposta.screens.sentShipmentDetail.activity.SentShipmentDetailActivity
import sk.rentano.slovenskaposta.screens.reclamation.activity.ReclamationActivity
import stubserver.StubServer

/** A complaint about a sent shipment: reason, form checked by the server, a photo attached, sent; the detail then lists it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class ReclamationTest {
    companion object {
        @BeforeClass @JvmStatic fun serve() { SendHost.serve() }
        @AfterClass @JvmStatic fun stop() = StubServer.stop()
    }

    @Test
    fun incompleteFormIsRefusedThenTheComplaintWithAPhotoIsSentAndListed() {
        val host = SendHost()
        val parcel = SentDetail.open(host)
        // host.front is the activity in front at this moment, the sent detail, used here for its
        // strings.
        val app = host.front!!
        host.tap(app.getString(R.string.reclamation_button))
        host.tap(app.getString(R.string.select_recklamation_send))
        host.runUntil(ReclamationActivity::class.java)
        host.waitForText("Damaged item")
        host.tap("Damaged item")
        host.waitForText(app.getString(R.string.send_reclamation_button))

        // Sending before the text fields are filled brings up the form error dialog, which must be
        // closed with OK before typing.
        host.tap(app.getString(R.string.send_reclamation_button))
        host.waitForText(app.getString(R.string.custom_alert_form_error_description))
        host.tap(app.getString(android.R.string.ok))
        host.type("Description of the damage", "Rozbité sklo.")
        host.type("Description of the complaint", "Pohár")
        // The user picks a photo in the system's file picker.
        host.tap(app.getString(R.string.shipment_reclamation_action))
        // outside collects the intents the app sent out of itself; the last one is the picker
        // request.
        val pick = host.outside.last()
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        // The same 2048 bytes are written to the cache file and served as the picker's stream.
        val bytes = ByteArray(2048) { it.toByte() }
        // FileProvider turns the cache file into a content URI, using the package name as the
        // authority.
        val photo = FileProvider.getUriForFile(app, app.packageName, File(app.cacheDir, "pohar.jpg").apply { writeBytes(bytes) })
        // The picker app hands over its stream (a plain one: closing a file descriptor's stream needs java.io opened to Robolectric).
        shadowOf(app.contentResolver).registerInputStream(photo, ByteArrayInputStream(bytes))
        // Delivers the picker's result to the form in front as if the user had chosen the file;
        // the file's name then shows in the form.
        shadowOf(host.front).receiveResult(pick, Activity.RESULT_OK, Intent().setData(photo))
        host.waitForText("pohar.jpg")
        host.type("Requested amount", "3")
        host.type("IBAN", "SK3112000000198742637541")
        // The consent box is ticked before the final send.
        host.tap(app.getString(R.string.claim_gdpr_1))
        host.tap(app.getString(R.string.send_reclamation_button))
        // The progress overlay shows the success for a while, then the form closes.
        SentDetail.runWithTime(host, "the detail again") { it is SentShipmentDetailActivity }

        // claims[0] is the complaint just sent; agenda damaged matches the reason picked earlier.
        val claim = SendHost.api("GET", "eph/parcels/${parcel["id"].asString}")["parcel"].asJsonObject["claims"].asJsonArray[0].asJsonObject
        assertEquals("damaged", claim["agenda"].asString)
        // The claim number assigned by the server appears on the detail.
        host.waitForText(claim["number"].asString)
        assertTrue(host.texts().contains("Damaged item"))
        // With a claim on the parcel the detail no longer shows the complaint button.
        assertFalse(host.texts().contains(app.getString(R.string.reclamation_button)))
    }
}
