/*
 * Stores charging points, their connectors and monitored-point records in a Room-managed SQLite
 * database, and reads them back. The constructor builds insert adapters for the three tables and
 * reusable delete and update statements, all bound to one RoomDatabase. Each blocking write method
 * wraps its statement in its own transaction. The two observation methods run a join against
 * favorite_params and collect the matched point uuids into a map. They fill that map with
 * connectors through one IN query and pair each point with its connector list. Enum columns are
 * stored as their constant names through switch-based mapping methods, and these throw on any
 * value they do not list.
 */
package app.chargingsession;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.charging.session.ChargingConnector;
import app.charging.session.ChargingPoint;
import app.charging.session.ChargingPointWithConnectors;
import app.charging.session.DatabaseMonitoredChargingPoint;

import app.database.converter.ChargingSessionStatusConverter;
import app.database.converter.DateConverter;

import com.drarorio.database.converter.PriceComponentsConverter;
import com.norratia.core.model.chargingpoint.ChargingPointStatus;
import com.norratia.core.model.chargingpoint.PlugType;
import com.norratia.core.model.chargingpoint.PriceComponents;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements ChargePointDao over a single RoomDatabase. The batch operations replaceAll,
 * replaceAllSuspending, saveChargingPoints and saveChargingPointsInTransaction hand this instance
 * to ChargePointDao.DefaultImpls, so those default bodies run against the methods defined here.
 * The suppression covers the raw EntityInsertionAdapter fields and the raw List parameters of the
 * suspending methods.
 */
@SuppressWarnings("unchecked")
public final class ChargingPointDaoImpl implements ChargePointDao {

    /**
     * The one database that every adapter, shared statement, transaction and query in this class
     * runs against. Transactions opened here on a thread are the ones the nested write methods
     * join.
     */
    public final RoomDatabase __db;

    /**
     * Writes ChargingPoint rows with INSERT OR REPLACE, so a row that conflicts on a unique key is
     * replaced as a whole instead of raising a constraint error. Every one of the 22 columns is
     * rewritten on each insert.
     */
    public final EntityInsertionAdapter __insertionAdapterOfChargingPoint;

    /**
     * Writes monitored_charging_point rows. The id is passed through nullif, so an id of 0 reaches
     * the table as NULL rather than as the number 0.
     */
    public final EntityInsertionAdapter __insertionAdapterOfDatabaseMonitoredChargingPoint;

    /**
     * Writes charging_connector rows with INSERT OR REPLACE, keyed by the connector's own id
     * column, which is bound directly without nullif.
     */
    public final EntityInsertionAdapter __insertionAdapterOfChargingConnector;

    /**
     * Shared DELETE of every connector that belongs to one point. A SharedSQLiteStatement hands
     * out one compiled statement, so each use must acquire it, bind it, run it and then release
     * it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteConnectors;

    /**
     * Shared DELETE of a single charging_point row selected by its uuid.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteChargingPoint;

    /**
     * Shared DELETE of points matched by exact coordinates, operator, connector power range and
     * the exact set of plug types. Its six arguments are bound in query order.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteMatchingChargingPoints;

    /**
     * Shared DELETE of every point at one exact latitude and longitude pair, whatever its
     * operator.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteChargingPointsInArea;

    /**
     * Shared UPDATE that sets the status column of one point, selected by uuid.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

    /**
     * Turns PriceComponents into the string kept in the priceComponents column and back again. It
     * is used by the insert binding and by both observation readers.
     */
    public final PriceComponentsConverter __priceComponentsConverter = new PriceComponentsConverter();

    /**
     * Turns Date values into the Long stored in the start and stop columns and back again. The
     * insert binding treats a null result as SQL NULL.
     */
    public final DateConverter __dateConverter = new DateConverter();

    public final ChargingSessionStatusConverter __chargingSessionStatusConverter = new ChargingSessionStatusConverter();

    /**
     * Builds every adapter and shared statement once, up front, against the given database. Each
     * one supplies its SQL through a createQuery override, which the Room helper calls when it
     * needs a compiled statement. The converters are instance fields initialised before this body
     * runs, so the anonymous bind methods can already use them.
     */
    public ChargingPointDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfChargingPoint = new EntityInsertionAdapter<ChargingPoint>(__db) {
            @Override
            public String createQuery() {
                // The column list fixes the placeholder positions 1 to 22 used in bind below.
                // Adding or reordering a column means changing this string and every bind index
                // together, or values land in the wrong columns.
                return "INSERT OR REPLACE INTO `charging_point` (`uuid`,`stationUUID`,`status`,`operator`,`subOperator`,`remoteChargingPossible`,`name`,`evseId`,`visualId`,`owner`,`currency`,`priceComponents`,`priceSession`,`priceKwh`,`priceMinute`,`address`,`city`,`postalcode`,`country`,`latitude`,`longitude`,`canReportIssues`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt,
                             final ChargingPoint value) {
                // uuid, status and operator are bound without a null check, unlike the nullable
                // columns, so they are expected to be present on every point.
                stmt.bindString(1, value.getUuid());
                if (value.getStationUUID() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getStationUUID());
                }
                // The status is stored as its constant name, so OCCUPIED is written as "OCCUPIED".
                // A null status reaches a switch on null, which throws NullPointerException before
                // any binding happens.
                final String _tmp = __ChargingPointStatus_enumToString(value.getStatus());
                stmt.bindString(3, _tmp);
                stmt.bindString(4, value.getOperator());
                if (value.getSubOperator() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSubOperator());
                }
                // Booleans are stored as 1 or 0. The readers treat any nonzero integer as true, so
                // a stored 2 would also read back as true.
                final int _tmp_1 = value.isRemoteChargingPossible() ? 1 : 0;
                stmt.bindLong(6, _tmp_1);
                if (value.getName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getName());
                }
                if (value.getEvseId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getEvseId());
                }
                if (value.getVisualId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getVisualId());
                }
                if (value.getOwner() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getOwner());
                }
                if (value.getCurrency() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getCurrency());
                }
                // The converter serialises the price components to one string. When it returns
                // null the column gets SQL NULL, and the readers then skip the converter and yield
                // null.
                final String _tmp_2 = __priceComponentsConverter.fromPriceComponent(value.getPriceComponents());
                if (_tmp_2 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_2);
                }
                // The three prices are nullable Doubles. A missing price is stored as NULL, not 0,
                // so "no price" stays distinct from a price of zero.
                if (value.getPriceSession() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindDouble(13, value.getPriceSession());
                }
                if (value.getPriceKwh() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindDouble(14, value.getPriceKwh());
                }
                if (value.getPriceMinute() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindDouble(15, value.getPriceMinute());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getAddress());
                }
                if (value.getCity() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getCity());
                }
                if (value.getPostalcode() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getPostalcode());
                }
                if (value.getCountry() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getCountry());
                }
                // Latitude and longitude are primitives and are always bound. These stored values
                // are what the delete statements compare for exact equality and what the
                // observation queries compare with favorite_params within 3.5E-5.
                stmt.bindDouble(20, value.getLatitude());
                stmt.bindDouble(21, value.getLongitude());
                final int _tmp_3 = value.isCanReportIssues() ? 1 : 0;
                // The last placeholder: canReportIssues as 1 or 0, matching the final column in
                // the INSERT list.
                stmt.bindLong(22, _tmp_3);
            }
        };
        this.__insertionAdapterOfDatabaseMonitoredChargingPoint = new EntityInsertionAdapter<DatabaseMonitoredChargingPoint>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL and leaves any other id as it is. For
                // example, 0 is written as NULL and 7 is written as 7.
                return "INSERT OR REPLACE INTO `monitored_charging_point` (`id`,`chargingPointUUID`,`start`,`stop`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt,
                             final DatabaseMonitoredChargingPoint value) {
                // The id is bound as a plain long, so the 0 case is handled only by the nullif in
                // the SQL above.
                stmt.bindLong(1, value.getId());
                stmt.bindString(2, value.getChargingPointUUID());
                // Start and stop go through DateConverter to a nullable Long. A null result
                // becomes SQL NULL, so an open record with no stop keeps that column empty.
                final Long _tmp = __dateConverter.fromDate(value.getStart());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp);
                }
                final Long _tmp_1 = __dateConverter.fromDate(value.getStop());
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp_1);
                }
            }
        };
        this.__insertionAdapterOfChargingConnector = new EntityInsertionAdapter<ChargingConnector>(__db) {
            @Override
            public String createQuery() {
                // Connectors carry their own id, which is bound directly. Re-inserting a connector
                // with the same id replaces that row.
                return "INSERT OR REPLACE INTO `charging_connector` (`id`,`chargingPointUUID`,`power`,`plugType`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt,
                             final ChargingConnector value) {
                stmt.bindLong(1, value.getId());
                stmt.bindString(2, value.getChargingPointUUID());
                // Power is stored as an integer. The plug type is stored as its constant name, so
                // CCS becomes "CCS", which is the form the matching delete later concatenates and
                // compares.
                stmt.bindLong(3, value.getPower());
                final String _tmp = __PlugType_enumToString(value.getPlugType());
                stmt.bindString(4, _tmp);
            }
        };
        this.__preparedStmtOfDeleteConnectors = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every connector whose chargingPointUUID equals the bound uuid. A uuid
                // with no connectors deletes nothing.
                final String _query = "DELETE FROM charging_connector WHERE chargingPointUUID = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteChargingPoint = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches exactly one uuid value; the connectors belonging to that point are not
                // named in this statement.
                final String _query = "DELETE FROM charging_point WHERE uuid= ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteMatchingChargingPoints = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes points at exactly the given latitude, longitude and operator that have
                // at least one connector with power between the two bounds, inclusive. The point's
                // distinct plug types, sorted and joined with GROUP_CONCAT's default comma
                // separator, must also equal the last argument. For example, connectors CCS,
                // TYPE_2_MODE_3 and CCS give the distinct sorted list "CCS,TYPE_2_MODE_3", so the
                // point is deleted only when that exact string is bound. The arguments are bound
                // in this order: latitude, longitude, operator, minimum power, maximum power, plug
                // type string.
                final String _query = "\n"
                        + "        DELETE\n"
                        + "        FROM charging_point\n"
                        + "        WHERE latitude = ?\n"
                        + "        AND longitude = ?\n"
                        + "        AND operator = ?\n"
                        + "        AND uuid IN (\n"
                        + "            SELECT chargingPointUUID\n"
                        + "            FROM charging_connector\n"
                        + "            WHERE chargingPointUUID = charging_point.uuid\n"
                        + "            AND power BETWEEN ? AND ?\n"
                        + "        )\n"
                        + "        AND uuid IN (\n"
                        + "            SELECT uuid \n"
                        + "            FROM (\n"
                        + "                SELECT uuid, GROUP_CONCAT(plugType) plugTypes\n"
                        + "                FROM (\n"
                        + "                    SELECT DISTINCT(plugType) plugType\n"
                        + "                    FROM charging_connector \n"
                        + "                    WHERE chargingPointUUID = charging_point.uuid\n"
                        + "                    ORDER BY plugType\n"
                        + "                )\n"
                        + "            )\n"
                        + "            WHERE plugTypes=?\n"
                        + "        )\n"
                        + "        ";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteChargingPointsInArea = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Compares both coordinates with exact equality, so a point stored at 52.0 is not
                // matched by 52.00000001.
                final String _query = "\n"
                        + "        DELETE\n"
                        + "        FROM charging_point \n"
                        + "        WHERE latitude = ? \n"
                        + "        AND longitude = ?\n"
                        + "        ";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Binding order is the status first and the uuid second. The status is expected in
                // the same constant-name form the insert adapter writes, such as "ERROR".
                final String _query = "\n"
                        + "        UPDATE charging_point\n"
                        + "        SET status=?\n"
                        + "        WHERE uuid=?\n"
                        + "        ";
                return _query;
            }
        };
    }

    /**
     * Reports that no converter instances have to be supplied from outside. Every converter this
     * class uses is built as one of its own fields.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Despite its name, this writes through INSERT OR REPLACE. A point with no conflicting row is
     * inserted rather than ignored.
     */
    @Override
    public void updateChargingPoint(final ChargingPoint chargingPoint) {
        // Blocking calls are refused while the thread is inside a suspending Room transaction,
        // because mixing the two on one thread is not supported.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfChargingPoint.insert(chargingPoint);
            // setTransactionSuccessful is reached only if the insert did not throw. endTransaction
            // in the finally block then commits, or rolls back on failure.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Adds or replaces one monitored record in its own transaction. An id of 0 is left to the
     * database through the nullif in the adapter's SQL.
     */
    @Override
    public void insertMonitoredChargingPoint(
            final DatabaseMonitoredChargingPoint monitoredChargingPoint) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfDatabaseMonitoredChargingPoint.insert(monitoredChargingPoint);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Adds or replaces one connector in its own transaction. When this runs inside replaceAll's
     * transaction, it joins that outer transaction instead.
     */
    @Override
    public void insertConnector(final ChargingConnector chargingConnector) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfChargingConnector.insert(chargingConnector);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteConnectorsByPoint(final String chargingPointUUID) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before binding. The outer finally always hands it back,
        // so later calls can reuse the compiled statement even after a failed delete.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteConnectors.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, chargingPointUUID);
        try {
            // The delete runs in its own transaction, or joins an outer one if the caller already
            // opened one on this thread.
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteConnectors.release(_stmt);
        }
    }

    /**
     * Runs the interface's default replaceAll inside one transaction. The single-row methods it
     * may call open nested transactions, which join this one, so nothing commits until the
     * endTransaction here. Unlike the single-row writes, it does not assert that it is outside a
     * suspending transaction.
     */
    @Override
    public void replaceAll(final List<ChargingPoint> chargingPoints,
                           final List<ChargingConnector> chargingConnectors) {
        __db.beginTransaction();
        try {
            ChargePointDao.DefaultImpls.replaceAll(ChargingPointDaoImpl.this, chargingPoints, chargingConnectors);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Passes straight through to the default implementation without opening a transaction here.
     * Continuation is the Kotlin coroutine callback, so the Object result may be the coroutine
     * suspension marker rather than a finished value.
     */
    @Override
    public Object replaceAllSuspending(final List first, final List second,
                                       final Continuation continuation) {
        return ChargePointDao.DefaultImpls.replaceAllSuspending(ChargingPointDaoImpl.this, first, second, continuation);
    }

    /**
     * Same pass-through as replaceAllSuspending, with three lists. Any transactional grouping is
     * left to the default implementation it calls.
     */
    @Override
    public Object saveChargingPoints(final List first, final List second, final List third,
                                     final Continuation continuation) {
        return ChargePointDao.DefaultImpls.saveChargingPoints(ChargingPointDaoImpl.this, first, second, third, continuation);
    }

    @Override
    public Object saveChargingPointsInTransaction(final List first, final List second, final List third,
                                                  final Continuation continuation) {
        // withTransaction runs the default body inside a suspending Room transaction. The lambda's
        // own continuation (__cont) must be passed on instead of the outer one, so the body
        // resumes within that transaction.
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> ChargePointDao.DefaultImpls.saveChargingPointsInTransaction(ChargingPointDaoImpl.this, first, second, third, (Continuation) __cont), continuation);
    }

    @Override
    public Flow<List<ChargingPointWithConnectors>> observeChargingPoints() {
        // Keeps points whose coordinates both lie within 3.5E-5 of a favorite_params row that has
        // the same operator. For example, 52.00001 against 52.00003 differs by 0.00002 and
        // matches, while a difference of 0.00004 does not. GROUP BY cp.uuid collapses a point that
        // matches several favorites into one row, and the rows are ordered by address.
        final String _sql = "\n"
                + "        SELECT cp.* \n"
                + "        FROM charging_point cp\n"
                + "        INNER JOIN favorite_params fp \n"
                + "        ON abs(cp.latitude-fp.latitude) < 3.5E-5  \n"
                + "        AND abs(cp.longitude-fp.longitude) < 3.5E-5  \n"
                + "        AND cp.operator = fp.operator\n"
                + "        GROUP BY cp.uuid\n"
                + "        ORDER by cp.address\n"
                + "        ";
        // The query has no arguments. The pooled statement is kept for the whole life of the flow
        // and released only in finalize, because every re-run reuses it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Observes all three tables, including charging_connector, because connectors are loaded
        // in a second query. Any write to one of them makes the flow run call again and emit a
        // fresh list.
        return CoroutinesRoom.createFlow(__db, true, new String[]{"charging_connector", "charging_point", "favorite_params"}, new Callable<List<ChargingPointWithConnectors>>() {

            public List<ChargingPointWithConnectors> call() {
                // Reading the points and then their connectors inside one transaction makes both
                // queries see the same database state, so a concurrent write cannot split them.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        // Column positions are resolved by name once per run, and a missing column
                        // throws. This lets the SELECT cp.* order change without breaking the
                        // reads below.
                        final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                        final int _cursorIndexOfStationUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "stationUUID");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        final int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
                        final int _cursorIndexOfSubOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "subOperator");
                        final int _cursorIndexOfRemoteChargingPossible = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteChargingPossible");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfEvseId = CursorUtil.getColumnIndexOrThrow(_cursor, "evseId");
                        final int _cursorIndexOfVisualId = CursorUtil.getColumnIndexOrThrow(_cursor, "visualId");
                        final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
                        final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
                        final int _cursorIndexOfPriceComponents = CursorUtil.getColumnIndexOrThrow(_cursor, "priceComponents");
                        final int _cursorIndexOfPriceSession = CursorUtil.getColumnIndexOrThrow(_cursor, "priceSession");
                        final int _cursorIndexOfPriceKwh = CursorUtil.getColumnIndexOrThrow(_cursor, "priceKwh");
                        final int _cursorIndexOfPriceMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "priceMinute");
                        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                        final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                        final int _cursorIndexOfPostalcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalcode");
                        final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                        final int _cursorIndexOfCanReportIssues = CursorUtil.getColumnIndexOrThrow(_cursor, "canReportIssues");
                        // Maps each point uuid to the list its connectors will be added to. The
                        // first pass over the cursor only registers keys, and a repeated uuid
                        // keeps the list it already has.
                        final androidx.collection.ArrayMap<String, ArrayList<ChargingConnector>> _collectionChargingConnectors = new androidx.collection.ArrayMap<String, ArrayList<ChargingConnector>>();
                        while (_cursor.moveToNext()) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfUuid);
                            if (!_collectionChargingConnectors.containsKey(_tmpKey)) {
                                _collectionChargingConnectors.put(_tmpKey, new ArrayList<ChargingConnector>());
                            }
                        }
                        // Rewinding to -1 lets the second loop start at the first row again
                        // through moveToNext.
                        _cursor.moveToPosition(-1);
                        // Fills the lists in the map in place with one query per batch of keys,
                        // rather than one query per point.
                        __fetchRelationshipChargingConnector(_collectionChargingConnectors);
                        final List<ChargingPointWithConnectors> _result = new ArrayList<ChargingPointWithConnectors>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final ChargingPointWithConnectors _item;
                            final ChargingPoint _tmpChargingPoint;
                            final String _tmpUuid;
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                            final String _tmpStationUUID;
                            if (_cursor.isNull(_cursorIndexOfStationUUID)) {
                                _tmpStationUUID = null;
                            } else {
                                _tmpStationUUID = _cursor.getString(_cursorIndexOfStationUUID);
                            }
                            final ChargingPointStatus _tmpStatus;
                            final String _tmp;
                            _tmp = _cursor.getString(_cursorIndexOfStatus);
                            // A status string that is not one of the four known names throws
                            // IllegalArgumentException. That ends this whole run instead of
                            // skipping the row.
                            _tmpStatus = __ChargingPointStatus_stringToEnum(_tmp);
                            final String _tmpOperator;
                            _tmpOperator = _cursor.getString(_cursorIndexOfOperator);
                            final String _tmpSubOperator;
                            if (_cursor.isNull(_cursorIndexOfSubOperator)) {
                                _tmpSubOperator = null;
                            } else {
                                _tmpSubOperator = _cursor.getString(_cursorIndexOfSubOperator);
                            }
                            final boolean _tmpRemoteChargingPossible;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfRemoteChargingPossible);
                            _tmpRemoteChargingPossible = _tmp_1 != 0;
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            final String _tmpEvseId;
                            if (_cursor.isNull(_cursorIndexOfEvseId)) {
                                _tmpEvseId = null;
                            } else {
                                _tmpEvseId = _cursor.getString(_cursorIndexOfEvseId);
                            }
                            final String _tmpVisualId;
                            if (_cursor.isNull(_cursorIndexOfVisualId)) {
                                _tmpVisualId = null;
                            } else {
                                _tmpVisualId = _cursor.getString(_cursorIndexOfVisualId);
                            }
                            final String _tmpOwner;
                            if (_cursor.isNull(_cursorIndexOfOwner)) {
                                _tmpOwner = null;
                            } else {
                                _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
                            }
                            final String _tmpCurrency;
                            if (_cursor.isNull(_cursorIndexOfCurrency)) {
                                _tmpCurrency = null;
                            } else {
                                _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                            }
                            final PriceComponents _tmpPriceComponents;
                            final String _tmp_2;
                            // The stored price components text is decoded only when present. A
                            // NULL column gives a null PriceComponents without calling the
                            // converter.
                            if (_cursor.isNull(_cursorIndexOfPriceComponents)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getString(_cursorIndexOfPriceComponents);
                            }
                            if (_tmp_2 == null) {
                                _tmpPriceComponents = null;
                            } else {
                                _tmpPriceComponents = __priceComponentsConverter.toPriceComponent(_tmp_2);
                            }
                            final Double _tmpPriceSession;
                            if (_cursor.isNull(_cursorIndexOfPriceSession)) {
                                _tmpPriceSession = null;
                            } else {
                                _tmpPriceSession = _cursor.getDouble(_cursorIndexOfPriceSession);
                            }
                            final Double _tmpPriceKwh;
                            if (_cursor.isNull(_cursorIndexOfPriceKwh)) {
                                _tmpPriceKwh = null;
                            } else {
                                _tmpPriceKwh = _cursor.getDouble(_cursorIndexOfPriceKwh);
                            }
                            final Double _tmpPriceMinute;
                            if (_cursor.isNull(_cursorIndexOfPriceMinute)) {
                                _tmpPriceMinute = null;
                            } else {
                                _tmpPriceMinute = _cursor.getDouble(_cursorIndexOfPriceMinute);
                            }
                            final String _tmpAddress;
                            if (_cursor.isNull(_cursorIndexOfAddress)) {
                                _tmpAddress = null;
                            } else {
                                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                            }
                            final String _tmpCity;
                            if (_cursor.isNull(_cursorIndexOfCity)) {
                                _tmpCity = null;
                            } else {
                                _tmpCity = _cursor.getString(_cursorIndexOfCity);
                            }
                            final String _tmpPostalcode;
                            if (_cursor.isNull(_cursorIndexOfPostalcode)) {
                                _tmpPostalcode = null;
                            } else {
                                _tmpPostalcode = _cursor.getString(_cursorIndexOfPostalcode);
                            }
                            final String _tmpCountry;
                            if (_cursor.isNull(_cursorIndexOfCountry)) {
                                _tmpCountry = null;
                            } else {
                                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                            }
                            final double _tmpLatitude;
                            // Latitude and longitude are read as primitive doubles, so a NULL
                            // column would read as 0.0 here, not null.
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                            final double _tmpLongitude;
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                            final boolean _tmpCanReportIssues;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfCanReportIssues);
                            _tmpCanReportIssues = _tmp_3 != 0;
                            _tmpChargingPoint = new ChargingPoint(_tmpUuid, _tmpStationUUID, _tmpStatus, _tmpOperator, _tmpSubOperator, _tmpRemoteChargingPossible, _tmpName, _tmpEvseId, _tmpVisualId, _tmpOwner, _tmpCurrency, _tmpPriceComponents, _tmpPriceSession, _tmpPriceKwh, _tmpPriceMinute, _tmpAddress, _tmpCity, _tmpPostalcode, _tmpCountry, _tmpLatitude, _tmpLongitude, _tmpCanReportIssues);
                            // Every uuid was registered in the first pass, so this lookup always
                            // finds a list. The list is empty when the point has no connectors.
                            final ArrayList<ChargingConnector> _tmpChargingConnectorsCollection_1 = _collectionChargingConnectors.get(_cursor.getString(_cursorIndexOfUuid));
                            _item = new ChargingPointWithConnectors(_tmpChargingPoint, _tmpChargingConnectorsCollection_1);
                            _result.add(_item);
                        }
                        // Marked successful just before returning. The inner finally closes the
                        // cursor, and only then does the outer finally end the transaction.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            // Returns the pooled query to Room when the callable is garbage collected, which ends
            // the statement's use by this flow.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * A one-time blocking read of every monitored record, newest id first. For example, ids 1, 2
     * and 3 come back as 3, 2, 1.
     */
    @Override
    public List<DatabaseMonitoredChargingPoint> getMonitoredChargingPoints() {
        final String _sql = "SELECT * FROM monitored_charging_point ORDER BY id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // This is a single query, so it runs without a transaction. The finally block closes the
        // cursor and releases the pooled statement on success and on failure alike.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfChargingPointUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "chargingPointUUID");
            final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
            final int _cursorIndexOfStop = CursorUtil.getColumnIndexOrThrow(_cursor, "stop");
            final List<DatabaseMonitoredChargingPoint> _result = new ArrayList<DatabaseMonitoredChargingPoint>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DatabaseMonitoredChargingPoint _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpChargingPointUUID;
                _tmpChargingPointUUID = _cursor.getString(_cursorIndexOfChargingPointUUID);
                final Date _tmpStartDate;
                final Long _tmp;
                // A NULL start or stop column is passed to the converter as a null Long. What
                // comes back for that case is decided by DateConverter.toDate.
                if (_cursor.isNull(_cursorIndexOfStart)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfStart);
                }
                _tmpStartDate = __dateConverter.toDate(_tmp);
                final Date _tmpStopDate;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfStop)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfStop);
                }
                _tmpStopDate = __dateConverter.toDate(_tmp_1);
                _item = new DatabaseMonitoredChargingPoint(_tmpId, _tmpChargingPointUUID, _tmpStartDate, _tmpStopDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * RxJava counterpart of observeChargingPoints. It uses the same SQL, the same three observed
     * tables and the same two-pass mapping, but emits through a Flowable.
     */
    @Override
    public Flowable<List<ChargingPointWithConnectors>> observeChargingPointsRx() {
        final String _sql = "\n"
                + "        SELECT cp.* \n"
                + "        FROM charging_point cp\n"
                + "        INNER JOIN favorite_params fp \n"
                + "        ON abs(cp.latitude-fp.latitude) < 3.5E-5  \n"
                + "        AND abs(cp.longitude-fp.longitude) < 3.5E-5  \n"
                + "        AND cp.operator = fp.operator\n"
                + "        GROUP BY cp.uuid\n"
                + "        ORDER by cp.address\n"
                + "        ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // createFlowable re-runs call whenever charging_connector, charging_point or
        // favorite_params changes. Passing true asks for the callable to run as a
        // transaction-using query.
        return RxRoom.createFlowable(__db, true, new String[]{"charging_connector", "charging_point", "favorite_params"}, new Callable<List<ChargingPointWithConnectors>>() {

            public List<ChargingPointWithConnectors> call() {
                // As in the Flow variant, the point query and the connector fetch share one
                // transaction, so their results stay consistent with each other.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                        final int _cursorIndexOfStationUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "stationUUID");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        final int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
                        final int _cursorIndexOfSubOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "subOperator");
                        final int _cursorIndexOfRemoteChargingPossible = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteChargingPossible");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfEvseId = CursorUtil.getColumnIndexOrThrow(_cursor, "evseId");
                        final int _cursorIndexOfVisualId = CursorUtil.getColumnIndexOrThrow(_cursor, "visualId");
                        final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
                        final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
                        final int _cursorIndexOfPriceComponents = CursorUtil.getColumnIndexOrThrow(_cursor, "priceComponents");
                        final int _cursorIndexOfPriceSession = CursorUtil.getColumnIndexOrThrow(_cursor, "priceSession");
                        final int _cursorIndexOfPriceKwh = CursorUtil.getColumnIndexOrThrow(_cursor, "priceKwh");
                        final int _cursorIndexOfPriceMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "priceMinute");
                        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                        final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                        final int _cursorIndexOfPostalcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalcode");
                        final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                        final int _cursorIndexOfCanReportIssues = CursorUtil.getColumnIndexOrThrow(_cursor, "canReportIssues");
                        // The uuid-keyed map is built fresh on every run, so connector lists from
                        // an earlier emission are never carried over.
                        final androidx.collection.ArrayMap<String, ArrayList<ChargingConnector>> _collectionChargingConnectors = new androidx.collection.ArrayMap<String, ArrayList<ChargingConnector>>();
                        while (_cursor.moveToNext()) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfUuid);
                            if (!_collectionChargingConnectors.containsKey(_tmpKey)) {
                                _collectionChargingConnectors.put(_tmpKey, new ArrayList<ChargingConnector>());
                            }
                        }
                        // The cursor is rewound so the mapping loop re-reads every row from the
                        // start.
                        _cursor.moveToPosition(-1);
                        __fetchRelationshipChargingConnector(_collectionChargingConnectors);
                        final List<ChargingPointWithConnectors> _result = new ArrayList<ChargingPointWithConnectors>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final ChargingPointWithConnectors _item;
                            final ChargingPoint _tmpChargingPoint;
                            final String _tmpUuid;
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                            final String _tmpStationUUID;
                            if (_cursor.isNull(_cursorIndexOfStationUUID)) {
                                _tmpStationUUID = null;
                            } else {
                                _tmpStationUUID = _cursor.getString(_cursorIndexOfStationUUID);
                            }
                            final ChargingPointStatus _tmpStatus;
                            final String _tmp;
                            _tmp = _cursor.getString(_cursorIndexOfStatus);
                            // An unrecognised status string throws here and fails the emission
                            // instead of skipping the row.
                            _tmpStatus = __ChargingPointStatus_stringToEnum(_tmp);
                            final String _tmpOperator;
                            _tmpOperator = _cursor.getString(_cursorIndexOfOperator);
                            final String _tmpSubOperator;
                            if (_cursor.isNull(_cursorIndexOfSubOperator)) {
                                _tmpSubOperator = null;
                            } else {
                                _tmpSubOperator = _cursor.getString(_cursorIndexOfSubOperator);
                            }
                            final boolean _tmpRemoteChargingPossible;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfRemoteChargingPossible);
                            _tmpRemoteChargingPossible = _tmp_1 != 0;
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            final String _tmpEvseId;
                            if (_cursor.isNull(_cursorIndexOfEvseId)) {
                                _tmpEvseId = null;
                            } else {
                                _tmpEvseId = _cursor.getString(_cursorIndexOfEvseId);
                            }
                            final String _tmpVisualId;
                            if (_cursor.isNull(_cursorIndexOfVisualId)) {
                                _tmpVisualId = null;
                            } else {
                                _tmpVisualId = _cursor.getString(_cursorIndexOfVisualId);
                            }
                            final String _tmpOwner;
                            if (_cursor.isNull(_cursorIndexOfOwner)) {
                                _tmpOwner = null;
                            } else {
                                _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
                            }
                            final String _tmpCurrency;
                            if (_cursor.isNull(_cursorIndexOfCurrency)) {
                                _tmpCurrency = null;
                            } else {
                                _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                            }
                            final PriceComponents _tmpPriceComponents;
                            final String _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfPriceComponents)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getString(_cursorIndexOfPriceComponents);
                            }
                            if (_tmp_2 == null) {
                                _tmpPriceComponents = null;
                            } else {
                                _tmpPriceComponents = __priceComponentsConverter.toPriceComponent(_tmp_2);
                            }
                            final Double _tmpPriceSession;
                            if (_cursor.isNull(_cursorIndexOfPriceSession)) {
                                _tmpPriceSession = null;
                            } else {
                                _tmpPriceSession = _cursor.getDouble(_cursorIndexOfPriceSession);
                            }
                            final Double _tmpPriceKwh;
                            if (_cursor.isNull(_cursorIndexOfPriceKwh)) {
                                _tmpPriceKwh = null;
                            } else {
                                _tmpPriceKwh = _cursor.getDouble(_cursorIndexOfPriceKwh);
                            }
                            final Double _tmpPriceMinute;
                            if (_cursor.isNull(_cursorIndexOfPriceMinute)) {
                                _tmpPriceMinute = null;
                            } else {
                                _tmpPriceMinute = _cursor.getDouble(_cursorIndexOfPriceMinute);
                            }
                            final String _tmpAddress;
                            if (_cursor.isNull(_cursorIndexOfAddress)) {
                                _tmpAddress = null;
                            } else {
                                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                            }
                            final String _tmpCity;
                            if (_cursor.isNull(_cursorIndexOfCity)) {
                                _tmpCity = null;
                            } else {
                                _tmpCity = _cursor.getString(_cursorIndexOfCity);
                            }
                            final String _tmpPostalcode;
                            if (_cursor.isNull(_cursorIndexOfPostalcode)) {
                                _tmpPostalcode = null;
                            } else {
                                _tmpPostalcode = _cursor.getString(_cursorIndexOfPostalcode);
                            }
                            final String _tmpCountry;
                            if (_cursor.isNull(_cursorIndexOfCountry)) {
                                _tmpCountry = null;
                            } else {
                                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                            }
                            final double _tmpLatitude;
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                            final double _tmpLongitude;
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                            final boolean _tmpCanReportIssues;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfCanReportIssues);
                            _tmpCanReportIssues = _tmp_3 != 0;
                            _tmpChargingPoint = new ChargingPoint(_tmpUuid, _tmpStationUUID, _tmpStatus, _tmpOperator, _tmpSubOperator, _tmpRemoteChargingPossible, _tmpName, _tmpEvseId, _tmpVisualId, _tmpOwner, _tmpCurrency, _tmpPriceComponents, _tmpPriceSession, _tmpPriceKwh, _tmpPriceMinute, _tmpAddress, _tmpCity, _tmpPostalcode, _tmpCountry, _tmpLatitude, _tmpLongitude, _tmpCanReportIssues);
                            // The list is always found, because the first pass registered every
                            // uuid in the cursor. It may be empty.
                            final ArrayList<ChargingConnector> _tmpChargingConnectorsCollection_1 = _collectionChargingConnectors.get(_cursor.getString(_cursorIndexOfUuid));
                            _item = new ChargingPointWithConnectors(_tmpChargingPoint, _tmpChargingConnectorsCollection_1);
                            _result.add(_item);
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            // The shared statement is released only when this callable is finalized, never after
            // an individual emission.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Maps each status constant to its own name for storage. The default branch is reached only by
     * a constant not listed here, and it throws rather than storing an unknown text.
     */
    public final String __ChargingPointStatus_enumToString(final ChargingPointStatus _value) {
        switch (_value) {
            case AVAILABLE:
                return "AVAILABLE";
            case OCCUPIED:
                return "OCCUPIED";
            case UNKNOWN:
                return "UNKNOWN";
            case ERROR:
                return "ERROR";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    /**
     * Exact, case-sensitive inverse of the status mapping. For example, "AVAILABLE" maps to
     * AVAILABLE, while "available" throws IllegalArgumentException, and a null string throws
     * NullPointerException at the switch.
     */
    public final ChargingPointStatus __ChargingPointStatus_stringToEnum(final String _value) {
        switch (_value) {
            case "AVAILABLE":
                return ChargingPointStatus.AVAILABLE;
            case "OCCUPIED":
                return ChargingPointStatus.OCCUPIED;
            case "UNKNOWN":
                return ChargingPointStatus.UNKNOWN;
            case "ERROR":
                return ChargingPointStatus.ERROR;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    /**
     * Maps each plug type to its own name. These stored names are what the matching delete
     * concatenates, so renaming one changes which points that query matches.
     */
    public final String __PlugType_enumToString(final PlugType _value) {
        switch (_value) {
            case TYPE_1:
                return "TYPE_1";
            case TYPE_2_MODE_3:
                return "TYPE_2_MODE_3";
            case CHADEMO:
                return "CHADEMO";
            case CCS:
                return "CCS";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    /**
     * Exact, case-sensitive inverse of the plug type mapping, used when connector rows are read. A
     * stored text outside the four names throws.
     */
    public final PlugType __PlugType_stringToEnum(final String _value) {
        switch (_value) {
            case "TYPE_1":
                return PlugType.TYPE_1;
            case "TYPE_2_MODE_3":
                return PlugType.TYPE_2_MODE_3;
            case "CHADEMO":
                return PlugType.CHADEMO;
            case "CCS":
                return PlugType.CCS;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    /**
     * Fills the connector lists already in the map, in place, for every uuid key. An empty map
     * returns at once without running any query.
     */
    public final void __fetchRelationshipChargingConnector(
            final androidx.collection.ArrayMap<String, ArrayList<ChargingConnector>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Large key sets are fetched in batches to stay under SQLite's bound-variable limit
        if (_map.size() > 999) {
            // The map is handed to RelationUtil, which calls this method again on smaller maps.
            // Each of those calls goes through the IN query below with fewer keys.
            RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
                __fetchRelationshipChargingConnector(map);
                return kotlin.Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Builds one placeholder per key. For example, three uuids give "IN (?,?,?)" with an
        // argument count of 3, bound from index 1 upwards in key-set order.
        _stringBuilder.append("SELECT `id`,`chargingPointUUID`,`power`,`plugType` FROM `charging_connector` WHERE `chargingPointUUID` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        // The query runs without its own transaction. The observation callers have already opened
        // one around it.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // If the key column cannot be found, the method returns with every list left empty,
            // rather than failing.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "chargingPointUUID");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Fixed positions are safe here because this method's own SELECT lists exactly these
            // four columns in this order.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfChargingPointUUID = 1;
            final int _cursorIndexOfPower = 2;
            final int _cursorIndexOfPlugType = 3;
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                // A row whose uuid is not a key in the map is skipped. In practice every row
                // matches, because the IN list was built from those same keys.
                final ArrayList<ChargingConnector> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final ChargingConnector _item_1;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final String _tmpChargingPointUUID;
                    _tmpChargingPointUUID = _cursor.getString(_cursorIndexOfChargingPointUUID);
                    final int _tmpPower;
                    _tmpPower = _cursor.getInt(_cursorIndexOfPower);
                    final PlugType _tmpPlugType;
                    final String _tmp;
                    _tmp = _cursor.getString(_cursorIndexOfPlugType);
                    // An unknown plug type string throws IllegalArgumentException, which stops the
                    // whole observation run that called this method.
                    _tmpPlugType = __PlugType_stringToEnum(_tmp);
                    _item_1 = new ChargingConnector(_tmpId, _tmpChargingPointUUID, _tmpPower, _tmpPlugType);
                    // Connectors are appended in the order the query returns them. The points
                    // themselves keep the address order of the outer query.
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
