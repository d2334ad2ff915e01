/*
 * Starts the app against the StubServer and tracks one parcel through the API, then closes every
 * activity. It then hands OneSignal an opened notification whose payload names the received scope
 * and that parcel's id, and waits for ShipmentDetailActivity to show the barcode.
 */
package sk.rentano.slovenskaposta.network.notifications

import com.onesignal.OneSignal
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.rentano.slovenskaposta.screens.HomeHost
import sk.rentano.slovenskaposta.screens.shipmentDetail.activity.ShipmentDetailActivity
import stubserver.StubServer

/** A tap on a push notification about a received parcel opens that parcel's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class ShipmentNotificationTest {
    /**
     * One server per class: started before the first test and stopped after the last.
     */
    companion object {
        @JvmStatic @BeforeClass fun server() = HomeHost.startServer()
        @JvmStatic @AfterClass fun stop() = StubServer.stop()
    }

    @Test
    fun openedNotificationShowsTheParcelsDetail() {
        val (host, _) = HomeHost.startToMain()
        HomeHost.call("PUT", "tracking/parcels", """{"barcode":"RR123456789SK"}""")
        // The payload refers to the parcel by the id the server assigned, not by its barcode;
        // single also asserts that exactly one parcel is tracked.
        val id = HomeHost.call("GET", "tracking/parcels")["parcels"].asJsonArray.single().asJsonObject["id"].asString
        // With every activity closed, only the notification can bring up the detail screen.
        host.closeAll()

        // openNotification must return true for this payload.
        assertTrue(OneSignal.openNotification(JSONObject().put("parcel_scope", "received").put("parcel_id", id)))
        val detail = host.runUntil(ShipmentDetailActivity::class.java)
        HomeHost.runUntil("the parcel") { HomeHost.texts(detail.window.decorView).contains("RR123456789SK") }
    }
}
