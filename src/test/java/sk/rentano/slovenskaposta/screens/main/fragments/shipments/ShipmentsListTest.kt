/*
 * Tests the received/tracked shipments page against a stub server shared by the class. Barcodes
 * are tracked through the server API after the page is already shown, so only a pull to refresh
 * can bring them into the list. The first test waits for their state texts, then searches by a
 * barcode prefix and filters by a state's label. The second removes a parcel on the server and
 * checks that it leaves the list. It then stores an unknown sync cursor in preferences and checks
 * that the next pull still brings in a newly tracked parcel.
 */
package sk.rentano.slovenskaposta.screens.main.fragments.shipments

import android.preference.PreferenceManager
import android.view.View
import android.widget.EditText
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.screens.HomeHost
import sk.rentano.slovenskaposta.screens.ParcelHost
import sk.rentano.slovenskaposta.widgets.tabMenu.RecyclerViewPageView
import stubserver.StubServer

/** The received/tracked shipments page: pull to refresh, then search and filter. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class ShipmentsListTest {
    companion object {
        @JvmStatic @BeforeClass fun server() = HomeHost.startServer()
        @JvmStatic @AfterClass fun stop() = StubServer.stop()
    }

    @Test
    fun refreshedListShowsTheTrackedParcelsAndIsSearchedAndFiltered() {
        val (host, main) = HomeHost.startToMain()
        val page = HomeHost.page(host, main, R.id.nav_shipments, ShipmentsFragment::class.java).requireView()
        // Parcels this account tracks, added elsewhere (another device) since the last load.
        for (barcode in listOf("RR123456789SK", "RB444555666SK", "CP111222333SK")) HomeHost.call("PUT", "tracking/parcels", """{"barcode":"$barcode"}""")
        val received = HomeHost.find(page, RecyclerViewPageView::class.java)
        val states = listOf("Stored at the post office", "Delivered", "In transit")
        // Only texts equal to a known state count, and they are sorted so that row order doesn't
        // matter. For example, the search for "RB444" leaves just [Delivered].
        fun shownStates() = HomeHost.texts(received).filter { it in states }.sorted()

        ParcelHost.pullToRefresh(received)
        // Three state texts shown means all three parcels were synced.
        HomeHost.runUntil("the pulled parcels") { shownStates().size == 3 }
        assertTrue(HomeHost.texts(received).containsAll(listOf("Mestský úrad, Mesto Trnava", "Elektro s.r.o.", "Eva Nová")))

        page.findViewById<View>(R.id.searchHeaderRightIcon).performClick()
        // settle(300) lets the search field appear before the page is searched for it.
        host.settle(300)
        // The first EditText found in the page is taken as the search field.
        val search = HomeHost.find(page, EditText::class.java)
        search.setText("RB444")
        HomeHost.runUntil("the search result") { shownStates() == listOf("Delivered") }

        // The search is cleared first so that the state filter works on the whole list, not on the
        // search result.
        search.setText("")
        HomeHost.click(page, main.getString(R.string.shipment_state_type_retained))
        HomeHost.runUntil("the retained parcel alone") { shownStates() == listOf("Stored at the post office") }
    }

    @Test
    fun parcelRemovedElsewhereLeavesTheListAndARejectedCursorStartsOver() {
        val (host, main) = HomeHost.startToMain()
        val received = HomeHost.find(HomeHost.page(host, main, R.id.nav_shipments, ShipmentsFragment::class.java).requireView(), RecyclerViewPageView::class.java)
        for (barcode in listOf("RR123456789SK", "RB444555666SK")) HomeHost.call("PUT", "tracking/parcels", """{"barcode":"$barcode"}""")
        ParcelHost.pullToRefresh(received)
        HomeHost.runUntil("the pulled parcels") { HomeHost.texts(received).containsAll(listOf("Stored at the post office", "Delivered")) }

        // The DELETE path needs the parcel's server id, so the id is looked up by barcode.
        val rr = HomeHost.call("GET", "tracking/parcels")["parcels"].asJsonArray.map { it.asJsonObject }.first { it["barcode"].asString == "RR123456789SK" }
        HomeHost.call("DELETE", "tracking/parcels/${rr["id"].asString}")
        ParcelHost.pullToRefresh(received)
        // This state belonged only to the removed parcel, so its absence shows the parcel left the
        // list.
        HomeHost.runUntil("the removed parcel to go") { "Stored at the post office" !in HomeHost.texts(received) }
        assertTrue(HomeHost.texts(received).contains("Delivered"))

        // A cursor the server no longer knows: the app syncs everything again.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("TRACKING_SHIPMENTS_CURSOR_SHARED_PREFERENCES_KEY_V2", "999").commit()
        HomeHost.call("PUT", "tracking/parcels", """{"barcode":"CP111222333SK"}""")
        ParcelHost.pullToRefresh(received)
        // The newly tracked parcel's "In transit" appearing, with "Delivered" still listed, shows
        // the pull synced even though its stored cursor was unknown to the server.
        HomeHost.runUntil("the full sync") { HomeHost.texts(received).containsAll(listOf("Delivered", "In transit")) }
    }
}
