/*
 * Registers geofences around post offices that hold retained shipments, and removes them again.
 * The constructor builds a GoogleApiClient. start connects it, creates the GeofencingClient and
 * launches an IO coroutine that loads all shipments and, under the manager's lock, registers one
 * geofence per office. stop cancels that job and removes the geofences under the same lock, then
 * disconnects. Each geofence uses the post office id as its request id and a broadcast
 * PendingIntent aimed at GeofenceBroadcastReceiver.
 */
package sk.rentano.slovenskaposta.location.geoFencing

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.ShipmentState
import sk.rentano.slovenskaposta.database.ApplicationDatabaseProvider
import sk.rentano.slovenskaposta.database.models.ShipmentModel
import sk.rentano.slovenskaposta.helpers.DateUtils

import java.util.ArrayList

class GeofencingManager(mContext: Context) : GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    //region [--- M E M B E R S ---]

    private var mGoogleApiClient: GoogleApiClient? = null
    /**
     * Created in connect, so removeGeofences and addGeofence do nothing before start has run.
     */
    private var mGeoClient: GeofencingClient? = null
    /**
     * The pending registration coroutine launched by start, cancelled by stop.
     */
    private var mRegisterJob: Job? = null

    //endregion

    //region [--- C O N S T R U C T O R ---]

    init {
        buildGoogleApiClient(mContext)

    }

    //endregion

    //region [--- P R I V A T E ---]
    @Synchronized
    private fun buildGoogleApiClient(mContext: Context) {
        mGoogleApiClient = GoogleApiClient.Builder(mContext)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API)
            .build()
    }

    private fun removeGeofences() {
        if (mGeoClient != null) {
            // Removes every geofence registered with this PendingIntent. The same target, request
            // code and flags are rebuilt each time, so it matches the PendingIntent used when
            // adding.
            mGeoClient?.removeGeofences(getGeofencePendingIntent(PostaApplication.instance))
        }
    }

    private fun connect() {
        mGoogleApiClient?.also { gac ->
            if (!gac.isConnected && !gac.isConnecting) {
                gac.connect()
            }
        }

        // The GeofencingClient is created without waiting for the GoogleApiClient connection,
        // which proceeds asynchronously.
        mGeoClient = LocationServices.getGeofencingClient(PostaApplication.instance)
    }

    private fun disconnect() {
        mGoogleApiClient?.apply {
            if (this.isConnected || this.isConnecting) {
                this.disconnect()
            }
        }
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun getGeofencePendingIntent(context: Context): PendingIntent {

        val intent = Intent(context, GeofenceBroadcastReceiver::class.java)

        intent.setPackage("sk.rentano.slovenskaposta")

        // From Android 12 the flags must state mutability. The intent is mutable because location
        // services add the event data that GeofencingEvent.fromIntent later reads.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

        return PendingIntent.getBroadcast(
            context,
            0,
            intent,
            flags
        )!!
    }

    private fun buildGeofencingRequest(geofence: Geofence): GeofencingRequest {
        // With no initial-trigger flags, a device that is already inside the circle when the
        // geofence is added gets no enter event from the registration itself.
        return GeofencingRequest.Builder()
            .setInitialTrigger(0)
            .addGeofences(listOf(geofence))
            .build()
    }

    /**
     * Adds a 500-metre, ENTER-only circle around the office's coordinates that expires after the
     * given milliseconds. Offices missing from the database are skipped. A SecurityException,
     * thrown when location permission is missing, is only printed.
     */
    private fun addGeofence(postOfficeId: String, expiration: Long) {
        val p = ApplicationDatabaseProvider.requests.getPostOffice(postOfficeId)
        p?.also { postOffice ->
            val geofence = Geofence.Builder()
                .setRequestId(postOfficeId)
                .setCircularRegion(postOffice.gpsLat.toDouble(), postOffice.gpsLng.toDouble(), 500f)
                .setExpirationDuration(expiration)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build()

            val request = buildGeofencingRequest(geofence)

            try {
                mGeoClient?.addGeofences(
                    request,
                    getGeofencePendingIntent(PostaApplication.instance)
                )
            }
            catch (e: SecurityException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only RETAINED shipments with both an office and a till date count. Shipments at the same
     * office collapse into one entry that keeps the longest expiration: two at office A expiring
     * in 2 h and 5 h give one geofence on A lasting 5 h.
     */
    private fun registerGeofences(shipments: List<ShipmentModel>) {
        // all geofences on all relevant post offices
        val shipmentGeofenceExpirations = ArrayList<Pair<String, Long>>()  // postOfficeId to milis

        shipments.filter { shipment ->
            shipment.state?.state == ShipmentState.RETAINED.code
                    && shipment.state?.on != null
                    && shipment.state?.till != null
        }.forEach { shipment ->

            val expiration = DateUtils.millisUntil(shipment.state!!.till!!)
            // `also` returns the found index, so the elvis branch adds a new pair only when the
            // office has no entry yet.
            shipmentGeofenceExpirations.indexOfFirst { pair ->
                pair.first == shipment.state?.on
            }.takeIf {
                it != -1
            }?.also { index ->
                if (expiration > shipmentGeofenceExpirations[index].second) {
                    shipmentGeofenceExpirations[index] =
                        shipmentGeofenceExpirations[index].first to expiration
                }
            } ?: also {
                shipmentGeofenceExpirations.add(shipment.state?.on!! to expiration)
            }
        }

        shipmentGeofenceExpirations.forEach { duePostOffice ->
            addGeofence(duePostOffice.first, duePostOffice.second)
        }
    }

    //endregion

    /**
     * api GoogleApiClient.ConnectionCallbacks
     */
    override fun onConnected(p0: Bundle?) {

    }

    override fun onConnectionFailed(p0: ConnectionResult) {

    }

    override fun onConnectionSuspended(p0: Int) {
        // Reconnects whenever the connection is suspended.
        mGoogleApiClient?.connect()
    }

    fun stop() {
        // The registration step takes the same lock. So stop runs either before it, cancelling the
        // job so nothing is registered, or after it, removing what was added.
        synchronized(this) {
            mRegisterJob?.cancel()
            removeGeofences()
        }
        disconnect()
    }

    fun start() {
        connect()

        // The job checks isActive inside the lock, so registration is skipped if stop cancelled
        // the job while shipments were loading.
        mRegisterJob = CoroutineScope(Dispatchers.IO).launch {
            val qs = ApplicationDatabaseProvider.requests.getShipments()
            synchronized(this@GeofencingManager) {
                if (isActive) {
                    registerGeofences(qs)
                }
            }
        }
    }
}
