/*
 * Handles taps on push notifications by reading a shipment scope and id from the notification's
 * extra data. When both are valid, it opens WelcomeActivity with them as extras, behind the parent
 * stack that TaskStackBuilder builds. ShipmentScope turns the raw scope text into an enum. An
 * unknown scope or an empty id makes the tap do nothing.
 */
package sk.rentano.slovenskaposta.network.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.TaskStackBuilder
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import sk.rentano.slovenskaposta.screens.welcome.activity.WelcomeActivity

class ShipmentNotificationHandler(private val context: Context) : OneSignal.OSNotificationOpenedHandler {
    override fun notificationOpened(result: OSNotificationOpenedResult?) {
        // Only continues when the result, notification and extra data are all present.
        if (result?.notification?.additionalData?.optString("parcel_scope") != null) {
            val scope: ShipmentScope? = ShipmentScope.findByValue(result.notification.additionalData.optString("parcel_scope"))
            if (scope != null) {
                // An empty id counts as absent, so nothing is launched.
                val shipmentId: String? = result.notification.additionalData.optString("parcel_id").takeIf { it.isNotEmpty() }
                shipmentId?.let {
                    val intent: Intent = Intent(context, WelcomeActivity::class.java)
                    intent.putExtra("SHIPMENT_ID__EXTRAS_KEY", it)
                    intent.putExtra("SHIPMENT_SCOPE__EXTRAS_KEY", scope)
                    val notificationManager: TaskStackBuilder = TaskStackBuilder.create(context)
                    notificationManager.addNextIntentWithParentStack(intent);
                    // The id's hash is the request code, so different shipments get separate
                    // pending intents, and FLAG_UPDATE_CURRENT refreshes the extras of one already
                    // made for the same code.
                    val resultPendingIntent: PendingIntent? = notificationManager.getPendingIntent(it.hashCode(), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT);
                    resultPendingIntent?.send();
                }
            }
        }
    }

    companion object
}
