/*
 * Brings the app to its main screen, then makes the server answer with a maintenance page and
 * pulls the shipments page to refresh so a call is made. Checks that the maintenance activity
 * takes over while main finishes, that its WebView is loaded with exactly the served HTML, and
 * that back finishes it too.
 */
package sk.rentano.slovenskaposta.screens.serviceUnavailable

import android.webkit.WebView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.screens.HomeHost
import sk.rentano.slovenskaposta.screens.ParcelHost
import sk.rentano.slovenskaposta.screens.main.fragments.shipments.ShipmentsFragment
import sk.rentano.slovenskaposta.screens.serviceUnavailable.activity.ServiceUnavailableActivity
import stubserver.StubServer

/** While the service answers 503, any call brings up the maintenance screen with the server's page; back closes the app. */
@RunWith(RobolectricTestRunner::class)
class ServiceUnavailableTest {
    companion object {
        @JvmStatic @BeforeClass fun server() = HomeHost.startServer()
        /**
         * maintenanceHtml is cleared before stopping so the 503 reply does not carry into later
         * test classes that serve through StubServer again.
         */
        @JvmStatic @AfterClass fun stop() { StubServer.maintenanceHtml = null; StubServer.stop() }
    }

    @Test
    fun maintenanceReplyShowsItsPageAndBackClosesTheApp() {
        val (host, main) = HomeHost.startToMain()
        val page = "<html><body><h1>Údržba</h1><p>Back at 6:00.</p></body></html>"
        // Set only after startToMain, so signing in and the first loads still succeed; the pull
        // below is the call that meets the maintenance reply.
        StubServer.maintenanceHtml = page
        ParcelHost.pullToRefresh(HomeHost.page(host, main, R.id.nav_shipments, ShipmentsFragment::class.java).requireView())

        val screen = host.runUntil(ServiceUnavailableActivity::class.java)
        host.settle(300)
        assertTrue(main.isFinishing)
        assertEquals(page, shadowOf(HomeHost.find(screen.window.decorView, WebView::class.java)).lastLoadDataWithBaseURL.data)

        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.isFinishing)
    }
}
