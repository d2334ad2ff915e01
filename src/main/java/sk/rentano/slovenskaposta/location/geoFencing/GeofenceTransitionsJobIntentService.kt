/*
 * Turns geofence enter events into notifications about shipments waiting at a post office. Work
 * arrives through enqueueWork. onHandleWork reads the GeofencingEvent, maps each triggering
 * geofence's request id to a post office and checks that office's opening hours for the current
 * day and time. Only while the office is open does it collect the office's retained shipments with
 * getMyShipments, build a sentence for each with messageFor and post one notification per shipment
 * with showNotification. The geofence request id and each shipment state's `on` field are both
 * compared against the same post office id.
 */
package sk.rentano.slovenskaposta.location.geoFencing

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils

import androidx.core.app.JobIntentService
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder

import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.OpeningHoursTime
import sk.rentano.slovenskaposta.data.models.OpeningHoursTimeRange
import sk.rentano.slovenskaposta.data.models.PostOffice
import sk.rentano.slovenskaposta.data.models.ShipmentState
import sk.rentano.slovenskaposta.database.ApplicationDatabaseProvider
import sk.rentano.slovenskaposta.database.models.PostOfficeType
import sk.rentano.slovenskaposta.database.models.ShipmentModel
import sk.rentano.slovenskaposta.helpers.DateUtils
import sk.rentano.slovenskaposta.helpers.ShipmentDescriptions
import sk.rentano.slovenskaposta.network.notifications.ShipmentScope
import sk.rentano.slovenskaposta.screens.welcome.activity.WelcomeActivity

import java.util.Calendar

class GeofenceTransitionsJobIntentService : JobIntentService() {

    companion object {
        /**
         * Drops the call when either argument is null. Otherwise it queues the intent under a
         * fixed job id, which JobIntentService requires to be the same for every enqueue of this
         * service.
         */
        fun enqueueWork(context: Context?, intent: Intent?) {

            if (context != null && intent != null) {
                JobIntentService.enqueueWork(
                    context,
                    GeofenceTransitionsJobIntentService::class.java, 573,
                    intent)
            }
        }
    }


    /**
     * Builds the text as: category, a label, a period, the retained-state text with the office
     * name, an optional validity phrase and a final period. Returns null when the post office is
     * missing from the database, so no notification is shown for that shipment.
     */
    private fun messageFor(postOfficeId: String, shipment: ShipmentModel): String? {
        val postOffice = ApplicationDatabaseProvider.requests.getPostOffice(postOfficeId)
        if(postOffice != null) {
            var message = ""

            // "Zasielka" part
            var label: String? = null
            // Falls back to the generic parcel category when resources are absent, when the
            // category has no entry, or when the lookup throws.
            val category = try {
                PostaApplication.resources?.parcelCategories?.get(shipment.category)?.currentText
                    ?: getString(R.string.category_parcel)
            } catch (e: Exception) {
                getString(R.string.category_parcel)
            }
            message += category + " "

            // label: either label, sender or barcode
            if (shipment.label != null) {
                label = shipment.label
            } else if (shipment.senderName != null || shipment.senderOrganization != null) {
                val info = arrayListOf<String>()
                shipment.senderName?.let { info.add(it) }
                shipment.senderOrganization?.let { info.add(it) }
                val senderPart = TextUtils.join(", ", info)
                label = getString(R.string.from) + " $senderPart"
            } else {
                label = shipment.barcode
            }
            message += label

            // je v
            message += ". "
            // je uložená
            val state = if (postOffice.type == PostOfficeType.BBOX.code) {
                ShipmentState.RETAINED_BBOX
            } else {
                ShipmentState.RETAINED_POST
            }

            try {
                message += PostaApplication.resources?.parcelStates?.get(state.code)?.currentText
                    ?: getString(R.string.parcel_state_RETAINED_POST)

                // na pošte
                message += " " + postOffice.name
            } catch (e: Exception) {
                // If the state lookup throws, the generic text is appended without the office
                // name.
                message += getString(R.string.parcel_state_RETAINED_POST)
            }

            val till = shipment.state?.till
            // The validity phrase is added only when the shipment has a till value and the helper
            // returns non-empty text.
            if (till != null) {
                val validTillText = ShipmentDescriptions.validUntilText(this, till)
                if (!TextUtils.isEmpty(validTillText)) {
                    message += " " + validTillText
                }
            }

            message += "."

            return message
        }
        return null
    }

    /**
     * Keeps only shipments whose state is RETAINED and whose `on` post office equals the given id.
     * A null id yields an empty list.
     */
    private suspend fun getMyShipments(postOfficeId: String?): List<ShipmentModel> {
        val allShipments = ApplicationDatabaseProvider.requests.getShipments()
        return allShipments.filter {
            postOfficeId != null && it.state != null && it.state?.on != null && postOfficeId == it.state?.on && ShipmentState.RETAINED.code == it.state?.state
        }
    }

    private fun showNotification(shipmentId: String, title: String, text: String) {

        // Create notification channel first
        val mNotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val importance = NotificationManager.IMPORTANCE_DEFAULT // Set the importance level

        // Notification channels exist only from API 26. The same channel id is passed to the
        // builder below, so the two must stay equal.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val aboutApplication = getString(R.string.about_application)

            val notificationChannel =
                NotificationChannel("channel_01", aboutApplication,
                    importance)
            notificationChannel.setShowBadge(false)
            mNotificationManager.createNotificationChannel(notificationChannel)
        }

        // The id's hash is both the PendingIntent request code and the notification id. Each
        // shipment therefore keeps its own entry, and a repeat for the same shipment replaces it,
        // with FLAG_UPDATE_CURRENT refreshing the extras.
        val subId = shipmentId.hashCode()

        val intent = Intent(this, WelcomeActivity::class.java)
        intent.putExtra("SHIPMENT_ID__EXTRAS_KEY", shipmentId)
        intent.putExtra("SHIPMENT_SCOPE__EXTRAS_KEY", ShipmentScope.RECEIVED)

        val pendingIntent = TaskStackBuilder.create(this).run {
            // Add the intent, which inflates the back stack.
            addNextIntentWithParentStack(intent)

            // Get the PendingIntent containing the entire back stack.
            getPendingIntent(subId, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }


        // Create a notification
        val notification = NotificationCompat.Builder(this, "channel_01")
            .setSmallIcon(R.drawable.notify)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        mNotificationManager.notify(shipmentId.hashCode(), notification)
    }

    /**
     * Ignores events that are null, that carry an error, or that are not ENTER transitions.
     */
    override fun onHandleWork(intent: Intent) {
        val geofencingEvent = GeofencingEvent.fromIntent(intent)
        if (geofencingEvent?.hasError() == false) {
            if (geofencingEvent?.geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
                // Get the geofences that were triggered. A single event can trigger
                // multiple geofences.
                runBlocking(Dispatchers.IO) {
                    // runBlocking on the IO dispatcher makes onHandleWork return only after every
                    // lookup and notification is done. A null list of triggering geofences becomes
                    // an empty loop.
                    val triggeringGeofences = geofencingEvent.triggeringGeofences ?: emptyList()
                    val title = resources.getString(R.string.you_are_in)
                    triggeringGeofences.forEach {
                        // The request id is the post office id that GeofencingManager.addGeofence
                        // sets on the geofence.
                        val postOfficeId = it.requestId
                        val postOffice = ApplicationDatabaseProvider.requests.getPostOffice(postOfficeId)
                        if (postOffice != null) {
                            val openingHours = PostOffice(postOffice).oh

                            // The current hour and minute from the default Calendar are compared
                            // with the ranges listed for today's day name.
                            val calendar = Calendar.getInstance()
                            val now = OpeningHoursTime(
                                hour = calendar[Calendar.HOUR_OF_DAY],
                                minute = calendar[Calendar.MINUTE]
                            )

                            val day = DateUtils.getDayOfWeekName(calendar)

                            if (openingHours != null) {
                                // A day missing from effectiveDays yields null and skips the
                                // office. Otherwise notifications go out only if some range
                                // contains now: with 08:00–12:00, they are sent at 10:30 but not
                                // at 13:00.
                                openingHours.effectiveDays[day]?.any { range: OpeningHoursTimeRange ->
                                    range.contains(now)
                                }?.also where@{ contains ->
                                    if (contains) {
                                        // Reads the shipments from the database again, and
                                        // messageFor looks the office up once more for each
                                        // shipment.
                                        val shipments = getMyShipments(postOfficeId)
                                        shipments.forEach shipment@{ shipment ->
                                            messageFor(postOfficeId, shipment)?.also { message ->
                                                showNotification(shipment.id, title, message)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
