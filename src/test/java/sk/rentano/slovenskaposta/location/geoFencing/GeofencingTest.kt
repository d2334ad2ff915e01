/*
 * Drives the whole geofence path in one Robolectric test. Two parcels are tracked on the
 * StubServer, the retained-nearby switch on the notifications screen is turned on, and the fence
 * registered with the Play services geofencing client is checked. The test then sends the enter
 * broadcast to GeofenceBroadcastReceiver, checks that a job is pending, runs the job service's
 * handler by reflection and inspects the posted notification. Last, it turns the switch off again
 * and waits for the fence to go.
 */
package sk.rentano.slovenskaposta.location.geoFencing

import android.Manifest
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.google.android.gms.location.LocationServices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.rentano.slovenskaposta.AppHost
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.screens.ParcelHost
import sk.rentano.slovenskaposta.screens.ParcelHost.click
import sk.rentano.slovenskaposta.screens.notifications.activity.NotificationsActivity
import sk.rentano.slovenskaposta.widgets.notifications.NotificationSwitchView

/** "Parcel waiting nearby" turned on in Notifications watches the office holding a parcel, and entering it notifies. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class GeofencingTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Polls done, letting the host run for 100 ms between checks, and fails with the given
     * description after 20 seconds.
     */
    private fun waitFor(host: AppHost, what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            if (System.currentTimeMillis() > end) error("timed out waiting for $what")
            host.settle(100)
        }
    }

    @Test
    fun retainedParcelsOfficeIsWatchedAndEnteringItNotifies() {
        // Granted before the app starts, so the app's permission checks pass both for registering
        // fences and for posting the notification.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        val (host, main) = ParcelHost.firstStart()
        // Only this parcel, labelled Knihy, must end up watched; the second one is tracked so that
        // the single-fence check below shows that other parcels add no fence.
        val id = ParcelHost.track("RR555666777SK", "Knihy")
        ParcelHost.track("EE987654321SK")
        ParcelHost.showShipments(host, main)
        // The settings tab, then the Notifications entry, leads to NotificationsActivity.
        main.findViewById<View>(R.id.nav_settings).performClick()
        host.settle()
        click(main, main.getString(R.string.setting_notifications))
        val settings = host.runUntil(NotificationsActivity::class.java)
        host.settle()
        // The switch of "Shipment waiting nearby" (the list is rebuilt after each change).
        val toggle = {
            ParcelHost.views(ParcelHost.shown(settings).filterIsInstance<NotificationSwitchView>().single { row ->
                ParcelHost.views(row).any { it is TextView && it.text == settings.getString(R.string.notification_retained_nearby_title) }
            }).filterIsInstance<CompoundButton>().single().performClick()
        }
        toggle()
        val client = LocationServices.getGeofencingClient(app)
        // Registration does not finish at once, so the test waits until the client holds any
        // fence, then settles further before reading it.
        waitFor(host, "the geofences") { client.geofences.isNotEmpty() }
        host.settle(500)
        // Only the box holding the retained parcel is watched, 500 m around it.
        val fence = client.geofences.single() as Geofence.CircularGeofence
        // The request id must be pt-8001, the same id the enter broadcast below names.
        assertEquals("pt-8001", fence.requestId)
        assertEquals(500f, fence.radius)

        // The location service's broadcast for entering it; the system then runs the enqueued job.
        val enter = Intent(app, GeofenceBroadcastReceiver::class.java)
            .putExtra(GeofencingEvent.EXTRA_TRANSITION, Geofence.GEOFENCE_TRANSITION_ENTER)
            .putStringArrayListExtra(GeofencingEvent.EXTRA_GEOFENCE_LIST, arrayListOf("pt-8001"))
        // After the broadcast is delivered on the idle main looper, a job with id 573 must be
        // pending in JobScheduler.
        app.sendBroadcast(enter)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(app.getSystemService(JobScheduler::class.java).allPendingJobs.any { it.id == 573 })
        // The scheduler does not run the job here: the service is created directly, and
        // onHandleWork is made accessible by reflection and invoked with the same intent.
        val service = Robolectric.buildService(GeofenceTransitionsJobIntentService::class.java).create().get()
        GeofenceTransitionsJobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }.invoke(service, enter)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Polled with the same 20-second limit rather than checked once.
        waitFor(host, "the notification") { notifications.allNotifications.isNotEmpty() }

        val posted = notifications.allNotifications.single()
        val notification = shadowOf(posted)
        assertEquals(app.getString(R.string.you_are_in), notification.contentTitle)
        // The text must name both the parcel's label and the box, BOX Bratislava Aupark; the
        // message argument prints the actual text on failure.
        assertTrue(notification.contentText.toString(), notification.contentText.contains("Knihy") && notification.contentText.contains("BOX Bratislava Aupark"))
        // The notification's tap intent must carry the tracked parcel's id under
        // SHIPMENT_ID__EXTRAS_KEY.
        assertEquals(id, shadowOf(posted.contentIntent).savedIntent.getStringExtra("SHIPMENT_ID__EXTRAS_KEY"))

        // Turned off, nothing is watched any more.
        toggle()
        // Switching off must leave the client with no fences at all.
        waitFor(host, "the geofences to go") { client.geofences.isEmpty() }
    }
}
