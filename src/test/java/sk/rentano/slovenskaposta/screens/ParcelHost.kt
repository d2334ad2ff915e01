package sk.rentano.slovenskaposta.screens

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.requests.AccountTasks
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.maps.MapView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import org.robolectric.shadows.ShadowDialog
import sk.rentano.slovenskaposta.AppHost
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.screens.main.MainActivity
import sk.rentano.slovenskaposta.screens.main.fragments.shipments.ShipmentsFragment
import sk.rentano.slovenskaposta.screens.shipmentDetail.activity.ShipmentDetailActivity
import stubserver.StubServer

/**
 * Host helpers of the incoming-parcel and post-office job tests: one stand-in server a test class
 * (the app reads its address once a JVM), the first start to the main screen, what the user does on
 * a screen, and calls to the stand-in under the app's own account.
 */
object ParcelHost {
    val url: String by lazy { StubServer.start().also { System.setProperty("posta.api.url", it) } }

    /** Starts the server (once a class), then the app through onboarding to the main screen. */
    fun firstStart(): Pair<AppHost, MainActivity> {
        url
        return HomeHost.startToMain()
    }

    /** A call to the stand-in with the app's API key: the server's side of what the app did. */
    fun api(method: String, path: String, body: String? = null): JsonObject = HomeHost.call(method, path, body ?: "{}")

    /** The tracked parcel of [barcode] as the server holds it, null when it is not tracked. */
    fun parcel(barcode: String): JsonObject? =
        api("GET", "tracking/parcels")["parcels"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["barcode"].asString == barcode }

    /** Starts tracking [barcode] on the server, as the app's add screen does; returns its id. */
    fun track(barcode: String, label: String? = null): String {
        api("PUT", "tracking/parcels", """{"barcode":"$barcode"${label?.let { ",\"label\":\"$it\"" } ?: ""}}""")
        return parcel(barcode)!!["id"].asString
    }

    /** The user pulls the list of [root] down: the first shown pull-to-refresh under it calls its listener. */
    fun pullToRefresh(root: View) {
        val layout = views(root).filterIsInstance<SwipeRefreshLayout>().first { it.isShown }
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** Opens the shipments tab of [main] and pulls its list of received parcels down. */
    fun showShipments(host: AppHost, main: MainActivity) {
        main.findViewById<View>(R.id.nav_shipments).performClick()
        host.settle(300)
        pullToRefresh(main.supportFragmentManager.fragments.first { it is ShipmentsFragment }.requireView())
        host.settle()
    }

    /** A tap on the map's marker at [lat], [lng] (a post office's place) on the map [activity] shows. */
    fun clickMarker(activity: Activity, lat: Double, lng: Double) {
        shown(activity).filterIsInstance<MapView>().last { it.isShown }.getMapAsync { google ->
            google.clickMarker(google.markers.first { it.position.latitude == lat && it.position.longitude == lng })
        }
    }

    /** The first start, [barcode] tracked with [label], and its detail opened from the shipments list. */
    fun openDetail(barcode: String, label: String): Pair<AppHost, ShipmentDetailActivity> {
        val (host, main) = firstStart()
        track(barcode, label)
        showShipments(host, main)
        click(main, label)
        return host to host.runUntil(ShipmentDetailActivity::class.java).also { host.settle() }
    }

    fun views(root: View): List<View> = if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    /** What [activity] shows: its window and the dialogs shown over it. */
    fun shown(activity: Activity): List<View> =
        (listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }).flatMap { views(it) }

    /** The visible texts of [activity]. */
    fun texts(activity: Activity): List<String> =
        shown(activity).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }.filter { it.isNotBlank() }

    /** A tap on the shown text [label] (the topmost that takes one): the nearest view around it that takes clicks gets it. */
    fun click(activity: Activity, label: String) {
        val texts = shown(activity).filter { it is TextView && it.isShown && it.text.toString() == label }
        if (texts.isEmpty()) error("no \"$label\" on $activity; shown: ${texts(activity)}")
        texts.asReversed().firstNotNullOfOrNull { text -> generateSequence(text) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }
            ?.performClick() ?: error("\"$label\" takes no tap")
    }

    /** The input field labelled [hint] on [activity]. */
    fun field(activity: Activity, hint: String): TextInputLayout =
        shown(activity).filterIsInstance<TextInputLayout>().firstOrNull { it.isShown && it.hint?.toString() == hint }
            ?: error("no field \"$hint\" on $activity")

    /** Types [text] into the field labelled [hint]. */
    fun type(activity: Activity, hint: String, text: String) {
        field(activity, hint).editText!!.setText(text)
    }
}
