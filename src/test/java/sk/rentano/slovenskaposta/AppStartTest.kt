/*
 * Runs the app from its launcher against StubServer through a local HTTP front that lives as long
 * as the test JVM, so the app always talks to one fixed address. Each test's @Before starts a
 * fresh StubServer, stores its base URL in target, resets the guest-id bookkeeping and points the
 * app at the front. The front then forwards every call to the current target. Along the way it
 * records the guest id of each account creation and can refuse the first few. The tests drive
 * screens through AppHost and check the recorded ids, the stored GUEST_ID preference and which
 * pages are shown.
 */
package sk.rentano.slovenskaposta

import android.preference.PreferenceManager
import android.view.View
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sk.rentano.slovenskaposta.screens.main.MainActivity
import sk.rentano.slovenskaposta.screens.main.fragments.dashboard.DashboardFragment
import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragment
import sk.rentano.slovenskaposta.screens.main.fragments.settings.SettingsFragment
import sk.rentano.slovenskaposta.screens.main.fragments.shipments.ShipmentsFragment
import sk.rentano.slovenskaposta.screens.onboarding.activity.OnBoardingActivity
import sk.rentano.slovenskaposta.screens.welcome.activity.WelcomeActivity
import stubserver.StubServer

/**
 * The app from its launcher against the stand-in server. The app's request client keeps the
 * first API address for the whole Robolectric sandbox (each test class runs in a JVM of its own), so
 * these tests reach each test's stand-in through one front that passes calls on.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * Companion state outlives each test, which is why startServer resets it; the front's server
     * threads read and write it while the test thread reads it.
     */
    companion object {
        private val guestIds = mutableListOf<String>()
        /**
         * Number of account creations still to refuse; each creation decrements it, e.g. 1 refuses
         * the first creation (1 > 0) and passes the second (0 > 0 is false).
         */
        @Volatile private var takenGuestIds = 0
        @Volatile private var target = ""
        /**
         * Port 0 lets the OS pick a free port; the "/" context receives every path.
         */
        private val front = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { pass(it) }
            start()
        }

        /** Passes a call on to the stand-in; while [takenGuestIds] lasts, a guest account creation is answered as a taken guest id. */
        private fun pass(exchange: HttpExchange) {
            // Read once up front, since the body is needed both to pick out the guest id and to
            // forward it.
            val body = exchange.requestBody.readBytes()
            val creation = exchange.requestMethod == "PUT" && exchange.requestURI.path.endsWith("/account")
            if (creation) synchronized(guestIds) { guestIds += JsonParser.parseString(String(body)).asJsonObject["guest_id"].asString }
            // A refusal is sent with status 200, so the app has to read the error from the JSON
            // body rather than from the HTTP status.
            val (status, reply) = if (creation && takenGuestIds-- > 0) 200 to """{"error":"already_exists"}""".toByteArray() else {
                // The request URI already carries the API path and the query, so dropping API_PATH
                // from target keeps the path from appearing twice.
                val call = URL(target.removeSuffix(StubServer.API_PATH) + exchange.requestURI).openConnection() as HttpURLConnection
                call.requestMethod = exchange.requestMethod
                // Only X- headers are passed on, case-insensitively, and only the first value of
                // each.
                exchange.requestHeaders.forEach { (name, values) -> if (name.startsWith("X-", true)) call.setRequestProperty(name, values[0]) }
                if (body.isNotEmpty()) call.apply { doOutput = true }.outputStream.use { it.write(body) }
                // HttpURLConnection throws from inputStream on status 400 and above, so those
                // replies are read from errorStream; a null errorStream yields an empty body.
                call.responseCode to ((if (call.responseCode < 400) call.inputStream else call.errorStream)?.readBytes() ?: ByteArray(0))
            }
            // With the JDK HttpServer, -1 means no body, while 0 would mean a chunked body.
            exchange.sendResponseHeaders(status, if (reply.isEmpty()) -1 else reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        target = StubServer.start()
        // Both are reset per test because the companion keeps them across tests.
        guestIds.clear()
        takenGuestIds = 0
        // Always the front's port, never the per-test StubServer's, because the app keeps the
        // first address it saw.
        System.setProperty("posta.api.url", "http://127.0.0.1:${front.address.port}${StubServer.API_PATH}")
    }

    @After
    fun stopServer() = StubServer.stop()

    /**
     * The path a new install takes: process start, launcher, onboarding's start button, then the
     * main screen.
     */
    private fun firstStart(): AppHost {
        val host = AppHost().startProcess().launch()
        val onboarding = host.runUntil(OnBoardingActivity::class.java)
        host.tap(onboarding.getString(R.string.how_to_start_using_button))
        host.runUntil(MainActivity::class.java)
        return host
    }

    private fun guestId() = PreferenceManager.getDefaultSharedPreferences(app).getString("GUEST_ID", null)!!

    @Test
    fun firstStartCreatesAGuestAccountAndLeadsThroughOnboardingToTheMainScreen() {
        firstStart()

        assertEquals(listOf(guestId()), guestIds)
        // The stand-in now knows this guest: a second creation with its id is refused.
        val again = URL(target + "account").openConnection() as HttpURLConnection
        again.requestMethod = "PUT"
        again.doOutput = true
        again.outputStream.use { it.write("""{"guest_id":"${guestId()}"}""".toByteArray()) }
        assertTrue(again.inputStream.reader().readText().contains("already_exists"))
    }

    @Test
    fun laterStartGoesStraightToTheMainScreenWhichSwitchesItsPages() {
        // No startProcess on the second AppHost: the process and its preferences carry on, as
        // after leaving and reopening the app.
        firstStart().closeAll()

        val host = AppHost().launch()
        val main = host.runUntil("a screen after the welcome") { it !is WelcomeActivity }
        assertTrue("later start opened $main", main is MainActivity)
        // Still one: a later start creates no account.
        assertEquals(1, guestIds.size)

        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNav)
        val pager = main.findViewById<ViewPager>(R.id.pager)
        // Each bottom-nav item is tapped in turn, and the pager's current page is checked against
        // the adapter's fragment for that position.
        for ((item, page) in listOf(R.id.nav_shipments to ShipmentsFragment::class, R.id.nav_map to MapFragment::class,
            R.id.nav_settings to SettingsFragment::class, R.id.nav_dashboard to DashboardFragment::class)) {
            nav.findViewById<View>(item).performClick()
            host.settle(200)
            assertTrue(page.isInstance((pager.adapter as FragmentStatePagerAdapter).getItem(pager.currentItem)))
        }
    }

    @Test
    fun takenGuestIdIsReplacedAndTheAccountCreatedWithANewOne() {
        takenGuestIds = 1

        AppHost().startProcess().launch().runUntil(OnBoardingActivity::class.java)

        assertEquals(2, guestIds.size)
        assertNotEquals(guestIds[0], guestIds[1])
        assertEquals(guestIds[1], guestId())
    }
}
