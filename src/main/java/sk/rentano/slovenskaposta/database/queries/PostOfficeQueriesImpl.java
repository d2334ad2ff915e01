package sk.rentano.slovenskaposta.database.queries;

import X.a_2;
import X.b_2;

import Z.k_2;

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

import unsigned.q_2;

import sk.rentano.slovenskaposta.data.resultBodies.CourseDeparturesResultBody;
import sk.rentano.slovenskaposta.data.resultBodies.CourseDeparturesTemporaryResultBody;
import sk.rentano.slovenskaposta.data.resultBodies.OpeningHoursResultBody;
import sk.rentano.slovenskaposta.database.ApplicationDatabaseProvider;
import sk.rentano.slovenskaposta.database.models.PostOfficeModel;

/**
 * Room-style data access for the `postoffice` table. Writes run through CoroutinesRoom.execute
 * with the in-transaction flag set, or through withTransaction. Reads build PostOfficeModel rows
 * by looking up column names.
 */
public final class PostOfficeQueriesImpl implements PostOfficeQueries {
    /**
     * One converter instance serves both the write path (joinWithUnderscores, serialize*) and the
     * read path (splitUnderscores, parse*). Each pair must stay compatible, or rows already stored
     * stop reading back.
     */
    private final ApplicationDatabaseProvider.JsonConverters converters;
    private final RoomDatabase database;
    private final SharedSQLiteStatement deleteStatement;
    private final EntityInsertionAdapter<PostOfficeModel> insertionAdapter;

    public PostOfficeQueriesImpl(RoomDatabase database) {
        this.database = database;
        this.converters = new ApplicationDatabaseProvider.JsonConverters();
        // Built once per instance and reused for every insertAll call.
        this.insertionAdapter = new EntityInsertionAdapter<PostOfficeModel>(database) {
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE means a row that conflicts on a unique or primary key replaces
                // the stored row instead of failing the insert. The 19 placeholders must match the
                // 19 listed columns, in the same order as the bind indices below.
                return "INSERT OR REPLACE INTO `postoffice` (`id`,`name`,`nameSearch`,`type`,`gpsLat`,`gpsLng`,`street`,`streetSearch`,`city`,`citySearch`,`zip`,`phones`,`services`,`oh`,`courseDepartures`,`courseDeparturesTemporary`,`note`,`noteSearch`,`deliveryCity`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Bind indices are 1-based and follow the column list exactly: 1 is `id` and 19 is
            // `deliveryCity`. Reordering either side shifts every later value into the wrong
            // column.
            @Override
            protected void bind(k_2 statement, PostOfficeModel entity) {
                // Columns 1 to 11 are passed straight from the getters with no null branch, unlike
                // columns 12 to 19.
                statement.q(1, entity.getId());
                statement.q(2, entity.getName());
                statement.q(3, entity.getNameSearch());
                statement.q(4, entity.getType());
                // The coordinates go through F rather than q, matching the double reads of gpsLat
                // and gpsLng in the queries.
                statement.F(5, entity.getGpsLat());
                statement.F(6, entity.getGpsLng());
                statement.q(7, entity.getStreet());
                statement.q(8, entity.getStreetSearch());
                statement.q(9, entity.getCity());
                statement.q(10, entity.getCitySearch());
                statement.q(11, entity.getZip());
                // Lists are stored as one joined string. When the converter gives null, the column
                // goes through C instead of q.
                String phonesValue = PostOfficeQueriesImpl.this.converters.joinWithUnderscores(entity.getPhones());
                if (phonesValue == null) {
                    statement.C(12);
                } else {
                    statement.q(12, phonesValue);
                }
                String servicesValue = PostOfficeQueriesImpl.this.converters.joinWithUnderscores(entity.getServices());
                if (servicesValue == null) {
                    statement.C(13);
                } else {
                    statement.q(13, servicesValue);
                }
                // Opening hours and both departure fields are stored as serialized text. The read
                // path parses them back with the matching converter methods.
                OpeningHoursResultBody oh = entity.getOh();
                String ohValue = PostOfficeQueriesImpl.this.converters.serializeOpeningHours(oh);
                if (ohValue == null) {
                    statement.C(14);
                } else {
                    statement.q(14, ohValue);
                }
                CourseDeparturesResultBody courseDepartures = entity.getCourseDepartures();
                String courseDeparturesValue = PostOfficeQueriesImpl.this.converters.serializeCourseDepartures(courseDepartures);
                if (courseDeparturesValue == null) {
                    statement.C(15);
                } else {
                    statement.q(15, courseDeparturesValue);
                }
                List<CourseDeparturesTemporaryResultBody> courseDeparturesTemporary = entity.getCourseDeparturesTemporary();
                String courseDeparturesTemporaryValue = PostOfficeQueriesImpl.this.converters.serializeCourseDeparturesTemporary(courseDeparturesTemporary);
                if (courseDeparturesTemporaryValue == null) {
                    statement.C(16);
                } else {
                    statement.q(16, courseDeparturesTemporaryValue);
                }
                // The three optional text columns follow the same pattern, but test the getter
                // directly because no converter is involved.
                if (entity.getNote() == null) {
                    statement.C(17);
                } else {
                    statement.q(17, entity.getNote());
                }
                if (entity.getNoteSearch() == null) {
                    statement.C(18);
                } else {
                    statement.q(18, entity.getNoteSearch());
                }
                if (entity.getDeliveryCity() == null) {
                    statement.C(19);
                } else {
                    statement.q(19, entity.getDeliveryCity());
                }
            }
        };
        // A single shared statement for clearing the whole table. deleteAll acquires it and
        // releases it around each use.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM postoffice";
            }
        };
    }

    /**
     * Always returns an empty list, because the converters are created in the constructor rather
     * than supplied from outside.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Delegates to the default implementation declared by the interface.
    private final Object replaceAllImpl(List<PostOfficeModel> list, Continuation<? super q_2> continuation) {
        return PostOfficeQueries.DefaultImpls.createPosts(this, list, continuation);
    }

    /**
     * Emits the full table. The LiveData re-runs the callable whenever `postoffice` is
     * invalidated, so every write replaces the emitted list.
     */
    @Override
    public LiveData<List<PostOfficeModel>> getPostOfficeList() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM postoffice", 0);
        // The false argument means the callable is not wrapped in a transaction. The same acquired
        // query object serves every re-run.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"postoffice"}, false, new Callable<List<PostOfficeModel>>() {
            @Override
            public List<PostOfficeModel> call() {
                Cursor cursor = b_2.c(PostOfficeQueriesImpl.this.database, query, false, null);
                try {
                    // Indices are looked up by name on each run, so the column order returned by
                    // SELECT * does not have to match the insert order.
                    int idIndex = a_2.e(cursor, "id");
                    int nameIndex = a_2.e(cursor, "name");
                    int nameSearchIndex = a_2.e(cursor, "nameSearch");
                    int typeIndex = a_2.e(cursor, "type");
                    int gpsLatIndex = a_2.e(cursor, "gpsLat");
                    int gpsLngIndex = a_2.e(cursor, "gpsLng");
                    int streetIndex = a_2.e(cursor, "street");
                    int streetSearchIndex = a_2.e(cursor, "streetSearch");
                    int cityIndex = a_2.e(cursor, "city");
                    int citySearchIndex = a_2.e(cursor, "citySearch");
                    int zipIndex = a_2.e(cursor, "zip");
                    int phonesIndex = a_2.e(cursor, "phones");
                    int servicesIndex = a_2.e(cursor, "services");
                    int ohIndex = a_2.e(cursor, "oh");
                    int courseDeparturesIndex = a_2.e(cursor, "courseDepartures");
                    int courseDeparturesTemporaryIndex = a_2.e(cursor, "courseDeparturesTemporary");
                    int noteIndex = a_2.e(cursor, "note");
                    int noteSearchIndex = a_2.e(cursor, "noteSearch");
                    int deliveryCityIndex = a_2.e(cursor, "deliveryCity");
                    // Pre-sized from the row count, so an empty table yields an empty list, not
                    // null.
                    List<PostOfficeModel> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String rowId = cursor.getString(idIndex);
                        String name = cursor.getString(nameIndex);
                        String nameSearch = cursor.getString(nameSearchIndex);
                        String type = cursor.getString(typeIndex);
                        // The coordinates are read without an isNull check, unlike note,
                        // noteSearch and deliveryCity.
                        double gpsLat = cursor.getDouble(gpsLatIndex);
                        double gpsLng = cursor.getDouble(gpsLngIndex);
                        String street = cursor.getString(streetIndex);
                        String streetSearch = cursor.getString(streetSearchIndex);
                        String city = cursor.getString(cityIndex);
                        String citySearch = cursor.getString(citySearchIndex);
                        String zip = cursor.getString(zipIndex);
                        // A NULL `phones` column is handed to splitUnderscores as null.
                        String phonesValue = cursor.isNull(phonesIndex) ? null : cursor.getString(phonesIndex);
                        List<String> phones = PostOfficeQueriesImpl.this.converters.splitUnderscores(phonesValue);
                        // If splitUnderscores gives null, the exception aborts the whole list, not
                        // just this row. Phones and services are the only fields with this check.
                        if (phones == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                        }
                        String servicesValue = cursor.isNull(servicesIndex) ? null : cursor.getString(servicesIndex);
                        List<String> services = PostOfficeQueriesImpl.this.converters.splitUnderscores(servicesValue);
                        if (services == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                        }
                        // The parsed fields may come back null and are passed into the model
                        // unchecked.
                        String ohValue = cursor.isNull(ohIndex) ? null : cursor.getString(ohIndex);
                        OpeningHoursResultBody openingHours = PostOfficeQueriesImpl.this.converters.parseOpeningHours(ohValue);
                        String courseDeparturesValue = cursor.isNull(courseDeparturesIndex) ? null : cursor.getString(courseDeparturesIndex);
                        CourseDeparturesResultBody courseDepartures = PostOfficeQueriesImpl.this.converters.parseCourseDepartures(courseDeparturesValue);
                        String courseDeparturesTemporaryValue = cursor.isNull(courseDeparturesTemporaryIndex) ? null : cursor.getString(courseDeparturesTemporaryIndex);
                        List<CourseDeparturesTemporaryResultBody> courseDeparturesTemporary = PostOfficeQueriesImpl.this.converters.parseCourseDeparturesTemporary(courseDeparturesTemporaryValue);
                        String note = cursor.isNull(noteIndex) ? null : cursor.getString(noteIndex);
                        String noteSearch = cursor.isNull(noteSearchIndex) ? null : cursor.getString(noteSearchIndex);
                        String deliveryCity = cursor.isNull(deliveryCityIndex) ? null : cursor.getString(deliveryCityIndex);
                        PostOfficeModel postOfficeModel = new PostOfficeModel(rowId, name, nameSearch, type, gpsLat, gpsLng, street, streetSearch, city, citySearch, zip, phones, services, openingHours, courseDepartures, courseDeparturesTemporary, note, noteSearch, deliveryCity);
                        list.add(postOfficeModel);
                    }
                    return list;
                } finally {
                    // Runs even when a converter check throws, so the cursor never outlives the
                    // call.
                    cursor.close();
                }
            }

            // The query is shared by all re-runs of the callable, so y() runs only when the
            // callable itself is finalized, not after each call.
            @Override
            protected void finalize() {
                query.y();
            }
        });
    }

    /**
     * Runs the insert on Room's coroutine path with the in-transaction flag set. All rows are
     * written through the shared insertion adapter.
     */
    @Override
    public Object insertAll(final List<PostOfficeModel> list, Continuation<? super q_2> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<q_2>() {
            @Override
            public q_2 call() {
                RoomDatabase db = PostOfficeQueriesImpl.this.database;
                // C is reached only if j(list) returns without throwing. i runs in the finally
                // block in both cases, so a failing row skips C for the whole batch.
                db.e();
                try {
                    PostOfficeQueriesImpl.this.insertionAdapter.j(list);
                    q_2 unit = q_2.a;
                    db.C();
                    return unit;
                } finally {
                    db.i();
                }
            }
        }, continuation);
    }

    /**
     * Same re-run behaviour as getPostOfficeList, limited to one id. It still re-runs on any
     * change to `postoffice`, not only changes to this row.
     */
    @Override
    public LiveData<PostOfficeModel> observePostOffice(final String id) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM postoffice WHERE id = ?", 1);
        // The id is bound once here. Every re-run reuses this binding, so the observed id is fixed
        // for the life of the LiveData.
        query.bindString(1, id);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"postoffice"}, false, new Callable<PostOfficeModel>() {
            @Override
            public PostOfficeModel call() {
                Cursor cursor = b_2.c(PostOfficeQueriesImpl.this.database, query, false, null);
                try {
                    int idIndex = a_2.e(cursor, "id");
                    int nameIndex = a_2.e(cursor, "name");
                    int nameSearchIndex = a_2.e(cursor, "nameSearch");
                    int typeIndex = a_2.e(cursor, "type");
                    int gpsLatIndex = a_2.e(cursor, "gpsLat");
                    int gpsLngIndex = a_2.e(cursor, "gpsLng");
                    int streetIndex = a_2.e(cursor, "street");
                    int streetSearchIndex = a_2.e(cursor, "streetSearch");
                    int cityIndex = a_2.e(cursor, "city");
                    int citySearchIndex = a_2.e(cursor, "citySearch");
                    int zipIndex = a_2.e(cursor, "zip");
                    int phonesIndex = a_2.e(cursor, "phones");
                    int servicesIndex = a_2.e(cursor, "services");
                    int ohIndex = a_2.e(cursor, "oh");
                    int courseDeparturesIndex = a_2.e(cursor, "courseDepartures");
                    int courseDeparturesTemporaryIndex = a_2.e(cursor, "courseDeparturesTemporary");
                    int noteIndex = a_2.e(cursor, "note");
                    int noteSearchIndex = a_2.e(cursor, "noteSearch");
                    int deliveryCityIndex = a_2.e(cursor, "deliveryCity");
                    // Stays null when no row matches, so observers receive null rather than an
                    // exception.
                    PostOfficeModel postOfficeModel = null;
                    // Only the first row is read. Any further rows with the same id are ignored.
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
                        postOfficeModel = new PostOfficeModel(rowId, name, nameSearch, type, gpsLat, gpsLng, street, streetSearch, city, citySearch, zip, phones, services, openingHours, courseDepartures, courseDeparturesTemporary, note, noteSearch, deliveryCity);
                    }
                    return postOfficeModel;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.y();
            }
        });
    }

    /**
     * Runs the interface's default createPosts inside one Room transaction via withTransaction.
     * Everything it does commits or rolls back together.
     */
    @Override
    public Object updateAll(final List<PostOfficeModel> list, Continuation<? super q_2> continuation) {
        return RoomDatabaseKt.withTransaction(this.database, new Function1<Continuation<? super q_2>, Object>() {
            @Override
            public Object invoke(Continuation<? super q_2> transactionContinuation) {
                return PostOfficeQueriesImpl.this.replaceAllImpl(list, transactionContinuation);
            }
        }, continuation);
    }

    /**
     * Synchronous lookup that blocks the calling thread. It returns null when no row has this id.
     */
    @Override
    public PostOfficeModel getPostOffice(final String id) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM postoffice WHERE id = ?", 1);
        query.bindString(1, id);
        // d() is called before the query runs.
        this.database.d();
        Cursor cursor = b_2.c(this.database, query, false, null);
        try {
            int idIndex = a_2.e(cursor, "id");
            int nameIndex = a_2.e(cursor, "name");
            int nameSearchIndex = a_2.e(cursor, "nameSearch");
            int typeIndex = a_2.e(cursor, "type");
            int gpsLatIndex = a_2.e(cursor, "gpsLat");
            int gpsLngIndex = a_2.e(cursor, "gpsLng");
            int streetIndex = a_2.e(cursor, "street");
            int streetSearchIndex = a_2.e(cursor, "streetSearch");
            int cityIndex = a_2.e(cursor, "city");
            int citySearchIndex = a_2.e(cursor, "citySearch");
            int zipIndex = a_2.e(cursor, "zip");
            int phonesIndex = a_2.e(cursor, "phones");
            int servicesIndex = a_2.e(cursor, "services");
            int ohIndex = a_2.e(cursor, "oh");
            int courseDeparturesIndex = a_2.e(cursor, "courseDepartures");
            int courseDeparturesTemporaryIndex = a_2.e(cursor, "courseDeparturesTemporary");
            int noteIndex = a_2.e(cursor, "note");
            int noteSearchIndex = a_2.e(cursor, "noteSearch");
            int deliveryCityIndex = a_2.e(cursor, "deliveryCity");
            PostOfficeModel postOfficeModel = null;
            // Only the first matching row is used, as in observePostOffice.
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
                List<String> phones = this.converters.splitUnderscores(phonesValue);
                if (phones == null) {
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
                postOfficeModel = new PostOfficeModel(rowId, name, nameSearch, type, gpsLat, gpsLng, street, streetSearch, city, citySearch, zip, phones, services, openingHours, courseDepartures, courseDeparturesTemporary, note, noteSearch, deliveryCity);
            }
            return postOfficeModel;
        } finally {
            // The query is used for this call only, so y() runs right after the cursor closes
            // instead of in a finalizer.
            cursor.close();
            query.y();
        }
    }

    /**
     * Clears every row in one transactional call. On an empty table the statement still runs and
     * simply removes nothing.
     */
    @Override
    public Object deleteAll(Continuation<? super q_2> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<q_2>() {
            @Override
            public q_2 call() {
                // The shared statement is acquired outside the transaction, so the outer finally
                // can release it even if the transaction block throws.
                k_2 statement = PostOfficeQueriesImpl.this.deleteStatement.acquire();
                try {
                    RoomDatabase db = PostOfficeQueriesImpl.this.database;
                    // Same transaction shape as insertAll: C only after v() succeeds, and i
                    // always.
                    db.e();
                    try {
                        statement.v();
                        q_2 unit = q_2.a;
                        db.C();
                        return unit;
                    } finally {
                        db.i();
                    }
                } finally {
                    // Release must follow every acquire, or the shared statement stays held for
                    // later deleteAll calls.
                    PostOfficeQueriesImpl.this.deleteStatement.release(statement);
                }
            }
        }, continuation);
    }
}
