/*
 * Drives the app from the main screen to About through the Settings page, then checks what the
 * About screen shows and what it shares. The companion starts the shared server once before the
 * class and stops it after all tests. The guest id is read from the default shared preferences
 * under GUEST_ID. It is expected as the toolbar title and inside the shared text. The footer is
 * expected to read "2.7.0".
 */
package sk.rentano.slovenskaposta.screens.about

import android.content.Intent
import android.preference.PreferenceManager
import android.widget.TextView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.screens.HomeHost
import sk.rentano.slovenskaposta.screens.main.fragments.settings.SettingsFragment
import sk.rentano.slovenskaposta.screens.about.activity.AboutActivity
import stubserver.StubServer

/** About from the Settings row: version and guest id shown, and shared as text. */
@RunWith(RobolectricTestRunner::class)
class AboutTest {
    companion object {
        @JvmStatic @BeforeClass fun server() = HomeHost.startServer()
        @JvmStatic @AfterClass fun stop() = StubServer.stop()
    }

    @Test
    fun aboutShowsVersionAndGuestIdAndSharesThem() {
        val (host, main) = HomeHost.startToMain()
        HomeHost.click(HomeHost.page(host, main, R.id.nav_settings, SettingsFragment::class.java), main.getString(R.string.setting_about))
        val about = host.runUntil(AboutActivity::class.java)
        // Lets the About screen settle so its texts are filled before they are read.
        host.settle(300)

        // The !! fails the test at once if no guest id is stored by the time About is open.
        val guestId = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("GUEST_ID", null)!!
        assertEquals(guestId, about.findViewById<TextView>(R.id.toolbarTitleText).text.toString())
        assertEquals("2.7.0", about.findViewById<TextView>(R.id.footerText).text.toString())

        about.findViewById<android.view.View>(R.id.endImage).performClick()
        // Tapping endImage starts an activity outside the app, and runUntilOutside returns its
        // intent. That intent must be a send whose text carries both values.
        val share = HomeHost.runUntilOutside()
        assertEquals(Intent.ACTION_SEND, share.action)
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains(guestId) && text.contains("2.7.0"))
    }
}
