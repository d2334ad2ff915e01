/*
 * Stores and reads a single user record in the SQLite table `user` through Room. Notification,
 * platform and account payloads are turned into strings by the shared converters before binding,
 * and parsed back when rows are read. Writes are suspending calls that run through CoroutinesRoom
 * in a transaction. getUser reads once and blocks, while observeUser reruns the same query each
 * time the table changes. update wraps the interface's createUser body in one Room transaction.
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

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import sk.rentano.slovenskaposta.data.payloads.CreateAccountNotifsPayload;
import sk.rentano.slovenskaposta.data.payloads.CreateAccountPlatformPayload;
import sk.rentano.slovenskaposta.data.payloads.UserAccount;
import sk.rentano.slovenskaposta.database.ApplicationDatabaseProvider;
import sk.rentano.slovenskaposta.database.models.UserModel;

@SuppressWarnings("unchecked")
public final class RoomUserQueries implements UserQueries {
    /**
     * One converter instance is used both by the insert binder and by the row readers, so a value
     * written and then read back goes through the same serialize and parse pair.
     */
    private final ApplicationDatabaseProvider.JsonConverters converters;

    private final RoomDatabase __db;

    /**
     * Binds the six columns in the same order as the INSERT column list, which is positions 1 to
     * 6.
     */
    private final EntityInsertionAdapter<UserModel> __insertionAdapterOfUserModel;

    /**
     * Holds one compiled DELETE statement for reuse. Each use must acquire it and then release it
     * back.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public RoomUserQueries(final RoomDatabase __db) {
        this.converters = new ApplicationDatabaseProvider.JsonConverters();
        this.__db = __db;
        this.__insertionAdapterOfUserModel = new EntityInsertionAdapter<UserModel>(__db) {
            @Override
            protected String createQuery() {
                // Under OR REPLACE, a row that breaks a unique or primary-key constraint is
                // deleted and this one is inserted in its place, so saving again overwrites the
                // old row rather than failing.
                return "INSERT OR REPLACE INTO `user` (`id`,`apiKey`,`notifs`,`platform`,`lang`,`user`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement,
                    final UserModel entity) {
                // id and apiKey are bound with no null check, so they must be non-null. The other
                // four columns turn a null into SQL NULL.
                statement.bindString(1, entity.getId());
                statement.bindString(2, entity.getApiKey());
                // A null result here stores NULL. On read, a NULL or unparseable notifs column
                // makes getUser and observeUser throw.
                final String _tmp = converters.serializeCreateAccountNotifsPayload(entity.getNotifs());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                final String _tmp_1 = converters.serializeCreateAccountPlatformPayload(entity.getPlatform());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_1);
                }
                if (entity.getLang() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getLang());
                }
                final String _tmp_2 = converters.serializeUserAccount(entity.getUser());
                if (_tmp_2 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_2);
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM user";
                return _query;
            }
        };
    }

    /**
     * Returns an empty list, so callers need to supply no extra converter classes.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.<Class<?>>emptyList();
    }

    /**
     * Hands off to the default body from UserQueries, passing this instance and the coroutine
     * continuation.
     */
    public Object createUser(final UserModel user, final Continuation<? super Unit> $completion) {
        return DefaultImpls.createUser(this, user, $completion);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> $completion) {
        // Suspends the caller while the callable runs. The true flag asks Room to run it in its
        // transaction context.
        return CoroutinesRoom.execute(RoomUserQueries.this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired outside the transaction and released in the outer
                // finally. This returns it to the pool even when the delete or the commit throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        // Marks the transaction to commit. Without this call, endTransaction rolls
                        // back and the rows stay.
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public UserModel getUser() {
        // LIMIT 1 gives at most one row. With several rows and no ORDER BY, SQLite does not fix
        // which row comes back.
        final String _sql = "SELECT * FROM user LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // This is a blocking read, so it throws if called from inside a suspending Room
        // transaction on this thread.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the column is missing from the
            // result.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "apiKey");
            final int _cursorIndexOfNotifs = CursorUtil.getColumnIndexOrThrow(_cursor, "notifs");
            final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
            final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
            final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
            final UserModel _result;
            // moveToFirst is false on an empty table, and the method then returns null.
            if (_cursor.moveToFirst()) {
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpApiKey;
                _tmpApiKey = _cursor.getString(_cursorIndexOfApiKey);
                final CreateAccountNotifsPayload _tmpNotifs;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfNotifs)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfNotifs);
                }
                // notifs is required. A NULL column, or a parse that gives null, raises
                // IllegalStateException instead of building a partial model.
                final CreateAccountNotifsPayload _tmp_1 = this.converters.parseCreateAccountNotifsPayload(_tmp);
                if (_tmp_1 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'sk.rentano.slovenskaposta.data.payloads.CreateAccountNotifsPayload', but it was NULL.");
                } else {
                    _tmpNotifs = _tmp_1;
                }
                final CreateAccountPlatformPayload _tmpPlatform;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfPlatform)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfPlatform);
                }
                // Unlike notifs, platform may be null, and so may lang and user.
                _tmpPlatform = this.converters.parseCreateAccountPlatformPayload(_tmp_2);
                final String _tmpLang;
                if (_cursor.isNull(_cursorIndexOfLang)) {
                    _tmpLang = null;
                } else {
                    _tmpLang = _cursor.getString(_cursorIndexOfLang);
                }
                final UserAccount _tmpUser;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfUser)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfUser);
                }
                _tmpUser = this.converters.parseUserAccount(_tmp_3);
                // Arguments follow the table's column order: id, apiKey, notifs, platform, lang,
                // user.
                _result = new UserModel(_tmpId,_tmpApiKey,_tmpNotifs,_tmpPlatform,_tmpLang,_tmpUser);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed first and the pooled statement is then released. Both steps run
            // even if parsing threw.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<UserModel> observeUser() {
        final String _sql = "SELECT * FROM user LIMIT 1";
        // The statement is acquired once here and reused by every rerun of the callable below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room reruns the callable whenever the `user` table is invalidated and emits the result,
        // which is null while the table is empty. The false flag means the query is not wrapped in
        // a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[] {"user"}, false, new Callable<UserModel>() {
            @Override
            public UserModel call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "apiKey");
                    final int _cursorIndexOfNotifs = CursorUtil.getColumnIndexOrThrow(_cursor, "notifs");
                    final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
                    final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
                    final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
                    final UserModel _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpApiKey;
                        _tmpApiKey = _cursor.getString(_cursorIndexOfApiKey);
                        final CreateAccountNotifsPayload _tmpNotifs;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfNotifs)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfNotifs);
                        }
                        // Applies the same non-null rule for notifs as getUser, so a bad row makes
                        // the recompute throw.
                        final CreateAccountNotifsPayload _tmp_1 = converters.parseCreateAccountNotifsPayload(_tmp);
                        if (_tmp_1 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'sk.rentano.slovenskaposta.data.payloads.CreateAccountNotifsPayload', but it was NULL.");
                        } else {
                            _tmpNotifs = _tmp_1;
                        }
                        final CreateAccountPlatformPayload _tmpPlatform;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfPlatform)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfPlatform);
                        }
                        _tmpPlatform = converters.parseCreateAccountPlatformPayload(_tmp_2);
                        final String _tmpLang;
                        if (_cursor.isNull(_cursorIndexOfLang)) {
                            _tmpLang = null;
                        } else {
                            _tmpLang = _cursor.getString(_cursorIndexOfLang);
                        }
                        final UserAccount _tmpUser;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfUser)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfUser);
                        }
                        _tmpUser = converters.parseUserAccount(_tmp_3);
                        _result = new UserModel(_tmpId,_tmpApiKey,_tmpNotifs,_tmpPlatform,_tmpLang,_tmpUser);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here, because the statement must stay valid for
                    // later reruns.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The shared statement goes back to the pool only when this callable is
                // garbage-collected.
                _statement.release();
            }
        });
    }

    @Override
    public Object insert(final UserModel model, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Uses INSERT OR REPLACE, so calling this twice with the same id leaves one
                    // row holding the latest values.
                    __insertionAdapterOfUserModel.insert(model);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final UserModel user, final Continuation<? super Unit> $completion) {
        // Runs createUser inside a single transaction, so its database steps commit together or
        // roll back together.
        return RoomDatabaseKt.withTransaction(__db, (continuation) -> {
            return createUser(user, continuation);
        }, $completion);
    }
}
