/*
 * Signs a user in and opens the account screen from the Settings header, found by the user's
 * displayed name, then walks its rows. The e-account and removal rows each hand a web link out of
 * the app. Both links must start at the pages path derived from HomeHost.api. Sign-out is
 * confirmed in a dialog. The test then checks three things: a new guest replaced the local user,
 * the server refuses the old key, and the main screen's pager sits on the shipments page.
 */
package sk.rentano.slovenskaposta.screens.account

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.requests.AccountTasks
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.screens.HomeHost
import sk.rentano.slovenskaposta.screens.account.activity.AccountActivity
import sk.rentano.slovenskaposta.screens.main.fragments.settings.SettingsFragment
import sk.rentano.slovenskaposta.screens.main.fragments.shipments.ShipmentsFragment
import sk.rentano.slovenskaposta.widgets.account.AccountEPostaView
import sk.rentano.slovenskaposta.widgets.account.AccountRemoveAccountView
import sk.rentano.slovenskaposta.widgets.account.AccountSignOutView
import stubserver.StubServer

/** The account screen of a signed-in user, from the Settings header: profile, e-account and removal pages, sign out. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    companion object {
        @JvmStatic @BeforeClass fun server() = HomeHost.startServer()
        @JvmStatic @AfterClass fun stop() = StubServer.stop()
    }

    /**
     * Clicks the row itself when it is clickable; otherwise it searches breadth first from what
     * HomeHost.find returns for the row. Each generateSequence step maps a level of views to the
     * children of its ViewGroups, and takeWhile stops at the first empty level. The first
     * clickable view found is clicked, and first throws if the tree holds none. Example: a row
     * whose only clickable view is a button two levels down is found on the third level.
     */
    private fun tap(row: View) = (if (row.isClickable) row else HomeHost.find(row, View::class.java).let { r ->
        generateSequence(listOf(r)) { level -> level.flatMap { (it as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() } }
            .takeWhile { it.isNotEmpty() }.flatten().first { it.isClickable }
    }).performClick()

    @Test
    fun signedInUserSeesTheProfileOpensTheAccountPagesAndSignsOut() {
        val (host, main) = HomeHost.startToMain()
        HomeHost.signIn()
        // Kept so its id can be compared and its apiKey reused after sign-out.
        val signedIn = AccountTasks.currentUser()!!
        val settings = HomeHost.page(host, main, R.id.nav_settings, SettingsFragment::class.java)
        HomeHost.click(settings, "Tomáš Skúšobný")
        val account = host.runUntil(AccountActivity::class.java)
        host.settle(500)
        val screen = account.window.decorView
        assertTrue(HomeHost.texts(screen).containsAll(listOf("Tomáš Skúšobný", "tester@example.com")))

        tap(HomeHost.find(screen, AccountEPostaView::class.java))
        // The prefix is HomeHost.api cut before "/private". For an api ending in "/private/v1", a
        // link must start with that base plus "/pages/account?state=". If "/private" is absent,
        // substringBefore keeps the whole string.
        assertTrue(HomeHost.runUntilOutside().dataString!!.startsWith(HomeHost.api.substringBefore("/private") + "/pages/account?state="))
        tap(HomeHost.find(screen, AccountRemoveAccountView::class.java))
        assertTrue(HomeHost.runUntilOutside().dataString!!.startsWith(HomeHost.api.substringBefore("/private") + "/pages/remove?state="))

        tap(HomeHost.find(screen, AccountSignOutView::class.java))
        host.settle(300)
        HomeHost.clickInDialog(account.getString(R.string.custom_alert_sign_out_confirm))
        // Finishing the activity marks the sign-out as done, and the checks below rely on it.
        HomeHost.runUntil("the screen to close") { account.isFinishing }
        // Signed out: a new guest account, and the server no longer knows the signed-in one.
        val guest = AccountTasks.currentUser()!!
        // Both must hold: a different id from the signed-in user, and a user that is not logged
        // in.
        assertTrue(guest.id != signedIn.id && !guest.isUserLoggedIn())
        // The old apiKey is passed explicitly, so the answer reflects how the server treats the
        // signed-out account.
        assertEquals("unauthorized", HomeHost.call("GET", "account", key = signedIn.apiKey)["error"].asString)

        // Back on the main screen, which shows the shipments.
        assertEquals(Activity.RESULT_OK, shadowOf(account).resultCode)
        host.settle(300)
        val pager = main.findViewById<ViewPager>(R.id.pager)
        // getItem asks the adapter for the page at currentItem, so this checks which kind of page
        // is selected, not the fragment on screen.
        assertTrue((pager.adapter as FragmentStatePagerAdapter).getItem(pager.currentItem) is ShipmentsFragment)
    }
}
