/*
 * Puts a local HttpServer in front of the stub server and points the app at it through
 * HomeHost.api and the posta.api.url property. This makes calls reach the stub only through pass.
 * pass forwards the method, X- headers and body, then copies the status and body back, except for
 * language changes while refuse is set. The first test picks Slovak on onboarding and lets restart
 * absorb the app's exit. It then checks the account and the Slovak tab titles, and switches to
 * English from Settings. The second refuses the change and expects a toast, no saved locale and
 * English kept.
 */
package sk.rentano.slovenskaposta.screens.language

import android.preference.PreferenceManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.security.Permission
import java.util.concurrent.Executors
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import sk.rentano.slovenskaposta.AppHost
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.screens.HomeHost
import sk.rentano.slovenskaposta.screens.language.activity.LanguageActivity
import sk.rentano.slovenskaposta.screens.main.MainActivity
import sk.rentano.slovenskaposta.screens.main.fragments.settings.SettingsFragment
import sk.rentano.slovenskaposta.screens.onboarding.activity.OnBoardingActivity
import stubserver.StubServer

/**
 * A language chosen on onboarding or on the Language screen (from Settings) goes to the
 * account, POST account {lang}. On success the app saves it and restarts itself through
 * exitProcess, which would end the test JVM: the test refuses that exit and brings the app's
 * screens up again, in the chosen language.
 */
@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    companion object {
        /**
         * Base URL returned by StubServer.start, set in server() before the front starts
         * forwarding.
         */
        private var stub = ""
        /**
         * Volatile because the test thread writes it while the front's pool threads read it.
         */
        @Volatile private var refuse = false
        /**
         * Port 0 lets the system pick a free port, read back from front.address in server().
         */
        private val front = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // A cached pool lets exchanges run on separate threads, so one blocking forward does
            // not hold up the others.
            executor = Executors.newCachedThreadPool()
            createContext("/") { pass(it) }
        }

        /** Passes each call on to the stand-in; while [refuse] is set, a language change is refused. */
        private fun pass(exchange: HttpExchange) {
            val body = exchange.requestBody.readBytes()
            // A language change is a POST to a path ending in /account whose raw body contains the
            // key "lang". This is a plain substring test on the bytes.
            val change = exchange.requestMethod == "POST" && exchange.requestURI.path.endsWith("/account") && String(body).contains("\"lang\"")
            // The refusal keeps status 200 and carries the error only in the JSON body.
            var (status, reply) = if (change && refuse) 200 to """{"error":"invalid_attributes"}""".toByteArray() else {
                // stub ends with API_PATH, and each request path already starts with it because
                // HomeHost.api does. Dropping the suffix keeps the path from appearing twice;
                // requestURI also brings the query string along.
                val call = URL(stub.removeSuffix(StubServer.API_PATH) + exchange.requestURI).openConnection() as HttpURLConnection
                call.requestMethod = exchange.requestMethod
                // Only headers starting with X-, in any case, are copied, each with its first
                // value only.
                exchange.requestHeaders.forEach { (name, values) -> if (name.startsWith("X-", true)) call.setRequestProperty(name, values[0]) }
                // A body is written only for non-GET calls that have one, and doOutput must be set
                // before outputStream can be used.
                if (body.isNotEmpty() && call.requestMethod != "GET") call.apply { doOutput = true }.outputStream.use { it.write(body) }
                // For status 400 and above, inputStream throws, so errorStream is read instead; a
                // null stream becomes an empty reply.
                call.responseCode to ((if (call.responseCode < 400) call.inputStream else call.errorStream)?.readBytes() ?: ByteArray(0))
            }
            // Length -1 tells HttpServer there is no body; a positive length is sent as the fixed
            // content length.
            exchange.sendResponseHeaders(status, if (reply.isEmpty()) -1 else reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }

        @JvmStatic @BeforeClass fun server() {
            stub = StubServer.start()
            front.start()
            // Both the api base and the system property name the front's port, not the stub's.
            HomeHost.api = "http://127.0.0.1:${front.address.port}${StubServer.API_PATH}"
            System.setProperty("posta.api.url", HomeHost.api)
        }

        @JvmStatic @AfterClass fun stop() {
            // stop(0) closes the front without waiting, before the stub it forwards to goes down.
            front.stop(0)
            StubServer.stop()
        }
    }

    @Before
    fun answer() {
        // refuse lives in the companion and outlives a test, so it is cleared before each one.
        refuse = false
    }

    private fun openLanguages(): LanguageActivity {
        val (host, main) = HomeHost.startToMain()
        HomeHost.click(HomeHost.page(host, main, R.id.nav_settings, SettingsFragment::class.java), main.getString(R.string.setting_language))
        return host.runUntil(LanguageActivity::class.java).also { host.settle(300) }
    }

    /**
     * Asks the server, through the front, which language the account holds.
     */
    private fun lang() = HomeHost.call("GET", "account")["account"].asJsonObject["lang"].asString

    /** The app's restart: it opens the welcome screen and ends its process, which is refused here instead of ending the test JVM; the screens come up again in a new host. */
    private fun restart(host: AppHost): AppHost {
        // The manager allows every permission check but throws on exit, so the app's exitProcess
        // surfaces as a SecurityException instead of ending the JVM.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exitProcess($status)")
        })
        try {
            // The condition is never true, so runUntil can only end by throwing. assertThrows
            // fails if it throws anything other than the SecurityException.
            assertThrows(SecurityException::class.java) { host.runUntil("the restart") { false } }
        } finally {
            // Cleared in finally, so later code and tests run without the manager even when the
            // assertion fails.
            System.setSecurityManager(null)
        }
        // The old host's screens are closed and a fresh AppHost is returned, in which the app's
        // screens come up again.
        host.closeAll()
        return AppHost()
    }

    /**
     * Titles of all bottom navigation items in order, showing the language the main screen was
     * built in.
     */
    private fun tabs(main: MainActivity) = main.findViewById<BottomNavigationView>(R.id.bottomNav).menu.let { m -> (0 until m.size()).map { m.getItem(it).title.toString() } }

    @Test
    fun chosenLanguageIsSentToTheAccountAndShownOnTheAppsScreens() {
        var host = AppHost().startProcess().launch()
        val onboarding = host.runUntil(OnBoardingActivity::class.java)
        HomeHost.click(onboarding, onboarding.getString(R.string.language_slovak))
        host = restart(host)
        // Checked after the restart: the server holds the new language that was sent before the
        // app exited.
        assertEquals("sk", lang())

        host.runUntil(OnBoardingActivity::class.java)
        host.tap("Ako začať")
        var main = host.runUntil(MainActivity::class.java).also { host.settle(500) }
        // Slovak titles on the tabs show the saved language was applied after the restart.
        assertEquals(listOf("Domov", "Zásielky", "Pošty", "Nastavenia"), tabs(main))
        HomeHost.click(HomeHost.page(host, main, R.id.nav_settings, SettingsFragment::class.java), "Jazyk")
        val screen = host.runUntil(LanguageActivity::class.java).also { host.settle(300) }
        HomeHost.click(screen, "Angličtina")
        host = restart(host)
        assertEquals("en", lang())

        main = host.runUntil(MainActivity::class.java).also { host.settle(500) }
        assertEquals(listOf("Home", "Shipments", "Post offices", "Settings"), tabs(main))
    }

    @Test
    fun refusedChangeShowsAnErrorAndKeepsTheLanguage() {
        // Set before the screen opens, so the language change made from it is refused by pass.
        refuse = true
        val screen = openLanguages()
        HomeHost.click(screen, screen.getString(R.string.language_slovak))
        // Waits for the toast with change_account_error, the app's reaction to the refused change.
        HomeHost.runUntil("the error") { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.change_account_error) }

        // No APPLICATION_LOCALE is stored, so the app kept nothing locally after the refusal.
        assertNull(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("APPLICATION_LOCALE", null))
        // The account is still "en", since the refused POST never reached the stub server.
        assertEquals("en", lang())
    }
}
