/*
 * Room schema migrations that move the database from version 2 to 13, one version per object. Most
 * steps only add columns or create tables with plain SQL. The 11-to-12 step also reads each
 * shipment's stored state JSON and copies two of its values into new columns. Every migration is
 * private and is reached through a matching getter. Room chains the migrations it is given by
 * their start and end versions, so a version-5 database runs 5-6 and then each later step through
 * 12-13 in order.
 */
package sk.rentano.slovenskaposta.database

import android.database.Cursor

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import sk.rentano.slovenskaposta.data.models.ShipmentState
import sk.rentano.slovenskaposta.data.resultBodies.ParcelStateResultBody
import sk.rentano.slovenskaposta.helpers.fromJson

private val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite only accepts a NOT NULL column in ALTER TABLE when it has a default, and every
        // existing shipment row gets that default.
        database.execSQL("ALTER TABLE 'shipment' ADD COLUMN messages TEXT NOT NULL DEFAULT \"\"")
    }
}

private val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The column is nullable, so rows that already exist get NULL here.
        database.execSQL("ALTER TABLE 'shipment' ADD COLUMN eck TEXT")
    }
}

private val MIGRATION_4_5 = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Room checks the schema once migrations finish, so these column names, types and
        // nullability must match its entities, together with any later changes.
        database.execSQL("CREATE TABLE 'user' ('id' TEXT PRIMARY KEY NOT NULL, 'apiKey' TEXT NOT NULL, 'notifs' TEXT NOT NULL, 'platform' TEXT, 'lang' TEXT, 'user' TEXT)")
        database.execSQL("CREATE TABLE 'autoTrack' ('id' TEXT PRIMARY KEY NOT NULL, 'type' TEXT NOT NULL, 'value' TEXT NOT NULL)")
    }
}

private val MIGRATION_5_6 = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE 'shipment' ADD COLUMN trackUrl TEXT")
    }
}

private val MIGRATION_6_7 = object : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite's ALTER TABLE adds one column per statement, so each new shipment column needs
        // its own call. All of them are nullable, so existing rows hold NULL until they are
        // updated.
        database.execSQL("ALTER TABLE 'shipment' ADD COLUMN sender TEXT")
        database.execSQL("ALTER TABLE 'shipment' ADD COLUMN recipient TEXT")
        database.execSQL("ALTER TABLE 'shipment' ADD COLUMN events TEXT")
        database.execSQL("ALTER TABLE 'shipment' ADD COLUMN weight REAL")
        database.execSQL("ALTER TABLE 'shipment' ADD COLUMN insurance TEXT")
        database.execSQL("ALTER TABLE 'shipment' ADD COLUMN cod TEXT")
        database.execSQL("ALTER TABLE 'shipment' ADD COLUMN services TEXT")
        database.execSQL("ALTER TABLE 'shipment' ADD COLUMN parts INTEGER")
        database.execSQL("ALTER TABLE 'shipment' ADD COLUMN changes TEXT")
        database.execSQL("ALTER TABLE 'shipment' ADD COLUMN bboxPin TEXT")
        database.execSQL("ALTER TABLE 'shipment' ADD COLUMN availableChangeTypes TEXT")
    }
}

private val MIGRATION_7_8 = object : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE 'shipment' ADD COLUMN documents TEXT")
    }
}

private val MIGRATION_8_9 = object : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE 'postoffice' ADD COLUMN deliveryCity TEXT")
    }
}

private val MIGRATION_9_10 = object : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE 'postoffice' ADD COLUMN courseDepartures TEXT")
    }
}

private val MIGRATION_10_11 = object : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // In SQLite, an INTEGER PRIMARY KEY column is an alias for the rowid.
        database.execSQL("CREATE TABLE 'dashboard' ('id' INTEGER PRIMARY KEY NOT NULL, 'blocks' TEXT NOT NULL)")
    }
}

private val MIGRATION_11_12 = object : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The columns are added before the query so that the UPDATEs below have somewhere to
        // write.
        database.execSQL("ALTER TABLE 'shipment' ADD COLUMN parcelStateType TEXT")
        database.execSQL("ALTER TABLE 'shipment' ADD COLUMN parcelStatePostId TEXT")
        // Every shipment row is read here, and rows with a null state are skipped below.
        val cursor: Cursor = database.query("SELECT id, state FROM shipment")
        while (cursor.moveToNext()) {
            // The column indexes are looked up again for each row, and they give the same values
            // every time.
            val idColumnIndex: Int = cursor.getColumnIndex("id")
            val stateColumnIndex: Int = cursor.getColumnIndex("state")
            val id: String? = cursor.getString(idColumnIndex)
            val state: String? = cursor.getString(stateColumnIndex)
            // Rows with a null state keep NULL in both new columns.
            if (state != null) {
                try {
                    // The !! turns a null parse result into an exception, so it lands in the same
                    // catch as malformed JSON.
                    val stateBody: ParcelStateResultBody = state.fromJson(ParcelStateResultBody::class.java)!!
                    // The bound arguments fill parcelStateType from ShipmentState.fromCode of the
                    // parsed state code and parcelStatePostId from the body's on field, matched by
                    // the row's id.
                    database.execSQL(
                        "UPDATE 'shipment' SET parcelStateType = ?, parcelStatePostId = ? WHERE id = ?",
                        arrayOf(ShipmentState.fromCode(stateBody.state), stateBody.on, id)
                    )
                } catch (e: Exception) {
                    // A failure on one row is only logged and the loop goes on, so that row keeps
                    // NULL in the new columns while the migration still completes.
                    e.printStackTrace()
                }
            }
        }
        // The cursor is closed only after every row has been visited.
        cursor.close()
    }
}

private val MIGRATION_12_13 = object : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE 'postoffice' ADD COLUMN courseDeparturesTemporary TEXT")
    }
}

/**
 * Each getter returns the same private migration instance on every call.
 */
fun getMigration2To3(): Migration {
    return MIGRATION_2_3
}

fun getMigration3To4(): Migration {
    return MIGRATION_3_4
}

fun getMigration4To5(): Migration {
    return MIGRATION_4_5
}

fun getMigration5To6(): Migration {
    return MIGRATION_5_6
}

fun getMigration6To7(): Migration {
    return MIGRATION_6_7
}

fun getMigration7To8(): Migration {
    return MIGRATION_7_8
}

fun getMigration8To9(): Migration {
    return MIGRATION_8_9
}

fun getMigration9To10(): Migration {
    return MIGRATION_9_10
}

fun getMigration10To11(): Migration {
    return MIGRATION_10_11
}

fun getMigration11To12(): Migration {
    return MIGRATION_11_12
}

fun getMigration12To13(): Migration {
    return MIGRATION_12_13
}
