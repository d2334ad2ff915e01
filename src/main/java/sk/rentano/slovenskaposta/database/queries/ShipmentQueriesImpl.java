/*
 * Reads and writes the `shipment` table through Room, turning its 26 columns into ShipmentModel
 * objects and back. Nested parts of a shipment are stored as strings made and read by one shared
 * JsonConverters instance, and the ShipmentState column holds the constant's name. Most writes use
 * adapters and shared statements built once in the constructor, run by CoroutinesRoom.execute
 * inside an explicit begin, mark-successful, end transaction, so a failure rolls back the whole
 * call. Reads are either LiveData built on the invalidation tracker, which reruns a kept query
 * whenever a watched table changes, or suspend one-shot reads that release their query after one
 * use. observeShipmentsWithPost walks its cursor twice: it collects post office ids first, loads
 * them in one batch through fetchPostOffices, then attaches them. Bind indexes, SQL column lists
 * and read code must all keep the same column order.
 */
package sk.rentano.slovenskaposta.database.queries;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import androidx.collection.ArrayMap;

import sk.rentano.slovenskaposta.data.models.ShipmentState;
import sk.rentano.slovenskaposta.data.models.ShipmentWithPost;
import sk.rentano.slovenskaposta.data.resultBodies.AmountResultBody;
import sk.rentano.slovenskaposta.data.resultBodies.CourseDeparturesResultBody;
import sk.rentano.slovenskaposta.data.resultBodies.CourseDeparturesTemporaryResultBody;
import sk.rentano.slovenskaposta.data.resultBodies.OpeningHoursResultBody;
import sk.rentano.slovenskaposta.data.resultBodies.ParcelAddressFullResultBody;
import sk.rentano.slovenskaposta.data.resultBodies.ParcelChangeResultBody;
import sk.rentano.slovenskaposta.data.resultBodies.ParcelDocumentResultBody;
import sk.rentano.slovenskaposta.data.resultBodies.ParcelEckResultBody;
import sk.rentano.slovenskaposta.data.resultBodies.ParcelEventResultBody;
import sk.rentano.slovenskaposta.data.resultBodies.ParcelStateResultBody;
import sk.rentano.slovenskaposta.database.ApplicationDatabaseProvider;
import sk.rentano.slovenskaposta.database.models.PostOfficeModel;
import sk.rentano.slovenskaposta.database.models.ShipmentModel;

public final class ShipmentQueriesImpl implements ShipmentQueries {
    /**
     * One converter object serves every binder and every read path in this class. The string a
     * writer produces for a field is the same one the readers hand back to the matching parse
     * method, so a change to a serializer must be mirrored in its paired parser, as with
     * serializeParcelState and parseParcelState.
     */
    private final ApplicationDatabaseProvider.JsonConverters converters = new ApplicationDatabaseProvider.JsonConverters();
    /**
     * Owns the connection, the transactions and the invalidation tracker used by every method.
     * Each adapter and shared statement below is created against this same instance.
     */
    private final RoomDatabase database;
    /**
     * Writes whole rows with INSERT OR REPLACE. Both insertAll and update use it, so a row that
     * clashes on a unique key overwrites the stored one instead of failing.
     */
    private final EntityInsertionAdapter<ShipmentModel> insertionAdapter;
    /**
     * Shared statement that sets only the label column of one row chosen by id. updateState is its
     * only user here and binds the label first and the id second.
     */
    private final SharedSQLiteStatement updateLabelStatement;
    /**
     * Shared statement that empties the shipment table; deleteAll acquires and releases it around
     * one transaction.
     */
    private final SharedSQLiteStatement deleteAllStatement;
    /**
     * Shared statement that removes the row with one given id; deleteById binds that id to its
     * single placeholder.
     */
    private final SharedSQLiteStatement deleteByIdStatement;
    /**
     * Pairs a plain INSERT with a full-row UPDATE by id. upsertAll uses it so that rows already
     * present are updated in place, instead of being replaced as the INSERT OR REPLACE adapter
     * does.
     */
    private final EntityUpsertionAdapter<ShipmentModel> upsertionAdapter;

    /**
     * No converter classes are registered for this class, because conversions go through the
     * converters field directly, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Builds every write helper once, each bound to the given database. A SharedSQLiteStatement
     * compiles its SQL lazily and hands out the same compiled statement between acquire and
     * release, so the methods below release in a finally whatever they acquire.
     */
    public ShipmentQueriesImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Binder used by insertAll and update. Because the SQL says OR REPLACE, a model whose key
        // is already stored replaces that row rather than raising a constraint error.
        this.insertionAdapter = new EntityInsertionAdapter<ShipmentModel>(roomDatabase) {
            @Override
            protected String createQuery() {
                // The column order here fixes the bind indexes in bind below: 1 is id, 8 is
                // createdAt, 25 is parcelStateType and 26 is parcelStatePostId. The 26
                // placeholders must match the 26 names.
                return "INSERT OR REPLACE INTO `shipment` (`id`,`barcode`,`category`,`state`,`label`,`senderName`,`senderOrganization`,`createdAt`,`order`,`sender`,`recipient`,`events`,`weight`,`insurance`,`cod`,`services`,`parts`,`changes`,`availableChangeTypes`,`bboxPin`,`messages`,`eck`,`trackUrl`,`documents`,`parcelStateType`,`parcelStatePostId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, ShipmentModel value) {
                // id and barcode are bound without a null check, so the model must supply both. A
                // null string passed to bindString fails at bind time instead of storing NULL.
                statement.bindString(1, value.getId());
                statement.bindString(2, value.getBarcode());
                // Nullable plain strings all follow one pattern: a null value binds SQL NULL and
                // anything else is bound as text. The readers undo this with isNull checks before
                // getString.
                if (value.getCategory() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getCategory());
                }
                // The state object is turned into a string first. When the converter returns null
                // the column gets NULL, which the readers later pass back to parseParcelState as a
                // null string.
                String serializeParcelState = ShipmentQueriesImpl.this.converters.serializeParcelState(value.getState());
                if (serializeParcelState == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, serializeParcelState);
                }
                if (value.getLabel() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getLabel());
                }
                if (value.getSenderName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getSenderName());
                }
                if (value.getSenderOrganization() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getSenderOrganization());
                }
                // createdAt is a primitive long, so it is always bound and never stored as NULL.
                // Readers take it back with getLong and no isNull check.
                statement.bindLong(8, value.getCreatedAt());
                // order is a boxed Long that may be null. longValue is called only in the else
                // branch, so a null order cannot cause an unboxing error.
                if (value.getOrder() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, value.getOrder().longValue());
                }
                // Sender and recipient share one serializer, so both columns hold the same string
                // format and both are read back through parseParcelAddress.
                String serializeParcelAddress = ShipmentQueriesImpl.this.converters.serializeParcelAddress(value.getSender());
                if (serializeParcelAddress == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, serializeParcelAddress);
                }
                String serializeParcelAddress2 = ShipmentQueriesImpl.this.converters.serializeParcelAddress(value.getRecipient());
                if (serializeParcelAddress2 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, serializeParcelAddress2);
                }
                String serializeParcelEvents = ShipmentQueriesImpl.this.converters.serializeParcelEvents(value.getEvents());
                if (serializeParcelEvents == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, serializeParcelEvents);
                }
                // weight is bound as a floating value. For example, a Double of 1.5 is stored as
                // 1.5 and comes back through getDouble wrapped in Double.valueOf.
                if (value.getWeight() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindDouble(13, value.getWeight().doubleValue());
                }
                // Insurance and cod share serializeAmountResult, so both columns are read back
                // with parseAmountResult.
                String serializeAmountResult = ShipmentQueriesImpl.this.converters.serializeAmountResult(value.getInsurance());
                if (serializeAmountResult == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, serializeAmountResult);
                }
                String serializeAmountResult2 = ShipmentQueriesImpl.this.converters.serializeAmountResult(value.getCod());
                if (serializeAmountResult2 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, serializeAmountResult2);
                }
                // services, availableChangeTypes and messages are string lists joined into one
                // text value. The readers split them back with splitUnderscores, so any change to
                // the joining must be matched there.
                String joinWithUnderscores = ShipmentQueriesImpl.this.converters.joinWithUnderscores(value.getServices());
                if (joinWithUnderscores == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, joinWithUnderscores);
                }
                // parts is an Integer stored through bindLong. Readers take it back with getInt,
                // so values outside int range would not survive the round trip.
                if (value.getParts() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, value.getParts().intValue());
                }
                String serializeParcelChanges = ShipmentQueriesImpl.this.converters.serializeParcelChanges(value.getChanges());
                if (serializeParcelChanges == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, serializeParcelChanges);
                }
                String joinWithUnderscores2 = ShipmentQueriesImpl.this.converters.joinWithUnderscores(value.getAvailableChangeTypes());
                if (joinWithUnderscores2 == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, joinWithUnderscores2);
                }
                // bboxPin and trackUrl are plain optional strings with no conversion.
                if (value.getBboxPin() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.getBboxPin());
                }
                String joinWithUnderscores3 = ShipmentQueriesImpl.this.converters.joinWithUnderscores(value.getMessages());
                if (joinWithUnderscores3 == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, joinWithUnderscores3);
                }
                // The eck value has its own serializer, and every reader passes the stored text
                // back to parseParcelEck.
                String serializeParcelEck = ShipmentQueriesImpl.this.converters.serializeParcelEck(value.getEck());
                if (serializeParcelEck == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, serializeParcelEck);
                }
                if (value.getTrackUrl() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, value.getTrackUrl());
                }
                String serializeParcelDocuments = ShipmentQueriesImpl.this.converters.serializeParcelDocuments(value.getDocuments());
                if (serializeParcelDocuments == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, serializeParcelDocuments);
                }
                // parcelStateType is stored as the name that enumToString gives, so DELIVERED is
                // stored as the text DELIVERED. observeShipmentsWithPost filters this column with
                // strings from the same method, so stored values and filter values agree.
                if (value.getParcelStateType() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, ShipmentQueriesImpl.this.enumToString(value.getParcelStateType()));
                }
                // parcelStatePostId is the key observeShipmentsWithPost uses to look up the
                // shipment's post office in the postoffice table.
                if (value.getParcelStatePostId() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, value.getParcelStatePostId());
                }
            }
        };
        // Removes every shipment row. deleteAll runs it inside its own transaction, so observers
        // see the table go empty in one change.
        this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM shipment";
            }
        };
        // Removes only rows whose id equals the bound value. An id that matches no row changes
        // nothing and raises no error.
        this.deleteByIdStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM shipment WHERE id = ?";
            }
        };
        // Touches the label column alone, so all the other stored fields of the row keep their
        // values.
        this.updateLabelStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE shipment SET label = ? WHERE id = ?";
            }
        };
        // Room's upsertion adapter first runs the insert below and, when that fails on a unique
        // constraint, runs the update given as the second argument. The insert therefore has to
        // report the conflict instead of resolving it.
        this.upsertionAdapter = new EntityUpsertionAdapter<>(new EntityInsertionAdapter<ShipmentModel>(roomDatabase) {
            @Override
            protected String createQuery() {
                // Unlike the INSERT OR REPLACE query above, a conflicting key makes this statement
                // fail, and that failure tells the upsert to switch to the update.
                return "INSERT INTO `shipment` (`id`,`barcode`,`category`,`state`,`label`,`senderName`,`senderOrganization`,`createdAt`,`order`,`sender`,`recipient`,`events`,`weight`,`insurance`,`cod`,`services`,`parts`,`changes`,`availableChangeTypes`,`bboxPin`,`messages`,`eck`,`trackUrl`,`documents`,`parcelStateType`,`parcelStatePostId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, ShipmentModel value) {
                // Same index-to-field mapping as the INSERT OR REPLACE binder. A column added to
                // the table has to go into all three binders at the same position.
                statement.bindString(1, value.getId());
                statement.bindString(2, value.getBarcode());
                if (value.getCategory() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getCategory());
                }
                String serializeParcelState = ShipmentQueriesImpl.this.converters.serializeParcelState(value.getState());
                if (serializeParcelState == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, serializeParcelState);
                }
                if (value.getLabel() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getLabel());
                }
                if (value.getSenderName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getSenderName());
                }
                if (value.getSenderOrganization() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getSenderOrganization());
                }
                // As in the other binders, createdAt is bound unconditionally because it is a
                // primitive.
                statement.bindLong(8, value.getCreatedAt());
                if (value.getOrder() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, value.getOrder().longValue());
                }
                String serializeParcelAddress = ShipmentQueriesImpl.this.converters.serializeParcelAddress(value.getSender());
                if (serializeParcelAddress == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, serializeParcelAddress);
                }
                String serializeParcelAddress2 = ShipmentQueriesImpl.this.converters.serializeParcelAddress(value.getRecipient());
                if (serializeParcelAddress2 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, serializeParcelAddress2);
                }
                String serializeParcelEvents = ShipmentQueriesImpl.this.converters.serializeParcelEvents(value.getEvents());
                if (serializeParcelEvents == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, serializeParcelEvents);
                }
                if (value.getWeight() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindDouble(13, value.getWeight().doubleValue());
                }
                String serializeAmountResult = ShipmentQueriesImpl.this.converters.serializeAmountResult(value.getInsurance());
                if (serializeAmountResult == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, serializeAmountResult);
                }
                String serializeAmountResult2 = ShipmentQueriesImpl.this.converters.serializeAmountResult(value.getCod());
                if (serializeAmountResult2 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, serializeAmountResult2);
                }
                String joinWithUnderscores = ShipmentQueriesImpl.this.converters.joinWithUnderscores(value.getServices());
                if (joinWithUnderscores == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, joinWithUnderscores);
                }
                if (value.getParts() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, value.getParts().intValue());
                }
                String serializeParcelChanges = ShipmentQueriesImpl.this.converters.serializeParcelChanges(value.getChanges());
                if (serializeParcelChanges == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, serializeParcelChanges);
                }
                String joinWithUnderscores2 = ShipmentQueriesImpl.this.converters.joinWithUnderscores(value.getAvailableChangeTypes());
                if (joinWithUnderscores2 == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, joinWithUnderscores2);
                }
                if (value.getBboxPin() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.getBboxPin());
                }
                String joinWithUnderscores3 = ShipmentQueriesImpl.this.converters.joinWithUnderscores(value.getMessages());
                if (joinWithUnderscores3 == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, joinWithUnderscores3);
                }
                String serializeParcelEck = ShipmentQueriesImpl.this.converters.serializeParcelEck(value.getEck());
                if (serializeParcelEck == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, serializeParcelEck);
                }
                if (value.getTrackUrl() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, value.getTrackUrl());
                }
                String serializeParcelDocuments = ShipmentQueriesImpl.this.converters.serializeParcelDocuments(value.getDocuments());
                if (serializeParcelDocuments == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, serializeParcelDocuments);
                }
                if (value.getParcelStateType() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, ShipmentQueriesImpl.this.enumToString(value.getParcelStateType()));
                }
                if (value.getParcelStatePostId() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, value.getParcelStatePostId());
                }
            }
        }, new EntityDeletionOrUpdateAdapter<ShipmentModel>(roomDatabase) {
            // The update half of the upsert, reached only for models whose insert hit a unique
            // conflict.
            @Override
            protected String createQuery() {
                // All 26 columns are set, id included, and the row is chosen by the 27th
                // placeholder. Because the same id is bound at 1 and 27, the key never changes
                // through this statement.
                return "UPDATE `shipment` SET `id` = ?,`barcode` = ?,`category` = ?,`state` = ?,`label` = ?,`senderName` = ?,`senderOrganization` = ?,`createdAt` = ?,`order` = ?,`sender` = ?,`recipient` = ?,`events` = ?,`weight` = ?,`insurance` = ?,`cod` = ?,`services` = ?,`parts` = ?,`changes` = ?,`availableChangeTypes` = ?,`bboxPin` = ?,`messages` = ?,`eck` = ?,`trackUrl` = ?,`documents` = ?,`parcelStateType` = ?,`parcelStatePostId` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, ShipmentModel value) {
                // Indexes 1 to 26 follow the insert binders exactly, which keeps the SET list
                // aligned with the stored column order.
                statement.bindString(1, value.getId());
                statement.bindString(2, value.getBarcode());
                if (value.getCategory() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getCategory());
                }
                String serializeParcelState = ShipmentQueriesImpl.this.converters.serializeParcelState(value.getState());
                if (serializeParcelState == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, serializeParcelState);
                }
                if (value.getLabel() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getLabel());
                }
                if (value.getSenderName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getSenderName());
                }
                if (value.getSenderOrganization() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getSenderOrganization());
                }
                statement.bindLong(8, value.getCreatedAt());
                if (value.getOrder() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, value.getOrder().longValue());
                }
                String serializeParcelAddress = ShipmentQueriesImpl.this.converters.serializeParcelAddress(value.getSender());
                if (serializeParcelAddress == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, serializeParcelAddress);
                }
                String serializeParcelAddress2 = ShipmentQueriesImpl.this.converters.serializeParcelAddress(value.getRecipient());
                if (serializeParcelAddress2 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, serializeParcelAddress2);
                }
                String serializeParcelEvents = ShipmentQueriesImpl.this.converters.serializeParcelEvents(value.getEvents());
                if (serializeParcelEvents == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, serializeParcelEvents);
                }
                if (value.getWeight() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindDouble(13, value.getWeight().doubleValue());
                }
                String serializeAmountResult = ShipmentQueriesImpl.this.converters.serializeAmountResult(value.getInsurance());
                if (serializeAmountResult == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, serializeAmountResult);
                }
                String serializeAmountResult2 = ShipmentQueriesImpl.this.converters.serializeAmountResult(value.getCod());
                if (serializeAmountResult2 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, serializeAmountResult2);
                }
                String joinWithUnderscores = ShipmentQueriesImpl.this.converters.joinWithUnderscores(value.getServices());
                if (joinWithUnderscores == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, joinWithUnderscores);
                }
                if (value.getParts() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, value.getParts().intValue());
                }
                String serializeParcelChanges = ShipmentQueriesImpl.this.converters.serializeParcelChanges(value.getChanges());
                if (serializeParcelChanges == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, serializeParcelChanges);
                }
                String joinWithUnderscores2 = ShipmentQueriesImpl.this.converters.joinWithUnderscores(value.getAvailableChangeTypes());
                if (joinWithUnderscores2 == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, joinWithUnderscores2);
                }
                if (value.getBboxPin() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.getBboxPin());
                }
                String joinWithUnderscores3 = ShipmentQueriesImpl.this.converters.joinWithUnderscores(value.getMessages());
                if (joinWithUnderscores3 == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, joinWithUnderscores3);
                }
                String serializeParcelEck = ShipmentQueriesImpl.this.converters.serializeParcelEck(value.getEck());
                if (serializeParcelEck == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, serializeParcelEck);
                }
                if (value.getTrackUrl() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, value.getTrackUrl());
                }
                String serializeParcelDocuments = ShipmentQueriesImpl.this.converters.serializeParcelDocuments(value.getDocuments());
                if (serializeParcelDocuments == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, serializeParcelDocuments);
                }
                if (value.getParcelStateType() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, ShipmentQueriesImpl.this.enumToString(value.getParcelStateType()));
                }
                if (value.getParcelStatePostId() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, value.getParcelStatePostId());
                }
                // The id is bound a second time for the WHERE clause. For a model with id A the
                // statement becomes SET id = A, ... WHERE id = A, so only that row is rewritten.
                statement.bindString(27, value.getId());
            }
        });
    }

    /**
     * Maps each of the 14 ShipmentState constants to its own name. This text is stored in
     * parcelStateType and bound as a filter value, so it must stay in step with stringToEnum.
     */
    private String enumToString(ShipmentState shipmentState) {
        switch (shipmentState) {
            case TRANSIT_THERE:
                return "TRANSIT_THERE";
            case RECEIVED:
                return "RECEIVED";
            case DELIVERING:
                return "DELIVERING";
            case RETAINED:
                return "RETAINED";
            case DELIVERED:
                return "DELIVERED";
            case TRANSIT_BACK:
                return "TRANSIT_BACK";
            case RETURNED:
                return "RETURNED";
            case CANCELED:
                return "CANCELED";
            case UNDELIVERABLE:
                return "UNDELIVERABLE";
            case CUSTOMS:
                return "CUSTOMS";
            case RETAINED_BBOX:
                return "RETAINED_BBOX";
            case RETAINED_POST:
                return "RETAINED_POST";
            case RETAINED_POINT:
                return "RETAINED_POINT";
            case ACCEPTED:
                return "ACCEPTED";
            default:
                // Reached only by a constant without a case above. The write or query then fails
                // instead of storing text that stringToEnum could not read back.
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + shipmentState);
        }
    }

    /**
     * Inverse of enumToString, called only on non-null column values. Any text outside the 14
     * names, such as a lower-case delivered, throws and aborts the whole read it occurs in,
     * including every LiveData recomputation that reaches that row.
     */
    private ShipmentState stringToEnum(String value) {
        switch (value) {
            case "CANCELED":
                return ShipmentState.CANCELED;
            case "CUSTOMS":
                return ShipmentState.CUSTOMS;
            case "TRANSIT_BACK":
                return ShipmentState.TRANSIT_BACK;
            case "TRANSIT_THERE":
                return ShipmentState.TRANSIT_THERE;
            case "RECEIVED":
                return ShipmentState.RECEIVED;
            case "RETAINED_BBOX":
                return ShipmentState.RETAINED_BBOX;
            case "RETAINED_POST":
                return ShipmentState.RETAINED_POST;
            case "RETAINED_POINT":
                return ShipmentState.RETAINED_POINT;
            case "DELIVERING":
                return ShipmentState.DELIVERING;
            case "RETAINED":
                return ShipmentState.RETAINED;
            case "DELIVERED":
                return ShipmentState.DELIVERED;
            case "RETURNED":
                return ShipmentState.RETURNED;
            case "UNDELIVERABLE":
                return ShipmentState.UNDELIVERABLE;
            case "ACCEPTED":
                return ShipmentState.ACCEPTED;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * Fills a map whose keys are post office ids and whose values start as null placeholders,
     * replacing each value with the post office row of that id. Ids that match no row keep their
     * null value, which callers pass on as a missing post office.
     */
    private void fetchPostOffices(ArrayMap<String, PostOfficeModel> postOffices) {
        Set<String> keys = postOffices.keySet();
        // An empty key set means no shipment referenced a post office, so no query is built. This
        // also prevents an IN list with no placeholders.
        if (keys.isEmpty()) {
            return;
        }
        // More than 999 ids are never put into a single IN list here. This branch returns at once,
        // so only maps of 999 keys or fewer reach the SQL built below.
        if (postOffices.size() > 999) {
            // Large key sets are handed to RelationUtil.recursiveFetchArrayMap, which calls back
            // into this method.
            RelationUtil.recursiveFetchArrayMap(postOffices, false, map -> fetchPostOfficesVoid(map));
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder();
        // Columns are read below by fixed positions 0 to 18, so the order of this select list is
        // part of the read code: gpsLat must stay at 4, phones at 11 and deliveryCity at 18.
        builder.append("SELECT `id`,`name`,`nameSearch`,`type`,`gpsLat`,`gpsLng`,`street`,`streetSearch`,`city`,`citySearch`,`zip`,`phones`,`services`,`oh`,`courseDepartures`,`courseDeparturesTemporary`,`note`,`noteSearch`,`deliveryCity` FROM `postoffice` WHERE `id` IN (");
        int size = keys.size();
        // Adds one placeholder per key. For three ids the finished SQL ends in IN (?,?,?), and the
        // query is acquired with room for three bindings.
        StringUtil.appendPlaceholders(builder, size);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size);
        int index = 1;
        // Bind indexes start at 1 and follow the key set's iteration order. Each id is bound once
        // because map keys are distinct.
        for (String key : keys) {
            query.bindString(index, key);
            index++;
        }
        // No cancellation signal is passed and no copy is requested, because the cursor is walked
        // only once.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // The id column is looked up by name to key each row. If it were absent, the method
            // returns with every placeholder left null, and the finally block still closes the
            // cursor.
            int indexOfKey = CursorUtil.getColumnIndex(cursor, "id");
            if (indexOfKey == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String key = cursor.getString(indexOfKey);
                // Rows whose id is not a requested key are skipped, so the map never gains keys
                // the caller did not ask for.
                if (postOffices.containsKey(key)) {
                    // id, name and the other required text and number columns are read without
                    // null checks, so every post office row is expected to hold values in them.
                    String id = cursor.getString(0);
                    String name = cursor.getString(1);
                    String nameSearch = cursor.getString(2);
                    String type = cursor.getString(3);
                    double gpsLat = cursor.getDouble(4);
                    double gpsLng = cursor.getDouble(5);
                    String street = cursor.getString(6);
                    String streetSearch = cursor.getString(7);
                    String city = cursor.getString(8);
                    String citySearch = cursor.getString(9);
                    String zip = cursor.getString(10);
                    // phones and services go through splitUnderscores and must come back non-null.
                    // A null result throws IllegalStateException, which ends this fetch and the
                    // enclosing observeShipmentsWithPost computation.
                    String phonesJson = cursor.isNull(11) ? null : cursor.getString(11);
                    List<String> phones = this.converters.splitUnderscores(phonesJson);
                    if (phones == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                    }
                    String servicesJson = cursor.isNull(12) ? null : cursor.getString(12);
                    List<String> services = this.converters.splitUnderscores(servicesJson);
                    if (services == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                    }
                    // Opening hours and both course-departure fields may be NULL and are passed to
                    // their parse methods as they are, so their null handling lives in the
                    // converters.
                    String openingHoursJson = cursor.isNull(13) ? null : cursor.getString(13);
                    OpeningHoursResultBody openingHours = this.converters.parseOpeningHours(openingHoursJson);
                    String courseDeparturesJson = cursor.isNull(14) ? null : cursor.getString(14);
                    CourseDeparturesResultBody courseDepartures = this.converters.parseCourseDepartures(courseDeparturesJson);
                    String courseDeparturesTemporaryJson = cursor.isNull(15) ? null : cursor.getString(15);
                    List<CourseDeparturesTemporaryResultBody> courseDeparturesTemporary = this.converters.parseCourseDeparturesTemporary(courseDeparturesTemporaryJson);
                    // note, noteSearch and deliveryCity are optional and stay null when their
                    // column is NULL.
                    String note = cursor.isNull(16) ? null : cursor.getString(16);
                    String noteSearch = cursor.isNull(17) ? null : cursor.getString(17);
                    String deliveryCity = cursor.isNull(18) ? null : cursor.getString(18);
                    // Overwrites the null placeholder for this key, so each post office is built
                    // once no matter how many shipments point at it. The constructor argument
                    // order must match the fields read above.
                    postOffices.put(key, new PostOfficeModel(id, name, nameSearch, type, gpsLat, gpsLng, street, streetSearch, city, citySearch, zip, phones, services, openingHours, courseDepartures, courseDeparturesTemporary, note, noteSearch, deliveryCity));
                }
            }
        } finally {
            // Closing in finally frees the cursor even when a converter throws partway through the
            // rows.
            cursor.close();
        }
    }

    /**
     * Adapts fetchPostOffices to the Unit-returning function that RelationUtil calls back with
     * smaller maps.
     */
    private Unit fetchPostOfficesVoid(ArrayMap<String, PostOfficeModel> postOffices) {
        fetchPostOffices(postOffices);
        return Unit.INSTANCE;
    }

    /**
     * Delegates to the interface's default implementation, passing this object so that code can
     * call the other query methods. updateAll reaches it inside a withTransaction block.
     */
    public Object createShipments(List<ShipmentModel> shipments, Continuation<? super Unit> continuation) {
        return ShipmentQueries.DefaultImpls.createShipments(this, shipments, continuation);
    }

    /**
     * Same delegation for a single model. insert calls it inside withTransaction.
     */
    public Object updateShipment(ShipmentModel shipmentModel, Continuation<? super Unit> continuation) {
        return ShipmentQueries.DefaultImpls.updateShipment(this, shipmentModel, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // The true flag tells Room the work is transactional, so it runs on the database's
        // transaction dispatcher. The explicit begin and end below mark the real transaction
        // boundaries.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The shared statement is taken before the transaction begins and released in the
                // outer finally, so it returns to the pool whether the delete succeeds or throws.
                SupportSQLiteStatement statement = ShipmentQueriesImpl.this.deleteAllStatement.acquire();
                try {
                    ShipmentQueriesImpl.this.database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        // Without this call endTransaction would roll the delete back. It is
                        // reached only when executeUpdateDelete returns normally.
                        ShipmentQueriesImpl.this.database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        ShipmentQueriesImpl.this.database.endTransaction();
                    }
                } finally {
                    ShipmentQueriesImpl.this.deleteAllStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<ShipmentModel>> getShipmentList() {
        // Acquired once and reused for every recomputation of the LiveData, so it must not be
        // released after the first run; finalize releases it.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM shipment", 0);
        // Recomputes whenever a write invalidates the shipment table. The false flag means the
        // callable is not wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"shipment"}, false, new Callable<List<ShipmentModel>>() {
            @Override
            public List<ShipmentModel> call() {
                Cursor cursor = DBUtil.query(ShipmentQueriesImpl.this.database, query, false, null);
                List<ShipmentModel> list;
                try {
                    // Columns are found by name rather than by position because the query selects
                    // every column. A column missing from the result throws
                    // IllegalArgumentException before any row is read.
                    int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexOfBarcode = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
                    int indexOfCategory = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    int indexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int indexOfLabel = CursorUtil.getColumnIndexOrThrow(cursor, "label");
                    int indexOfSenderName = CursorUtil.getColumnIndexOrThrow(cursor, "senderName");
                    int indexOfSenderOrganization = CursorUtil.getColumnIndexOrThrow(cursor, "senderOrganization");
                    int indexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int indexOfOrder = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    int indexOfSender = CursorUtil.getColumnIndexOrThrow(cursor, "sender");
                    int indexOfRecipient = CursorUtil.getColumnIndexOrThrow(cursor, "recipient");
                    int indexOfEvents = CursorUtil.getColumnIndexOrThrow(cursor, "events");
                    int indexOfWeight = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
                    int indexOfInsurance = CursorUtil.getColumnIndexOrThrow(cursor, "insurance");
                    int indexOfCod = CursorUtil.getColumnIndexOrThrow(cursor, "cod");
                    int indexOfServices = CursorUtil.getColumnIndexOrThrow(cursor, "services");
                    int indexOfParts = CursorUtil.getColumnIndexOrThrow(cursor, "parts");
                    int indexOfChanges = CursorUtil.getColumnIndexOrThrow(cursor, "changes");
                    int indexOfAvailableChangeTypes = CursorUtil.getColumnIndexOrThrow(cursor, "availableChangeTypes");
                    int indexOfBboxPin = CursorUtil.getColumnIndexOrThrow(cursor, "bboxPin");
                    int indexOfMessages = CursorUtil.getColumnIndexOrThrow(cursor, "messages");
                    int indexOfEck = CursorUtil.getColumnIndexOrThrow(cursor, "eck");
                    int indexOfTrackUrl = CursorUtil.getColumnIndexOrThrow(cursor, "trackUrl");
                    int indexOfDocuments = CursorUtil.getColumnIndexOrThrow(cursor, "documents");
                    int indexOfParcelStateType = CursorUtil.getColumnIndexOrThrow(cursor, "parcelStateType");
                    int indexOfParcelStatePostId = CursorUtil.getColumnIndexOrThrow(cursor, "parcelStatePostId");
                    // The list is sized to the row count. An empty table gives an empty list, not
                    // null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(indexOfId);
                        String barcode = cursor.getString(indexOfBarcode);
                        String category = cursor.isNull(indexOfCategory) ? null : cursor.getString(indexOfCategory);
                        // Each converter-backed column is read as a string, or as null when the
                        // column is NULL, and handed to its parse method, so nulls reach the
                        // converters unchanged.
                        String stateJson = cursor.isNull(indexOfState) ? null : cursor.getString(indexOfState);
                        ParcelStateResultBody state = ShipmentQueriesImpl.this.converters.parseParcelState(stateJson);
                        String label = cursor.isNull(indexOfLabel) ? null : cursor.getString(indexOfLabel);
                        String senderName = cursor.isNull(indexOfSenderName) ? null : cursor.getString(indexOfSenderName);
                        String senderOrganization = cursor.isNull(indexOfSenderOrganization) ? null : cursor.getString(indexOfSenderOrganization);
                        // createdAt has no isNull check, matching the writers that always bind it.
                        long createdAt = cursor.getLong(indexOfCreatedAt);
                        Long order = cursor.isNull(indexOfOrder) ? null : Long.valueOf(cursor.getLong(indexOfOrder));
                        String senderJson = cursor.isNull(indexOfSender) ? null : cursor.getString(indexOfSender);
                        ParcelAddressFullResultBody sender = ShipmentQueriesImpl.this.converters.parseParcelAddress(senderJson);
                        String recipientJson = cursor.isNull(indexOfRecipient) ? null : cursor.getString(indexOfRecipient);
                        ParcelAddressFullResultBody recipient = ShipmentQueriesImpl.this.converters.parseParcelAddress(recipientJson);
                        String eventsJson = cursor.isNull(indexOfEvents) ? null : cursor.getString(indexOfEvents);
                        List<ParcelEventResultBody> events = ShipmentQueriesImpl.this.converters.parseParcelEvents(eventsJson);
                        Double weight = cursor.isNull(indexOfWeight) ? null : Double.valueOf(cursor.getDouble(indexOfWeight));
                        String insuranceJson = cursor.isNull(indexOfInsurance) ? null : cursor.getString(indexOfInsurance);
                        AmountResultBody insurance = ShipmentQueriesImpl.this.converters.parseAmountResult(insuranceJson);
                        String codJson = cursor.isNull(indexOfCod) ? null : cursor.getString(indexOfCod);
                        AmountResultBody cod = ShipmentQueriesImpl.this.converters.parseAmountResult(codJson);
                        String servicesJson = cursor.isNull(indexOfServices) ? null : cursor.getString(indexOfServices);
                        List<String> services = ShipmentQueriesImpl.this.converters.splitUnderscores(servicesJson);
                        Integer parts = cursor.isNull(indexOfParts) ? null : Integer.valueOf(cursor.getInt(indexOfParts));
                        String changesJson = cursor.isNull(indexOfChanges) ? null : cursor.getString(indexOfChanges);
                        List<ParcelChangeResultBody> changes = ShipmentQueriesImpl.this.converters.parseParcelChanges(changesJson);
                        String availableChangeTypesJson = cursor.isNull(indexOfAvailableChangeTypes) ? null : cursor.getString(indexOfAvailableChangeTypes);
                        List<String> availableChangeTypes = ShipmentQueriesImpl.this.converters.splitUnderscores(availableChangeTypesJson);
                        String bboxPin = cursor.isNull(indexOfBboxPin) ? null : cursor.getString(indexOfBboxPin);
                        String messagesJson = cursor.isNull(indexOfMessages) ? null : cursor.getString(indexOfMessages);
                        List<String> messages = ShipmentQueriesImpl.this.converters.splitUnderscores(messagesJson);
                        // messages is the only shipment list here that must decode to non-null.
                        // One row where splitUnderscores returns null throws and drops the whole
                        // list for that recomputation.
                        if (messages == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                        }
                        String eckJson = cursor.isNull(indexOfEck) ? null : cursor.getString(indexOfEck);
                        ParcelEckResultBody eck = ShipmentQueriesImpl.this.converters.parseParcelEck(eckJson);
                        String trackUrl = cursor.isNull(indexOfTrackUrl) ? null : cursor.getString(indexOfTrackUrl);
                        String documentsJson = cursor.isNull(indexOfDocuments) ? null : cursor.getString(indexOfDocuments);
                        List<ParcelDocumentResultBody> documents = ShipmentQueriesImpl.this.converters.parseParcelDocuments(documentsJson);
                        // stringToEnum runs only when the column holds a value, because a switch
                        // on a null string would throw NullPointerException.
                        ShipmentState parcelStateType = cursor.isNull(indexOfParcelStateType) ? null : ShipmentQueriesImpl.this.stringToEnum(cursor.getString(indexOfParcelStateType));
                        String parcelStatePostId = cursor.isNull(indexOfParcelStatePostId) ? null : cursor.getString(indexOfParcelStatePostId);
                        // Arguments follow the ShipmentModel constructor order, which matches the
                        // column order the writers use.
                        list.add(new ShipmentModel(id, barcode, category, state, label, senderName, senderOrganization, createdAt, order, sender, recipient, events, weight, insurance, cod, services, parts, changes, availableChangeTypes, bboxPin, messages, eck, trackUrl, documents, parcelStateType, parcelStatePostId));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            // The kept query returns to Room's pool only when this callable is garbage collected,
            // after the LiveData holding it is no longer reachable.
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Object insertAll(final List<ShipmentModel> shipments, Continuation<? super Unit> continuation) {
        // The whole list is written in one transaction, so either every model is stored or, if one
        // insert throws, none are.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                ShipmentQueriesImpl.this.database.beginTransaction();
                try {
                    // Each model goes through INSERT OR REPLACE, so stored ids have their rows
                    // replaced. An empty list commits a transaction that changes nothing.
                    ShipmentQueriesImpl.this.insertionAdapter.insert(shipments);
                    ShipmentQueriesImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ShipmentQueriesImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final ShipmentModel shipmentModel, Continuation<? super Unit> continuation) {
        // Writes through the same INSERT OR REPLACE adapter as insertAll. A model whose id is not
        // yet stored is added as a new row, and one that is stored has all its columns replaced.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                ShipmentQueriesImpl.this.database.beginTransaction();
                try {
                    ShipmentQueriesImpl.this.insertionAdapter.insert(shipmentModel);
                    ShipmentQueriesImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ShipmentQueriesImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteById(final String id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is acquired and bound before the transaction starts, and the outer
                // finally releases it after the delete or its failure.
                SupportSQLiteStatement statement = ShipmentQueriesImpl.this.deleteByIdStatement.acquire();
                statement.bindString(1, id);
                try {
                    ShipmentQueriesImpl.this.database.beginTransaction();
                    try {
                        // The count of deleted rows is not used, so an id with no row completes
                        // normally.
                        statement.executeUpdateDelete();
                        ShipmentQueriesImpl.this.database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        ShipmentQueriesImpl.this.database.endTransaction();
                    }
                } finally {
                    ShipmentQueriesImpl.this.deleteByIdStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<ShipmentModel> observeShipmentById(String id) {
        // The id is bound once when the LiveData is created, so it keeps watching that one id, and
        // observing another id needs another call.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM shipment WHERE id = ?", 1);
        query.bindString(1, id);
        // Any write to the shipment table reruns the query, even one that touches other ids, and
        // the observer then receives a freshly read model.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"shipment"}, false, new Callable<ShipmentModel>() {
            @Override
            public ShipmentModel call() {
                Cursor cursor = DBUtil.query(ShipmentQueriesImpl.this.database, query, false, null);
                ShipmentModel shipmentModel;
                try {
                    int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexOfBarcode = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
                    int indexOfCategory = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    int indexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int indexOfLabel = CursorUtil.getColumnIndexOrThrow(cursor, "label");
                    int indexOfSenderName = CursorUtil.getColumnIndexOrThrow(cursor, "senderName");
                    int indexOfSenderOrganization = CursorUtil.getColumnIndexOrThrow(cursor, "senderOrganization");
                    int indexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int indexOfOrder = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    int indexOfSender = CursorUtil.getColumnIndexOrThrow(cursor, "sender");
                    int indexOfRecipient = CursorUtil.getColumnIndexOrThrow(cursor, "recipient");
                    int indexOfEvents = CursorUtil.getColumnIndexOrThrow(cursor, "events");
                    int indexOfWeight = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
                    int indexOfInsurance = CursorUtil.getColumnIndexOrThrow(cursor, "insurance");
                    int indexOfCod = CursorUtil.getColumnIndexOrThrow(cursor, "cod");
                    int indexOfServices = CursorUtil.getColumnIndexOrThrow(cursor, "services");
                    int indexOfParts = CursorUtil.getColumnIndexOrThrow(cursor, "parts");
                    int indexOfChanges = CursorUtil.getColumnIndexOrThrow(cursor, "changes");
                    int indexOfAvailableChangeTypes = CursorUtil.getColumnIndexOrThrow(cursor, "availableChangeTypes");
                    int indexOfBboxPin = CursorUtil.getColumnIndexOrThrow(cursor, "bboxPin");
                    int indexOfMessages = CursorUtil.getColumnIndexOrThrow(cursor, "messages");
                    int indexOfEck = CursorUtil.getColumnIndexOrThrow(cursor, "eck");
                    int indexOfTrackUrl = CursorUtil.getColumnIndexOrThrow(cursor, "trackUrl");
                    int indexOfDocuments = CursorUtil.getColumnIndexOrThrow(cursor, "documents");
                    int indexOfParcelStateType = CursorUtil.getColumnIndexOrThrow(cursor, "parcelStateType");
                    int indexOfParcelStatePostId = CursorUtil.getColumnIndexOrThrow(cursor, "parcelStatePostId");
                    // Only the first row is read. If the id has no row the LiveData emits null,
                    // for example right after deleteById removes it.
                    if (cursor.moveToFirst()) {
                        String shipmentId = cursor.getString(indexOfId);
                        String barcode = cursor.getString(indexOfBarcode);
                        String category = cursor.isNull(indexOfCategory) ? null : cursor.getString(indexOfCategory);
                        String stateJson = cursor.isNull(indexOfState) ? null : cursor.getString(indexOfState);
                        ParcelStateResultBody state = ShipmentQueriesImpl.this.converters.parseParcelState(stateJson);
                        String label = cursor.isNull(indexOfLabel) ? null : cursor.getString(indexOfLabel);
                        String senderName = cursor.isNull(indexOfSenderName) ? null : cursor.getString(indexOfSenderName);
                        String senderOrganization = cursor.isNull(indexOfSenderOrganization) ? null : cursor.getString(indexOfSenderOrganization);
                        long createdAt = cursor.getLong(indexOfCreatedAt);
                        Long order = cursor.isNull(indexOfOrder) ? null : Long.valueOf(cursor.getLong(indexOfOrder));
                        String senderJson = cursor.isNull(indexOfSender) ? null : cursor.getString(indexOfSender);
                        ParcelAddressFullResultBody sender = ShipmentQueriesImpl.this.converters.parseParcelAddress(senderJson);
                        String recipientJson = cursor.isNull(indexOfRecipient) ? null : cursor.getString(indexOfRecipient);
                        ParcelAddressFullResultBody recipient = ShipmentQueriesImpl.this.converters.parseParcelAddress(recipientJson);
                        String eventsJson = cursor.isNull(indexOfEvents) ? null : cursor.getString(indexOfEvents);
                        List<ParcelEventResultBody> events = ShipmentQueriesImpl.this.converters.parseParcelEvents(eventsJson);
                        Double weight = cursor.isNull(indexOfWeight) ? null : Double.valueOf(cursor.getDouble(indexOfWeight));
                        String insuranceJson = cursor.isNull(indexOfInsurance) ? null : cursor.getString(indexOfInsurance);
                        AmountResultBody insurance = ShipmentQueriesImpl.this.converters.parseAmountResult(insuranceJson);
                        String codJson = cursor.isNull(indexOfCod) ? null : cursor.getString(indexOfCod);
                        AmountResultBody cod = ShipmentQueriesImpl.this.converters.parseAmountResult(codJson);
                        String servicesJson = cursor.isNull(indexOfServices) ? null : cursor.getString(indexOfServices);
                        List<String> services = ShipmentQueriesImpl.this.converters.splitUnderscores(servicesJson);
                        Integer parts = cursor.isNull(indexOfParts) ? null : Integer.valueOf(cursor.getInt(indexOfParts));
                        String changesJson = cursor.isNull(indexOfChanges) ? null : cursor.getString(indexOfChanges);
                        List<ParcelChangeResultBody> changes = ShipmentQueriesImpl.this.converters.parseParcelChanges(changesJson);
                        String availableChangeTypesJson = cursor.isNull(indexOfAvailableChangeTypes) ? null : cursor.getString(indexOfAvailableChangeTypes);
                        List<String> availableChangeTypes = ShipmentQueriesImpl.this.converters.splitUnderscores(availableChangeTypesJson);
                        String bboxPin = cursor.isNull(indexOfBboxPin) ? null : cursor.getString(indexOfBboxPin);
                        String messagesJson = cursor.isNull(indexOfMessages) ? null : cursor.getString(indexOfMessages);
                        List<String> messages = ShipmentQueriesImpl.this.converters.splitUnderscores(messagesJson);
                        if (messages == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                        }
                        String eckJson = cursor.isNull(indexOfEck) ? null : cursor.getString(indexOfEck);
                        ParcelEckResultBody eck = ShipmentQueriesImpl.this.converters.parseParcelEck(eckJson);
                        String trackUrl = cursor.isNull(indexOfTrackUrl) ? null : cursor.getString(indexOfTrackUrl);
                        String documentsJson = cursor.isNull(indexOfDocuments) ? null : cursor.getString(indexOfDocuments);
                        List<ParcelDocumentResultBody> documents = ShipmentQueriesImpl.this.converters.parseParcelDocuments(documentsJson);
                        ShipmentState parcelStateType = cursor.isNull(indexOfParcelStateType) ? null : ShipmentQueriesImpl.this.stringToEnum(cursor.getString(indexOfParcelStateType));
                        String parcelStatePostId = cursor.isNull(indexOfParcelStatePostId) ? null : cursor.getString(indexOfParcelStatePostId);
                        shipmentModel = new ShipmentModel(shipmentId, barcode, category, state, label, senderName, senderOrganization, createdAt, order, sender, recipient, events, weight, insurance, cod, services, parts, changes, availableChangeTypes, bboxPin, messages, eck, trackUrl, documents, parcelStateType, parcelStatePostId);
                    } else {
                        // Null here tells observers the shipment is absent rather than signalling
                        // an error.
                        shipmentModel = null;
                    }
                } finally {
                    cursor.close();
                }
                return shipmentModel;
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Object getAllShipmentsSync(Continuation<? super List<ShipmentModel>> continuation) {
        // A one-shot read: the query is acquired for each call and released in the finally below
        // after its single use, unlike the LiveData readers.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM shipment", 0);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // false means the read is not run as a transaction. The cancellation signal is passed to
        // CoroutinesRoom.execute together with the callable.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<ShipmentModel>>() {
            @Override
            public List<ShipmentModel> call() {
                Cursor cursor = DBUtil.query(ShipmentQueriesImpl.this.database, query, false, null);
                List<ShipmentModel> list;
                try {
                    int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexOfBarcode = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
                    int indexOfCategory = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    int indexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int indexOfLabel = CursorUtil.getColumnIndexOrThrow(cursor, "label");
                    int indexOfSenderName = CursorUtil.getColumnIndexOrThrow(cursor, "senderName");
                    int indexOfSenderOrganization = CursorUtil.getColumnIndexOrThrow(cursor, "senderOrganization");
                    int indexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int indexOfOrder = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    int indexOfSender = CursorUtil.getColumnIndexOrThrow(cursor, "sender");
                    int indexOfRecipient = CursorUtil.getColumnIndexOrThrow(cursor, "recipient");
                    int indexOfEvents = CursorUtil.getColumnIndexOrThrow(cursor, "events");
                    int indexOfWeight = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
                    int indexOfInsurance = CursorUtil.getColumnIndexOrThrow(cursor, "insurance");
                    int indexOfCod = CursorUtil.getColumnIndexOrThrow(cursor, "cod");
                    int indexOfServices = CursorUtil.getColumnIndexOrThrow(cursor, "services");
                    int indexOfParts = CursorUtil.getColumnIndexOrThrow(cursor, "parts");
                    int indexOfChanges = CursorUtil.getColumnIndexOrThrow(cursor, "changes");
                    int indexOfAvailableChangeTypes = CursorUtil.getColumnIndexOrThrow(cursor, "availableChangeTypes");
                    int indexOfBboxPin = CursorUtil.getColumnIndexOrThrow(cursor, "bboxPin");
                    int indexOfMessages = CursorUtil.getColumnIndexOrThrow(cursor, "messages");
                    int indexOfEck = CursorUtil.getColumnIndexOrThrow(cursor, "eck");
                    int indexOfTrackUrl = CursorUtil.getColumnIndexOrThrow(cursor, "trackUrl");
                    int indexOfDocuments = CursorUtil.getColumnIndexOrThrow(cursor, "documents");
                    int indexOfParcelStateType = CursorUtil.getColumnIndexOrThrow(cursor, "parcelStateType");
                    int indexOfParcelStatePostId = CursorUtil.getColumnIndexOrThrow(cursor, "parcelStatePostId");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(indexOfId);
                        String barcode = cursor.getString(indexOfBarcode);
                        String category = cursor.isNull(indexOfCategory) ? null : cursor.getString(indexOfCategory);
                        String stateJson = cursor.isNull(indexOfState) ? null : cursor.getString(indexOfState);
                        ParcelStateResultBody state = ShipmentQueriesImpl.this.converters.parseParcelState(stateJson);
                        String label = cursor.isNull(indexOfLabel) ? null : cursor.getString(indexOfLabel);
                        String senderName = cursor.isNull(indexOfSenderName) ? null : cursor.getString(indexOfSenderName);
                        String senderOrganization = cursor.isNull(indexOfSenderOrganization) ? null : cursor.getString(indexOfSenderOrganization);
                        long createdAt = cursor.getLong(indexOfCreatedAt);
                        Long order = cursor.isNull(indexOfOrder) ? null : Long.valueOf(cursor.getLong(indexOfOrder));
                        String senderJson = cursor.isNull(indexOfSender) ? null : cursor.getString(indexOfSender);
                        ParcelAddressFullResultBody sender = ShipmentQueriesImpl.this.converters.parseParcelAddress(senderJson);
                        String recipientJson = cursor.isNull(indexOfRecipient) ? null : cursor.getString(indexOfRecipient);
                        ParcelAddressFullResultBody recipient = ShipmentQueriesImpl.this.converters.parseParcelAddress(recipientJson);
                        String eventsJson = cursor.isNull(indexOfEvents) ? null : cursor.getString(indexOfEvents);
                        List<ParcelEventResultBody> events = ShipmentQueriesImpl.this.converters.parseParcelEvents(eventsJson);
                        Double weight = cursor.isNull(indexOfWeight) ? null : Double.valueOf(cursor.getDouble(indexOfWeight));
                        String insuranceJson = cursor.isNull(indexOfInsurance) ? null : cursor.getString(indexOfInsurance);
                        AmountResultBody insurance = ShipmentQueriesImpl.this.converters.parseAmountResult(insuranceJson);
                        String codJson = cursor.isNull(indexOfCod) ? null : cursor.getString(indexOfCod);
                        AmountResultBody cod = ShipmentQueriesImpl.this.converters.parseAmountResult(codJson);
                        String servicesJson = cursor.isNull(indexOfServices) ? null : cursor.getString(indexOfServices);
                        List<String> services = ShipmentQueriesImpl.this.converters.splitUnderscores(servicesJson);
                        Integer parts = cursor.isNull(indexOfParts) ? null : Integer.valueOf(cursor.getInt(indexOfParts));
                        String changesJson = cursor.isNull(indexOfChanges) ? null : cursor.getString(indexOfChanges);
                        List<ParcelChangeResultBody> changes = ShipmentQueriesImpl.this.converters.parseParcelChanges(changesJson);
                        String availableChangeTypesJson = cursor.isNull(indexOfAvailableChangeTypes) ? null : cursor.getString(indexOfAvailableChangeTypes);
                        List<String> availableChangeTypes = ShipmentQueriesImpl.this.converters.splitUnderscores(availableChangeTypesJson);
                        String bboxPin = cursor.isNull(indexOfBboxPin) ? null : cursor.getString(indexOfBboxPin);
                        String messagesJson = cursor.isNull(indexOfMessages) ? null : cursor.getString(indexOfMessages);
                        List<String> messages = ShipmentQueriesImpl.this.converters.splitUnderscores(messagesJson);
                        if (messages == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                        }
                        String eckJson = cursor.isNull(indexOfEck) ? null : cursor.getString(indexOfEck);
                        ParcelEckResultBody eck = ShipmentQueriesImpl.this.converters.parseParcelEck(eckJson);
                        String trackUrl = cursor.isNull(indexOfTrackUrl) ? null : cursor.getString(indexOfTrackUrl);
                        String documentsJson = cursor.isNull(indexOfDocuments) ? null : cursor.getString(indexOfDocuments);
                        List<ParcelDocumentResultBody> documents = ShipmentQueriesImpl.this.converters.parseParcelDocuments(documentsJson);
                        ShipmentState parcelStateType = cursor.isNull(indexOfParcelStateType) ? null : ShipmentQueriesImpl.this.stringToEnum(cursor.getString(indexOfParcelStateType));
                        String parcelStatePostId = cursor.isNull(indexOfParcelStatePostId) ? null : cursor.getString(indexOfParcelStatePostId);
                        list.add(new ShipmentModel(id, barcode, category, state, label, senderName, senderOrganization, createdAt, order, sender, recipient, events, weight, insurance, cod, services, parts, changes, availableChangeTypes, bboxPin, messages, eck, trackUrl, documents, parcelStateType, parcelStatePostId));
                    }
                } finally {
                    cursor.close();
                    // Released with the cursor because this query is never reused. A read that
                    // fails midway still reaches this finally.
                    query.release();
                }
                return list;
            }
        }, continuation);
    }

    @Override
    public LiveData<List<ShipmentWithPost>> observeShipmentsWithPost(List<? extends ShipmentState> states) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM shipment WHERE parcelStateType IN (");
        // The placeholder count equals the list size. A repeated state only adds another
        // placeholder, and the rows it matches are still returned once.
        int size = states.size();
        StringUtil.appendPlaceholders(builder, size);
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size);
        int index = 1;
        for (ShipmentState shipmentState : states) {
            query.bindString(index, enumToString(shipmentState));
            index++;
        }
        // Watching both tables means a post office change also refreshes the list. The true flag
        // makes Room run the computation in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"postoffice", "shipment"}, true, new Callable<List<ShipmentWithPost>>() {
            @Override
            public List<ShipmentWithPost> call() {
                // The explicit transaction keeps the shipment read and the post office batch read
                // on one consistent view of the database.
                ShipmentQueriesImpl.this.database.beginTransaction();
                List<ShipmentWithPost> list;
                try {
                    // true lets Room copy a large result into memory, so the cursor can be rewound
                    // and read a second time below.
                    Cursor cursor = DBUtil.query(ShipmentQueriesImpl.this.database, query, true, null);
                    try {
                        int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int indexOfBarcode = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
                        int indexOfCategory = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                        int indexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                        int indexOfLabel = CursorUtil.getColumnIndexOrThrow(cursor, "label");
                        int indexOfSenderName = CursorUtil.getColumnIndexOrThrow(cursor, "senderName");
                        int indexOfSenderOrganization = CursorUtil.getColumnIndexOrThrow(cursor, "senderOrganization");
                        int indexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                        int indexOfOrder = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                        int indexOfSender = CursorUtil.getColumnIndexOrThrow(cursor, "sender");
                        int indexOfRecipient = CursorUtil.getColumnIndexOrThrow(cursor, "recipient");
                        int indexOfEvents = CursorUtil.getColumnIndexOrThrow(cursor, "events");
                        int indexOfWeight = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
                        int indexOfInsurance = CursorUtil.getColumnIndexOrThrow(cursor, "insurance");
                        int indexOfCod = CursorUtil.getColumnIndexOrThrow(cursor, "cod");
                        int indexOfServices = CursorUtil.getColumnIndexOrThrow(cursor, "services");
                        int indexOfParts = CursorUtil.getColumnIndexOrThrow(cursor, "parts");
                        int indexOfChanges = CursorUtil.getColumnIndexOrThrow(cursor, "changes");
                        int indexOfAvailableChangeTypes = CursorUtil.getColumnIndexOrThrow(cursor, "availableChangeTypes");
                        int indexOfBboxPin = CursorUtil.getColumnIndexOrThrow(cursor, "bboxPin");
                        int indexOfMessages = CursorUtil.getColumnIndexOrThrow(cursor, "messages");
                        int indexOfEck = CursorUtil.getColumnIndexOrThrow(cursor, "eck");
                        int indexOfTrackUrl = CursorUtil.getColumnIndexOrThrow(cursor, "trackUrl");
                        int indexOfDocuments = CursorUtil.getColumnIndexOrThrow(cursor, "documents");
                        int indexOfParcelStateType = CursorUtil.getColumnIndexOrThrow(cursor, "parcelStateType");
                        int indexOfParcelStatePostId = CursorUtil.getColumnIndexOrThrow(cursor, "parcelStatePostId");
                        // First pass collects the referenced post office ids, which are then loaded in one go.
                        ArrayMap<String, PostOfficeModel> postOffices = new ArrayMap<>();
                        // Duplicate ids collapse into one map key, so the batch query requests
                        // each post office only once.
                        while (cursor.moveToNext()) {
                            String postId = cursor.isNull(indexOfParcelStatePostId) ? null : cursor.getString(indexOfParcelStatePostId);
                            if (postId != null) {
                                postOffices.put(postId, null);
                            }
                        }
                        // Rewinds to before the first row so that the second loop's moveToNext
                        // starts again at row 0.
                        cursor.moveToPosition(-1);
                        // After this call each key maps to a loaded PostOfficeModel, or stays null
                        // if no post office row has that id.
                        ShipmentQueriesImpl.this.fetchPostOffices(postOffices);
                        // Sized like the plain list readers; a filter that matches nothing gives
                        // an empty list.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String id = cursor.getString(indexOfId);
                            String barcode = cursor.getString(indexOfBarcode);
                            String category = cursor.isNull(indexOfCategory) ? null : cursor.getString(indexOfCategory);
                            String stateJson = cursor.isNull(indexOfState) ? null : cursor.getString(indexOfState);
                            ParcelStateResultBody state = ShipmentQueriesImpl.this.converters.parseParcelState(stateJson);
                            String label = cursor.isNull(indexOfLabel) ? null : cursor.getString(indexOfLabel);
                            String senderName = cursor.isNull(indexOfSenderName) ? null : cursor.getString(indexOfSenderName);
                            String senderOrganization = cursor.isNull(indexOfSenderOrganization) ? null : cursor.getString(indexOfSenderOrganization);
                            long createdAt = cursor.getLong(indexOfCreatedAt);
                            Long order = cursor.isNull(indexOfOrder) ? null : Long.valueOf(cursor.getLong(indexOfOrder));
                            String senderJson = cursor.isNull(indexOfSender) ? null : cursor.getString(indexOfSender);
                            ParcelAddressFullResultBody sender = ShipmentQueriesImpl.this.converters.parseParcelAddress(senderJson);
                            String recipientJson = cursor.isNull(indexOfRecipient) ? null : cursor.getString(indexOfRecipient);
                            ParcelAddressFullResultBody recipient = ShipmentQueriesImpl.this.converters.parseParcelAddress(recipientJson);
                            String eventsJson = cursor.isNull(indexOfEvents) ? null : cursor.getString(indexOfEvents);
                            List<ParcelEventResultBody> events = ShipmentQueriesImpl.this.converters.parseParcelEvents(eventsJson);
                            Double weight = cursor.isNull(indexOfWeight) ? null : Double.valueOf(cursor.getDouble(indexOfWeight));
                            String insuranceJson = cursor.isNull(indexOfInsurance) ? null : cursor.getString(indexOfInsurance);
                            AmountResultBody insurance = ShipmentQueriesImpl.this.converters.parseAmountResult(insuranceJson);
                            String codJson = cursor.isNull(indexOfCod) ? null : cursor.getString(indexOfCod);
                            AmountResultBody cod = ShipmentQueriesImpl.this.converters.parseAmountResult(codJson);
                            String servicesJson = cursor.isNull(indexOfServices) ? null : cursor.getString(indexOfServices);
                            List<String> services = ShipmentQueriesImpl.this.converters.splitUnderscores(servicesJson);
                            Integer parts = cursor.isNull(indexOfParts) ? null : Integer.valueOf(cursor.getInt(indexOfParts));
                            String changesJson = cursor.isNull(indexOfChanges) ? null : cursor.getString(indexOfChanges);
                            List<ParcelChangeResultBody> changes = ShipmentQueriesImpl.this.converters.parseParcelChanges(changesJson);
                            String availableChangeTypesJson = cursor.isNull(indexOfAvailableChangeTypes) ? null : cursor.getString(indexOfAvailableChangeTypes);
                            List<String> availableChangeTypes = ShipmentQueriesImpl.this.converters.splitUnderscores(availableChangeTypesJson);
                            String bboxPin = cursor.isNull(indexOfBboxPin) ? null : cursor.getString(indexOfBboxPin);
                            String messagesJson = cursor.isNull(indexOfMessages) ? null : cursor.getString(indexOfMessages);
                            List<String> messages = ShipmentQueriesImpl.this.converters.splitUnderscores(messagesJson);
                            // Same non-null rule for messages as the plain readers, so one bad row
                            // ends this whole computation.
                            if (messages == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                            }
                            String eckJson = cursor.isNull(indexOfEck) ? null : cursor.getString(indexOfEck);
                            ParcelEckResultBody eck = ShipmentQueriesImpl.this.converters.parseParcelEck(eckJson);
                            String trackUrl = cursor.isNull(indexOfTrackUrl) ? null : cursor.getString(indexOfTrackUrl);
                            String documentsJson = cursor.isNull(indexOfDocuments) ? null : cursor.getString(indexOfDocuments);
                            List<ParcelDocumentResultBody> documents = ShipmentQueriesImpl.this.converters.parseParcelDocuments(documentsJson);
                            ShipmentState parcelStateType = cursor.isNull(indexOfParcelStateType) ? null : ShipmentQueriesImpl.this.stringToEnum(cursor.getString(indexOfParcelStateType));
                            String parcelStatePostId = cursor.isNull(indexOfParcelStatePostId) ? null : cursor.getString(indexOfParcelStatePostId);
                            ShipmentModel shipmentModel = new ShipmentModel(id, barcode, category, state, label, senderName, senderOrganization, createdAt, order, sender, recipient, events, weight, insurance, cod, services, parts, changes, availableChangeTypes, bboxPin, messages, eck, trackUrl, documents, parcelStateType, parcelStatePostId);
                            // The post id is read again from the same column, and a null id means
                            // no lookup is made.
                            String postId = cursor.isNull(indexOfParcelStatePostId) ? null : cursor.getString(indexOfParcelStatePostId);
                            PostOfficeModel postOfficeModel;
                            if (postId != null) {
                                // The lookup can still return null when an id was collected but no
                                // post office row exists for it.
                                postOfficeModel = postOffices.get(postId);
                            } else {
                                postOfficeModel = null;
                            }
                            list.add(new ShipmentWithPost(shipmentModel, postOfficeModel));
                        }
                        // Marked successful only after both passes and the batch fetch complete.
                        // An exception leaves it unset, so the read transaction ends without
                        // success.
                        ShipmentQueriesImpl.this.database.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    // Runs whether or not the reads succeeded, so the transaction opened for this
                    // computation is always closed.
                    ShipmentQueriesImpl.this.database.endTransaction();
                }
                return list;
            }

            @Override
            protected void finalize() {
                // Releases the filtered query only when this callable is collected, because every
                // recomputation binds nothing new and reuses it.
                query.release();
            }
        });
    }

    /**
     * Writes only the label column. The id picks the row, a null label clears it to NULL, and
     * state and every other column stay as they were.
     */
    @Override
    public Object updateState(final String id, final String label, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = ShipmentQueriesImpl.this.updateLabelStatement.acquire();
                // A null label binds SQL NULL instead of calling bindString, which would fail on a
                // null.
                String newLabel = label;
                if (newLabel == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, newLabel);
                }
                statement.bindString(2, id);
                try {
                    ShipmentQueriesImpl.this.database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        ShipmentQueriesImpl.this.database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        ShipmentQueriesImpl.this.database.endTransaction();
                    }
                } finally {
                    ShipmentQueriesImpl.this.updateLabelStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final ShipmentModel shipmentModel, Continuation<? super Unit> continuation) {
        // Runs updateShipment inside withTransaction, so whatever that default implementation does
        // for this model commits or rolls back as one unit.
        return RoomDatabaseKt.withTransaction(this.database, transactionContinuation -> updateShipment(shipmentModel, transactionContinuation), continuation);
    }

    @Override
    public Object upsertAll(final List<ShipmentModel> shipments, Continuation<? super Unit> continuation) {
        // One transaction covers the whole list. Each model is inserted, or its row is updated
        // when the insert hits a unique conflict.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                ShipmentQueriesImpl.this.database.beginTransaction();
                try {
                    // Models are processed in list order, so if a list holds the same id twice,
                    // the later model's values are the ones left stored.
                    ShipmentQueriesImpl.this.upsertionAdapter.upsert(shipments);
                    ShipmentQueriesImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ShipmentQueriesImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByIds(final List<String> ids, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The SQL is built per call because the placeholder count follows the list size.
                // For ids a and b it reads DELETE FROM shipment WHERE id IN (?,?).
                StringBuilder builder = StringUtil.newStringBuilder();
                builder.append("DELETE FROM shipment WHERE id IN (");
                StringUtil.appendPlaceholders(builder, ids.size());
                String sql = builder.append(")").toString();
                // Compiled directly with compileStatement instead of using a shared statement,
                // since each call may need a different number of placeholders.
                SupportSQLiteStatement statement = ShipmentQueriesImpl.this.database.compileStatement(sql);
                int index = 1;
                // Bind indexes start at 1 and follow the list order, one index per id.
                for (String id : ids) {
                    statement.bindString(index, id);
                    index++;
                }
                ShipmentQueriesImpl.this.database.beginTransaction();
                try {
                    // Ids with no matching row are ignored, and only the stored ones are removed.
                    statement.executeUpdateDelete();
                    ShipmentQueriesImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ShipmentQueriesImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateAll(final List<ShipmentModel> shipments, Continuation<? super Unit> continuation) {
        // Runs createShipments for the whole list inside one withTransaction block, so the list is
        // written or rolled back together.
        return RoomDatabaseKt.withTransaction(this.database, transactionContinuation -> createShipments(shipments, transactionContinuation), continuation);
    }

    @Override
    public Object getShipmentById(String id, Continuation<? super ShipmentModel> continuation) {
        // The id is bound immediately, and this query is released in the finally after its single
        // read.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM shipment WHERE id = ?", 1);
        query.bindString(1, id);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // A read-only call outside a transaction; the suspended caller resumes with the model or
        // with null.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<ShipmentModel>() {
            @Override
            public ShipmentModel call() {
                Cursor cursor = DBUtil.query(ShipmentQueriesImpl.this.database, query, false, null);
                ShipmentModel shipmentModel;
                try {
                    int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexOfBarcode = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
                    int indexOfCategory = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    int indexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int indexOfLabel = CursorUtil.getColumnIndexOrThrow(cursor, "label");
                    int indexOfSenderName = CursorUtil.getColumnIndexOrThrow(cursor, "senderName");
                    int indexOfSenderOrganization = CursorUtil.getColumnIndexOrThrow(cursor, "senderOrganization");
                    int indexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int indexOfOrder = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    int indexOfSender = CursorUtil.getColumnIndexOrThrow(cursor, "sender");
                    int indexOfRecipient = CursorUtil.getColumnIndexOrThrow(cursor, "recipient");
                    int indexOfEvents = CursorUtil.getColumnIndexOrThrow(cursor, "events");
                    int indexOfWeight = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
                    int indexOfInsurance = CursorUtil.getColumnIndexOrThrow(cursor, "insurance");
                    int indexOfCod = CursorUtil.getColumnIndexOrThrow(cursor, "cod");
                    int indexOfServices = CursorUtil.getColumnIndexOrThrow(cursor, "services");
                    int indexOfParts = CursorUtil.getColumnIndexOrThrow(cursor, "parts");
                    int indexOfChanges = CursorUtil.getColumnIndexOrThrow(cursor, "changes");
                    int indexOfAvailableChangeTypes = CursorUtil.getColumnIndexOrThrow(cursor, "availableChangeTypes");
                    int indexOfBboxPin = CursorUtil.getColumnIndexOrThrow(cursor, "bboxPin");
                    int indexOfMessages = CursorUtil.getColumnIndexOrThrow(cursor, "messages");
                    int indexOfEck = CursorUtil.getColumnIndexOrThrow(cursor, "eck");
                    int indexOfTrackUrl = CursorUtil.getColumnIndexOrThrow(cursor, "trackUrl");
                    int indexOfDocuments = CursorUtil.getColumnIndexOrThrow(cursor, "documents");
                    int indexOfParcelStateType = CursorUtil.getColumnIndexOrThrow(cursor, "parcelStateType");
                    int indexOfParcelStatePostId = CursorUtil.getColumnIndexOrThrow(cursor, "parcelStatePostId");
                    // Only the first row counts, so an unknown id resumes the caller with null
                    // rather than throwing.
                    if (cursor.moveToFirst()) {
                        String shipmentId = cursor.getString(indexOfId);
                        String barcode = cursor.getString(indexOfBarcode);
                        String category = cursor.isNull(indexOfCategory) ? null : cursor.getString(indexOfCategory);
                        String stateJson = cursor.isNull(indexOfState) ? null : cursor.getString(indexOfState);
                        ParcelStateResultBody state = ShipmentQueriesImpl.this.converters.parseParcelState(stateJson);
                        String label = cursor.isNull(indexOfLabel) ? null : cursor.getString(indexOfLabel);
                        String senderName = cursor.isNull(indexOfSenderName) ? null : cursor.getString(indexOfSenderName);
                        String senderOrganization = cursor.isNull(indexOfSenderOrganization) ? null : cursor.getString(indexOfSenderOrganization);
                        long createdAt = cursor.getLong(indexOfCreatedAt);
                        Long order = cursor.isNull(indexOfOrder) ? null : Long.valueOf(cursor.getLong(indexOfOrder));
                        String senderJson = cursor.isNull(indexOfSender) ? null : cursor.getString(indexOfSender);
                        ParcelAddressFullResultBody sender = ShipmentQueriesImpl.this.converters.parseParcelAddress(senderJson);
                        String recipientJson = cursor.isNull(indexOfRecipient) ? null : cursor.getString(indexOfRecipient);
                        ParcelAddressFullResultBody recipient = ShipmentQueriesImpl.this.converters.parseParcelAddress(recipientJson);
                        String eventsJson = cursor.isNull(indexOfEvents) ? null : cursor.getString(indexOfEvents);
                        List<ParcelEventResultBody> events = ShipmentQueriesImpl.this.converters.parseParcelEvents(eventsJson);
                        Double weight = cursor.isNull(indexOfWeight) ? null : Double.valueOf(cursor.getDouble(indexOfWeight));
                        String insuranceJson = cursor.isNull(indexOfInsurance) ? null : cursor.getString(indexOfInsurance);
                        AmountResultBody insurance = ShipmentQueriesImpl.this.converters.parseAmountResult(insuranceJson);
                        String codJson = cursor.isNull(indexOfCod) ? null : cursor.getString(indexOfCod);
                        AmountResultBody cod = ShipmentQueriesImpl.this.converters.parseAmountResult(codJson);
                        String servicesJson = cursor.isNull(indexOfServices) ? null : cursor.getString(indexOfServices);
                        List<String> services = ShipmentQueriesImpl.this.converters.splitUnderscores(servicesJson);
                        Integer parts = cursor.isNull(indexOfParts) ? null : Integer.valueOf(cursor.getInt(indexOfParts));
                        String changesJson = cursor.isNull(indexOfChanges) ? null : cursor.getString(indexOfChanges);
                        List<ParcelChangeResultBody> changes = ShipmentQueriesImpl.this.converters.parseParcelChanges(changesJson);
                        String availableChangeTypesJson = cursor.isNull(indexOfAvailableChangeTypes) ? null : cursor.getString(indexOfAvailableChangeTypes);
                        List<String> availableChangeTypes = ShipmentQueriesImpl.this.converters.splitUnderscores(availableChangeTypesJson);
                        String bboxPin = cursor.isNull(indexOfBboxPin) ? null : cursor.getString(indexOfBboxPin);
                        String messagesJson = cursor.isNull(indexOfMessages) ? null : cursor.getString(indexOfMessages);
                        List<String> messages = ShipmentQueriesImpl.this.converters.splitUnderscores(messagesJson);
                        if (messages == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                        }
                        String eckJson = cursor.isNull(indexOfEck) ? null : cursor.getString(indexOfEck);
                        ParcelEckResultBody eck = ShipmentQueriesImpl.this.converters.parseParcelEck(eckJson);
                        String trackUrl = cursor.isNull(indexOfTrackUrl) ? null : cursor.getString(indexOfTrackUrl);
                        String documentsJson = cursor.isNull(indexOfDocuments) ? null : cursor.getString(indexOfDocuments);
                        List<ParcelDocumentResultBody> documents = ShipmentQueriesImpl.this.converters.parseParcelDocuments(documentsJson);
                        ShipmentState parcelStateType = cursor.isNull(indexOfParcelStateType) ? null : ShipmentQueriesImpl.this.stringToEnum(cursor.getString(indexOfParcelStateType));
                        String parcelStatePostId = cursor.isNull(indexOfParcelStatePostId) ? null : cursor.getString(indexOfParcelStatePostId);
                        shipmentModel = new ShipmentModel(shipmentId, barcode, category, state, label, senderName, senderOrganization, createdAt, order, sender, recipient, events, weight, insurance, cod, services, parts, changes, availableChangeTypes, bboxPin, messages, eck, trackUrl, documents, parcelStateType, parcelStatePostId);
                    } else {
                        shipmentModel = null;
                    }
                } finally {
                    cursor.close();
                    // Released here because each call acquires its own query, even when parsing a
                    // column throws.
                    query.release();
                }
                return shipmentModel;
            }
        }, continuation);
    }
}
