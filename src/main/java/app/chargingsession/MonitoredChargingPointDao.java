/*
 * Reads and deletes monitored charging points stored with Room. Two watcher methods run the same
 * join of monitored_charging_point with charging_point. One returns a coroutine Flow and the other
 * an RxJava Flowable, and both re-run when any of three tables changes. Each run makes two passes
 * over the cursor: the first collects the distinct point uuids, loadConnectors then fills a
 * connector list per uuid, and the second pass builds the result objects. Stored status and
 * plug-type text map to enums through two switch methods that throw on unknown text. The deletes
 * and replaceAll run inside explicit transactions, so a failure part-way leaves no partial change.
 */
package app.chargingsession;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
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
import app.charging.session.DatabaseMonitoredChargingPointDetails;

import com.drarorio.database.converter.PriceComponentsConverter;
import com.norratia.core.model.chargingpoint.ChargingPointStatus;
import com.norratia.core.model.chargingpoint.PlugType;
import com.norratia.core.model.chargingpoint.PriceComponents;

import app.database.converter.DateConverter;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

public final class MonitoredChargingPointDao implements FavouriteDao {
    /**
     * Turns the nullable start and stop longs of each joined row into Date values for the result
     * objects.
     */
    public final DateConverter dateConverter = new DateConverter();
    /**
     * Parses the priceComponents text column into a PriceComponents object; it is called only when
     * the column holds a non-null value.
     */
    public final PriceComponentsConverter priceComponentsConverter = new PriceComponentsConverter();
    public final RoomDatabase database;
    /**
     * Pooled compiled statement with one placeholder for the charging-point uuid; each user must
     * acquire it and release it again, even when execution fails.
     */
    public final SharedSQLiteStatement deleteByUuidStatement;
    public final SharedSQLiteStatement deleteAllStatement;

    /**
     * Both shared statements only carry their SQL through createQuery; Room compiles it against
     * the given database when a statement is acquired and reuses it across calls.
     */
    public MonitoredChargingPointDao(RoomDatabase database) {
        this.database = database;
        this.deleteByUuidStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM monitored_charging_point WHERE chargingPointUUID = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM monitored_charging_point";
            }
        };
    }

    // This DAO needs no extra type converters
    public static List getRequiredConverters() {
        // The list is empty and immutable, so callers must not add to it.
        return Collections.emptyList();
    }

    /**
     * Suspending delete of every monitored row. It passes true as the transaction flag to
     * CoroutinesRoom.execute and also opens its own transaction inside the callable, so the single
     * DELETE commits as a unit. The continuation carries the coroutine, and the returned object is
     * either Unit or the suspension marker.
     */
    @Override
    public Object deleteAll(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            public Unit call() {
                // Acquired before the try so that the outer finally always has a statement to hand
                // back to the pool.
                SupportSQLiteStatement statement = MonitoredChargingPointDao.this.deleteAllStatement.acquire();

                Unit result;
                try {
                    MonitoredChargingPointDao.this.database.beginTransaction();

                    try {
                        statement.executeUpdateDelete();
                        // Marked successful only after the delete has returned; if
                        // executeUpdateDelete throws, the flag stays unset and endTransaction
                        // rolls the change back.
                        MonitoredChargingPointDao.this.database.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        MonitoredChargingPointDao.this.database.endTransaction();
                    }
                } finally {
                    MonitoredChargingPointDao.this.deleteAllStatement.release(statement);
                }

                return result;
            }
        }, continuation);
    }

    /**
     * Cold Flow of monitored points, each with its charging point and connectors. createFlow
     * re-runs the callable whenever one of the three listed tables is invalidated.
     * charging_connector must stay in that list even though the SQL never names it, because
     * loadConnectors reads it, and connector changes would otherwise not emit. The INNER JOIN
     * drops monitored rows that have no matching charging_point, and the 0 means the query binds
     * no arguments.
     */
    @Override
    public Flow observeMonitoredPoints() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
            "\n" +
            "        SELECT \n" +
            "        monitored_charging_point.start, \n" +
            "        monitored_charging_point.stop, \n" +
            "        charging_point.* \n" +
            "        FROM monitored_charging_point \n" +
            "        INNER JOIN charging_point \n" +
            "        ON monitored_charging_point.chargingPointUUID = charging_point.uuid \n" +
            "        ORDER BY id DESC\n" +
            "        ", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"charging_connector", "monitored_charging_point", "charging_point"}, new Callable() {
            public List call() {
                // The cursor is walked twice, once for keys and once for building results, so it
                // is rewound between the passes rather than queried again.
                Cursor cursor = DBUtil.query(MonitoredChargingPointDao.this.database, statement, true, (CancellationSignal)null);

                List results;
                try {
                    // Each column index is resolved once by name before the loops. Any missing
                    // column, for example after a schema change, throws here and fails that
                    // emission.
                    int start = CursorUtil.getColumnIndexOrThrow(cursor, "start");
                    int stop = CursorUtil.getColumnIndexOrThrow(cursor, "stop");
                    int uuid = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                    int stationUuid = CursorUtil.getColumnIndexOrThrow(cursor, "stationUUID");
                    int status = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int operator = CursorUtil.getColumnIndexOrThrow(cursor, "operator");
                    int subOperator = CursorUtil.getColumnIndexOrThrow(cursor, "subOperator");
                    int remoteChargingPossible = CursorUtil.getColumnIndexOrThrow(cursor, "remoteChargingPossible");
                    int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int evseId = CursorUtil.getColumnIndexOrThrow(cursor, "evseId");
                    int visualId = CursorUtil.getColumnIndexOrThrow(cursor, "visualId");
                    int owner = CursorUtil.getColumnIndexOrThrow(cursor, "owner");
                    int currency = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
                    int priceComponents = CursorUtil.getColumnIndexOrThrow(cursor, "priceComponents");
                    int priceSession = CursorUtil.getColumnIndexOrThrow(cursor, "priceSession");
                    int priceKwh = CursorUtil.getColumnIndexOrThrow(cursor, "priceKwh");
                    int priceMinute = CursorUtil.getColumnIndexOrThrow(cursor, "priceMinute");
                    int address = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                    int city = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                    int postalCode = CursorUtil.getColumnIndexOrThrow(cursor, "postalcode");
                    int country = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                    int latitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int longitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int canReportIssues = CursorUtil.getColumnIndexOrThrow(cursor, "canReportIssues");
                    // Maps each point uuid to its connector list. Entries are created before the
                    // connector query so that every point ends up with a list, even an empty one.
                    ArrayMap _collectionConnectors = new ArrayMap();

                    while(cursor.moveToNext()) {
                        String _tmpKey = cursor.getString(uuid);
                        // Duplicate uuids share one entry. For example, rows with uuids A, B, A
                        // give {A: [], B: []} and an IN query with two placeholders.
                        if (!_collectionConnectors.containsKey(_tmpKey)) {
                            _collectionConnectors.put(_tmpKey, new ArrayList());
                        }
                    }

                    // Rewinds to before the first row. Without it the second loop would start at
                    // the end and return an empty list.
                    cursor.moveToPosition(-1);
                    // Must run between the two passes: the key set is only complete after the
                    // first pass, and the lists must be filled before the second pass attaches
                    // them.
                    MonitoredChargingPointDao.this.loadConnectors(_collectionConnectors);
                    // Pre-sized to the row count, since each row yields exactly one item.
                    ArrayList _result = new ArrayList(cursor.getCount());

                    while(cursor.moveToNext()) {
                        Long _tmp;
                        // The null check keeps a missing start as null; reading it with getLong
                        // alone would not distinguish it from 0.
                        if (cursor.isNull(start)) {
                            _tmp = null;
                        } else {
                            _tmp = cursor.getLong(start);
                        }

                        Date _tmpStart = MonitoredChargingPointDao.this.dateConverter.toDate(_tmp);
                        if (cursor.isNull(stop)) {
                            _tmp = null;
                        } else {
                            _tmp = cursor.getLong(stop);
                        }

                        Date _tmpStop = MonitoredChargingPointDao.this.dateConverter.toDate(_tmp);
                        String _tmpUuid = cursor.getString(uuid);
                        String _tmpStationUuid;
                        if (cursor.isNull(stationUuid)) {
                            _tmpStationUuid = null;
                        } else {
                            _tmpStationUuid = cursor.getString(stationUuid);
                        }

                        // Status is read without a null check, and text outside the four known
                        // names throws IllegalArgumentException, failing the whole emission.
                        ChargingPointStatus _tmpStatus = MonitoredChargingPointDao.this.toChargingPointStatus(cursor.getString(status));
                        String _tmpOperator = cursor.getString(operator);
                        String _tmpSubOperator;
                        if (cursor.isNull(subOperator)) {
                            _tmpSubOperator = null;
                        } else {
                            _tmpSubOperator = cursor.getString(subOperator);
                        }

                        // Booleans are stored as integers, and any non-zero value counts as true.
                        boolean _tmpRemoteChargingPossible = cursor.getInt(remoteChargingPossible) != 0;
                        String _tmpName;
                        if (cursor.isNull(name)) {
                            _tmpName = null;
                        } else {
                            _tmpName = cursor.getString(name);
                        }

                        String _tmpEvseId;
                        if (cursor.isNull(evseId)) {
                            _tmpEvseId = null;
                        } else {
                            _tmpEvseId = cursor.getString(evseId);
                        }

                        String _tmpVisualId;
                        if (cursor.isNull(visualId)) {
                            _tmpVisualId = null;
                        } else {
                            _tmpVisualId = cursor.getString(visualId);
                        }

                        String _tmpOwner;
                        if (cursor.isNull(owner)) {
                            _tmpOwner = null;
                        } else {
                            _tmpOwner = cursor.getString(owner);
                        }

                        // One temporary holds the price per kWh and then the price per minute;
                        // each value is copied out before the next read overwrites it.
                        Double priceValue;
                        String _tmpCurrency;
                        if (cursor.isNull(currency)) {
                            _tmpCurrency = null;
                        } else {
                            _tmpCurrency = cursor.getString(currency);
                        }

                        String _tmp_1;
                        if (cursor.isNull(priceComponents)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = cursor.getString(priceComponents);
                        }

                        // The null check comes before the converter, so a NULL column becomes a
                        // null PriceComponents without calling toPriceComponent.
                        PriceComponents _tmpPriceComponents;
                        if (_tmp_1 == null) {
                            _tmpPriceComponents = null;
                        } else {
                            _tmpPriceComponents = MonitoredChargingPointDao.this.priceComponentsConverter.toPriceComponent(_tmp_1);
                        }

                        Double _tmpPriceSession;
                        if (cursor.isNull(priceSession)) {
                            _tmpPriceSession = null;
                        } else {
                            _tmpPriceSession = cursor.getDouble(priceSession);
                        }

                        if (cursor.isNull(priceKwh)) {
                            priceValue = null;
                        } else {
                            priceValue = cursor.getDouble(priceKwh);
                        }

                        Double _tmpPriceKwh = priceValue;
                        if (cursor.isNull(priceMinute)) {
                            priceValue = null;
                        } else {
                            priceValue = cursor.getDouble(priceMinute);
                        }

                        Double _tmpPriceMinute = priceValue;
                        String _tmpAddress;
                        if (cursor.isNull(address)) {
                            _tmpAddress = null;
                        } else {
                            _tmpAddress = cursor.getString(address);
                        }

                        String _tmpCity;
                        if (cursor.isNull(city)) {
                            _tmpCity = null;
                        } else {
                            _tmpCity = cursor.getString(city);
                        }

                        String _tmpPostalCode;
                        if (cursor.isNull(postalCode)) {
                            _tmpPostalCode = null;
                        } else {
                            _tmpPostalCode = cursor.getString(postalCode);
                        }

                        String _tmpCountry;
                        if (cursor.isNull(country)) {
                            _tmpCountry = null;
                        } else {
                            _tmpCountry = cursor.getString(country);
                        }

                        // Latitude and longitude are read as primitive doubles with no null
                        // branch, unlike the nullable price columns.
                        double _tmpLatitude = cursor.getDouble(latitude);
                        double _tmpLongitude = cursor.getDouble(longitude);
                        boolean _tmpCanReportIssues = cursor.getInt(canReportIssues) != 0;
                        ChargingPoint _tmpChargingPoint = new ChargingPoint(_tmpUuid, _tmpStationUuid, _tmpStatus, _tmpOperator, _tmpSubOperator, _tmpRemoteChargingPossible, _tmpName, _tmpEvseId, _tmpVisualId, _tmpOwner, _tmpCurrency, _tmpPriceComponents, _tmpPriceSession, _tmpPriceKwh, _tmpPriceMinute, _tmpAddress, _tmpCity, _tmpPostalCode, _tmpCountry, _tmpLatitude, _tmpLongitude, _tmpCanReportIssues);
                        // Rows with the same uuid receive the same list instance from the map, not
                        // a copy.
                        ArrayList _tmpConnectorsCollection = (ArrayList)_collectionConnectors.get(cursor.getString(uuid));
                        ChargingPointWithConnectors _tmpChargingPointDetails = new ChargingPointWithConnectors(_tmpChargingPoint, _tmpConnectorsCollection);
                        // Wraps the charging point and its connectors together with the monitoring
                        // window start and stop.
                        DatabaseMonitoredChargingPointDetails _item = new DatabaseMonitoredChargingPointDetails(_tmpStart, _tmpStop, _tmpChargingPointDetails);
                        _result.add(_item);
                    }

                    results = _result;
                } finally {
                    // Closed in finally, so a throwing converter or enum mapping still releases
                    // the cursor.
                    cursor.close();
                }

                return results;
            }

            // The query object is reused on every re-run of the flow, so it cannot be released
            // after one call. It is returned to Room's pool only when the callable is finalized.
            public void finalize() {
                statement.release();
            }
        });
    }

    /**
     * Runs the FavouriteDao default replaceAll inside one transaction. If that call throws,
     * success is never marked and all its changes roll back together.
     */
    @Override
    public void replaceAll(List list) {
        this.database.beginTransaction();

        try {
            FavouriteDao.DefaultImpls.replaceAll(this, list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    /**
     * Blocking delete of the monitored rows for one charging-point uuid. A uuid with no rows
     * deletes nothing and raises no error.
     */
    @Override
    public void deleteByUuid(String uuid) {
        // Guards against calling this blocking method inside a suspending Room transaction on the
        // current thread.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteByUuidStatement.acquire();
        // Binds the uuid to placeholder 1; SQLite bind indexes start at 1.
        _stmt.bindString(1, uuid);

        try {
            // The transaction is opened after binding but inside the outer try, so the statement
            // is released even if beginTransaction throws.
            this.database.beginTransaction();

            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteByUuidStatement.release(_stmt);
        }

    }

    /**
     * RxJava version of observeMonitoredPoints with the same SQL, watched tables and row mapping.
     * A change to one of the two should be matched in the other, or the two streams will disagree.
     */
    @Override
    public Flowable getMonitoredChargingPoints() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
        "\n" +
        "        SELECT \n" +
        "        monitored_charging_point.start, \n" +
        "        monitored_charging_point.stop, \n" +
        "        charging_point.* \n" +
        "        FROM monitored_charging_point \n" +
        "        INNER JOIN charging_point \n" +
        "        ON monitored_charging_point.chargingPointUUID = charging_point.uuid \n" +
        "        ORDER BY id DESC\n" +
        "        ", 0);
        // createFlowable re-queries whenever charging_connector, monitored_charging_point or
        // charging_point is invalidated. Each run emits a freshly built list.
        return RxRoom.createFlowable(this.database, false, new String[]{"charging_connector", "monitored_charging_point", "charging_point"}, new Callable() {
            public java.util.List call() {
                Cursor cursor = DBUtil.query(MonitoredChargingPointDao.this.database, statement, true, (CancellationSignal)null);

                java.util.List results;
                try {
                    int start = CursorUtil.getColumnIndexOrThrow(cursor, "start");
                    int stop = CursorUtil.getColumnIndexOrThrow(cursor, "stop");
                    int uuid = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                    int stationUuid = CursorUtil.getColumnIndexOrThrow(cursor, "stationUUID");
                    int status = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int operator = CursorUtil.getColumnIndexOrThrow(cursor, "operator");
                    int subOperator = CursorUtil.getColumnIndexOrThrow(cursor, "subOperator");
                    int remoteChargingPossible = CursorUtil.getColumnIndexOrThrow(cursor, "remoteChargingPossible");
                    int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int evseId = CursorUtil.getColumnIndexOrThrow(cursor, "evseId");
                    int visualId = CursorUtil.getColumnIndexOrThrow(cursor, "visualId");
                    int owner = CursorUtil.getColumnIndexOrThrow(cursor, "owner");
                    int currency = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
                    int priceComponents = CursorUtil.getColumnIndexOrThrow(cursor, "priceComponents");
                    int priceSession = CursorUtil.getColumnIndexOrThrow(cursor, "priceSession");
                    int priceKwh = CursorUtil.getColumnIndexOrThrow(cursor, "priceKwh");
                    int priceMinute = CursorUtil.getColumnIndexOrThrow(cursor, "priceMinute");
                    int address = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                    int city = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                    int postalcode = CursorUtil.getColumnIndexOrThrow(cursor, "postalcode");
                    int country = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                    int latitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int longitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int canReportIssues = CursorUtil.getColumnIndexOrThrow(cursor, "canReportIssues");
                    ArrayMap _collectionConnectors = new ArrayMap();

                    // First pass: registers one empty connector list per distinct uuid before any
                    // connectors are loaded.
                    while(cursor.moveToNext()) {
                        String _tmpKey = cursor.getString(uuid);
                        if (!_collectionConnectors.containsKey(_tmpKey)) {
                            _collectionConnectors.put(_tmpKey, new java.util.ArrayList());
                        }
                    }

                    // The rewind is required: the row-building loop below must see every row again
                    // from the start.
                    cursor.moveToPosition(-1);
                    // Fills the lists in place; the second pass only reads them from the map.
                    MonitoredChargingPointDao.this.loadConnectors(_collectionConnectors);
                    java.util.List _result = new java.util.ArrayList(cursor.getCount());

                    while(cursor.moveToNext()) {
                        Long _tmp_start;
                        // Same null handling as the Flow version with the branches swapped: a NULL
                        // column becomes null, otherwise getLong is used.
                        if (!cursor.isNull(start)) {
                            _tmp_start = cursor.getLong(start);
                        } else {
                            _tmp_start = null;
                        }

                        Date startDate = MonitoredChargingPointDao.this.dateConverter.toDate(_tmp_start);
                        Long _tmp_stop;
                        if (!cursor.isNull(stop)) {
                            _tmp_stop = cursor.getLong(stop);
                        } else {
                            _tmp_stop = null;
                        }

                        Date stopDate = MonitoredChargingPointDao.this.dateConverter.toDate(_tmp_stop);
                        String _tmpUuid = cursor.getString(uuid);
                        String _tmpStationUuid;
                        if (!cursor.isNull(stationUuid)) {
                            _tmpStationUuid = cursor.getString(stationUuid);
                        } else {
                            _tmpStationUuid = null;
                        }

                        // The same enum mapping as the Flow version, so unknown status text fails
                        // this emission with IllegalArgumentException.
                        ChargingPointStatus _tmpStatus = MonitoredChargingPointDao.this.toChargingPointStatus(cursor.getString(status));
                        String _tmpOperator = cursor.getString(operator);
                        String _tmpSubOperator;
                        if (!cursor.isNull(subOperator)) {
                            _tmpSubOperator = cursor.getString(subOperator);
                        } else {
                            _tmpSubOperator = null;
                        }

                        boolean _tmpRemoteChargingPossible = cursor.getInt(remoteChargingPossible) != 0;
                        String _tmpName;
                        if (!cursor.isNull(name)) {
                            _tmpName = cursor.getString(name);
                        } else {
                            _tmpName = null;
                        }

                        String _tmpEvseId;
                        if (!cursor.isNull(evseId)) {
                            _tmpEvseId = cursor.getString(evseId);
                        } else {
                            _tmpEvseId = null;
                        }

                        String _tmpVisualId;
                        if (!cursor.isNull(visualId)) {
                            _tmpVisualId = cursor.getString(visualId);
                        } else {
                            _tmpVisualId = null;
                        }

                        String _tmpOwner;
                        if (!cursor.isNull(owner)) {
                            _tmpOwner = cursor.getString(owner);
                        } else {
                            _tmpOwner = null;
                        }

                        Double _tmpPriceKwh;
                        String _tmpCurrency;
                        if (!cursor.isNull(currency)) {
                            _tmpCurrency = cursor.getString(currency);
                        } else {
                            _tmpCurrency = null;
                        }

                        String _tmp_priceComponents;
                        if (!cursor.isNull(priceComponents)) {
                            _tmp_priceComponents = cursor.getString(priceComponents);
                        } else {
                            _tmp_priceComponents = null;
                        }

                        PriceComponents _tmpPriceComponents;
                        if (_tmp_priceComponents == null) {
                            _tmpPriceComponents = null;
                        } else {
                            // Only non-null text reaches the converter.
                            _tmpPriceComponents = MonitoredChargingPointDao.this.priceComponentsConverter.toPriceComponent(_tmp_priceComponents);
                        }

                        Double _tmpPriceSession;
                        if (!cursor.isNull(priceSession)) {
                            _tmpPriceSession = cursor.getDouble(priceSession);
                        } else {
                            _tmpPriceSession = null;
                        }

                        if (!cursor.isNull(priceKwh)) {
                            _tmpPriceKwh = cursor.getDouble(priceKwh);
                        } else {
                            _tmpPriceKwh = null;
                        }

                        Double _tmpPriceMinute;
                        if (!cursor.isNull(priceMinute)) {
                            _tmpPriceMinute = cursor.getDouble(priceMinute);
                        } else {
                            _tmpPriceMinute = null;
                        }

                        String _tmpAddress;
                        if (!cursor.isNull(address)) {
                            _tmpAddress = cursor.getString(address);
                        } else {
                            _tmpAddress = null;
                        }

                        String _tmpCity;
                        if (!cursor.isNull(city)) {
                            _tmpCity = cursor.getString(city);
                        } else {
                            _tmpCity = null;
                        }

                        String _tmpPostalcode;
                        if (!cursor.isNull(postalcode)) {
                            _tmpPostalcode = cursor.getString(postalcode);
                        } else {
                            _tmpPostalcode = null;
                        }

                        String _tmpCountry;
                        if (!cursor.isNull(country)) {
                            _tmpCountry = cursor.getString(country);
                        } else {
                            _tmpCountry = null;
                        }

                        double _tmpLatitude = cursor.getDouble(latitude);
                        double _tmpLongitude = cursor.getDouble(longitude);
                        // A non-zero integer maps to true.
                        boolean _tmpCanReportIssues = cursor.getInt(canReportIssues) != 0;
                        ChargingPoint _tmp_chargingPoint = new ChargingPoint(
                                _tmpUuid, _tmpStationUuid, _tmpStatus, _tmpOperator, _tmpSubOperator,
                                _tmpRemoteChargingPossible, _tmpName, _tmpEvseId, _tmpVisualId, _tmpOwner, _tmpCurrency,
                                _tmpPriceComponents, _tmpPriceSession, _tmpPriceKwh, _tmpPriceMinute, _tmpAddress, _tmpCity,
                                _tmpPostalcode, _tmpCountry, _tmpLatitude, _tmpLongitude, _tmpCanReportIssues
                        );
                        // The uuid column is read again to look up the list filled by
                        // loadConnectors. The lookup cannot miss, because the first pass
                        // registered every uuid.
                        String _tmp_connectorsCollection = cursor.getString(uuid);
                        java.util.ArrayList connectorsCollection = (java.util.ArrayList)_collectionConnectors.get(_tmp_connectorsCollection);
                        ChargingPointWithConnectors chargingPoint = new ChargingPointWithConnectors(_tmp_chargingPoint, connectorsCollection);
                        DatabaseMonitoredChargingPointDetails _item = new DatabaseMonitoredChargingPointDetails(startDate, stopDate, chargingPoint);
                        _result.add(_item);
                    }

                    results = _result;
                } finally {
                    cursor.close();
                }

                return results;
            }

            public void finalize() {
                statement.release();
            }
        });
    }

    /**
     * Maps stored status text to the enum by exact, case-sensitive match. For example, "OCCUPIED"
     * gives OCCUPIED, while "occupied" or any unlisted text throws IllegalArgumentException with
     * the value in the message. A null value makes the string switch throw NullPointerException.
     */
    public final ChargingPointStatus toChargingPointStatus(String value) {
        switch(value) {
            case "ERROR":
                return ChargingPointStatus.ERROR;
            case "UNKNOWN":
                return ChargingPointStatus.UNKNOWN;
            case "OCCUPIED":
                return ChargingPointStatus.OCCUPIED;
            case "AVAILABLE":
                return ChargingPointStatus.AVAILABLE;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * Maps stored plug-type text to the enum by exact match; loadConnectors calls it once per
     * connector row. For example, "CCS" gives CCS, and anything other than the four listed names
     * throws IllegalArgumentException.
     */
    public final PlugType toPlugType(String value) {
        switch(value) {
            case "TYPE_1":
                return PlugType.TYPE_1;
            case "TYPE_2_MODE_3":
                return PlugType.TYPE_2_MODE_3;
            case "CCS":
                return PlugType.CCS;
            case "CHADEMO":
                return PlugType.CHADEMO;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * Fills, in place, the connector lists in a map keyed by charging-point uuid, adding only to
     * lists already present in the map. An empty map runs no query. Maps above 999 keys are split,
     * and each part comes back through this method, so every query binds at most 999 values.
     */
    public final void loadConnectors(ArrayMap _map) {
        java.util.Set _mapKeySet = _map.keySet();
        if (!_mapKeySet.isEmpty()) {
            // Too many keys for one query: load them in smaller batches
            if (_map.size() > 999) {
                // Each smaller map handed to the callback re-enters loadConnectors, and any part
                // still above 999 keys would be split again. A query is therefore only built once
                // a map fits the limit.
                RelationUtil.recursiveFetchArrayMap(_map, true, new Function1() {
                    public java.lang.Object invoke(Object map) {
                        MonitoredChargingPointDao.this.loadConnectors((ArrayMap)map);
                        return Unit.INSTANCE;
                    }
                });
            } else {
                StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("SELECT `id`,`chargingPointUUID`,`power`,`plugType` FROM `charging_connector` WHERE `chargingPointUUID` IN (");
                int _inputSize = _mapKeySet.size();
                // Adds one comma-separated placeholder per key, so three keys produce IN (?,?,?).
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                String _sql = _stringBuilder.toString();
                // The argument count equals the key count, one bound uuid per placeholder.
                int _argCount = 0 + _inputSize;
                RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
                int _argIndex = 1;
                Iterator keyIterator = _mapKeySet.iterator();

                // Binds the keys in key-set order from index 1 upward; the order does not matter
                // because IN ignores it.
                while(keyIterator.hasNext()) {
                    String _item = (String)keyIterator.next();
                    _stmt.bindString(_argIndex, _item);
                    ++_argIndex;
                }

                Cursor _cursor = DBUtil.query(this.database, _stmt, false, (CancellationSignal)null);

                try {
                    // If the key column is not found, the index is -1, no connector is added, and
                    // every list stays empty.
                    int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "chargingPointUUID");
                    if (_itemKeyIndex != -1) {
                        // These fixed positions follow the column order of the SELECT above.
                        // Reordering that column list without updating them would read the wrong
                        // columns.
                        int _cursorIndexOfId = 0;
                        int _cursorIndexOfChargingPointUUID = 1;
                        int _cursorIndexOfPower = 2;
                        int _cursorIndexOfPlugType = 3;

                        while(_cursor.moveToNext()) {
                            String _tmpKey = _cursor.getString(_itemKeyIndex);
                            ArrayList _tmpRelation = (ArrayList)_map.get(_tmpKey);
                            // Skips rows whose uuid has no list in this map, so only requested
                            // points receive connectors.
                            if (_tmpRelation != null) {
                                // Power is read as an int, and the plug type goes through
                                // toPlugType, which throws on unknown text and fails the enclosing
                                // query.
                                ChargingConnector _item_1 = new ChargingConnector(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfChargingPointUUID), _cursor.getInt(_cursorIndexOfPower), this.toPlugType(_cursor.getString(_cursorIndexOfPlugType)));
                                _tmpRelation.add(_item_1);
                            }
                        }
                    }
                } finally {
                    // Closed in finally, so a throw from toPlugType still releases the cursor.
                    _cursor.close();
                }

            }
        }
    }
}
