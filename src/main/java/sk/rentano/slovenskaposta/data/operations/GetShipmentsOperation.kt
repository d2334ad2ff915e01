/*
 * Syncs shipments from the server into the local database page by page, using a cursor that is
 * also kept in preferences. fetch sends one request and attaches a one-time observer to its
 * result. Each successful page is written to the database and its cursor is saved before the next
 * request goes out. A rejected cursor is cleared so the sync starts over from scratch. When the
 * server reports no more pages, geofencing may be restarted and true is posted to the LiveData
 * passed in. Failed, not-modified or null-body responses end the chain without posting anything.
 */
package sk.rentano.slovenskaposta.data.operations

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import app.requests.ShipmentRequests
import kotlinx.coroutines.runBlocking
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.Notifications
import sk.rentano.slovenskaposta.data.models.ShipmentSync
import sk.rentano.slovenskaposta.data.payloads.GetShipmentsPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetShipmentsErrors
import sk.rentano.slovenskaposta.data.resultBodies.GetShipmentsResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ParcelResultBody
import sk.rentano.slovenskaposta.database.ApplicationDatabaseProvider
import sk.rentano.slovenskaposta.database.models.ShipmentModel
import sk.rentano.slovenskaposta.helpers.PreferenceHelper.getBooleanPreference
import sk.rentano.slovenskaposta.helpers.observeOnce
import sk.rentano.slovenskaposta.helpers.PreferenceHelper.putStringPreference
import sk.rentano.slovenskaposta.helpers.PreferenceHelper.removePreference

/**
 * result receives true only after the last page has been stored; initCursor is the cursor to
 * resume from, or null for a full sync.
 */
class GetShipmentsOperation(private val result: MutableLiveData<Boolean>, initCursor: String?) {

    private var resource: NetworkBoundResource<NetworkResourceResult<GetShipmentsResultBody>, GetShipmentsPayload>? = null
    /**
     * Holds the cursor to send with the next request; saveCursor replaces it after each page.
     */
    private var cursor = initCursor

    /**
     * Runs once per sync chain, after the final page: geofencing is restarted if the
     * RETAINED_NEARBY flag is set, then observers of result get true.
     */
    private fun startRefresh() {
        clearNearbyNotification()
        result.postValue(true)
    }

    /**
     * A new resource is created for every page, and its observer is attached before load is
     * called.
     */
    private suspend fun getData() {
        resource = ShipmentRequests.getShipmentsRequest()
        observe()
        resource?.load(GetShipmentsPayload(cursor))
    }

    private suspend fun observe() {
        // runBlocking lets this callback run the suspend database work and the next request; the
        // chain repeats until more is not true.
        resource?.result?.observeOnce(ProcessLifecycleOwner.get()) { result ->
            if (result.isSuccess && !result.isNotModified) {
                val body = result.data
                if (body != null) {
                    if (body.error == GetShipmentsErrors.INVALID_CURSOR.code) {
                        // The server rejected the cursor, so start over with a full sync
                        runBlocking {
                            saveCursor(null)
                            getData()
                        }
                    } else if (body.more == true) {
                        runBlocking {
                            updateDatabase(body.parcels)
                            // The cursor is saved after updateDatabase, because updateDatabase
                            // reads the cursor that produced this page to choose between a full
                            // insert and applying changes.
                            saveCursor(body.cursor)
                            getData()
                        }
                    } else {
                        runBlocking {
                            updateDatabase(body.parcels)
                            saveCursor(body.cursor)
                            startRefresh()
                        }
                    }
                }
            }
        }
    }


    private fun clearNearbyNotification() {
        if (getBooleanPreference(Notifications.RETAINED_NEARBY.code, PostaApplication.instance)) {
            PostaApplication.geofencingManager.stop()
            PostaApplication.geofencingManager.start()
        }
    }

    /**
     * Keeps the in-memory and stored cursor in step; null removes the stored key instead of saving
     * an empty value.
     */
    private fun saveCursor(cursor: String?) {
        this.cursor = cursor
        if (cursor != null) {
            putStringPreference("TRACKING_SHIPMENTS_CURSOR_SHARED_PREFERENCES_KEY_V2", cursor, PostaApplication.instance)
        } else {
            removePreference("TRACKING_SHIPMENTS_CURSOR_SHARED_PREFERENCES_KEY_V2", PostaApplication.instance)
        }
    }

    // Without a cursor all parcels are inserted; otherwise only the changes are applied
    private suspend fun updateDatabase(parcels: List<ParcelResultBody>) {
        if (cursor == null) {
            ApplicationDatabaseProvider.requests.insertShipments(parcels.map { ShipmentModel(it) })
        } else {
            // In this branch, parcels whose sync code is neither UPDATE nor REMOVE are not
            // written.
            val updateShipments = parcels.filter { it.sync == ShipmentSync.UPDATE.code }
            val removeShipments = parcels.filter { it.sync == ShipmentSync.REMOVE.code }
            if (updateShipments.isNotEmpty()) {
                ApplicationDatabaseProvider.requests.updateShipments(updateShipments.map { ShipmentModel(it) })
            }
            if (removeShipments.isNotEmpty()) {
                ApplicationDatabaseProvider.requests.deleteShipmentsByIds(removeShipments.map { it.id })
            }
        }
    }

    /**
     * Starts the first request with the cursor given to the constructor; later pages are requested
     * from the observer.
     */
    suspend fun fetch() {
        getData()
    }

}
