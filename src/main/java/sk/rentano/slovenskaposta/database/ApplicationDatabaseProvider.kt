/*
 * Opens the app's Room database file under the app's files directory and exposes it through one
 * shared Requests object. Requests reads and writes shipments, post offices, the user account, the
 * dashboard and auto-track items. The companion's reinitialize (or init) must run before any
 * Requests method, because each one reaches the database through the lateinit instance; calling it
 * again swaps in a newly built database while the same Requests object stays in place. Most writes
 * are launched on the IO dispatcher and return at once, the suspend ones run in the caller's
 * coroutine, and reads return either LiveData or a direct result. JsonConverters stores list and
 * nested API body fields as text columns.
 */
package sk.rentano.slovenskaposta.database

import androidx.lifecycle.LiveData
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverter
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.ShipmentState
import sk.rentano.slovenskaposta.data.models.ShipmentWithPost
import sk.rentano.slovenskaposta.data.payloads.CreateAccountNotifsPayload
import sk.rentano.slovenskaposta.data.payloads.CreateAccountPlatformPayload
import sk.rentano.slovenskaposta.data.payloads.UserAccount
import sk.rentano.slovenskaposta.data.resultBodies.AccountResultBody
import sk.rentano.slovenskaposta.data.resultBodies.AmountResultBody
import sk.rentano.slovenskaposta.data.resultBodies.AutoTrackItemResultBody
import sk.rentano.slovenskaposta.data.resultBodies.BlockModel
import sk.rentano.slovenskaposta.data.resultBodies.CourseDeparturesResultBody
import sk.rentano.slovenskaposta.data.resultBodies.CourseDeparturesTemporaryResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetDashboardResultBody
import sk.rentano.slovenskaposta.data.resultBodies.OpeningHoursResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ParcelAddressFullResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ParcelChangeResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ParcelDocumentResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ParcelEckResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ParcelEventResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ParcelStateResultBody
import sk.rentano.slovenskaposta.database.models.AutoTrackModel
import sk.rentano.slovenskaposta.database.models.DashboardModel
import sk.rentano.slovenskaposta.database.models.PostOfficeModel
import sk.rentano.slovenskaposta.database.models.ShipmentModel
import sk.rentano.slovenskaposta.database.models.UserModel
import sk.rentano.slovenskaposta.database.queries.AutoTrackQueries
import sk.rentano.slovenskaposta.database.queries.DashboardQueries
import sk.rentano.slovenskaposta.database.queries.PostOfficeQueries
import sk.rentano.slovenskaposta.database.queries.ShipmentQueries
import sk.rentano.slovenskaposta.database.queries.UserQueries
import sk.rentano.slovenskaposta.helpers.AppDirectories
import sk.rentano.slovenskaposta.helpers.fromJson
import sk.rentano.slovenskaposta.helpers.toJson

/**
 * Each construction builds its own database object from the same file path with the full migration
 * list, so a new provider does not share the database held by an earlier one.
 */
class ApplicationDatabaseProvider {
  private val database: RoomApplicationDatabase

  init {
    // allowMainThreadQueries lets the blocking getters such as getUser and getPostOffice run on
    // the UI thread without Room throwing. The migrations chain schema versions 2 through 13, so a
    // file at any of those versions is upgraded step by step, while version 1 has no migration
    // registered here.
    this.database = Room.databaseBuilder(
      PostaApplication.instance,
      RoomApplicationDatabase::class.java,
      AppDirectories.getFilesDir(PostaApplication.instance).path + "/slpostadb"
    )
      .allowMainThreadQueries()
      .addMigrations(
        getMigration2To3(),
        getMigration3To4(),
        getMigration4To5(),
        getMigration5To6(),
        getMigration6To7(),
        getMigration7To8(),
        getMigration8To9(),
        getMigration9To10(),
        getMigration10To11(),
        getMigration11To12(),
        getMigration12To13()
      )
      .build()
  }

  companion object {
    /**
     * Set only by reinitialize; reading it earlier throws UninitializedPropertyAccessException,
     * which is what any Requests method does if called too early.
     */
    private lateinit var instance: ApplicationDatabaseProvider

    /**
     * Requests reads instance on every call, so later calls use the new database, but a LiveData
     * returned before this stays tied to the database it came from.
     */
    fun reinitialize() {
      this.instance = ApplicationDatabaseProvider()
    }

    /**
     * Created once with the companion and never replaced, so callers may keep this reference
     * across reinitialize.
     */
    val requests = Requests()

    // The callers' names for reinitialize and requests.
    fun init() = reinitialize()

    fun getInstance() = requests

    val database get() = requests
  }

  /**
   * Each method resolves instance.database when it runs; for launched writes that is when the
   * coroutine starts on IO, not when the method is called.
   */
  class Requests() {
    fun insertAutoTracks(autoTracks: List<AutoTrackItemResultBody>) {
      // Every launch uses a new scope that nothing owns, so the write cannot be awaited or
      // cancelled, its failure never reaches the caller, and two calls in a row may finish in
      // either order.
      CoroutineScope(Dispatchers.IO)
        .launch {
          // Each API item becomes one AutoTrackModel, so the list keeps the order and count of the
          // input.
          val items = autoTracks.map { AutoTrackModel(
            it )
          }

          instance.database.autoTrackQueries
            .updateAll(items)
        }
    }

    /**
     * getDashboard's LiveData emits the new row once this launched update finishes, not when
     * saveDashboard returns.
     */
    fun saveDashboard(dashboard: GetDashboardResultBody) {
      CoroutineScope(Dispatchers.IO)
        .launch {
          val item = DashboardModel(
            dashboard
          )

          instance.database.dashboardQueries
            .update(item)
        }
    }

    /**
     * The models are stored as given, with no mapping from API bodies as in insertAutoTracks.
     */
    fun createPostOffices(postOfficeModels: List<PostOfficeModel>) {
      CoroutineScope(Dispatchers.IO).launch {
        instance.database.postOfficeQueries.updateAll(postOfficeModels)
      }
    }

    /**
     * Unlike most writes here, this suspends in the caller's coroutine, so the caller can wait for
     * the rows to be written and sees any exception.
     */
    suspend fun insertShipments(shipments: List<ShipmentModel>) {
      instance.database.shipmentQueries.updateAll(shipments)
    }

    fun insertAccount(account: AccountResultBody) {
      CoroutineScope(Dispatchers.IO)
        .launch {
          // A getUser call made right after insertAccount returns can still see the old row,
          // because the update has only been launched.
          instance.database.userQueries
            .update(UserModel(
              account
            ))
        }
    }

    /**
     * No user lookup or log event happens here, unlike the shipment deletes.
     */
    fun deleteAutoTrack(id: String) {

      CoroutineScope(Dispatchers.IO).launch {
        instance.database.autoTrackQueries
          .deleteById(id)
      }
    }

    fun clearAutoTracks() {

      CoroutineScope(Dispatchers.IO).launch {
        instance.database.autoTrackQueries
          .deleteAll()
      }
    }

    /**
     * The event is logged only when a user row with an id exists. With id "abcd1234wxyz" it reads
     * ds_abcd_wxyz_ followed by the current epoch milliseconds; an id shorter than four characters
     * appears whole in both parts.
     */
    fun deleteShipment(shipmentId: String) {
      CoroutineScope(Dispatchers.IO).launch {
        // Log the event with a shortened user id and a timestamp
        val user = getUser()
        if (user !== null && user.id !== null) {
          PostaApplication.logEvent(
            "ds_" + user.id.take(
              4
            ) + "_" + user.id.takeLast(
              4
            ) + "_" + Date().time
          )
        }
        // The delete runs after the log step in the same coroutine, so it happens even when no
        // user is stored.
        instance.database.shipmentQueries.deleteById(shipmentId)
      }
    }

    /**
     * getUser is a blocking read, so calling this from the main dispatcher reads the user on the
     * main thread, which allowMainThreadQueries permits.
     */
    suspend fun deleteShipmentsByIds(ids: List<String>) {
      // Log the deletion
      val user = getUser()
      if (user !== null && user.id !== null) {
        PostaApplication.logEvent(
          "ds_" + user.id.take(4) + "_" + user.id.takeLast(4) + "_" + Date().time
        )
      }

      // The whole id list goes to one deleteByIds call; an empty list still logs the event first.
      instance.database.shipmentQueries.deleteByIds(ids)
    }

    /**
     * The event uses the dss_ prefix rather than ds_, so the log tells a full clear apart from the
     * other logged writes.
     */
    fun clearShipments() {
      CoroutineScope(Dispatchers.IO).launch {
        // Log the deletion
        val user = getUser()
        if (user !== null && user.id !== null) {
          PostaApplication.logEvent(
            "dss_" + user.id.take(
              4
            ) + "_" + user.id.takeLast(
              4
            ) + "_" + Date().time
          )
        }

        // Delete all shipments
        instance.database.shipmentQueries.deleteAll()
      }
    }

    /**
     * Only userQueries.deleteAll is called; shipments, post offices, the dashboard and auto tracks
     * are left as they are.
     */
    fun deleteAll() {
      CoroutineScope(Dispatchers.IO)
        .launch {
          instance.database.userQueries.deleteAll()
        }
    }

    /**
     * Room LiveData queries again when its table changes, so observers receive the current list
     * after each of the launched writes above completes.
     */
    fun getAutoTracks(): LiveData<List<AutoTrackModel>> {
      return instance.database.autoTrackQueries.getAutoTrackList()
    }

    fun getDashboard(): LiveData<DashboardModel> {
      return instance.database.dashboardQueries.getDashboard()
    }

    // Shipments with their post offices, filtered by the given states
    fun observeShipmentsByState(types: List<ShipmentState>): LiveData<List<ShipmentWithPost>> {
      return instance.database.shipmentQueries.observeShipmentsWithPost(types)
    }

    fun observePostOffice(id: String): LiveData<PostOfficeModel> {
      return instance.database.postOfficeQueries.observePostOffice(id)
    }

    /**
     * Blocking read on the calling thread, unlike observePostOffice, which delivers the row later
     * through LiveData.
     */
    fun getPostOffice(id: String): PostOfficeModel {
      return instance.database.postOfficeQueries.getPostOffice(id)
    }

    fun observePostOffices(): LiveData<List<PostOfficeModel>> {
      return instance.database.postOfficeQueries.getPostOfficeList()
    }

    fun observeShipments(): LiveData<List<ShipmentModel>> {
      return instance.database.shipmentQueries.getShipmentList()
    }

    /**
     * Returns a one-time snapshot; later writes do not change the returned list.
     */
    suspend fun getShipments(): List<ShipmentModel> {
      return instance.database.shipmentQueries.getAllShipmentsSync()
    }

    fun getUserLiveData(): LiveData<UserModel?> {
      return instance.database.userQueries.observeUser()
    }

    /**
     * Used by the logging writes on the IO dispatcher; a null user, or a user with a null id,
     * makes them skip the log event.
     */
    fun getUser(): UserModel? {
      return instance.database.userQueries.getUser()
    }

    fun observeShipment(shipmentId: String): LiveData<ShipmentModel?> {
      return instance.database.shipmentQueries.observeShipmentById(shipmentId)
    }

    /**
     * Logs the same ds_ event form as deleteShipment before inserting the model.
     */
    fun insertShipment(shipmentModel: ShipmentModel) {
      CoroutineScope(Dispatchers.IO)
        .launch {
          // Log the update
          val user = getUser()
          if (user !== null && user.id !== null) {
            PostaApplication.logEvent(
              "ds_" + user.id.take(
                4
              ) + "_" + user.id.takeLast(4) + "_" + Date().time
            )
          }

          instance.database.shipmentQueries.insert(shipmentModel)
        }
    }

    /**
     * After the ds_ event is logged, the label, which may be null, is passed together with the id
     * to updateState.
     */
    fun updateShipmentLabel(shipmentId: String, label: String?) {
      CoroutineScope(Dispatchers.IO).launch {
        // Log the label update
        val user = getUser()
        if (user !== null && user.id !== null) {
          PostaApplication.logEvent(
            "ds_" + user.id.take(
              4
            ) + "_" + user.id.takeLast(4) + "_" + Date().time
          )
        }

        instance.database.shipmentQueries.updateState(shipmentId, label)
      }
    }

    /**
     * Awaitable like insertShipments, but it goes to upsertAll instead of updateAll.
     */
    suspend fun updateShipments(shipments: List<ShipmentModel>) {
      instance.database.shipmentQueries.upsertAll(shipments)
    }
  }

  /**
   * Room generates the concrete class when databaseBuilder builds it and supplies each query
   * property; these five properties are all Requests uses.
   */
  abstract class RoomApplicationDatabase : RoomDatabase() {
    abstract val shipmentQueries: ShipmentQueries
    abstract val userQueries: UserQueries
    abstract val postOfficeQueries: PostOfficeQueries
    abstract val dashboardQueries: DashboardQueries
    abstract val autoTrackQueries: AutoTrackQueries
  }

  /**
   * Room calls these in pairs to store fields it cannot save directly as text columns and to read
   * them back. Every function maps null to null, so a missing value round-trips as SQL NULL.
   */
  class JsonConverters {
    /**
     * Round-trips only when no element contains an underscore: ["a", "b"] becomes "a_b" and back,
     * but ["a_b"] is read back as ["a", "b"].
     */
    @TypeConverter
    fun splitUnderscores(json: String?): List<String>? {
      return json?.split("_")
    }

    @TypeConverter
    fun joinWithUnderscores(strings: List<String>?): String? {
      return strings?.joinToString("_")
    }

    @TypeConverter
    fun parseAmountResult(json: String?): AmountResultBody? {
      return json?.fromJson(AmountResultBody::class.java)
    }

    @TypeConverter
    fun serializeAmountResult(amountResultBody: AmountResultBody?): String? {
      return amountResultBody?.toJson()
    }

    /**
     * Lists are parsed through an array class because a Class token carries no List element type;
     * toList then gives the List the entity field expects. Every list converter below repeats this
     * pattern.
     */
    @TypeConverter
    fun parseBlocks(json: String?): List<BlockModel>? {
      return json?.fromJson(Array<BlockModel>::class.java)?.toList()
    }

    @TypeConverter
    fun serializeBlocks(blocks: List<BlockModel>?): String? {
      return blocks?.toJson()
    }

    @TypeConverter
    fun parseCourseDepartures(json: String?): CourseDeparturesResultBody? {
      return json?.fromJson(CourseDeparturesResultBody::class.java)
    }

    @TypeConverter
    fun serializeCourseDepartures(courseDepartures: CourseDeparturesResultBody?): String? {
      return courseDepartures?.toJson()
    }

    @TypeConverter
    fun parseCourseDeparturesTemporary(json: String?): List<CourseDeparturesTemporaryResultBody>? {
      return json?.fromJson(Array<CourseDeparturesTemporaryResultBody>::class.java)?.toList()
    }

    @TypeConverter
    fun serializeCourseDeparturesTemporary(courseDepartures: List<CourseDeparturesTemporaryResultBody>?): String? {
      return courseDepartures?.toJson()
    }

    @TypeConverter
    fun parseCreateAccountNotifsPayload(json: String?): CreateAccountNotifsPayload? {
      return json?.fromJson(CreateAccountNotifsPayload::class.java)
    }

    @TypeConverter
    fun serializeCreateAccountNotifsPayload(payload: CreateAccountNotifsPayload?): String? {
      return payload?.toJson()
    }

    @TypeConverter
    fun parseCreateAccountPlatformPayload(json: String?): CreateAccountPlatformPayload? {
      return json?.fromJson(CreateAccountPlatformPayload::class.java)
    }

    @TypeConverter
    fun serializeCreateAccountPlatformPayload(payload: CreateAccountPlatformPayload?): String? {
      return payload?.toJson()
    }

    @TypeConverter
    fun parseParcelDocuments(json: String?): List<ParcelDocumentResultBody>? {
      return json?.fromJson(Array<ParcelDocumentResultBody>::class.java)?.toList()
    }

    @TypeConverter
    fun serializeParcelDocuments(documents: List<ParcelDocumentResultBody>?): String? {
      return documents?.toJson()
    }

    @TypeConverter
    fun parseOpeningHours(json: String?): OpeningHoursResultBody? {
      return json?.fromJson(OpeningHoursResultBody::class.java)
    }

    @TypeConverter
    fun serializeOpeningHours(openingHours: OpeningHoursResultBody?): String? {
      return openingHours?.toJson()
    }

    @TypeConverter
    fun parseParcelAddress(json: String?): ParcelAddressFullResultBody? {
      return json?.fromJson(ParcelAddressFullResultBody::class.java)
    }

    @TypeConverter
    fun serializeParcelAddress(parcelAddress: ParcelAddressFullResultBody?): String? {
      return parcelAddress?.toJson()
    }

    @TypeConverter
    fun parseParcelChanges(json: String?): List<ParcelChangeResultBody>? {
      return json?.fromJson(Array<ParcelChangeResultBody>::class.java)?.toList()
    }

    @TypeConverter
    fun serializeParcelChanges(changes: List<ParcelChangeResultBody>?): String? {
      return changes?.toJson()
    }

    @TypeConverter
    fun parseParcelEck(json: String?): ParcelEckResultBody? {
      return json?.fromJson(ParcelEckResultBody::class.java)
    }

    @TypeConverter
    fun serializeParcelEck(eck: ParcelEckResultBody?): String? {
      return eck?.toJson()
    }

    @TypeConverter
    fun parseParcelEvents(json: String?): List<ParcelEventResultBody>? {
      return json?.fromJson(Array<ParcelEventResultBody>::class.java)?.toList()
    }

    @TypeConverter
    fun serializeParcelEvents(events: List<ParcelEventResultBody>?): String? {
      return events?.toJson()
    }

    @TypeConverter
    fun parseParcelState(json: String?): ParcelStateResultBody? {
      return json?.fromJson(ParcelStateResultBody::class.java)
    }

    @TypeConverter
    fun serializeParcelState(state: ParcelStateResultBody?): String? {
      return state?.toJson()
    }

    @TypeConverter
    fun parseUserAccount(json: String?): UserAccount? {
      return json?.fromJson(UserAccount::class.java)
    }

    @TypeConverter
    fun serializeUserAccount(account: UserAccount?): String? {
      return account?.toJson()
    }
  }
}
