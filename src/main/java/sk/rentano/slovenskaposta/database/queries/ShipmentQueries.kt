/*
 * Reads and writes tracked shipments in the shipment table through Room. Screens observe shipments
 * as LiveData, either alone or filtered by state and joined with post office titles and distances.
 * Writers can replace the whole table with createShipments, upsert by conflict replacement, or
 * copy fresh data onto a stored row with updateShipment, which only touches rows that exist.
 */
package sk.rentano.slovenskaposta.database.queries

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import sk.rentano.slovenskaposta.data.models.ShipmentState
import sk.rentano.slovenskaposta.data.models.ShipmentWithPost
import sk.rentano.slovenskaposta.database.models.ShipmentModel

@Dao
interface ShipmentQueries {

    @Query("DELETE from shipment")
    suspend fun deleteAll()

    /**
     * Uses the default conflict strategy, so a colliding row makes the insert fail;
     * createShipments clears the table before calling it.
     */
    @Insert
    suspend fun insertAll(list: List<ShipmentModel>)

    @Update
    suspend fun update(model: ShipmentModel)

    @Query("SELECT * FROM shipment")
    fun getShipmentList(): LiveData<List<ShipmentModel>>

    /**
     * Sets only the state column; a null state stores NULL, and an unknown id changes no row.
     */
    @Query("UPDATE shipment SET state = :state WHERE id = :id")
    suspend fun updateState(id: String, state: String?)

    @Query("DELETE FROM shipment WHERE id = :id")
    suspend fun deleteById(id: String)

    /**
     * A row that conflicts with a stored one is replaced instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(model: ShipmentModel)

    @Query("SELECT * FROM shipment WHERE id = :id")
    fun observeShipmentById(id: String): LiveData<ShipmentModel?>

    @Query("SELECT * FROM shipment WHERE id = :id")
    suspend fun getShipmentById(id: String): ShipmentModel?

    @Transaction
    @Query("""
        SELECT
            s.id, s.barcode, s.category, s.state, s.label, s.senderName, s.senderOrganization, s.createdAt,
            s.sender, s.recipient, s.events, s.weight, s.insurance, s.cod, s.services, s.parts, s.changes,
            s.availableChangeTypes, s.bboxPin, s.messages, s.eck, s.trackUrl, s.documents,
            p.title AS destinationPostTitle, p.distance AS destinationPostDistance,
            cb.title AS courierBranchTitle, cb.distance AS courierBranchDistance
        FROM shipment s
        LEFT JOIN postoffice p ON s.documents = p.code
        LEFT JOIN postoffice cb ON s.documents = cb.code
        WHERE s.state IN (:states)
    """)
    /**
     * Left joins keep every shipment whose state is in states even when no post office code equals
     * its documents; then the title and distance columns are null. The LiveData re-emits when
     * either table changes.
     */
    fun observeShipmentsWithPost(states: List<ShipmentState>): LiveData<List<ShipmentWithPost>>

    suspend fun createShipments(list: List<ShipmentModel>) {
        deleteAll()
        insertAll(list)
    }

    // Copies the given data onto the stored shipment and saves it; does nothing if it is not stored.
    suspend fun updateShipment(model: ShipmentModel) {
        // Only the fields listed below are copied; any other column of the stored row keeps its
        // value.
        val shipment = getShipmentById(model.id)
        shipment?.barcode = model.barcode
        shipment?.category = model.category
        shipment?.state = model.state
        shipment?.label = model.label
        shipment?.senderName = model.senderName
        shipment?.senderOrganization = model.senderOrganization
        shipment?.createdAt = model.createdAt
        shipment?.sender = model.sender
        shipment?.recipient = model.recipient
        shipment?.events = model.events
        shipment?.weight = model.weight
        shipment?.insurance = model.insurance
        shipment?.cod = model.cod
        shipment?.services = model.services
        shipment?.parts = model.parts
        shipment?.changes = model.changes
        shipment?.availableChangeTypes = model.availableChangeTypes
        shipment?.bboxPin = model.bboxPin
        shipment?.messages = model.messages
        shipment?.eck = model.eck
        shipment?.trackUrl = model.trackUrl
        shipment?.documents = model.documents
        shipment?.parcelStateType = model.parcelStateType
        shipment?.parcelStatePostId = model.parcelStatePostId
        if (shipment != null) {
            update(shipment)
        }
    }

    @Query("SELECT * FROM shipment")
    suspend fun getAllShipmentsSync(): List<ShipmentModel>

    /**
     * Same replace-on-conflict rule as insert, for a list: new rows are added and colliding ones
     * overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(list: List<ShipmentModel>)

    /**
     * An empty list deletes nothing, and ids that are not stored are ignored.
     */
    @Query("DELETE FROM shipment WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: List<String>)

    @Update
    suspend fun updateAll(list: List<ShipmentModel>)
}
