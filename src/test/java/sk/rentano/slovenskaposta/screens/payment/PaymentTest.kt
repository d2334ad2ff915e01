package sk.rentano.slovenskaposta.screens.payment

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
import sk.rentano.slovenskaposta.screens.sentShipmentDetail.SentDetail
import sk.rentano.slovenskaposta.screens.sentShipmentDetail.activity.SentShipmentDetailActivity
import sk.rentano.slovenskaposta.screens.payment.activity.PaymentActivity
import stubserver.StubServer

/**
 * Paying a sent shipment online, up to the hand-off to the payment gateway. The gateway's return link reaches the
 * app only through a test the code hides (ValidationMessages), so the return itself is not run here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class PaymentTest {
    companion object {
        @BeforeClass @JvmStatic fun serve() { SendHost.serve() }
        @AfterClass @JvmStatic fun stop() = StubServer.stop()
    }

    @Test
    fun chosenReserveStartsThePaymentAndAnUnpaidOneReopensTheGateway() {
        val host = SendHost()
        val parcel = SentDetail.open(host)
        val app = host.front!!
        host.tap(app.getString(R.string.online_payment_button))
        host.runUntil(PaymentActivity::class.java)
        host.waitForText("3,90 €")
        host.tap("120 €")
        host.tap(app.getString(R.string.continue_button))
        host.runUntil(SentShipmentDetailActivity::class.java)

        val prepaid = SendHost.api("GET", "eph/parcels/${parcel["id"].asString}/payment")["prepaid"].asJsonObject
        assertEquals("pending", prepaid["state"].asString)
        assertEquals(4.68, prepaid["total"].asJsonObject["amount"].asDouble, 0.001)
        val gateway = host.outside.single()
        assertEquals(Intent.ACTION_VIEW, gateway.action)
        assertEquals(prepaid["payment_url"].asString, gateway.dataString)

        // The server still reports the payment unfinished: paying again goes straight back to the gateway.
        assertTrue(host.texts().contains(app.getString(R.string.online_payment_button)))
        host.tap(app.getString(R.string.online_payment_button))
        host.waitFor("the gateway again") { host.outside.size == 2 }
        assertEquals(prepaid["payment_url"].asString, host.outside.last().dataString)
        assertTrue(host.front is SentShipmentDetailActivity)
    }
}
