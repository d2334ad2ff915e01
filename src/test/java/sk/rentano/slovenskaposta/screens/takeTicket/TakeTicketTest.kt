package sk.rentano.slovenskaposta.screens.takeTicket

import android.view.View
import java.net.HttpURLConnection
import java.net.URL
import app.requests.AccountTasks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.rentano.slovenskaposta.AppHost
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.resultBodies.TicketResultBody
import sk.rentano.slovenskaposta.helpers.PreferenceHelper
import sk.rentano.slovenskaposta.screens.ParcelHost
import sk.rentano.slovenskaposta.screens.ParcelHost.views
import sk.rentano.slovenskaposta.screens.takeTicket.activity.TakeTicketActivity
import sk.rentano.slovenskaposta.screens.main.MainActivity
import sk.rentano.slovenskaposta.screens.main.fragments.map.MapHost

/** A virtual queue ticket taken from the office detail on the map, watched there and cancelled. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class TakeTicketTest {

    private lateinit var host: AppHost
    private lateinit var main: MainActivity

    /** On the map, Košice 1's "take ticket" button, then the [service] on the ticket screen. */
    private fun takeTicket(service: String, before: () -> Unit = {}) {
        MapHost.morning()
        MapHost.openMap().let { (host, main) -> this.host = host; this.main = main }
        before()
        takeTicketAt(48.7206, 21.2581, service)
    }

    /** The "take ticket" button of the office marked at [lat], [lng], then the [service] on the ticket screen. */
    private fun takeTicketAt(lat: Double, lng: Double, service: String) {
        ParcelHost.clickMarker(main, lat, lng)
        host.settle()
        views(main.findViewById<View>(R.id.postOfficeDetailRV)).first { it.id == R.id.actionButton && it.isShown }.performClick()
        val take = host.runUntil(TakeTicketActivity::class.java)
        host.settle()
        ParcelHost.click(take, service)
        host.runUntil(MainActivity::class.java)
        MapHost.wait(host, 300)
    }

    private val sheet get() = main.findViewById<View>(R.id.activeTicketDialog)

    /** The HTTP status of GET account/vs/ticket: 404 once the server holds no ticket of the app's account. */
    private fun ticketStatus() = (URL(ParcelHost.url + "account/vs/ticket").openConnection() as HttpURLConnection)
        .apply { setRequestProperty("X-API-KEY", AccountTasks.currentUser()!!.apiKey) }.responseCode

    @Test
    fun ticketTakenShowsOnTheMapAndIsCancelled() {
        takeTicket("Letters and parcels")
        val ticket = ParcelHost.api("GET", "account/vs/ticket")["ticket"].asJsonObject
        assertEquals(listOf("04001", "letters"), listOf(ticket["office_id"].asString, ticket["service"].asString))
        assertTrue(MapHost.texts(sheet).toString(), MapHost.texts(sheet).containsAll(listOf(ticket["number"].asString, "Košice 1", "Letters and parcels")))

        sheet.findViewById<View>(R.id.textLine1).performClick()
        host.settle()
        ParcelHost.click(main, main.getString(R.string.custom_alert_cancel_ticket_confirm))
        host.settle()

        assertEquals(404, ticketStatus())
        assertEquals(View.GONE, sheet.visibility)
    }

    @Test
    fun ticketHeldAlreadyIsReplacedByTheNewOne() {
        // The ticket held: taken at Bratislava 1 and watched on the map up to its first check.
        takeTicket("Payments and orders") { takeTicketAt(48.1452, 17.111, "Letters and parcels"); MapHost.wait(host, 10_000) }

        val ticket = ParcelHost.api("GET", "account/vs/ticket")["ticket"].asJsonObject
        assertEquals(listOf("04001", "payments"), listOf(ticket["office_id"].asString, ticket["service"].asString))
        // The sheet shows the new ticket at once, and it is the one the app keeps.
        assertTrue(MapHost.texts(sheet).toString(), MapHost.texts(sheet).containsAll(listOf(ticket["number"].asString, "Košice 1", "Payments and orders")))
        assertEquals("04001", PreferenceHelper.getObjectPreference("ACTIVE_TICKET", main, TicketResultBody::class.java)!!.officeId)
    }

    @Test
    fun ticketTheServerNoLongerHoldsIsReportedProcessedOnTheNextLook() {
        takeTicket("Letters and parcels")
        ParcelHost.api("DELETE", "account/vs/ticket")

        MapHost.wait(host, 10_000)
        ParcelHost.click(main, main.getString(android.R.string.ok))
        host.settle()

        assertEquals(View.GONE, sheet.visibility)
    }
}
