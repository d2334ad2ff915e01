/*
 * Implements the autoTrack table queries on a Room database. Writes are suspending calls that Room
 * runs on its executor, each inside a transaction. The read comes back as LiveData that queries
 * the table again whenever autoTrack changes. The constructor builds one insert adapter and two
 * reusable delete statements, and every method shares them. updateAll and createAutoTrackList both
 * hand off to the interface's default implementation, and only updateAll wraps that call in one
 * transaction.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import sk.rentano.slovenskaposta.database.models.AutoTrackModel;

public final class AutoTrackDao implements AutoTrackQueries {
    /**
     * Every statement, transaction and invalidation-tracked read in this DAO runs against this one
     * database instance.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<AutoTrackModel> __insertAdapterOfAutoTrackModel;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    /**
     * Returns an empty list because all three columns are plain strings and need no type
     * converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public AutoTrackDao(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfAutoTrackModel = new EntityInsertionAdapter<AutoTrackModel>(__db) {
            @Override
            protected String createQuery() {
                // OR REPLACE means a model whose id already exists overwrites the stored row
                // instead of making the insert fail.
                return "INSERT OR REPLACE INTO `autoTrack` (`id`,`type`,`value`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, AutoTrackModel value) {
                // Binding positions follow the column list in the query above: 1 is id, 2 is type
                // and 3 is value.
                statement.bindString(1, value.getId());
                statement.bindString(2, value.getType());
                statement.bindString(3, value.getValue());
            }
        };
        // Both delete statements are compiled once and reused; a caller must acquire one before
        // binding and release it afterwards.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM autoTrack WHERE id = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM autoTrack";
            }
        };
    }

    @Override
    public Object deleteById(final String id, Continuation<? super Unit> continuation) {
        // Passing true makes Room run the callable on its transaction executor. The returned
        // Object follows the Kotlin suspend convention: it is either Unit or a suspension marker.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is acquired and bound before the transaction starts. The outer
                // finally releases it even if the transaction throws, so later calls can reuse it.
                SupportSQLiteStatement acquiredStmt = AutoTrackDao.this.__preparedStmtOfDeleteById.acquire();
                acquiredStmt.bindString(1, id);
                try {
                    AutoTrackDao.this.__db.beginTransaction();
                    try {
                        // If no row has this id, nothing is removed and the transaction still
                        // commits.
                        acquiredStmt.executeUpdateDelete();
                        // If executeUpdateDelete throws, this line is skipped, so endTransaction
                        // in the finally rolls the delete back.
                        AutoTrackDao.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        AutoTrackDao.this.__db.endTransaction();
                    }
                } finally {
                    AutoTrackDao.this.__preparedStmtOfDeleteById.release(acquiredStmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // There is no parameter to bind here, but the acquire and release order is the
                // same as in deleteById.
                SupportSQLiteStatement acquiredStmt = AutoTrackDao.this.__preparedStmtOfDeleteAll.acquire();
                try {
                    AutoTrackDao.this.__db.beginTransaction();
                    try {
                        acquiredStmt.executeUpdateDelete();
                        AutoTrackDao.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        AutoTrackDao.this.__db.endTransaction();
                    }
                } finally {
                    AutoTrackDao.this.__preparedStmtOfDeleteAll.release(acquiredStmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final List<AutoTrackModel> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The whole list is written in one transaction, so a failure on any row leaves
                // none of them stored. An empty list commits without writing anything.
                AutoTrackDao.this.__db.beginTransaction();
                try {
                    AutoTrackDao.this.__insertAdapterOfAutoTrackModel.insert(list);
                    AutoTrackDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AutoTrackDao.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<AutoTrackModel>> getAutoTrackList() {
        // This query is acquired once and reused by every re-run of the callable below, so it is
        // not released after each call.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM autoTrack", 0);
        // Observing the "autoTrack" table makes the LiveData run the callable again after writes
        // such as insertAll or deleteAll. The false argument means the read is not wrapped in a
        // transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"autoTrack"}, false, new Callable<List<AutoTrackModel>>() {
            @Override
            public List<AutoTrackModel> call() {
                Cursor query = DBUtil.query(AutoTrackDao.this.__db, acquire, false, null);
                try {
                    // Columns are looked up by name, so their order under SELECT * does not
                    // matter; a missing column throws.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "value");
                    // The list is presized to the row count. An empty table yields an empty list,
                    // not null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String string = query.getString(columnIndexOrThrow);
                        String string2 = query.getString(columnIndexOrThrow2);
                        String string3 = query.getString(columnIndexOrThrow3);
                        arrayList.add(new AutoTrackModel(string, string2, string3));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            // The shared query is released only when the callable is garbage collected, which
            // keeps it usable for every refresh.
            protected void finalize() {
                acquire.release();
            }
        });
    }

    // Runs the interface's default implementation inside a database transaction.
    @Override
    public Object updateAll(final List<AutoTrackModel> list, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(this.__db, transactionContinuation -> AutoTrackQueries.DefaultImpls.createAutoTrackList(AutoTrackDao.this, list, transactionContinuation), continuation);
    }

    @Override
    public Object createAutoTrackList(final List<AutoTrackModel> list, Continuation<? super Unit> continuation) {
        // Unlike updateAll, this calls the default implementation directly, without a transaction
        // opened by this DAO.
        return AutoTrackQueries.DefaultImpls.createAutoTrackList(this, list, continuation);
    }
}
