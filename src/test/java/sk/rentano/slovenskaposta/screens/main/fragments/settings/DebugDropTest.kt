/*
 * Checks the Settings page's debug row against the stub server. A parcel is tracked through the
 * server API and given one change. Then the row's holder is created through its row type against
 * the page's RecyclerView, bound and clicked. The test requires a dialog reporting success, a
 * parcel with no changes on the server, and the dropped change type being offered again.
 */
package sk.rentano.slovenskaposta.screens.main.fragments.settings

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ButtonBinding
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import settings.DebugDropHolder
import settings.SettingsAdapter
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.screens.HomeHost
import sk.rentano.slovenskaposta.screens.main.fragments.settings.adapters.SettingsAdapterRowType
import stubserver.StubServer

/**
 * The hidden debug row of Settings drops the server-side changes of the tracked parcels. No code
 * adds the row to the list, so the row is made here as its adapter makes it, on the Settings page.
 */
@RunWith(RobolectricTestRunner::class)
class DebugDropTest {
    companion object {
        @JvmStatic @BeforeClass fun server() = HomeHost.startServer()
        @JvmStatic @AfterClass fun stop() = StubServer.stop()
    }

    /**
     * single() throws unless the server tracks exactly one parcel. The server starts once for this
     * class, which has one test.
     */
    private fun parcel() = HomeHost.call("GET", "tracking/parcels")["parcels"].asJsonArray.single().asJsonObject

    @Test
    fun debugRowDropsTheParcelChangesOnTheServer() {
        val (host, main) = HomeHost.startToMain()
        HomeHost.call("PUT", "tracking/parcels", """{"barcode":"RR123456789SK"}""")
        // One change of type POL is added so that the drop has something to remove.
        HomeHost.call("PUT", "tracking/parcels/${parcel()["id"].asString}/change", """{"type":"POL","attributes":{}}""")
        assertEquals(1, parcel()["changes"].asJsonArray.size())

        val settings = HomeHost.page(host, main, R.id.nav_settings, SettingsFragment::class.java)
        val list = HomeHost.find(settings.requireView(), RecyclerView::class.java)
        // The row type's ordinal serves as the view type, and the fragment is passed in. The cast
        // fails if this row type builds another holder.
        val row = SettingsAdapterRowType.DEBUG_DROP.createViewHolder(list, SettingsAdapterRowType.DEBUG_DROP.ordinal, settings) as DebugDropHolder
        row.bind(SettingsAdapter.SettingsRow.DebugDropRow())
        (row.binding as ButtonBinding).button.performClick()

        // The dialog appears asynchronously after the server answers, so the test waits until it
        // is showing before reading its texts.
        HomeHost.runUntil("the result dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(HomeHost.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("success"))
        assertEquals(0, parcel()["changes"].asJsonArray.size())
        // Once its change is dropped, POL is listed again among the parcel's available change
        // types.
        assertTrue(parcel()["available_change_types"].asJsonArray.map { it.asString }.contains("POL"))
    }
}
