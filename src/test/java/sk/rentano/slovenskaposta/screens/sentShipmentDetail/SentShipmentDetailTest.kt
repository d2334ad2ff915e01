package sk.rentano.slovenskaposta.screens.sentShipmentDetail

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import java.net.URL
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.screens.SendHost
import sk.rentano.slovenskaposta.screens.sentShipmentDetail.activity.SentShipmentDetailActivity
import stubserver.StubServer

/** Host steps of the sent-shipment jobs: a shipment sent on the stand-in, opened from the sent list. */
object SentDetail {
    const val RECIPIENT = "Peter Príjemca"
    private const val ADDRESS = """"recipient_kind":"address","recipient_street":"Námestie SNP 35","recipient_city":"Banská Bystrica","recipient_zip":"97401","payment_type":"ol""""

    /** Starts the app, signs in, sends a paid-online parcel and opens it with a tap in the sent list; returns the parcel. */
    fun open(host: SendHost): JsonObject = list(host, ADDRESS).also {
        host.tap(RECIPIENT)
        host.runUntil(SentShipmentDetailActivity::class.java)
        host.waitForText(it["barcode"].asString)
    }

    /** Starts the app, signs in, sends a parcel to [to], lets [sent] happen to it, then pulls the sent list until it shows it; returns the parcel. */
    fun list(host: SendHost, to: String, sent: (JsonObject) -> Unit = {}): JsonObject {
        val main = host.startApp()
        host.signIn()
        val parcel = SendHost.api("PUT", "eph/parcels", """{"attributes":{"sender_name":"Jana Odosielateľová","sender_street":"Hlavná 1",
            "sender_city":"Bratislava","sender_zip":"81101","recipient_name":"$RECIPIENT",$to,"weight":1.0,"category":"parcel_s"}}""")["parcel"].asJsonObject
        sent(parcel)
        main.findViewById<BottomNavigationView>(R.id.bottomNav).findViewById<View>(R.id.nav_shipments).performClick()
        host.settle()
        host.tap(main.getString(R.string.title_tab_shipments_history))
        // The list was loaded before the parcel was sent: the user pulls it to refresh.
        val empty = host.shown().first { it is TextView && it.text == main.getString(R.string.empty_sent_shipments_title) }
        val page = generateSequence(empty.parent) { it.parent }.first { it is SwipeRefreshLayout } as SwipeRefreshLayout
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(page) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        host.waitForText(RECIPIENT)
        return parcel
    }

    /** Runs the app, time passing on the main thread (delayed posts run), until [done] holds for the activity in front. */
    fun runWithTime(host: SendHost, what: String, done: (Activity) -> Boolean) =
        host.runUntil(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done(it) }
}

/** The detail of a sent shipment, from a tap in the sent list: state, history, receipt shared as text, support call. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class SentShipmentDetailTest {
    companion object {
        @BeforeClass @JvmStatic fun serve() { SendHost.serve() }
        @AfterClass @JvmStatic fun stop() = StubServer.stop()
    }

    @Test
    fun detailShowsStateAndHistorySharesTheReceiptAndDialsSupport() {
        val host = SendHost()
        val parcel = SentDetail.open(host)
        val app = host.front!!
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Registered", "Item registered", "Jana Odosielateľová", "1 kg", "3,90 €", parcel["sheet"].asJsonObject["ephid"].asString)))

        host.tap(app.getString(R.string.confirm_button))
        host.waitFor("the share sheet") { host.outside.isNotEmpty() }
        val share = host.outside.last()
        assertEquals(Intent.ACTION_SEND, share.action)
        val receipt = String(URL(share.getStringExtra(Intent.EXTRA_TEXT)).readBytes(), Charsets.ISO_8859_1)
        assertTrue(receipt, receipt.contains("Proof of posting") && receipt.contains(parcel["barcode"].asString))

        host.tap(app.getString(R.string.reclamation_button))
        host.tap(app.getString(R.string.select_recklamation))
        host.waitFor("the dialer") { host.outside.last().action == Intent.ACTION_DIAL }
        assertEquals("tel:" + app.getString(R.string.shipment_reclamation_phone_number), host.outside.last().data.toString())
    }
}
