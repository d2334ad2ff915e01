package sk.rentano.slovenskaposta.screens.customsProcedure

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import java.io.File
import org.junit.Assert.assertEquals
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
import sk.rentano.slovenskaposta.screens.customsProcedure.activity.CustomsProcedureActivity
import sk.rentano.slovenskaposta.screens.shipmentDetail.activity.ShipmentDetailActivity
import sk.rentano.slovenskaposta.widgets.consent.ConsentView.ConsentType
import sk.rentano.slovenskaposta.widgets.documents.DocumentView
import sk.rentano.slovenskaposta.widgets.customsProcedure.CustomsProcedureCheckBoxView.CustomsProcedureCheckBoxType
import stubserver.StubServer

/** The customs declaration of a parcel from abroad (a gift, commercial goods), from its detail to the request the server holds. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class CustomsProcedureTest {

    private lateinit var host: AppHost

    private fun next(eck: Activity, text: String? = null) {
        text?.let { ParcelHost.shown(eck).filterIsInstance<EditText>().first { it.isShown }.setText(it) }
        click(eck, eck.getString(R.string.continue_button))
        host.settle()
    }

    /** The user picks [file] in the system's file picker the app opens. */
    private fun pick(eck: Activity, file: File) {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + 20_000
        while (app.peekNextStartedActivity()?.action != Intent.ACTION_GET_CONTENT && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // FileProvider keeps the folders of the first app it served in a static cache; each test's app has its own.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val uri = FileProvider.getUriForFile(eck, "sk.rentano.slovenskaposta", file)
        shadowOf(eck.contentResolver).registerInputStream(uri, file.inputStream())
        shadowOf(eck).receiveResult(app.nextStartedActivity, Activity.RESULT_OK, Intent().setData(uri))
        host.settle()
    }

    /** Each of [boxes] ticked on its own step of the declaration, then on to the next step. */
    private fun choose(eck: CustomsProcedureActivity, vararg boxes: CustomsProcedureCheckBoxType) = boxes.forEach {
        click(eck, eck.getString(it.title))
        next(eck)
    }

    /** The user uploads a file named [name] under the documents screen's row titled [kind]. */
    private fun attach(eck: Activity, kind: Int, name: String) {
        ParcelHost.shown(eck).filterIsInstance<DocumentView>().first { it.findViewById<TextView>(R.id.subtitleText).text == eck.getString(kind) }
            .findViewById<View>(R.id.actionButton).performClick()
        pick(eck, File(eck.getExternalFilesDir(null), "Documents/$name").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(2048)) })
    }

    /** The consents on the summary, then the request sent; back on the parcel's detail. */
    private fun send(eck: CustomsProcedureActivity) {
        eck.getCustomsProcedure().value!!.consents.forEach { click(eck, eck.getString(it.type.description)); host.settle(300) }
        click(eck, eck.getString(R.string.send_request_button))
        host.settle()
        assertTrue(texts(eck).toString(), texts(eck).contains(eck.getString(R.string.info_request_sent_success_title)))
        click(eck, "OK")
        host.runUntil(ShipmentDetailActivity::class.java)
    }

    private fun eckStatus() = ParcelHost.parcel("CV777888999CN")!!["id"].asString.let { id ->
        ParcelHost.api("GET", "tracking/parcels/$id/eck")["properties"].asJsonObject
    }

    /** From the parcel's detail through the storage number and the e-mail's code to the choice of who handles customs. */
    private fun startDeclaration(): CustomsProcedureActivity {
        val (host, detail) = ParcelHost.openDetail("CV777888999CN", "Slúchadlá")
        this.host = host
        click(detail, detail.getString(R.string.view_customs_procedure_button_1))
        val eck = host.runUntil(CustomsProcedureActivity::class.java)
        host.settle()
        next(eck)
        // The storage number of the customs notice is checked by the server.
        next(eck, "1234")
        assertTrue(texts(eck).toString(), texts(eck).contains(eck.getString(R.string.error_invalid_storage_number)))
        next(eck, "4711")
        next(eck, "tester@example.com")
        next(eck, StubServer.lastCode("tester@example.com"))
        return eck
    }

    @Test
    fun giftIsDeclaredWithTheVerifiedEmailAndASignedMandate() {
        val eck = startDeclaration()
        choose(eck, CustomsProcedureCheckBoxType.SLOVAK_POST_SERVICES_WANTED, CustomsProcedureCheckBoxType.NON_COMMERCIAL)
        // Without the mandate the request goes no further.
        next(eck)
        assertTrue(texts(eck).toString(), texts(eck).contains(eck.getString(R.string.info_all_documents_description)))
        click(eck, "OK")
        host.settle()
        attach(eck, R.string.documents_mandate, "mandate.pdf")
        next(eck)
        assertTrue(texts(eck).toString(), texts(eck).containsAll(listOf("mandate.pdf", "tester@example.com", "4711")))
        send(eck)

        val properties = eckStatus()
        assertEquals("dp", properties["status"].asString)
        assertEquals("non_commercial", properties["goods_kind"].asString)
    }

    @Test
    fun commercialGoodsAreDeclaredWithTheDocumentsTheAppAsksFor() {
        val eck = startDeclaration()
        choose(eck, CustomsProcedureCheckBoxType.SLOVAK_POST_SERVICES_WANTED, CustomsProcedureCheckBoxType.COMMERCIAL)
        // The documents screen asks for a signed mandate and the invoices.
        attach(eck, R.string.documents_mandate, "mandate.pdf")
        attach(eck, R.string.documents_invoice, "invoice-1.pdf")
        attach(eck, R.string.documents_invoice, "invoice-2.pdf")
        next(eck)
        send(eck)

        val properties = eckStatus()
        assertEquals(listOf("dp", "commercial"), listOf(properties["status"].asString, properties["goods_kind"].asString))
    }

    @Test
    fun representationIsRefusedAfterTheConsents() {
        val eck = startDeclaration()
        choose(eck, CustomsProcedureCheckBoxType.SLOVAK_POST_SERVICES_REFUSED)
        click(eck, eck.getString(ConsentType.CONSENT_REFUSED_1.description))
        host.settle(300)
        click(eck, eck.getString(ConsentType.CONSENT_REFUSED_2.description))
        host.settle(300)
        click(eck, eck.getString(R.string.refuse_representation_button))
        host.settle()
        click(eck, "OK")
        host.runUntil(ShipmentDetailActivity::class.java)

        assertEquals("dc", eckStatus()["status"].asString)
    }
}
