package sk.rentano.slovenskaposta.screens.postaId

import android.content.Intent
import android.view.View
import app.requests.AccountTasks
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.screens.HomeHost
import sk.rentano.slovenskaposta.screens.main.fragments.settings.SettingsFragment
import sk.rentano.slovenskaposta.screens.main.fragments.shipments.ShipmentsFragment
import stubserver.StubServer

/**
 * Signing in with the post's ID service from the Settings header. The browser's return link is
 * recognised by strings the code hides, so the test does the browser's part and then what the
 * return triggers: POST account/auth with the link's query.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    companion object {
        @JvmStatic @BeforeClass fun server() = HomeHost.startServer()
        @JvmStatic @AfterClass fun stop() = StubServer.stop()
    }

    @Test
    fun settingsLoginOpensTheSignInPageAndTheReturnSignsTheAccountIn() {
        val (host, main) = HomeHost.startToMain()
        val settings = HomeHost.page(host, main, R.id.nav_settings, SettingsFragment::class.java)
        HomeHost.click(settings, main.getString(R.string.account_user_login_button_title))

        val browser = HomeHost.runUntilOutside()
        assertEquals(Intent.ACTION_VIEW, browser.action)
        val signin = browser.dataString!!
        assertTrue(signin, signin.startsWith(HomeHost.api.substringBefore("/private") + "/pages/signin?state="))

        HomeHost.postAccountAuth(HomeHost.signInPage(signin))
        assertEquals("tester@example.com", AccountTasks.currentUser()!!.user!!.email)
        host.settle(500)
        // The Settings page now greets the user and offers the contacts kept for a signed-in user.
        HomeHost.click(settings, "Tomáš Skúšobný")
        HomeHost.click(settings, main.getString(R.string.setting_contact))
    }

    @Test
    fun newShipmentWhileSignedOutAsksToSignInFirst() {
        val (host, main) = HomeHost.startToMain()
        HomeHost.page(host, main, R.id.nav_shipments, ShipmentsFragment::class.java).requireView().findViewById<View>(R.id.actionButton).performClick()
        host.settle(300)
        HomeHost.clickInDialog(main.getString(R.string.account_user_login_button_title))

        val signin = HomeHost.runUntilOutside().dataString!!
        assertTrue(signin, signin.contains("/pages/signin?state="))
    }
}
