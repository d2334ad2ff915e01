/*
 * Exercises ApplicationDatabaseProvider.requests on a real Room database under Robolectric.
 * @Before runs the androidx.startup provider, whose process lifecycle start builds the provider
 * inside PostaApplication. Each test then writes through requests and reads back either through
 * direct or suspend calls or by observing LiveData. Room fills LiveData off the main thread, so
 * the await helper keeps idling the main looper until a matching value arrives. The migration test
 * lays an old database file before the first query, because that query is what makes Room open and
 * upgrade the file.
 */
package sk.rentano.slovenskaposta.database

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.startup.InitializationProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.ShipmentState
import sk.rentano.slovenskaposta.data.payloads.CreateAccountNotifsPayload
import sk.rentano.slovenskaposta.data.resultBodies.AccountResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ParcelChangeResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ParcelEventResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ParcelStateResultBody
import sk.rentano.slovenskaposta.database.models.PostOfficeModel
import sk.rentano.slovenskaposta.database.models.ShipmentModel

@RunWith(RobolectricTestRunner::class)
@Config(application = PostaApplication::class)
class ApplicationDatabaseProviderTest {
    private val requests = ApplicationDatabaseProvider.requests

    @Before
    fun startApp() {
        // The process lifecycle's start runs PostaApplication.onCreate(owner), which builds the
        // provider. Room opens the file on the first query, so a test may still lay an old file.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "sk.rentano.slovenskaposta.androidx-startup")
    }

    @Test
    fun shipmentIsStoredWithItsEventsAndChanges() {
        val event = ParcelEventResultBody("delivered", listOf(2024, 5, 2, 10, 30), "p1", "Centrum")
        val change = ParcelChangeResultBody("redirect", 1714640000, null, null, null, "p2", listOf(2024, 5, 3), null, null)
        // insertShipments suspends, so runBlocking waits for the write before the reads below.
        runBlocking { requests.insertShipments(listOf(shipment("s1", ShipmentState.DELIVERED, null, listOf(event), listOf(change)))) }

        // single() fails unless exactly one row came back; the checks show that event, change and
        // message lists round-trip through storage intact.
        val stored = runBlocking { requests.getShipments() }.single()
        assertEquals(listOf(event), stored.events)
        assertEquals(listOf(change), stored.changes)
        assertEquals(listOf("m1", "m2"), stored.messages)
        assertEquals(ShipmentState.DELIVERED, stored.parcelStateType)
        // The helper builds the barcode as "RR1" + id, giving "RR1s1"; waiting for non-null skips
        // any value delivered before the row is visible.
        assertEquals("RR1s1", requests.observeShipment("s1").await { it != null }?.barcode)
    }

    @Test
    fun shipmentsByStateKeepTheAskedStatesWithTheirPostOffice() {
        requests.createPostOffices(listOf(postOffice("p1")))
        runBlocking {
            requests.insertShipments(listOf(
                shipment("a", ShipmentState.RETAINED_POST, "p1"),
                shipment("b", ShipmentState.DELIVERED, null),
                shipment("c", ShipmentState.TRANSIT_THERE, "p1")
            ))
        }

        // Only RETAINED_POST and DELIVERED are asked for, so "c" (TRANSIT_THERE) must be left out.
        // The wait holds until a list with a joined post office arrives.
        val found = requests.observeShipmentsByState(listOf(ShipmentState.RETAINED_POST, ShipmentState.DELIVERED))
            .await { list -> list?.any { it.postOffice != null } == true }!!
        assertEquals(setOf("a", "b"), found.map { it.shipment.id }.toSet())
        // "a" carries post id p1, which joins the office named Centrum; "b" has no post id, so it
        // gets no office.
        assertEquals("Centrum", found.single { it.shipment.id == "a" }.postOffice?.name)
        assertNull(found.single { it.shipment.id == "b" }.postOffice)
    }

    @Test
    fun accountReplacesTheStoredUserAndIsObserved() {
        // One LiveData is observed across all three steps, so each await sees the same stream
        // change.
        val user = requests.getUserLiveData()
        requests.insertAccount(account("u1"))
        assertEquals("u1", user.await { it?.id == "u1" }?.id)

        // A second account replaces the first rather than adding a row, both in the observed value
        // and in getUser.
        requests.insertAccount(account("u2"))
        assertEquals("u2", user.await { it?.id == "u2" }?.id)
        assertEquals("u2", requests.getUser()?.id)

        requests.deleteAll()
        assertNull(user.await { it == null })
    }

    @Test
    fun version2FileIsMigratedTo13AndKeepsItsRows() {
        // Written before any Room query, at the file name Room opens, so Room finds an existing
        // database.
        SQLiteDatabase.openOrCreateDatabase(File(PostaApplication.instance.filesDir, "slpostadb"), null).use { db ->
            // The schema of version 2, which the migrations start from.
            db.execSQL("CREATE TABLE `shipment` (`id` TEXT NOT NULL, `barcode` TEXT NOT NULL, `category` TEXT, `state` TEXT, `label` TEXT, `senderName` TEXT, `senderOrganization` TEXT, `createdAt` INTEGER NOT NULL, `order` INTEGER, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `postoffice` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `nameSearch` TEXT NOT NULL, `type` TEXT NOT NULL, `gpsLat` REAL NOT NULL, `gpsLng` REAL NOT NULL, `street` TEXT NOT NULL, `streetSearch` TEXT NOT NULL, `city` TEXT NOT NULL, `citySearch` TEXT NOT NULL, `zip` TEXT NOT NULL, `phones` TEXT NOT NULL, `services` TEXT NOT NULL, `oh` TEXT, `note` TEXT, `noteSearch` TEXT, PRIMARY KEY(`id`))")
            // In version 2 the state lives as JSON text in one column; the migrations must split
            // it into parcelStateType and parcelStatePostId.
            db.execSQL("INSERT INTO `shipment` (`id`, `barcode`, `state`, `label`, `createdAt`) VALUES (?, ?, ?, ?, ?)",
                arrayOf<Any>("s1", "RR1", "{\"state\":\"retained_post\",\"on\":\"p1\"}", "Books", 5L))
            // phones is a plain string here; after migration it reads back as the list ["0900"].
            db.execSQL("INSERT INTO `postoffice` VALUES ('p1', 'Centrum', 'centrum', 'point', 48.1, 17.1, 'Main 1', 'main 1', 'Town', 'town', '81101', '0900', 'parcels', NULL, NULL, NULL)")
            // Sets SQLite's user_version, which Room compares with its own version to choose the
            // migrations to run.
            db.version = 2
        }

        // This first query makes Room open the file and migrate it.
        val shipment = runBlocking { requests.getShipments() }.single()
        assertEquals("RR1", shipment.barcode)
        assertEquals("Books", shipment.label)
        assertEquals(ShipmentState.RETAINED_POST, shipment.parcelStateType)
        assertEquals("p1", shipment.parcelStatePostId)
        assertEquals(listOf("0900"), requests.getPostOffice("p1").phones)
    }

    /**
     * Builds a shipment whose state body carries the state's code and post id, with fixed messages
     * m1 and m2 and almost every other field null.
     */
    private fun shipment(
        id: String,
        state: ShipmentState,
        postId: String?,
        events: List<ParcelEventResultBody>? = null,
        changes: List<ParcelChangeResultBody>? = null
    ) = ShipmentModel(
        id = id, barcode = "RR1$id", category = null,
        state = ParcelStateResultBody(state.code, null, postId, null, null), label = null,
        senderName = null, senderOrganization = null, createdAt = 1L, order = null, sender = null,
        recipient = null, events = events, weight = null, insurance = null, cod = null,
        services = null, parts = null, changes = changes, availableChangeTypes = null,
        bboxPin = null, messages = listOf("m1", "m2"), eck = null, trackUrl = null,
        documents = null, parcelStateType = state, parcelStatePostId = postId
    )

    /**
     * Field for field the same office as the row laid in the migration test.
     */
    private fun postOffice(id: String) = PostOfficeModel(
        id, "Centrum", "centrum", "point", 48.1, 17.1, "Main 1", "main 1", "Town", "town",
        "81101", listOf("0900"), listOf("parcels"), null, null, null, null, null, null
    )

    private fun account(id: String) =
        AccountResultBody(id, "key-$id", null, CreateAccountNotifsPayload(true, true, true, true, true), null, "sk", null)

    // Room computes LiveData values on its own threads and posts them to the main looper.
    private fun <T> LiveData<T>.await(until: (T?) -> Boolean): T? {
        var value: T? = null
        var done = false
        // Runs on the main thread when the looper is idled below; done flips to true only once
        // until accepts a value.
        val observer = Observer<T> { value = it; done = until(it) }
        observeForever(observer)
        val end = System.currentTimeMillis() + 5000
        // Gives up after about 5000 ms, roughly 500 passes of a 10 ms sleep, so a value that never
        // matches fails the assertion instead of hanging the test.
        while (!done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The observer is removed before the assertion, so a failure does not leave it attached to
        // the LiveData.
        removeObserver(observer)
        assertTrue("no value matched, last was $value", done)
        return value
    }
}
