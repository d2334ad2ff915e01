/*
 * Walks a signed-in user through sending a parcel against a stub server shared by the class, then
 * checks what the server stored and what the app shows. toServices drives the flow from the
 * shipments tab through the recipient, payment and weight to the services step. It fills in a
 * sender form only when the app opens one. Each test then switches on a service and picks a kind.
 * The first test sends and compares the server's parcel, while the second stops at the order
 * summary. touch sends raw touch events, so it reaches the view drawn at a label's position rather
 * than the label itself.
 */
package sk.rentano.slovenskaposta.screens.newShipment

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.switchmaterial.SwitchMaterial
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.screens.SendHost
import sk.rentano.slovenskaposta.screens.addContact.activity.AddContactActivity
import sk.rentano.slovenskaposta.screens.sentShipmentDetail.activity.SentShipmentDetailActivity
import sk.rentano.slovenskaposta.screens.newShipment.activity.NewShipmentActivity
import stubserver.StubServer

/** A signed-in user sends a parcel from the shipments tab: sender, recipient, payment, weight, services, kind, sent. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class NewShipmentTest {
    companion object {
        @BeforeClass @JvmStatic fun serve() { SendHost.serve() }
        @AfterClass @JvmStatic fun stop() = StubServer.stop()
    }

    private val host = SendHost()

    /** A finger's tap on the middle of the shown text [label]: it reaches whatever the screen holds there. */
    private fun touch(label: String) {
        // When several shown TextViews carry the label, the last one found is used.
        val view = host.shown().last { it is TextView && it.text.toString() == label }
        // These are the window coordinates of the view's top-left corner. Adding half the width
        // and half the height gives its centre.
        val at = IntArray(2).also(view::getLocationInWindow)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val now = SystemClock.uptimeMillis()
        // The events go to the root view, so the window routes them to whichever view lies under
        // that point.
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        // The UP event comes 50 ms after DOWN at the same point, which makes a tap rather than a
        // drag.
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        host.settle(300)
    }

    /** Turns on the switch of the row titled [label]. */
    private fun switchOn(label: String) {
        host.waitForText(label)
        // The switch is the one whose parent holds a TextView with exactly this label. single()
        // fails if no switch or more than one matches.
        host.shown().filterIsInstance<SwitchMaterial>().single { s ->
            (s.parent as ViewGroup).let { p -> (0 until p.childCount).any { (p.getChildAt(it) as? TextView)?.text == label } }
        }.performClick()
        host.settle(300)
    }

    /** Signed in, from the shipments tab through sender, recipient, payment at the post office and 2 kg, to the services. */
    private fun toServices() {
        val main = host.startApp()
        host.signIn()
        main.findViewById<android.view.View>(R.id.nav_shipments).performClick()
        host.settle()
        host.tap(R.id.actionButton)
        // No sender yet (the class's first parcel): the app asks for one first.
        if (host.runUntil("the sender form or the delivery choice") { it is AddContactActivity || host.texts().contains("To an address") } is AddContactActivity) {
            host.waitForText("Slovakia")
            host.type("First name and surname", "Jana Odosielateľová")
            host.type("Street and number", "Hlavná 1")
            host.type("City", "Bratislava")
            host.type("Postcode", "81101")
            host.tap(R.id.endImage)
            host.runUntil(NewShipmentActivity::class.java)
            host.waitForText("To an address")
        }
        host.tap("To an address")
        // The recipient form is ready once any EditText is shown.
        host.waitFor("the recipient form") { host.shown().any { it is EditText } }
        host.type("First name and surname", "Peter Príjemca")
        host.type("Street and number", "Námestie SNP 35")
        host.type("City", "Banská Bystrica")
        host.type("Postcode", "97401")
        host.tap("Continue")
        host.waitForText("At the post office")
        host.tap("At the post office")
        switchOn("Weight")
        host.waitFor("the weights") { host.shown().any { it is AutoCompleteTextView } }
        val weights = host.shown().filterIsInstance<AutoCompleteTextView>().single()
        // The index of "2 kg" is found in the adapter, and the item-click listener is called with
        // it directly, just as a pick from the dropdown would.
        weights.onItemClickListener.onItemClick(null, weights, (0 until weights.adapter.count).first { weights.adapter.getItem(it) == "2 kg" }, 0)
        host.tap("Continue")
    }

    @Test
    fun signedInUserSendsAParcelPaidAtThePostOffice() {
        toServices()
        switchOn("Fragile")
        host.tap("Continue")
        host.waitForText("Small parcel")
        touch("Small parcel")
        host.waitForText("Your order")
        host.tap("Send")
        // The sending overlay shows its success for a while (delayed posts), then the new parcel's detail opens.
        val detail = host.runUntil("the sent parcel's detail") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); it is SentShipmentDetailActivity }

        // single() holds because only this test sends. The class's other test stops at the order
        // summary.
        val parcel = SendHost.api("GET", "eph/parcels")["parcels"].asJsonArray.single().asJsonObject
        assertEquals(parcel["id"].asString, detail.intent.getStringExtra("SHIPMENT_ID__EXTRAS_KEY"))
        assertEquals("Jana Odosielateľová, Hlavná 1, 81101 Bratislava", parcel["sender"].asJsonObject.let { "${it["name"].asString}, ${it["street"].asString}, ${it["zip"].asString} ${it["city"].asString}" })
        assertEquals("Peter Príjemca, Námestie SNP 35, 97401 Banská Bystrica", parcel["recipient"].asJsonObject.let { "${it["name"].asString}, ${it["street"].asString}, ${it["zip"].asString} ${it["city"].asString}" })
        // The 2 kg weight reads back as 2.0, services as the JSON array's text, and payment at the
        // post office as "h".
        assertEquals(listOf("parcel_s", "2.0", "[\"fragile\"]", "h"),
            listOf(parcel["category"].asString, parcel["weight"].asString, parcel["services"].toString(), parcel["sheet"].asJsonObject["payment_type"].asString))
        // The detail screen must show the barcode the server gave the parcel.
        host.waitForText(parcel["barcode"].asString)
    }

    @Test
    fun cashOnDeliveryKeepsTheIbanAndTheVariableSymbolApart() {
        toServices()
        switchOn("Cash on delivery")
        host.type("Amount", "25")
        host.type("IBAN", "SK3112000000198742637541")
        host.type("Variable symbol", "2024001")
        host.tap("Continue")
        host.waitForText("Small parcel")
        touch("Small parcel")
        host.waitForText("Your order")
        // The IBAN and the variable symbol must each show as its own labelled text, in this order,
        // not joined together.
        assertEquals(listOf("IBAN: SK3112000000198742637541", "Variable symbol: 2024001"), host.texts().filter { it.startsWith("IBAN") || it.startsWith("Variable symbol") })
    }
}
