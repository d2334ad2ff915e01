/*
 * Drives the notification settings end to end against a local stub server: it opens Settings from
 * the main screen, flips switches located by their row titles, and reads the account's notifs
 * object back from the server to see what was stored. The companion starts the server once before
 * the class's tests and stops it after them, so the tests share one server state. switchOf and
 * notifs look things up again on each call, so the polling waits below see the current view tree
 * and the current server record.
 */
package sk.rentano.slovenskaposta.screens.notifications

import android.Manifest
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.screens.HomeHost
import sk.rentano.slovenskaposta.screens.main.fragments.settings.SettingsFragment
import sk.rentano.slovenskaposta.screens.notifications.activity.NotificationsActivity
import sk.rentano.slovenskaposta.widgets.notifications.NotificationSwitchView
import stubserver.StubServer

/** Notification preferences from Settings: each switch change is stored on the account (POST account). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class NotificationsTest {
    companion object {
        @JvmStatic @BeforeClass fun server() = HomeHost.startServer()
        @JvmStatic @AfterClass fun stop() = StubServer.stop()
    }

    /** The switch of the row with this title. */
    private fun switchOf(root: View, title: String): SwitchCompat {
        // Collects every view whose text matches the title and keeps the first one that is shown;
        // first() throws if none is visible, which fails the test.
        val row = ArrayList<View>().also { root.findViewsWithText(it, title, View.FIND_VIEWS_WITH_TEXT) }.first { it.isShown }
        // Walks up the parent chain from the title view to the enclosing NotificationSwitchView,
        // then looks up a SwitchCompat from that row, so the switch belongs to the same row as the
        // title.
        return HomeHost.find(generateSequence(row) { it.parent as? View }.first { it is NotificationSwitchView }, SwitchCompat::class.java)
    }

    /**
     * Asks the server on each call instead of caching, so each poll below reads the state after
     * the click.
     */
    private fun notifs() = HomeHost.call("GET", "account")["account"].asJsonObject["notifs"].asJsonObject

    @Test
    fun switchChangesAreStoredOnTheAccount() {
        val (host, main) = HomeHost.startToMain()
        // The user has let the app post notifications.
        shadowOf(main.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Opens the Settings tab and taps its notifications entry by its label.
        HomeHost.click(HomeHost.page(host, main, R.id.nav_settings, SettingsFragment::class.java), main.getString(R.string.setting_notifications))
        // The notifications screen is its own activity; its decor view is the root that switchOf
        // searches.
        val screen = host.runUntil(NotificationsActivity::class.java).window.decorView
        host.settle(500)
        val delivered = main.getString(R.string.notification_delivered_title)
        // Delivered notifications start switched on.
        assertTrue(switchOf(screen, delivered).isChecked)

        switchOf(screen, delivered).performClick()
        // Polled rather than read once: the stored flag must turn off on the account, and only
        // then is the switch itself checked.
        HomeHost.runUntil("the change on the account") { !notifs()["parcel_delivered"].asBoolean }
        HomeHost.runUntil("the switch off") { !switchOf(screen, delivered).isChecked }
        // Only the clicked preference changed; the other two parcel flags are still on.
        assertTrue(notifs()["parcel_state_change"].asBoolean && notifs()["parcel_handover_expire"].asBoolean)

        // The sent-shipment switch needs a signed-in account: a guest is asked to sign in, and nothing changes.
        switchOf(screen, main.getString(R.string.notification_sent_delivered_title)).performClick()
        HomeHost.runUntil("the sign-in alert") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(HomeHost.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(main.getString(R.string.custom_alert_login_title)))
        // The guest's click leaves both the switch and the stored eph_parcel_delivered flag on.
        assertTrue(switchOf(screen, main.getString(R.string.notification_sent_delivered_title)).isChecked)
        assertTrue(notifs()["eph_parcel_delivered"].asBoolean)
    }
}
