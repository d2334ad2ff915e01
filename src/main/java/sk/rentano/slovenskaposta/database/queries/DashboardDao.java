/*
 * Implements the dashboard table queries on a Room database. A model's list of blocks is stored as
 * one serialized string column and parsed back when read. Inserts and deletes are suspending calls
 * that run in transactions. The dashboard read is LiveData that queries the table again on each
 * change to it and emits at most one model. update and createDashboard both hand off to the
 * interface's default implementation, and only update wraps that call in a transaction.
 */
package sk.rentano.slovenskaposta.database.queries;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import sk.rentano.slovenskaposta.data.resultBodies.BlockModel;
import sk.rentano.slovenskaposta.database.ApplicationDatabaseProvider;
import sk.rentano.slovenskaposta.database.models.DashboardModel;

public final class DashboardDao implements DashboardQueries {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<DashboardModel> __insertAdapterOfDashboardModel;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    /**
     * This one converter instance serializes blocks on insert and parses them on read, so both
     * directions use the same format.
     */
    private final ApplicationDatabaseProvider.JsonConverters converters = new ApplicationDatabaseProvider.JsonConverters();

    /**
     * Returns an empty list, so Room supplies no converters; the blocks column is converted
     * through the field above instead.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public DashboardDao(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfDashboardModel = new EntityInsertionAdapter<DashboardModel>(__db) {
            @Override
            protected String createQuery() {
                // nullif turns a bound id of 0 into NULL, so a model with id 0 is written with
                // NULL in the id column. An id such as 5 is written as 5 and, under OR REPLACE,
                // overwrites an existing row 5.
                return "INSERT OR REPLACE INTO `dashboard` (`id`,`blocks`) VALUES (nullif(?, 0),?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, DashboardModel value) {
                statement.bindLong(1, value.getId());
                // When the serializer returns null, the column is bound to SQL NULL rather than to
                // a string.
                String serializeBlocks = DashboardDao.this.converters.serializeBlocks(value.getBlocks());
                if (serializeBlocks == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, serializeBlocks);
                }
            }
        };
        // This statement is compiled once and reused through acquire and release in deleteAll.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM dashboard";
            }
        };
    }

    @Override
    public Object insert(final DashboardModel dashboardModel, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                DashboardDao.this.__db.beginTransaction();
                try {
                    // If the insert throws, setTransactionSuccessful is skipped and endTransaction
                    // rolls the write back.
                    DashboardDao.this.__insertAdapterOfDashboardModel.insert(dashboardModel);
                    DashboardDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DashboardDao.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is released in the outer finally even when the delete or the
                // transaction fails.
                SupportSQLiteStatement acquiredStmt = DashboardDao.this.__preparedStmtOfDeleteAll.acquire();
                try {
                    DashboardDao.this.__db.beginTransaction();
                    try {
                        acquiredStmt.executeUpdateDelete();
                        DashboardDao.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        DashboardDao.this.__db.endTransaction();
                    }
                } finally {
                    DashboardDao.this.__preparedStmtOfDeleteAll.release(acquiredStmt);
                }
            }
        }, continuation);
    }

    // Runs the interface's default implementation inside a database transaction.
    @Override
    public Object update(final DashboardModel dashboardModel, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(this.__db, transactionContinuation -> DashboardQueries.DefaultImpls.createDashboard(DashboardDao.this, dashboardModel, transactionContinuation), continuation);
    }

    @Override
    public Object createDashboard(final DashboardModel dashboardModel, Continuation<? super Unit> continuation) {
        // This runs without a transaction of its own, unlike update.
        return DashboardQueries.DefaultImpls.createDashboard(this, dashboardModel, continuation);
    }

    @Override
    public LiveData<DashboardModel> getDashboard() {
        // LIMIT 1 reads only the first row returned, and no ORDER BY fixes which row that is if
        // the table holds several.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM dashboard LIMIT 1", 0);
        // Observers get a fresh result after any write to the dashboard table, for example insert
        // or deleteAll.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"dashboard"}, false, new Callable<DashboardModel>() {
            @Override
            public DashboardModel call() {
                Cursor query = DBUtil.query(DashboardDao.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "blocks");
                    // This stays null when the table is empty, so observers then receive null.
                    DashboardModel dashboardModel = null;
                    if (query.moveToFirst()) {
                        int i = query.getInt(columnIndexOrThrow);
                        // The isNull check passes a NULL column to parseBlocks as null instead of
                        // reading it with getString.
                        String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        List<BlockModel> parseBlocks = DashboardDao.this.converters.parseBlocks(string);
                        // DashboardModel needs a non-null list, so a null result from parseBlocks
                        // fails the whole read with this exception instead of building a model.
                        if (parseBlocks == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<sk.rentano.slovenskaposta.data.resultBodies.BlockModel>', but it was NULL.");
                        }
                        dashboardModel = new DashboardModel(i, parseBlocks);
                    }
                    return dashboardModel;
                } finally {
                    query.close();
                }
            }

            // The query shared by every refresh is released only when the callable is garbage
            // collected.
            protected void finalize() {
                acquire.release();
            }
        });
    }
}
