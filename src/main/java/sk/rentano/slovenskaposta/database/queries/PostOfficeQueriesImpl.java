/*
 * Stores and reads post office records in the postoffice table through Room. Writes go through an
 * insert-or-replace adapter that binds 19 model fields by position, and a shared DELETE statement
 * clears the table. Reads come in three forms: a LiveData list of every row, a LiveData of one row
 * by id, and a blocking lookup of one row by id. One converters object is shared by the write
 * binder and all three read paths, turning list and structured fields into single column strings
 * and back. insertAll and deleteAll open their own transactions, while updateAll wraps createPosts
 * inside withTransaction.
 */
package sk.rentano.slovenskaposta.database.queries;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import sk.rentano.slovenskaposta.data.resultBodies.CourseDeparturesResultBody;
import sk.rentano.slovenskaposta.data.resultBodies.CourseDeparturesTemporaryResultBody;
import sk.rentano.slovenskaposta.data.resultBodies.OpeningHoursResultBody;
import sk.rentano.slovenskaposta.database.ApplicationDatabaseProvider;
import sk.rentano.slovenskaposta.database.models.PostOfficeModel;

/**
 * Each instance is bound to the RoomDatabase passed to its constructor, and every query, the
 * adapter and the delete statement all run against that one database.
 */
public final class PostOfficeQueriesImpl implements PostOfficeQueries {
    /**
     * The binder and every read path call this same instance, so the string a column gets on
     * insert is the one the matching parse or split call receives on read.
     */
    private final ApplicationDatabaseProvider.JsonConverters converters;
    private final RoomDatabase database;
    /**
     * Built once and reused; deleteAll must pair each acquire with a release so the compiled
     * statement can be handed out again on the next call.
     */
    private final SharedSQLiteStatement deleteStatement;
    /**
     * The only writer in this class; insertAll calls it, and its bind callback defines the
     * column-to-field mapping used for every inserted row.
     */
    private final EntityInsertionAdapter<PostOfficeModel> insertionAdapter;

    public PostOfficeQueriesImpl(RoomDatabase database) {
        this.database = database;
        // Assigned in the constructor, but the binder reads it through PostOfficeQueriesImpl.this
        // at each bind call, not when the adapter is created.
        this.converters = new ApplicationDatabaseProvider.JsonConverters();
        this.insertionAdapter = new EntityInsertionAdapter<PostOfficeModel>(database) {
            @Override
            protected String createQuery() {
                // The 19 placeholders map by position to the 19 names in the column list, and bind
                // fills indices 1 through 19 in that same order, so adding or moving a column
                // means changing the list, the placeholder count and the bind indices together.
                // With OR REPLACE, a row that hits a uniqueness or primary-key conflict replaces
                // the stored row instead of failing, so inserting a model whose id is already
                // stored overwrites the old row.
                return "INSERT OR REPLACE INTO `postoffice` (`id`,`name`,`nameSearch`,`type`,`gpsLat`,`gpsLng`,`street`,`streetSearch`,`city`,`citySearch`,`zip`,`phones`,`services`,`oh`,`courseDepartures`,`courseDeparturesTemporary`,`note`,`noteSearch`,`deliveryCity`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, PostOfficeModel entity) {
                // Positions 1 to 4 and 7 to 11 are bound with bindString and no null check, unlike
                // positions 12 to 19, which can become NULL.
                statement.bindString(1, entity.getId());
                statement.bindString(2, entity.getName());
                statement.bindString(3, entity.getNameSearch());
                statement.bindString(4, entity.getType());
                // The coordinates go through bindDouble rather than bindString, matching the double
                // reads of gpsLat and gpsLng in the queries.
                statement.bindDouble(5, entity.getGpsLat());
                statement.bindDouble(6, entity.getGpsLng());
                statement.bindString(7, entity.getStreet());
                statement.bindString(8, entity.getStreetSearch());
                statement.bindString(9, entity.getCity());
                statement.bindString(10, entity.getCitySearch());
                statement.bindString(11, entity.getZip());
                // Lists are stored as one joined string. When the converter gives null, the column
                // goes through bindNull instead of bindString.
                String phonesValue = PostOfficeQueriesImpl.this.converters.joinWithUnderscores(entity.getPhones());
                if (phonesValue == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, phonesValue);
                }
                // Same rule at position 13: the converter's result goes in as a string, or NULL
                // when the converter returns null.
                String servicesValue = PostOfficeQueriesImpl.this.converters.joinWithUnderscores(entity.getServices());
                if (servicesValue == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, servicesValue);
                }
                // The opening hours value is turned into one string by the converter for column
                // 14, and a null result is stored as NULL.
                OpeningHoursResultBody oh = entity.getOh();
                String ohValue = PostOfficeQueriesImpl.this.converters.serializeOpeningHours(oh);
                if (ohValue == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, ohValue);
                }
                // Course departures follow the same pattern at position 15, through their own
                // serializer.
                CourseDeparturesResultBody courseDepartures = entity.getCourseDepartures();
                String courseDeparturesValue = PostOfficeQueriesImpl.this.converters.serializeCourseDepartures(courseDepartures);
                if (courseDeparturesValue == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, courseDeparturesValue);
                }
                // The temporary departures list is serialized as a whole into the single column
                // 16, not stored row by row.
                List<CourseDeparturesTemporaryResultBody> courseDeparturesTemporary = entity.getCourseDeparturesTemporary();
                String courseDeparturesTemporaryValue = PostOfficeQueriesImpl.this.converters.serializeCourseDeparturesTemporary(courseDeparturesTemporary);
                if (courseDeparturesTemporaryValue == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, courseDeparturesTemporaryValue);
                }
                // Note, noteSearch and deliveryCity are plain nullable strings, so each getter is
                // called once for the null check and again for the value.
                if (entity.getNote() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getNote());
                }
                if (entity.getNoteSearch() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getNoteSearch());
                }
                if (entity.getDeliveryCity() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getDeliveryCity());
                }
            }
        };
        // The DELETE has no WHERE clause, so each execution empties the whole table.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // createQuery supplies the SQL that acquire compiles; deleteAll only executes it.
                return "DELETE FROM postoffice";
            }
        };
    }

    /**
     * Returns an empty list: this class asks for no type converters from outside, because it
     * creates its converters object itself.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Delegates to the default implementation declared by the interface.
    public Object createPosts(List<PostOfficeModel> list, Continuation<? super Unit> continuation) {
        return PostOfficeQueries.DefaultImpls.createPosts(this, list, continuation);
    }

    @Override
    public LiveData<List<PostOfficeModel>> getPostOfficeList() {
        // Acquired once with zero arguments and reused for every re-run of the callable below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM postoffice", 0);
        // The LiveData re-runs the callable whenever the invalidation tracker reports a change to
        // postoffice. The false argument means the callable is not wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"postoffice"}, false, new Callable<List<PostOfficeModel>>() {
            @Override
            public List<PostOfficeModel> call() {
                // The false and null arguments ask for no cursor copy and no cancellation signal,
                // so the rows are read straight from this cursor.
                Cursor cursor = DBUtil.query(PostOfficeQueriesImpl.this.database, query, false, null);
                try {
                    // Column positions are looked up by name once per run, before the row loop.
                    // getColumnIndexOrThrow throws if any of the 19 names is missing, so a table
                    // without one of them fails the whole read instead of returning partial rows.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int nameSearchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nameSearch");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int gpsLatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gpsLat");
                    int gpsLngIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gpsLng");
                    int streetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "street");
                    int streetSearchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streetSearch");
                    int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                    int citySearchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "citySearch");
                    int zipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zip");
                    int phonesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phones");
                    int servicesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "services");
                    int ohIndex = CursorUtil.getColumnIndexOrThrow(cursor, "oh");
                    int courseDeparturesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "courseDepartures");
                    int courseDeparturesTemporaryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "courseDeparturesTemporary");
                    int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
                    int noteSearchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "noteSearch");
                    int deliveryCityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deliveryCity");
                    // Sized to the row count up front. An empty table gives an empty list, not
                    // null.
                    List<PostOfficeModel> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String rowId = cursor.getString(idIndex);
                        String name = cursor.getString(nameIndex);
                        String nameSearch = cursor.getString(nameSearchIndex);
                        String type = cursor.getString(typeIndex);
                        // The coordinates come back through getDouble, matching how they were
                        // bound on insert.
                        double gpsLat = cursor.getDouble(gpsLatIndex);
                        double gpsLng = cursor.getDouble(gpsLngIndex);
                        String street = cursor.getString(streetIndex);
                        String streetSearch = cursor.getString(streetSearchIndex);
                        String city = cursor.getString(cityIndex);
                        String citySearch = cursor.getString(citySearchIndex);
                        String zip = cursor.getString(zipIndex);
                        // A NULL phones column reaches splitUnderscores as null. If the converter
                        // returns null, the whole read throws IllegalStateException, so a model
                        // built here never carries a null phones list.
                        String phonesValue = cursor.isNull(phonesIndex) ? null : cursor.getString(phonesIndex);
                        List<String> phones = PostOfficeQueriesImpl.this.converters.splitUnderscores(phonesValue);
                        if (phones == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                        }
                        String servicesValue = cursor.isNull(servicesIndex) ? null : cursor.getString(servicesIndex);
                        // Same guard for services: a null result aborts the entire list, not just
                        // this row.
                        List<String> services = PostOfficeQueriesImpl.this.converters.splitUnderscores(servicesValue);
                        if (services == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                        }
                        // The three parsed fields below get no null check after conversion, so a
                        // model can carry null opening hours or departures when the converter
                        // returns null.
                        String ohValue = cursor.isNull(ohIndex) ? null : cursor.getString(ohIndex);
                        OpeningHoursResultBody openingHours = PostOfficeQueriesImpl.this.converters.parseOpeningHours(ohValue);
                        String courseDeparturesValue = cursor.isNull(courseDeparturesIndex) ? null : cursor.getString(courseDeparturesIndex);
                        CourseDeparturesResultBody courseDepartures = PostOfficeQueriesImpl.this.converters.parseCourseDepartures(courseDeparturesValue);
                        String courseDeparturesTemporaryValue = cursor.isNull(courseDeparturesTemporaryIndex) ? null : cursor.getString(courseDeparturesTemporaryIndex);
                        List<CourseDeparturesTemporaryResultBody> courseDeparturesTemporary = PostOfficeQueriesImpl.this.converters.parseCourseDeparturesTemporary(courseDeparturesTemporaryValue);
                        // These three columns map NULL straight to a null field; no converter is
                        // involved.
                        String note = cursor.isNull(noteIndex) ? null : cursor.getString(noteIndex);
                        String noteSearch = cursor.isNull(noteSearchIndex) ? null : cursor.getString(noteSearchIndex);
                        String deliveryCity = cursor.isNull(deliveryCityIndex) ? null : cursor.getString(deliveryCityIndex);
                        // The constructor arguments follow the column order of the table, from id
                        // through deliveryCity.
                        PostOfficeModel postOfficeModel = new PostOfficeModel(rowId, name, nameSearch, type, gpsLat, gpsLng, street, streetSearch, city, citySearch, zip, phones, services, openingHours, courseDepartures, courseDeparturesTemporary, note, noteSearch, deliveryCity);
                        list.add(postOfficeModel);
                    }
                    return list;
                } finally {
                    // Closed in finally, so the cursor is released even when a converter or the
                    // null guard throws midway through the rows.
                    cursor.close();
                }
            }

            // The query is shared by all re-runs of the callable, so release() runs only when the
            // callable itself is finalized, not after each call.
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Object insertAll(final List<PostOfficeModel> list, Continuation<? super Unit> continuation) {
        // The true argument marks the work as transactional for Room's coroutine dispatch, and the
        // call suspends until the callable has finished.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                RoomDatabase db = PostOfficeQueriesImpl.this.database;
                // setTransactionSuccessful is reached only if insert(list) returns without throwing.
                // endTransaction runs in the finally block in both cases, so a failing row skips
                // setTransactionSuccessful for the whole batch.
                db.beginTransaction();
                try {
                    // The adapter binds and executes the insert once per model. For example, with
                    // three models where the second throws, the exception skips
                    // setTransactionSuccessful and the first insert is rolled back as well. With
                    // an empty list nothing is executed, but the empty transaction is still marked
                    // successful.
                    PostOfficeQueriesImpl.this.insertionAdapter.insert(list);
                    Unit unit = Unit.INSTANCE;
                    db.setTransactionSuccessful();
                    return unit;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<PostOfficeModel> observePostOffice(final String id) {
        // Unlike getPostOfficeList, this query takes one argument, the id.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM postoffice WHERE id = ?", 1);
        // Bound once here, so every re-run of the LiveData callable looks up the same id; a
        // different id needs a new call.
        query.bindString(1, id);
        // Re-runs on any change to postoffice, including changes to other rows, not only the row
        // with this id.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"postoffice"}, false, new Callable<PostOfficeModel>() {
            @Override
            public PostOfficeModel call() {
                Cursor cursor = DBUtil.query(PostOfficeQueriesImpl.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int nameSearchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nameSearch");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int gpsLatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gpsLat");
                    int gpsLngIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gpsLng");
                    int streetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "street");
                    int streetSearchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streetSearch");
                    int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                    int citySearchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "citySearch");
                    int zipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zip");
                    int phonesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phones");
                    int servicesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "services");
                    int ohIndex = CursorUtil.getColumnIndexOrThrow(cursor, "oh");
                    int courseDeparturesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "courseDepartures");
                    int courseDeparturesTemporaryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "courseDeparturesTemporary");
                    int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
                    int noteSearchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "noteSearch");
                    int deliveryCityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deliveryCity");
                    // Stays null when no row matches, so for an unknown id the LiveData emits null
                    // rather than throwing.
                    PostOfficeModel postOfficeModel = null;
                    // moveToFirst reads only the first matching row; any further rows with the
                    // same id are ignored.
                    if (cursor.moveToFirst()) {
                        String rowId = cursor.getString(idIndex);
                        String name = cursor.getString(nameIndex);
                        String nameSearch = cursor.getString(nameSearchIndex);
                        String type = cursor.getString(typeIndex);
                        double gpsLat = cursor.getDouble(gpsLatIndex);
                        double gpsLng = cursor.getDouble(gpsLngIndex);
                        String street = cursor.getString(streetIndex);
                        String streetSearch = cursor.getString(streetSearchIndex);
                        String city = cursor.getString(cityIndex);
                        String citySearch = cursor.getString(citySearchIndex);
                        String zip = cursor.getString(zipIndex);
                        String phonesValue = cursor.isNull(phonesIndex) ? null : cursor.getString(phonesIndex);
                        // As in the list read, a null phones or services list throws and no model
                        // is emitted for this run.
                        List<String> phones = PostOfficeQueriesImpl.this.converters.splitUnderscores(phonesValue);
                        if (phones == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                        }
                        String servicesValue = cursor.isNull(servicesIndex) ? null : cursor.getString(servicesIndex);
                        List<String> services = PostOfficeQueriesImpl.this.converters.splitUnderscores(servicesValue);
                        if (services == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                        }
                        String ohValue = cursor.isNull(ohIndex) ? null : cursor.getString(ohIndex);
                        OpeningHoursResultBody openingHours = PostOfficeQueriesImpl.this.converters.parseOpeningHours(ohValue);
                        String courseDeparturesValue = cursor.isNull(courseDeparturesIndex) ? null : cursor.getString(courseDeparturesIndex);
                        CourseDeparturesResultBody courseDepartures = PostOfficeQueriesImpl.this.converters.parseCourseDepartures(courseDeparturesValue);
                        String courseDeparturesTemporaryValue = cursor.isNull(courseDeparturesTemporaryIndex) ? null : cursor.getString(courseDeparturesTemporaryIndex);
                        List<CourseDeparturesTemporaryResultBody> courseDeparturesTemporary = PostOfficeQueriesImpl.this.converters.parseCourseDeparturesTemporary(courseDeparturesTemporaryValue);
                        String note = cursor.isNull(noteIndex) ? null : cursor.getString(noteIndex);
                        String noteSearch = cursor.isNull(noteSearchIndex) ? null : cursor.getString(noteSearchIndex);
                        String deliveryCity = cursor.isNull(deliveryCityIndex) ? null : cursor.getString(deliveryCityIndex);
                        // Built only inside the branch, so the null from above is returned when
                        // the cursor is empty.
                        postOfficeModel = new PostOfficeModel(rowId, name, nameSearch, type, gpsLat, gpsLng, street, streetSearch, city, citySearch, zip, phones, services, openingHours, courseDepartures, courseDeparturesTemporary, note, noteSearch, deliveryCity);
                    }
                    return postOfficeModel;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Object updateAll(final List<PostOfficeModel> list, Continuation<? super Unit> continuation) {
        // withTransaction opens one transaction around the lambda and commits it only if the
        // lambda completes without throwing.
        return RoomDatabaseKt.withTransaction(this.database, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(Continuation<? super Unit> transactionContinuation) {
                // The transaction's continuation is passed on, not the outer one, so createPosts
                // runs inside the transaction scope opened by withTransaction.
                return PostOfficeQueriesImpl.this.createPosts(list, transactionContinuation);
            }
        }, continuation);
    }

    @Override
    public PostOfficeModel getPostOffice(final String id) {
        // A fresh query is acquired on every call, since this method returns once instead of
        // staying subscribed.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM postoffice WHERE id = ?", 1);
        query.bindString(1, id);
        // assertNotSuspendingTransaction() is called before the query runs.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int nameSearchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nameSearch");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int gpsLatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gpsLat");
            int gpsLngIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gpsLng");
            int streetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "street");
            int streetSearchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streetSearch");
            int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            int citySearchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "citySearch");
            int zipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zip");
            int phonesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phones");
            int servicesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "services");
            int ohIndex = CursorUtil.getColumnIndexOrThrow(cursor, "oh");
            int courseDeparturesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "courseDepartures");
            int courseDeparturesTemporaryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "courseDeparturesTemporary");
            int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            int noteSearchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "noteSearch");
            int deliveryCityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deliveryCity");
            // Null is returned for an unknown id, the same as the LiveData variant.
            PostOfficeModel postOfficeModel = null;
            if (cursor.moveToFirst()) {
                String rowId = cursor.getString(idIndex);
                String name = cursor.getString(nameIndex);
                String nameSearch = cursor.getString(nameSearchIndex);
                String type = cursor.getString(typeIndex);
                double gpsLat = cursor.getDouble(gpsLatIndex);
                double gpsLng = cursor.getDouble(gpsLngIndex);
                String street = cursor.getString(streetIndex);
                String streetSearch = cursor.getString(streetSearchIndex);
                String city = cursor.getString(cityIndex);
                String citySearch = cursor.getString(citySearchIndex);
                String zip = cursor.getString(zipIndex);
                String phonesValue = cursor.isNull(phonesIndex) ? null : cursor.getString(phonesIndex);
                // These reads use this.converters directly because the code runs in the outer
                // class, not in an anonymous callable.
                List<String> phones = this.converters.splitUnderscores(phonesValue);
                if (phones == null) {
                    // Throws while the cursor is still open; the finally block below still closes
                    // it and releases the query.
                    throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                }
                String servicesValue = cursor.isNull(servicesIndex) ? null : cursor.getString(servicesIndex);
                List<String> services = this.converters.splitUnderscores(servicesValue);
                if (services == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                }
                String ohValue = cursor.isNull(ohIndex) ? null : cursor.getString(ohIndex);
                OpeningHoursResultBody openingHours = this.converters.parseOpeningHours(ohValue);
                String courseDeparturesValue = cursor.isNull(courseDeparturesIndex) ? null : cursor.getString(courseDeparturesIndex);
                CourseDeparturesResultBody courseDepartures = this.converters.parseCourseDepartures(courseDeparturesValue);
                String courseDeparturesTemporaryValue = cursor.isNull(courseDeparturesTemporaryIndex) ? null : cursor.getString(courseDeparturesTemporaryIndex);
                List<CourseDeparturesTemporaryResultBody> courseDeparturesTemporary = this.converters.parseCourseDeparturesTemporary(courseDeparturesTemporaryValue);
                String note = cursor.isNull(noteIndex) ? null : cursor.getString(noteIndex);
                String noteSearch = cursor.isNull(noteSearchIndex) ? null : cursor.getString(noteSearchIndex);
                String deliveryCity = cursor.isNull(deliveryCityIndex) ? null : cursor.getString(deliveryCityIndex);
                // One model is built from the first row only, the same as observePostOffice.
                postOfficeModel = new PostOfficeModel(rowId, name, nameSearch, type, gpsLat, gpsLng, street, streetSearch, city, citySearch, zip, phones, services, openingHours, courseDepartures, courseDeparturesTemporary, note, noteSearch, deliveryCity);
            }
            return postOfficeModel;
        } finally {
            // The query is used for this call only, so release() runs right after the cursor closes
            // instead of in a finalizer.
            cursor.close();
            query.release();
        }
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is acquired before the transaction begins, and the outer finally
                // returns it to the shared statement even when the delete or the commit throws.
                SupportSQLiteStatement statement = PostOfficeQueriesImpl.this.deleteStatement.acquire();
                try {
                    RoomDatabase db = PostOfficeQueriesImpl.this.database;
                    // Same transaction shape as insertAll: setTransactionSuccessful only after
                    // executeUpdateDelete() succeeds, and endTransaction always.
                    db.beginTransaction();
                    try {
                        // The count of deleted rows is ignored; on an already empty table this
                        // deletes nothing and the call still completes.
                        statement.executeUpdateDelete();
                        Unit unit = Unit.INSTANCE;
                        db.setTransactionSuccessful();
                        return unit;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    // Released after endTransaction has run in the inner finally, so the statement
                    // is handed back only once the transaction is closed.
                    PostOfficeQueriesImpl.this.deleteStatement.release(statement);
                }
            }
        }, continuation);
    }
}
