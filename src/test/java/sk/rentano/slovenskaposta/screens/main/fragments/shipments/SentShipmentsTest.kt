/*
 * Tests the sent shipments page against a stub server shared by the class. Parcels are created
 * through the server API as sent by the signed-in user, after sign-in but before the list is
 * pulled. sentPage starts the app, signs in, opens the history tab and fires the sent page's
 * refresh listener directly, returning that page's list. One test filters, searches and opens a
 * row, and the other checks that scrolling to the end loads the rows beyond the first 50. Both
 * tests send to the same server, so totals are read back from the server.
 */
package sk.rentano.slovenskaposta.screens.main.fragments.shipments

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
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
import sk.rentano.slovenskaposta.screens.main.adapters.ShipmentsAdapterRowType
import sk.rentano.slovenskaposta.screens.sentShipmentDetail.activity.SentShipmentDetailActivity
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarSearchView
import stubserver.StubServer

/** The sent shipments page of a signed-in user: listed, filtered by state, searched, paged, and opened. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class SentShipmentsTest {
    companion object {
        @BeforeClass @JvmStatic fun serve() { SendHost.serve() }
        @AfterClass @JvmStatic fun stop() = StubServer.stop()
    }

    /**
     * JUnit creates a new class instance for each test, so each test gets its own SendHost.
     */
    private val host = SendHost()

    /** A parcel this user sent (from another device: the list learns of it on a pull). */
    private fun send(recipient: String) = SendHost.api("PUT", "eph/parcels", """{"attributes":{"sender_name":"Jana Odosielateľová","sender_street":"Hlavná 1",
        "sender_city":"Bratislava","sender_zip":"81101","recipient_kind":"address","recipient_name":"$recipient","recipient_street":"Poštová 3",
        "recipient_city":"Košice","recipient_zip":"04001","payment_type":"ol","weight":1.0,"category":"parcel_s"}}""")["parcel"].asJsonObject

    /** The signed-in user's sent page, pulled down after [sent] were sent. */
    private fun sentPage(sent: () -> Unit): RecyclerView {
        val main = host.startApp()
        host.signIn()
        // The parcels are sent after sign-in, so the app learns of them only through the pull
        // below.
        sent()
        main.findViewById<android.view.View>(R.id.nav_shipments).performClick()
        host.settle()
        host.tap(main.getString(R.string.title_tab_shipments_history))
        // The pager's second page (RIGHT) holds the sent list.
        val pages = host.shown().filterIsInstance<ViewPager2>().single().getChildAt(0) as RecyclerView
        // Adapter position 1 is the pager's second page. Waiting until its item view is shown
        // ensures the page exists before a search for views inside it.
        host.waitFor("the sent page") { pages.findViewHolderForAdapterPosition(1)?.itemView?.isShown == true }
        val page = pages.findViewHolderForAdapterPosition(1)!!.itemView
        // This picks the SwipeRefreshLayout that has the sent page among its ancestors, not the
        // one on the other page.
        val pull = host.shown().filterIsInstance<SwipeRefreshLayout>().first { generateSequence(it.parent) { p -> p.parent }.any { p -> p === page } }
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        host.settle()
        // The sent list is the single RecyclerView that sits directly inside the refresh layout.
        return (0 until pull.childCount).map(pull::getChildAt).filterIsInstance<RecyclerView>().single()
    }

    @Test
    fun sentShipmentsAreListedFilteredSearchedAndOpened() {
        // The value is assigned inside the lambda, which sentPage runs before returning.
        lateinit var eva: String
        sentPage { send("Peter Príjemca"); eva = send("Eva Nováková")["id"].asString }
        host.waitFor("the sent list") { host.texts().containsAll(listOf("Peter Príjemca", "Eva Nováková")) }

        host.tap("In transit")
        // Neither new parcel matches the "In transit" filter, so the empty-state text appears.
        host.waitForText("No sent shipments yet")
        assertTrue("Eva Nováková" !in host.texts())
        host.tap("All shipments")
        host.waitForText("Eva Nováková")

        host.tap(R.id.searchHeaderRightIcon)
        // The EditText is taken from inside the toolbar search view. The query is typed in lower
        // case, yet it must still find the capitalized name.
        host.shown().filterIsInstance<ToolbarSearchView>().single().let { bar -> host.shown().filterIsInstance<EditText>().first { generateSequence(it.parent) { p -> p.parent }.any { p -> p === bar } } }.setText("nováková")
        host.waitFor("the search result") { "Peter Príjemca" !in host.texts() }
        assertTrue(host.texts().toString(), "Eva Nováková" in host.texts())

        host.tap("Eva Nováková")
        val detail = host.runUntil(SentShipmentDetailActivity::class.java)
        // The detail screen receives the tapped parcel's server id under this extra key.
        assertEquals(eva, detail.intent.getStringExtra("SHIPMENT_ID__EXTRAS_KEY"))
    }

    @Test
    fun moreThanAPageIsLoadedAtTheEndOfTheList() {
        val list = sentPage { for (i in 1..52) send("Príjemca $i") }
        // Counts only rows of the sent-shipment view type, skipping rows of any other type.
        fun rows() = (0 until list.adapter!!.itemCount).count { list.adapter!!.getItemViewType(it) == ShipmentsAdapterRowType.SENT_SHIPMENT.ordinal }
        host.waitFor("the first page") { rows() > 0 }
        // The first page holds 50 rows, even though 52 parcels were just sent.
        assertEquals(50, rows())
        // Scrolling to the last item is what requests the next page.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // All this user has sent (the class's other test sends too).
        val all = SendHost.api("GET", "eph/parcels?po=0&pl=1000")["parcels"].asJsonArray.size()
        host.waitFor("the next page") { rows() > 50 }
        host.settle()
        assertEquals(all, rows())
    }
}
