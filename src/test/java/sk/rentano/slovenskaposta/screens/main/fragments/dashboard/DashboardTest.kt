/*
 * Drives the app under Robolectric against a stub server that is started once for the class.
 * Barcodes are tracked through the server's API, and a pull on the shipments tab syncs them into
 * the app. The dashboard tab must then show the server's blocks and one of the tracked parcels but
 * not the other. Clicking a block's title opens a detail activity whose web view must load an
 * article URL built from the API base, with JavaScript turned on.
 */
package sk.rentano.slovenskaposta.screens.main.fragments.dashboard

import android.webkit.WebView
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
import sk.rentano.slovenskaposta.screens.HomeHost
import sk.rentano.slovenskaposta.screens.ParcelHost
import sk.rentano.slovenskaposta.screens.dashboardDetail.activity.DashboardDetailActivity
import sk.rentano.slovenskaposta.screens.main.fragments.shipments.ShipmentsFragment
import stubserver.StubServer

/** The dashboard tab (blocks from the server with the parcels waiting for pickup) and an article in the in-app web view. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class DashboardTest {
    companion object {
        /**
         * The server is started before the first test and stopped after the last, so every test in
         * the class shares one server and the parcels it tracks.
         */
        @JvmStatic @BeforeClass fun server() = HomeHost.startServer()
        @JvmStatic @AfterClass fun stop() = StubServer.stop()
    }

    @Test
    fun dashboardShowsTheServersBlocksAndWaitingParcelAndOpensAnArticle() {
        val (host, main) = HomeHost.startToMain()
        // A retained and a delivered parcel, tracked since the start; a pull on the shipments list brings them in.
        for (barcode in listOf("RR123456789SK", "RB444555666SK")) HomeHost.call("PUT", "tracking/parcels", """{"barcode":"$barcode"}""")
        val shipments = HomeHost.page(host, main, R.id.nav_shipments, ShipmentsFragment::class.java).requireView()
        ParcelHost.pullToRefresh(shipments)
        // Waiting for the delivered parcel's state shows that the pull's sync has finished before
        // the dashboard reads the stored parcels.
        HomeHost.runUntil("the pulled parcels") { HomeHost.texts(shipments).contains("Delivered") }

        val dashboard = HomeHost.page(host, main, R.id.nav_dashboard, DashboardFragment::class.java).requireView()
        HomeHost.runUntil("the dashboard") { HomeHost.texts(dashboard).contains("Opening hours over the holidays") }
        val shown = HomeHost.texts(dashboard)
        assertTrue(shown.toString(), shown.containsAll(listOf("New service", "News", "BOXes in more places", "Mestský úrad, Mesto Trnava")))
        // Of the two tracked parcels, only one reaches the dashboard: the other parcel's text must
        // be absent.
        assertTrue(shown.toString(), "Elektro s.r.o." !in shown)

        HomeHost.click(dashboard, "Opening hours over the holidays")
        val detail = host.runUntil(DashboardDetailActivity::class.java)
        // settle(300) gives the detail activity time to create its web view and issue the load
        // before the shadow is read.
        host.settle(300)
        val web = HomeHost.find(detail.window.decorView, WebView::class.java)
        // The article sits on the server's root, not under the API's path: everything from
        // "/private" on is cut off, then the article path and the English language query are
        // appended.
        assertEquals(HomeHost.api.substringBefore("/private") + "/pages/article/1?lang=en", shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
    }
}
