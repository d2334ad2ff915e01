package sk.rentano.slovenskaposta.screens.newShipment

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.screens.SendHost
import sk.rentano.slovenskaposta.screens.newShipment.activity.NewShipmentActivity
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class NewShipmentTest {
    companion object {
        @BeforeClass @JvmStatic fun serve() { SendHost.serve() }
        @AfterClass @JvmStatic fun stop() = StubServer.stop()
    }

    @Test
    fun explore() {
        val host = SendHost()
        val main = host.startApp()
        host.signIn()
        main.findViewById<BottomNavigationView>(R.id.bottomNav).findViewById<View>(R.id.nav_shipments).performClick()
        host.settle()
        println("MAIN: " + host.texts())
        host.shown().filter { it.id == R.id.actionButton }.forEach { println("AB: $it ${it.hasOnClickListeners()} ${it.parent}") }
        host.tap(R.id.actionButton)
        host.settle(3000)
        println("OUT: " + host.outside + " front " + host.front)
        host.runUntil("sender form") { host.texts().contains("New sender") }
        host.settle()
        host.type("First name and surname", "Jana Odosielateľová")
        host.type("Street and number", "Hlavná 1")
        host.type("City", "Bratislava")
        host.type("Postcode", "81101")
        host.tap(R.id.endImage)
        host.runUntil(NewShipmentActivity::class.java)
        host.settle(2000)
        host.tap("To an address")
        host.settle(2000)
        host.type("First name and surname", "Peter Príjemca")
        host.type("Street and number", "Námestie SNP 35")
        host.type("City", "Banská Bystrica")
        host.type("Postcode", "97401")
        host.tap("Continue")
        host.settle(2000)
        host.tap("At the post office")
        host.settle(2000)
        println("DUMP:\n" + host.dump())
    }
}
