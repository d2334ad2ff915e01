/*
 * Receives geofence broadcasts and passes each intent to GeofenceTransitionsJobIntentService,
 * where all further processing happens.
 */
package sk.rentano.slovenskaposta.location.geoFencing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class GeofenceBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        GeofenceTransitionsJobIntentService.enqueueWork(context, intent)
    }
}
