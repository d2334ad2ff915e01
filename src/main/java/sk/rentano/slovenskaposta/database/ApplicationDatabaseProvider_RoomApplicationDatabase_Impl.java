/*
 * Defines the Room database behind five tables: shipment, postoffice, user, autoTrack and
 * dashboard. createOpenHelper hands Room a delegate that creates the tables on a new file, drops
 * them when Room falls back to a destructive migration, and checks every table against its
 * expected shape once the file is open. The identity hash that createAllTables stores and the one
 * passed with the delegate must be the same string, so Room can tell whether the file matches this
 * schema. The invalidation tracker watches the same five table names so observers hear about
 * writes. Each query getter lazily builds one query object around this database and then hands out
 * that same object.
 */
package sk.rentano.slovenskaposta.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sk.rentano.slovenskaposta.database.queries.AutoTrackDao;
import sk.rentano.slovenskaposta.database.queries.AutoTrackQueries;
import sk.rentano.slovenskaposta.database.queries.DashboardDao;
import sk.rentano.slovenskaposta.database.queries.DashboardQueries;
import sk.rentano.slovenskaposta.database.queries.PostOfficeQueries;
import sk.rentano.slovenskaposta.database.queries.PostOfficeQueriesImpl;
import sk.rentano.slovenskaposta.database.queries.RoomUserQueries;
import sk.rentano.slovenskaposta.database.queries.ShipmentQueries;
import sk.rentano.slovenskaposta.database.queries.ShipmentQueriesImpl;
import sk.rentano.slovenskaposta.database.queries.UserQueries;

/**
 * The implementation Room finds for RoomApplicationDatabase by name, written the way Room's
 * generated code is. Version 13: a new file gets the tables below; an older one goes through the
 * migrations and must then match them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ApplicationDatabaseProvider_RoomApplicationDatabase_Impl extends ApplicationDatabaseProvider.RoomApplicationDatabase {
    // Each cached query object stays null until its getter first runs; volatile makes a fully
    // built object visible to threads that read it outside the lock in the getters.
    private volatile ShipmentQueries _shipmentQueries;
    private volatile UserQueries _userQueries;
    private volatile PostOfficeQueries _postOfficeQueries;
    private volatile DashboardQueries _dashboardQueries;
    private volatile AutoTrackQueries _autoTrackQueries;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // Room compares 13 with the file's stored version to choose between createAllTables and
        // the migrations, and compares the hash passed after this delegate with the one in
        // room_master_table; if the hashes differ, the open fails.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(13) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // The backticks let keyword-like names such as order be used as column names; id
                // is the only primary key column, and only id, barcode, createdAt and messages
                // reject null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `shipment` (`id` TEXT NOT NULL, `barcode` TEXT NOT NULL, `category` TEXT, `state` TEXT, `label` TEXT, `senderName` TEXT, `senderOrganization` TEXT, `createdAt` INTEGER NOT NULL, `order` INTEGER, `sender` TEXT, `recipient` TEXT, `events` TEXT, `weight` REAL, `insurance` TEXT, `cod` TEXT, `services` TEXT, `parts` INTEGER, `changes` TEXT, `availableChangeTypes` TEXT, `bboxPin` TEXT, `messages` TEXT NOT NULL, `eck` TEXT, `trackUrl` TEXT, `documents` TEXT, `parcelStateType` TEXT, `parcelStatePostId` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `postoffice` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `nameSearch` TEXT NOT NULL, `type` TEXT NOT NULL, `gpsLat` REAL NOT NULL, `gpsLng` REAL NOT NULL, `street` TEXT NOT NULL, `streetSearch` TEXT NOT NULL, `city` TEXT NOT NULL, `citySearch` TEXT NOT NULL, `zip` TEXT NOT NULL, `phones` TEXT NOT NULL, `services` TEXT NOT NULL, `oh` TEXT, `courseDepartures` TEXT, `courseDeparturesTemporary` TEXT, `note` TEXT, `noteSearch` TEXT, `deliveryCity` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` TEXT NOT NULL, `apiKey` TEXT NOT NULL, `notifs` TEXT NOT NULL, `platform` TEXT, `lang` TEXT, `user` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `autoTrack` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Because of AUTOINCREMENT, SQLite hands out ids above the largest one ever used,
                // so ids from deleted rows, including those removed by clearAllTables, are not
                // given out again.
                db.execSQL("CREATE TABLE IF NOT EXISTS `dashboard` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `blocks` TEXT NOT NULL)");
                // room_master_table holds a single row with id 42; INSERT OR REPLACE overwrites
                // that row instead of adding a second one when the tables are created again after
                // a drop.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '327a87b8ce9024119648d49a0f18505c')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `shipment`");
                db.execSQL("DROP TABLE IF EXISTS `postoffice`");
                db.execSQL("DROP TABLE IF EXISTS `user`");
                db.execSQL("DROP TABLE IF EXISTS `autoTrack`");
                db.execSQL("DROP TABLE IF EXISTS `dashboard`");
                // mCallbacks is read into a local once; it is null when no callbacks were
                // registered, so the loop is skipped.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // mDatabase is set before the tracker starts and before callbacks run, so callback
                // code that goes through this database already has an open connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                // Removes Room's FTS sync triggers before migrations run; none of the tables
                // created here is an FTS table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // The capacity of 26 is the shipment column count.
                final HashMap<String, TableInfo.Column> _columnsShipment = new HashMap<String, TableInfo.Column>(26);
                // The Column arguments are name, type, NOT NULL, primary key position (1 for the
                // first key column, 0 for none), default value (null here) and where the
                // expectation comes from.
                _columnsShipment.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShipment.put("barcode", new TableInfo.Column("barcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShipment.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShipment.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShipment.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShipment.put("senderName", new TableInfo.Column("senderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShipment.put("senderOrganization", new TableInfo.Column("senderOrganization", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // createdAt is INTEGER NOT NULL, so a migrated file must give it that type and
                // constraint, not just the name.
                _columnsShipment.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShipment.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShipment.put("sender", new TableInfo.Column("sender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShipment.put("recipient", new TableInfo.Column("recipient", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShipment.put("events", new TableInfo.Column("events", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShipment.put("weight", new TableInfo.Column("weight", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShipment.put("insurance", new TableInfo.Column("insurance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShipment.put("cod", new TableInfo.Column("cod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShipment.put("services", new TableInfo.Column("services", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShipment.put("parts", new TableInfo.Column("parts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShipment.put("changes", new TableInfo.Column("changes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShipment.put("availableChangeTypes", new TableInfo.Column("availableChangeTypes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShipment.put("bboxPin", new TableInfo.Column("bboxPin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // messages is NOT NULL here and in the CREATE statement, so a migrated file where
                // it accepts null fails this check.
                _columnsShipment.put("messages", new TableInfo.Column("messages", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShipment.put("eck", new TableInfo.Column("eck", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShipment.put("trackUrl", new TableInfo.Column("trackUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShipment.put("documents", new TableInfo.Column("documents", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShipment.put("parcelStateType", new TableInfo.Column("parcelStateType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShipment.put("parcelStatePostId", new TableInfo.Column("parcelStatePostId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The shipment table is expected to have no foreign keys and no indices.
                final TableInfo _infoShipment = new TableInfo("shipment", _columnsShipment, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                // TableInfo.read reads the live file; if the table is missing, the result has no
                // columns and the comparison fails.
                final TableInfo _existingShipment = TableInfo.read(db, "shipment");
                if (!_infoShipment.equals(_existingShipment)) {
                    // The message names the table and its model class, then prints the expected
                    // shape and the shape found, which shows which column differs.
                    return new RoomOpenHelper.ValidationResult(false, "shipment(sk.rentano.slovenskaposta.database.models.ShipmentModel).\n"
                            + " Expected:\n" + _infoShipment + "\n"
                            + " Found:\n" + _existingShipment);
                }
                // Of the 19 postoffice columns, the first 13 (id through services) are NOT NULL
                // and the last six accept null, as in the CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsPostoffice = new HashMap<String, TableInfo.Column>(19);
                _columnsPostoffice.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPostoffice.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPostoffice.put("nameSearch", new TableInfo.Column("nameSearch", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPostoffice.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Both coordinates are REAL NOT NULL, so every post office row must carry a
                // position.
                _columnsPostoffice.put("gpsLat", new TableInfo.Column("gpsLat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPostoffice.put("gpsLng", new TableInfo.Column("gpsLng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPostoffice.put("street", new TableInfo.Column("street", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPostoffice.put("streetSearch", new TableInfo.Column("streetSearch", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPostoffice.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPostoffice.put("citySearch", new TableInfo.Column("citySearch", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPostoffice.put("zip", new TableInfo.Column("zip", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPostoffice.put("phones", new TableInfo.Column("phones", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPostoffice.put("services", new TableInfo.Column("services", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPostoffice.put("oh", new TableInfo.Column("oh", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPostoffice.put("courseDepartures", new TableInfo.Column("courseDepartures", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPostoffice.put("courseDeparturesTemporary", new TableInfo.Column("courseDeparturesTemporary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPostoffice.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPostoffice.put("noteSearch", new TableInfo.Column("noteSearch", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPostoffice.put("deliveryCity", new TableInfo.Column("deliveryCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoPostoffice = new TableInfo("postoffice", _columnsPostoffice, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingPostoffice = TableInfo.read(db, "postoffice");
                if (!_infoPostoffice.equals(_existingPostoffice)) {
                    return new RoomOpenHelper.ValidationResult(false, "postoffice(sk.rentano.slovenskaposta.database.models.PostOfficeModel).\n"
                            + " Expected:\n" + _infoPostoffice + "\n"
                            + " Found:\n" + _existingPostoffice);
                }
                // In the user table only id, apiKey and notifs are NOT NULL; the column named user
                // shares the table's name.
                final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(6);
                _columnsUser.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("apiKey", new TableInfo.Column("apiKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("notifs", new TableInfo.Column("notifs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("platform", new TableInfo.Column("platform", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("lang", new TableInfo.Column("lang", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoUser = new TableInfo("user", _columnsUser, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingUser = TableInfo.read(db, "user");
                if (!_infoUser.equals(_existingUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "user(sk.rentano.slovenskaposta.database.models.UserModel).\n"
                            + " Expected:\n" + _infoUser + "\n"
                            + " Found:\n" + _existingUser);
                }
                // All three autoTrack columns are TEXT NOT NULL, with id as the key.
                final HashMap<String, TableInfo.Column> _columnsAutoTrack = new HashMap<String, TableInfo.Column>(3);
                _columnsAutoTrack.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAutoTrack.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAutoTrack.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoAutoTrack = new TableInfo("autoTrack", _columnsAutoTrack, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingAutoTrack = TableInfo.read(db, "autoTrack");
                if (!_infoAutoTrack.equals(_existingAutoTrack)) {
                    return new RoomOpenHelper.ValidationResult(false, "autoTrack(sk.rentano.slovenskaposta.database.models.AutoTrackModel).\n"
                            + " Expected:\n" + _infoAutoTrack + "\n"
                            + " Found:\n" + _existingAutoTrack);
                }
                final HashMap<String, TableInfo.Column> _columnsDashboard = new HashMap<String, TableInfo.Column>(2);
                // The dashboard key is an INTEGER id at primary key position 1, matching the
                // AUTOINCREMENT column in the CREATE statement.
                _columnsDashboard.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDashboard.put("blocks", new TableInfo.Column("blocks", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoDashboard = new TableInfo("dashboard", _columnsDashboard, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingDashboard = TableInfo.read(db, "dashboard");
                if (!_infoDashboard.equals(_existingDashboard)) {
                    return new RoomOpenHelper.ValidationResult(false, "dashboard(sk.rentano.slovenskaposta.database.models.DashboardModel).\n"
                            + " Expected:\n" + _infoDashboard + "\n"
                            + " Found:\n" + _existingDashboard);
                }
                // Reached only when all five tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "327a87b8ce9024119648d49a0f18505c");
        // The file name comes from the Room configuration, and the RoomOpenHelper built above
        // becomes the callback that SQLite open events go through.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // The factory in the configuration chooses which SQLite helper actually opens the file.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Observers can watch only these names, spelled exactly as the tables are, autoTrack
        // included.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "shipment", "postoffice", "user", "autoTrack", "dashboard");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the database was built to allow main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The five deletes share one transaction, so either all tables are emptied or none
            // are; with no foreign keys, their order does not matter.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `shipment`");
            _db.execSQL("DELETE FROM `postoffice`");
            _db.execSQL("DELETE FROM `user`");
            _db.execSQL("DELETE FROM `autoTrack`");
            _db.execSQL("DELETE FROM `dashboard`");
            super.setTransactionSuccessful();
        } finally {
            // Ending in finally rolls the deletes back if a statement threw before
            // setTransactionSuccessful.
            super.endTransaction();
            // The full checkpoint copies the write-ahead log into the main file; the returned
            // cursor is closed right away because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when the caller still has
            // an outer transaction open after this one ends.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each query interface to the converter classes its implementation reports, so Room
        // can check that the builder supplied them.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ShipmentQueries.class, ShipmentQueriesImpl.getRequiredConverters());
        _typeConvertersMap.put(UserQueries.class, RoomUserQueries.getRequiredConverters());
        _typeConvertersMap.put(PostOfficeQueries.class, PostOfficeQueriesImpl.getRequiredConverters());
        _typeConvertersMap.put(DashboardQueries.class, DashboardDao.getRequiredConverters());
        _typeConvertersMap.put(AutoTrackQueries.class, AutoTrackDao.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public ShipmentQueries getShipmentQueries() {
        // The fast path returns the cached object without locking; on a miss, the lock on this
        // database is taken and null is checked again, because another thread may have built the
        // object while this one waited.
        if (_shipmentQueries != null) {
            return _shipmentQueries;
        } else {
            synchronized (this) {
                if (_shipmentQueries == null) {
                    _shipmentQueries = new ShipmentQueriesImpl(this);
                }
                return _shipmentQueries;
            }
        }
    }

    @Override
    public UserQueries getUserQueries() {
        if (_userQueries != null) {
            return _userQueries;
        } else {
            synchronized (this) {
                if (_userQueries == null) {
                    _userQueries = new RoomUserQueries(this);
                }
                return _userQueries;
            }
        }
    }

    @Override
    public PostOfficeQueries getPostOfficeQueries() {
        if (_postOfficeQueries != null) {
            return _postOfficeQueries;
        } else {
            synchronized (this) {
                if (_postOfficeQueries == null) {
                    _postOfficeQueries = new PostOfficeQueriesImpl(this);
                }
                return _postOfficeQueries;
            }
        }
    }

    @Override
    public DashboardQueries getDashboardQueries() {
        if (_dashboardQueries != null) {
            return _dashboardQueries;
        } else {
            synchronized (this) {
                if (_dashboardQueries == null) {
                    _dashboardQueries = new DashboardDao(this);
                }
                return _dashboardQueries;
            }
        }
    }

    @Override
    public AutoTrackQueries getAutoTrackQueries() {
        if (_autoTrackQueries != null) {
            return _autoTrackQueries;
        } else {
            synchronized (this) {
                if (_autoTrackQueries == null) {
                    _autoTrackQueries = new AutoTrackDao(this);
                }
                return _autoTrackQueries;
            }
        }
    }
}
