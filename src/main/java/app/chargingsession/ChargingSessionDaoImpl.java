/*
 * Stores charging sessions in the Room table charging_session and reads them back, either as plain
 * rows or together with their charging point and that point's connectors. Writes use a shared
 * INSERT OR REPLACE adapter and a shared DELETE statement, and each write runs in its own
 * transaction. Every read maps cursor rows field by field into DatabaseChargingSession through the
 * converter fields. The detail reads first collect the chargingPointUUIDs, then loadChargingPoints
 * fetches those points with one IN query and calls loadConnectors for their connectors, so each
 * level costs one query rather than one query per row. Enum columns are mapped to and from their
 * constant names by switch helpers that throw on unknown text.
 */
package app.chargingsession;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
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
import app.charging.session.DatabaseChargingSession;
import app.charging.session.DatabaseChargingSessionDetails;
import app.database.converter.BigDecimalConverter;
import app.database.converter.ChargingSessionStatusConverter;
import app.database.converter.DateConverter;

import com.drarorio.database.converter.PriceComponentsConverter;
import com.drarorio.domain.enums.SupportedCreditCardType;
import com.drarorio.domain.model.chargingSession.ChargingSessionCost;
import com.norratia.core.model.chargingpoint.ChargingPointStatus;
import com.norratia.core.model.chargingpoint.PlugType;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * The blocking methods run their SQL on the calling thread. The two methods that return a Flowable
 * only build a stream: Room runs its callable when the stream is subscribed and runs it again
 * after writes to the tables it watches.
 */
public final class ChargingSessionDaoImpl implements ChargingConnectorRepository {

    /**
     * Database handle shared by the two compiled statements, every query and every transaction in
     * this class. The insertion adapter and the delete statement are bound to it in the
     * constructor, so all work here goes to the same database.
     */
    public final RoomDatabase db;
    /**
     * Converts session status to and from text, and also converts the credit card type. The write
     * binding and all three read paths use this one instance, so stored text only has to match
     * what this converter produces and accepts.
     */
    public final ChargingSessionStatusConverter statusConverter = new ChargingSessionStatusConverter();
    /**
     * Turns Date values into Long column values and back. Its Long result decides whether each of
     * the three date columns is bound as INTEGER or as NULL.
     */
    public final DateConverter dateConverter = new DateConverter();
    /**
     * Maps cost, taxAmount and netAmount between BigDecimal in the model and Double in the
     * columns. An amount is therefore only as exact as a double can hold it after a save and
     * reload.
     */
    public final BigDecimalConverter decimalConverter = new BigDecimalConverter();
    /**
     * Used only by loadChargingPoints, to turn non-null priceComponents text into a
     * PriceComponents object. A NULL column never reaches it.
     */
    public final PriceComponentsConverter priceComponentsConverter = new PriceComponentsConverter();
    /**
     * Compiled INSERT OR REPLACE for charging_session, reused by each saveChargingPoint call.
     */
    public final EntityInsertionAdapter<DatabaseChargingSession> insertionAdapter;
    /**
     * Single compiled DELETE, lent out for each deleteAll call. Each acquire must be paired with a
     * release so the statement can be lent again.
     */
    public final SharedSQLiteStatement deleteStatement;

    /**
     * Builds both shared statements against the given database. Room compiles their SQL lazily, on
     * first acquire, not here.
     */
    public ChargingSessionDaoImpl(@NonNull RoomDatabase database) {
        this.db = database;
        // Room calls createQuery to compile the INSERT, then calls bind for each entity before
        // executing it.
        insertionAdapter = new EntityInsertionAdapter<DatabaseChargingSession>(database) {
            @NonNull
            @Override
            public String createQuery() {
                // The 18 placeholders match the column list one to one and in order, and the bind
                // indexes below follow that order, so adding or moving a column means changing
                // both together. OR REPLACE means a save that conflicts with an existing row on a
                // key replaces that row instead of failing.
                return "INSERT OR REPLACE INTO `charging_session` (`id`,`sessionId`,`chargingPointUUID`,`status`,`statusChangeReason`,`serverStartDate`,`startDate`,`endDate`,`paymentHashToken`,`paymentType`,`paymentCreditCardType`,`paymentName`,`kwh`,`duration`,`cost`,`taxAmount`,`netAmount`,`vatLevel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Writes each session field into its numbered placeholder and calls bindNull wherever
            // the field, or its converted form, is null. Placeholders 13 to 18 come from the
            // nested cost object rather than from the session itself.
            @Override
            public void bind(@NonNull SupportSQLiteStatement statement,
                    @NonNull DatabaseChargingSession value) {
                // id, sessionId and chargingPointUUID have no null branch, so both strings must be
                // non-null here. Android's SQLite binding throws IllegalArgumentException when it
                // is given null text.
                statement.bindLong(1, value.getId());
                statement.bindString(2, value.getSessionId());
                statement.bindString(3, value.getChargingPointUUID());
                // Status is stored as the converter's text. All three readers throw
                // IllegalStateException when toStatus gives null for a row, so any status written
                // here must convert back to a non-null value.
                final String statusValue = statusConverter.toStatusString(value.getStatus());
                if (statusValue == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, statusValue);
                }
                if (value.getStatusChangeReason() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getStatusChangeReason());
                }
                // Each of the three dates is converted on its own. A null Long from the converter
                // leaves that column NULL, and the readers pass NULL back to toDate as null.
                final Long serverStartDateLong = dateConverter.fromDate(value.getServerStartDate());
                if (serverStartDateLong == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, serverStartDateLong);
                }
                final Long startDateLong = dateConverter.fromDate(value.getStartDate());
                if (startDateLong == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, startDateLong);
                }
                final Long endDateLong = dateConverter.fromDate(value.getEndDate());
                if (endDateLong == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, endDateLong);
                }
                if (value.getPaymentHashToken() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getPaymentHashToken());
                }
                // The null check comes first because paymentTypeToString takes a non-null value.
                // For example, CREDITCARD is stored as the text CREDITCARD and read back through
                // paymentTypeFromString.
                if (value.getPaymentType() == null) {
                    statement.bindNull(10);
                } else {
                    final String _tmp_2 = paymentTypeToString(value.getPaymentType());
                    statement.bindString(10, _tmp_2);
                }
                // Unlike paymentType, the card type is handed to the converter even when it is
                // null, and the converter's result alone decides between NULL and text.
                final String _tmp_3 = statusConverter.toCreditCardString(value.getPaymentCreditCardType());
                if (_tmp_3 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _tmp_3);
                }
                if (value.getPaymentName() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getPaymentName());
                }
                // The cost object is flattened into six columns. A missing cost writes NULL into
                // all six columns, and the readers treat that as no cost.
                final ChargingSessionCost _tmpCost = value.getCost();
                if (_tmpCost != null) {
                    if (_tmpCost.getKwh() == null) {
                        statement.bindNull(13);
                    } else {
                        // kwh is narrowed to float before bindDouble, and the readers use getFloat
                        // for it, so this column only carries float precision.
                        statement.bindDouble(13, (float)_tmpCost.getKwh());
                    }
                    if (_tmpCost.getDuration() == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindLong(14, _tmpCost.getDuration());
                    }
                    // cost, taxAmount and netAmount all pass through decimalConverter. A null
                    // Double from the converter is written as NULL.
                    final Double _tmp_4_2 = decimalConverter.fromBigDecimal(_tmpCost.getCost());
                    if (_tmp_4_2 == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindDouble(15, _tmp_4_2);
                    }
                    final Double _tmp_5_1 = decimalConverter.fromBigDecimal(_tmpCost.getTaxAmount());
                    if (_tmp_5_1 == null) {
                        statement.bindNull(16);
                    } else {
                        statement.bindDouble(16, _tmp_5_1);
                    }
                    final Double _tmp_6 = decimalConverter.fromBigDecimal(_tmpCost.getNetAmount());
                    if (_tmp_6 == null) {
                        statement.bindNull(17);
                    } else {
                        statement.bindDouble(17, _tmp_6);
                    }
                    if (_tmpCost.getVatLevel() == null) {
                        statement.bindNull(18);
                    } else {
                        // vatLevel is narrowed to float in the same way as kwh, and the readers
                        // also read it back with getFloat.
                        statement.bindDouble(18, (float)_tmpCost.getVatLevel());
                    }
                } else {
                    // Six NULLs is exactly the pattern the readers test for. A cost object whose
                    // six fields are all null is stored the same way, so it is read back as no
                    // cost at all rather than as an empty cost.
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                    statement.bindNull(18);
                }
            }
        };
        // Shared DELETE with no WHERE clause, so it clears every session row. Rows in
        // charging_point and charging_connector are left as they are.
        deleteStatement = new SharedSQLiteStatement(database) {
            @NonNull
            @Override
            public String createQuery() {
                final String query = "DELETE FROM charging_session";
                return query;
            }
        };
    }

    /**
     * Returns an empty list, meaning nothing has to be supplied from outside. The four converters
     * this class uses are created as its own fields.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Inserts or replaces one session row inside its own transaction. If the insert throws,
     * setTransactionSuccessful is skipped, and endTransaction in the finally block rolls the
     * insert back.
     */
    @Override
    public void saveChargingPoint(@NonNull DatabaseChargingSession chargingSession) {
        // Room's check that this blocking call is not made from inside a suspending transaction.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            insertionAdapter.insert(chargingSession);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Returns at most 10 sessions, latest serverStartDate first. Each session is paired with its
     * charging point and that point's connectors, or with null when no charging_point row has its
     * UUID.
     */
    @Override
    public List<DatabaseChargingSessionDetails> getConnectors() {
        // In SQLite, NULL sorts as the smallest value, so sessions without a serverStartDate come
        // last in DESC order and are the first to fall outside the limit of 10.
        final String _sql = "SELECT * FROM charging_session ORDER BY serverStartDate DESC LIMIT 10";
        // Borrowed from Room's shared query pool with zero arguments. It is returned to the pool
        // in the inner finally, after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        // One transaction covers the session query and the point and connector queries, so all
        // three read the same database state.
        this.db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(db, _statement, true, null);
            try {
                // Column positions are looked up by name, and the lookup throws if a column is
                // missing, so the table must still have all 18 columns for any row to be read.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                final int _cursorIndexOfChargingPointUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "chargingPointUUID");
                final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                final int _cursorIndexOfStatusChangeReason = CursorUtil.getColumnIndexOrThrow(_cursor, "statusChangeReason");
                final int _cursorIndexOfServerStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "serverStartDate");
                final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
                final int _cursorIndexOfPaymentHashToken = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentHashToken");
                final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
                final int _cursorIndexOfPaymentCreditCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentCreditCardType");
                final int _cursorIndexOfPaymentName = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentName");
                final int _cursorIndexOfKwh = CursorUtil.getColumnIndexOrThrow(_cursor, "kwh");
                final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
                final int _cursorIndexOfTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "taxAmount");
                final int _cursorIndexOfNetAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "netAmount");
                final int _cursorIndexOfVatLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "vatLevel");
                // First pass: collect keys, with null as a placeholder value. ArrayMap keeps one
                // entry per distinct UUID, so 10 sessions spread over 3 points give 3 keys and a
                // single IN query with 3 arguments.
                final ArrayMap<String, ChargingPointWithConnectors> _collectionPoint = new ArrayMap<String, ChargingPointWithConnectors>();
                while (_cursor.moveToNext()) {
                    final String _tmpKey = _cursor.getString(_cursorIndexOfChargingPointUUID);
                    _collectionPoint.put(_tmpKey, null);
                }
                // Rewinds to before the first row so the second loop starts again at row 0.
                // Without this, moveToNext would return false at once and an empty list would be
                // returned.
                _cursor.moveToPosition(-1);
                // Replaces each null placeholder with the loaded point and its connectors. UUIDs
                // with no charging_point row keep null, and those sessions get a null point.
                this.loadChargingPoints(_collectionPoint);
                // Sized to the row count, which the LIMIT keeps at 10 or fewer.
                final List<DatabaseChargingSessionDetails> _result = new ArrayList<DatabaseChargingSessionDetails>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final DatabaseChargingSession _item;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final String _tmpSessionId;
                    _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                    final String _tmpChargingPointUUID;
                    _tmpChargingPointUUID = _cursor.getString(_cursorIndexOfChargingPointUUID);
                    final com.drarorio.domain.enums.ChargingSessionStatus _tmpStatus;
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfStatus)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfStatus);
                    }
                    _tmpStatus = statusConverter.toStatus(_tmp);
                    // A status that converts to null aborts the whole read. The transaction then
                    // ends without being marked successful, and no list is returned.
                    if (_tmpStatus == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.drarorio.domain.enums.ChargingSessionStatus', but it was NULL.");
                    }
                    final String _tmpStatusChangeReason;
                    if (_cursor.isNull(_cursorIndexOfStatusChangeReason)) {
                        _tmpStatusChangeReason = null;
                    } else {
                        _tmpStatusChangeReason = _cursor.getString(_cursorIndexOfStatusChangeReason);
                    }
                    final Date _tmpServerStartDate;
                    final Long _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfServerStartDate)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getLong(_cursorIndexOfServerStartDate);
                    }
                    _tmpServerStartDate = dateConverter.toDate(_tmp_1);
                    final Date _tmpStartDate;
                    final Long _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfStartDate)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getLong(_cursorIndexOfStartDate);
                    }
                    _tmpStartDate = dateConverter.toDate(_tmp_2);
                    final Date _tmpEndDate;
                    final Long _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfEndDate)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getLong(_cursorIndexOfEndDate);
                    }
                    _tmpEndDate = dateConverter.toDate(_tmp_3);
                    final String _tmpPaymentHashToken;
                    if (_cursor.isNull(_cursorIndexOfPaymentHashToken)) {
                        _tmpPaymentHashToken = null;
                    } else {
                        _tmpPaymentHashToken = _cursor.getString(_cursorIndexOfPaymentHashToken);
                    }
                    final com.norratia.core.model.chargingpoint.PaymentType _tmpPaymentType;
                    final String _tmp_4;
                    if (_cursor.isNull(_cursorIndexOfPaymentType)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _cursor.getString(_cursorIndexOfPaymentType);
                    }
                    // Null text skips paymentTypeFromString, which cannot take null. Unknown
                    // non-null text still throws IllegalArgumentException from that helper and
                    // aborts the read.
                    if (_tmp_4 == null) {
                        _tmpPaymentType = null;
                    } else {
                        _tmpPaymentType = paymentTypeFromString(_tmp_4);
                    }
                    final SupportedCreditCardType _tmpPaymentCreditCardType;
                    final String _tmp_5;
                    if (_cursor.isNull(_cursorIndexOfPaymentCreditCardType)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _cursor.getString(_cursorIndexOfPaymentCreditCardType);
                    }
                    // The card type converter receives null directly when the column is NULL.
                    _tmpPaymentCreditCardType = statusConverter.toCreditCardType(_tmp_5);
                    final String _tmpPaymentName;
                    if (_cursor.isNull(_cursorIndexOfPaymentName)) {
                        _tmpPaymentName = null;
                    } else {
                        _tmpPaymentName = _cursor.getString(_cursorIndexOfPaymentName);
                    }
                    final com.drarorio.domain.model.chargingSession.ChargingSessionCost _tmpCost;
                    // A cost object is built unless all six cost columns are NULL. For example, if
                    // only kwh is set to 12.5, the result is ChargingSessionCost(12.5, null, null,
                    // null, null, null).
                    if (_cursor.isNull(_cursorIndexOfKwh) && _cursor.isNull(_cursorIndexOfDuration)
                            && _cursor.isNull(_cursorIndexOfCost)
                            && _cursor.isNull(_cursorIndexOfTaxAmount)
                            && _cursor.isNull(_cursorIndexOfNetAmount)
                            && _cursor.isNull(_cursorIndexOfVatLevel)) {
                        _tmpCost = null;
                    } else {
                        final Float _tmpKwh;
                        if (_cursor.isNull(_cursorIndexOfKwh)) {
                            _tmpKwh = null;
                        } else {
                            _tmpKwh = _cursor.getFloat(_cursorIndexOfKwh);
                        }
                        final Long _tmpDuration;
                        if (_cursor.isNull(_cursorIndexOfDuration)) {
                            _tmpDuration = null;
                        } else {
                            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        }
                        final java.math.BigDecimal _tmpCost1;
                        final Double _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfCost)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getDouble(_cursorIndexOfCost);
                        }
                        _tmpCost1 = decimalConverter.toBigDecimal(_tmp_6);
                        final java.math.BigDecimal _tmpTaxAmount;
                        final Double _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfTaxAmount)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getDouble(_cursorIndexOfTaxAmount);
                        }
                        _tmpTaxAmount = decimalConverter.toBigDecimal(_tmp_7);
                        final java.math.BigDecimal _tmpNetAmount;
                        final Double _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfNetAmount)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getDouble(_cursorIndexOfNetAmount);
                        }
                        _tmpNetAmount = decimalConverter.toBigDecimal(_tmp_8);
                        final Float _tmpVatLevel;
                        if (_cursor.isNull(_cursorIndexOfVatLevel)) {
                            _tmpVatLevel = null;
                        } else {
                            _tmpVatLevel = _cursor.getFloat(_cursorIndexOfVatLevel);
                        }
                        _tmpCost = new ChargingSessionCost(_tmpKwh, _tmpDuration, _tmpCost1, _tmpTaxAmount, _tmpNetAmount, _tmpVatLevel);
                    }
                    // The constructor takes cost before the payment fields, which is not the order
                    // of the columns, so arguments must be passed by meaning, not by column
                    // position.
                    _item = new DatabaseChargingSession(_tmpId, _tmpSessionId, _tmpChargingPointUUID, _tmpStatus, _tmpStatusChangeReason, _tmpServerStartDate, _tmpStartDate, _tmpEndDate, _tmpCost, _tmpPaymentHashToken, _tmpPaymentType, _tmpPaymentCreditCardType, _tmpPaymentName);
                    final ChargingPointWithConnectors _tmpPoint;
                    final String _tmpKey_1;
                    // The UUID is read again from the current row to look up the point loaded in
                    // the first pass.
                    _tmpKey_1 = _cursor.getString(_cursorIndexOfChargingPointUUID);
                    _tmpPoint = _collectionPoint.get(_tmpKey_1);
                    _result.add(new DatabaseChargingSessionDetails(_item, _tmpPoint));
                }
                // The transaction is marked successful only after every row has been mapped. Any
                // exception leaves endTransaction to end it unmarked.
                this.db.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed and the pooled statement released before endTransaction
                // runs in the outer finally.
                _cursor.close();
                _statement.release();
            }
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Same query and mapping as getConnectors, but as a Flowable. Room runs the callable when the
     * stream is subscribed and again whenever charging_connector, charging_point or
     * charging_session changes, and emits the fresh list each time.
     */
    @Override
    public Flowable<List<DatabaseChargingSessionDetails>> observeConnectors() {
        final String _sql = "SELECT * FROM charging_session ORDER BY serverStartDate DESC LIMIT 10";
        // Acquired once for the life of the Flowable and reused by every rerun. That is why it is
        // released in finalize rather than after each query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // true makes Room run the callable on its transaction executor. The table list decides
        // which writes trigger a rerun, so a change to connectors alone also refreshes the list.
        return RxRoom.createFlowable(db, true, new String[]{"charging_connector","charging_point","charging_session"}, new Callable<List<DatabaseChargingSessionDetails>>() {
            @Override
            @NonNull
            public List<DatabaseChargingSessionDetails> call() {
                // The callable opens its own transaction so that the session query and the two
                // relation loads see one database state on each rerun.
                db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(db, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                        final int _cursorIndexOfChargingPointUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "chargingPointUUID");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        final int _cursorIndexOfStatusChangeReason = CursorUtil.getColumnIndexOrThrow(_cursor, "statusChangeReason");
                        final int _cursorIndexOfServerStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "serverStartDate");
                        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
                        final int _cursorIndexOfPaymentHashToken = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentHashToken");
                        final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
                        final int _cursorIndexOfPaymentCreditCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentCreditCardType");
                        final int _cursorIndexOfPaymentName = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentName");
                        final int _cursorIndexOfKwh = CursorUtil.getColumnIndexOrThrow(_cursor, "kwh");
                        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                        final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
                        final int _cursorIndexOfTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "taxAmount");
                        final int _cursorIndexOfNetAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "netAmount");
                        final int _cursorIndexOfVatLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "vatLevel");
                        // Same two-pass scheme as the blocking read: collect distinct UUIDs,
                        // rewind, load the points, then map the rows.
                        final ArrayMap<String, ChargingPointWithConnectors> _collectionPoint = new ArrayMap<String, ChargingPointWithConnectors>();
                        while (_cursor.moveToNext()) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfChargingPointUUID);
                            _collectionPoint.put(_tmpKey, null);
                        }
                        _cursor.moveToPosition(-1);
                        loadChargingPoints(_collectionPoint);
                        final List< DatabaseChargingSessionDetails> _result= new ArrayList<DatabaseChargingSessionDetails>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final DatabaseChargingSession _item;
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            final String _tmpSessionId;
                            _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                            final String _tmpChargingPointUUID;
                            _tmpChargingPointUUID = _cursor.getString(_cursorIndexOfChargingPointUUID);
                            final com.drarorio.domain.enums.ChargingSessionStatus _tmpStatus;
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfStatus)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfStatus);
                            }
                            _tmpStatus = statusConverter.toStatus(_tmp);
                            // If a status cannot be converted, this run throws. RxJava then
                            // delivers the exception as an error, and the Flowable ends.
                            if (_tmpStatus == null) {
                                throw new IllegalStateException("Expected NON-NULL 'com.drarorio.domain.enums.ChargingSessionStatus', but it was NULL.");
                            }
                            final String _tmpStatusChangeReason;
                            if (_cursor.isNull(_cursorIndexOfStatusChangeReason)) {
                                _tmpStatusChangeReason = null;
                            } else {
                                _tmpStatusChangeReason = _cursor.getString(_cursorIndexOfStatusChangeReason);
                            }
                            final Date _tmpServerStartDate;
                            final Long _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfServerStartDate)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getLong(_cursorIndexOfServerStartDate);
                            }
                            _tmpServerStartDate = dateConverter.toDate(_tmp_1);
                            final Date _tmpStartDate;
                            final Long _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfStartDate)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getLong(_cursorIndexOfStartDate);
                            }
                            _tmpStartDate = dateConverter.toDate(_tmp_2);
                            final Date _tmpEndDate;
                            final Long _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfEndDate)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getLong(_cursorIndexOfEndDate);
                            }
                            _tmpEndDate = dateConverter.toDate(_tmp_3);
                            final String _tmpPaymentHashToken;
                            if (_cursor.isNull(_cursorIndexOfPaymentHashToken)) {
                                _tmpPaymentHashToken = null;
                            } else {
                                _tmpPaymentHashToken = _cursor.getString(_cursorIndexOfPaymentHashToken);
                            }
                            final com.norratia.core.model.chargingpoint.PaymentType _tmpPaymentType;
                            final String _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfPaymentType)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getString(_cursorIndexOfPaymentType);
                            }
                            if (_tmp_4 == null) {
                                _tmpPaymentType = null;
                            } else {
                                _tmpPaymentType = paymentTypeFromString(_tmp_4);
                            }
                            final SupportedCreditCardType _tmpPaymentCreditCardType;
                            final String _tmp_5;
                            if (_cursor.isNull(_cursorIndexOfPaymentCreditCardType)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = _cursor.getString(_cursorIndexOfPaymentCreditCardType);
                            }
                            _tmpPaymentCreditCardType = statusConverter.toCreditCardType(_tmp_5);
                            final String _tmpPaymentName;
                            if (_cursor.isNull(_cursorIndexOfPaymentName)) {
                                _tmpPaymentName = null;
                            } else {
                                _tmpPaymentName = _cursor.getString(_cursorIndexOfPaymentName);
                            }
                            final com.drarorio.domain.model.chargingSession.ChargingSessionCost _tmpCost;
                            if (_cursor.isNull(_cursorIndexOfKwh) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfCost) && _cursor.isNull(_cursorIndexOfTaxAmount) && _cursor.isNull(_cursorIndexOfNetAmount) && _cursor.isNull(_cursorIndexOfVatLevel)) {
                                _tmpCost = null;
                            } else {
                                final Float _tmpKwh;
                                if (_cursor.isNull(_cursorIndexOfKwh)) {
                                    _tmpKwh = null;
                                } else {
                                    _tmpKwh = _cursor.getFloat(_cursorIndexOfKwh);
                                }
                                final Long _tmpDuration;
                                if (_cursor.isNull(_cursorIndexOfDuration)) {
                                    _tmpDuration = null;
                                } else {
                                    _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                                }
                                final java.math.BigDecimal _tmpCost1;
                                final Double _tmp_6;
                                if (_cursor.isNull(_cursorIndexOfCost)) {
                                    _tmp_6 = null;
                                } else {
                                    _tmp_6 = _cursor.getDouble(_cursorIndexOfCost);
                                }
                                _tmpCost1 = decimalConverter.toBigDecimal(_tmp_6);
                                final java.math.BigDecimal _tmpTaxAmount;
                                final Double _tmp_7;
                                if (_cursor.isNull(_cursorIndexOfTaxAmount)) {
                                    _tmp_7 = null;
                                } else {
                                    _tmp_7 = _cursor.getDouble(_cursorIndexOfTaxAmount);
                                }
                                _tmpTaxAmount = decimalConverter.toBigDecimal(_tmp_7);
                                final java.math.BigDecimal _tmpNetAmount;
                                final Double _tmp_8;
                                if (_cursor.isNull(_cursorIndexOfNetAmount)) {
                                    _tmp_8 = null;
                                } else {
                                    _tmp_8 = _cursor.getDouble(_cursorIndexOfNetAmount);
                                }
                                _tmpNetAmount = decimalConverter.toBigDecimal(_tmp_8);
                                final Float _tmpVatLevel;
                                if (_cursor.isNull(_cursorIndexOfVatLevel)) {
                                    _tmpVatLevel = null;
                                } else {
                                    _tmpVatLevel = _cursor.getFloat(_cursorIndexOfVatLevel);
                                }
                                _tmpCost = new ChargingSessionCost(_tmpKwh,_tmpDuration,_tmpCost1,_tmpTaxAmount,_tmpNetAmount,_tmpVatLevel);
                            }
                            _item = new DatabaseChargingSession(_tmpId,_tmpSessionId,_tmpChargingPointUUID,_tmpStatus,_tmpStatusChangeReason,_tmpServerStartDate,_tmpStartDate,_tmpEndDate,_tmpCost,_tmpPaymentHashToken,_tmpPaymentType,_tmpPaymentCreditCardType,_tmpPaymentName);
                            final ChargingPointWithConnectors _tmpPoint;
                            final String _tmpKey_1;
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfChargingPointUUID);
                            _tmpPoint = _collectionPoint.get(_tmpKey_1);
                            _result.add(new DatabaseChargingSessionDetails(_item,_tmpPoint));
                        }
                        // Marked successful only after the full list is built, so a failed mapping
                        // leaves the transaction unmarked.
                        db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // Only the cursor is closed here. The statement has to stay usable for the
                        // next rerun.
                        _cursor.close();
                    }
                } finally {
                    db.endTransaction();
                }
            }

            // Returns the pooled statement once the callable object is garbage collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Removes every row of charging_session in one transaction. The number of deleted rows
     * returned by executeUpdateDelete is not used.
     */
    @Override
    public void deleteAll() {
        db.assertNotSuspendingTransaction();
        // Borrowed shared statement. The outer finally returns it even if beginning the
        // transaction throws.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        try {
            db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            deleteStatement.release(_stmt);
        }
    }

    /**
     * Streams every session row without the point relation. Only changes to charging_session
     * trigger a rerun, and with no ORDER BY the rows come in whatever order SQLite returns them.
     */
    @Override
    public Flowable<List<DatabaseChargingSession>> observeSessions() {
        final String _sql = "SELECT * FROM charging_session";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false lets Room run this single query on its plain query executor, with no transaction
        // around it.
        return RxRoom.createFlowable(db, false, new String[]{"charging_session"}, new Callable<List<DatabaseChargingSession>>() {
            @Override
            @NonNull
            public List<DatabaseChargingSession> call() {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                    final int _cursorIndexOfChargingPointUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "chargingPointUUID");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfStatusChangeReason = CursorUtil.getColumnIndexOrThrow(_cursor, "statusChangeReason");
                    final int _cursorIndexOfServerStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "serverStartDate");
                    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                    final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
                    final int _cursorIndexOfPaymentHashToken = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentHashToken");
                    final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
                    final int _cursorIndexOfPaymentCreditCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentCreditCardType");
                    final int _cursorIndexOfPaymentName = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentName");
                    final int _cursorIndexOfKwh = CursorUtil.getColumnIndexOrThrow(_cursor, "kwh");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
                    final int _cursorIndexOfTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "taxAmount");
                    final int _cursorIndexOfNetAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "netAmount");
                    final int _cursorIndexOfVatLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "vatLevel");
                    // There is no LIMIT, so the list holds one entry per stored session.
                    final List<DatabaseChargingSession> _result = new ArrayList<DatabaseChargingSession>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DatabaseChargingSession _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpSessionId;
                        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                        final String _tmpChargingPointUUID;
                        _tmpChargingPointUUID = _cursor.getString(_cursorIndexOfChargingPointUUID);
                        final com.drarorio.domain.enums.ChargingSessionStatus _tmpStatus;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfStatus);
                        }
                        _tmpStatus = statusConverter.toStatus(_tmp);
                        // An unconvertible status ends the stream with an error, as in
                        // observeConnectors.
                        if (_tmpStatus == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.drarorio.domain.enums.ChargingSessionStatus', but it was NULL.");
                        }
                        final String _tmpStatusChangeReason;
                        if (_cursor.isNull(_cursorIndexOfStatusChangeReason)) {
                            _tmpStatusChangeReason = null;
                        } else {
                            _tmpStatusChangeReason = _cursor.getString(_cursorIndexOfStatusChangeReason);
                        }
                        final Date _tmpServerStartDate;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfServerStartDate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfServerStartDate);
                        }
                        _tmpServerStartDate = dateConverter.toDate(_tmp_1);
                        final Date _tmpStartDate;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfStartDate)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfStartDate);
                        }
                        _tmpStartDate = dateConverter.toDate(_tmp_2);
                        final Date _tmpEndDate;
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfEndDate)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfEndDate);
                        }
                        _tmpEndDate = dateConverter.toDate(_tmp_3);
                        final String _tmpPaymentHashToken;
                        if (_cursor.isNull(_cursorIndexOfPaymentHashToken)) {
                            _tmpPaymentHashToken = null;
                        } else {
                            _tmpPaymentHashToken = _cursor.getString(_cursorIndexOfPaymentHashToken);
                        }
                        final com.norratia.core.model.chargingpoint.PaymentType _tmpPaymentType;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfPaymentType);
                        }
                        if (_tmp_4 == null) {
                            _tmpPaymentType = null;
                        } else {
                            _tmpPaymentType = paymentTypeFromString(_tmp_4);
                        }
                        final SupportedCreditCardType _tmpPaymentCreditCardType;
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfPaymentCreditCardType)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfPaymentCreditCardType);
                        }
                        _tmpPaymentCreditCardType = statusConverter.toCreditCardType(_tmp_5);
                        final String _tmpPaymentName;
                        if (_cursor.isNull(_cursorIndexOfPaymentName)) {
                            _tmpPaymentName = null;
                        } else {
                            _tmpPaymentName = _cursor.getString(_cursorIndexOfPaymentName);
                        }
                        final com.drarorio.domain.model.chargingSession.ChargingSessionCost _tmpCost;
                        // Same six-NULL rule for a missing cost as in the other two readers.
                        if (_cursor.isNull(_cursorIndexOfKwh) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfCost) && _cursor.isNull(_cursorIndexOfTaxAmount) && _cursor.isNull(_cursorIndexOfNetAmount) && _cursor.isNull(_cursorIndexOfVatLevel)) {
                            _tmpCost = null;
                        } else {
                            final Float _tmpKwh;
                            if (_cursor.isNull(_cursorIndexOfKwh)) {
                                _tmpKwh = null;
                            } else {
                                _tmpKwh = _cursor.getFloat(_cursorIndexOfKwh);
                            }
                            final Long _tmpDuration;
                            if (_cursor.isNull(_cursorIndexOfDuration)) {
                                _tmpDuration = null;
                            } else {
                                _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                            }
                            final java.math.BigDecimal _tmpCost1;
                            final Double _tmp_6;
                            if (_cursor.isNull(_cursorIndexOfCost)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = _cursor.getDouble(_cursorIndexOfCost);
                            }
                            _tmpCost1 = decimalConverter.toBigDecimal(_tmp_6);
                            final java.math.BigDecimal _tmpTaxAmount;
                            final Double _tmp_7;
                            if (_cursor.isNull(_cursorIndexOfTaxAmount)) {
                                _tmp_7 = null;
                            } else {
                                _tmp_7 = _cursor.getDouble(_cursorIndexOfTaxAmount);
                            }
                            _tmpTaxAmount = decimalConverter.toBigDecimal(_tmp_7);
                            final java.math.BigDecimal _tmpNetAmount;
                            final Double _tmp_8;
                            if (_cursor.isNull(_cursorIndexOfNetAmount)) {
                                _tmp_8 = null;
                            } else {
                                _tmp_8 = _cursor.getDouble(_cursorIndexOfNetAmount);
                            }
                            _tmpNetAmount = decimalConverter.toBigDecimal(_tmp_8);
                            final Float _tmpVatLevel;
                            if (_cursor.isNull(_cursorIndexOfVatLevel)) {
                                _tmpVatLevel = null;
                            } else {
                                _tmpVatLevel = _cursor.getFloat(_cursorIndexOfVatLevel);
                            }
                            _tmpCost = new ChargingSessionCost(_tmpKwh,_tmpDuration,_tmpCost1,_tmpTaxAmount,_tmpNetAmount,_tmpVatLevel);
                        }
                        _item = new DatabaseChargingSession(_tmpId,_tmpSessionId,_tmpChargingPointUUID,_tmpStatus,_tmpStatusChangeReason,_tmpServerStartDate,_tmpStartDate,_tmpEndDate,_tmpCost,_tmpPaymentHashToken,_tmpPaymentType,_tmpPaymentCreditCardType,_tmpPaymentName);
                        _result.add(_item);
                    }
                    // The returned list has no relation data; each item is only the session row.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement lives as long as the callable and is released here.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Maps stored status text to the enum by exact, case-sensitive match. For example, OCCUPIED
     * gives OCCUPIED, while occupied throws IllegalArgumentException and aborts the whole
     * loadChargingPoints call.
     */
    @NonNull
    public final ChargingPointStatus toChargingPointStatus(@NonNull String _value) {
        switch (_value) {
            case "AVAILABLE": {
                return ChargingPointStatus.AVAILABLE;
            }
            case "OCCUPIED": {
                return ChargingPointStatus.OCCUPIED;
            }
            case "UNKNOWN": {
                return ChargingPointStatus.UNKNOWN;
            }
            case "ERROR": {
                return ChargingPointStatus.ERROR;
            }
            default: {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
            }
        }
    }

    /**
     * Turns the enum into its constant name for the paymentType column. It must list the same four
     * names as paymentTypeFromString, or a saved session can't be read back. The default branch
     * throws for any constant that has no case here.
     */
    @NonNull
    public final String paymentTypeToString(@NonNull com.norratia.core.model.chargingpoint.PaymentType _value) {
        switch (_value) {
            case GOOGLE_PAY: {
                return "GOOGLE_PAY";
            }
            case CREDITCARD: {
                return "CREDITCARD";
            }
            case ADYEN: {
                return "ADYEN";
            }
            case CHARGECARD: {
                return "CHARGECARD";
            }
            default: {
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
            }
        }
    }

    /**
     * Inverse of paymentTypeToString, for example CHARGECARD to PaymentType.CHARGECARD. Any other
     * text throws IllegalArgumentException, which aborts the read that called it.
     */
    @NonNull
    public final com.norratia.core.model.chargingpoint.PaymentType paymentTypeFromString(@NonNull String _value) {
        switch (_value) {
            case "CHARGECARD": {
                return com.norratia.core.model.chargingpoint.PaymentType.CHARGECARD;
            }
            case "ADYEN": {
                return com.norratia.core.model.chargingpoint.PaymentType.ADYEN;
            }
            case "CREDITCARD": {
                return com.norratia.core.model.chargingpoint.PaymentType.CREDITCARD;
            }
            case "GOOGLE_PAY": {
                return com.norratia.core.model.chargingpoint.PaymentType.GOOGLE_PAY;
            }
            default: {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
            }
        }
    }

    /**
     * Used for the plugType column in loadConnectors. A NULL column arrives as null, and the
     * string switch throws NullPointerException on it; other unknown text throws
     * IllegalArgumentException.
     */
    @NonNull
    public final PlugType plugTypeFromString(@NonNull String _value) {
        switch (_value) {
            case "CCS": {
                return PlugType.CCS;
            }
            case "CHADEMO": {
                return PlugType.CHADEMO;
            }
            case "TYPE_2_MODE_3": {
                return PlugType.TYPE_2_MODE_3;
            }
            case "TYPE_1": {
                return PlugType.TYPE_1;
            }
            default: {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
            }
        }
    }

    /**
     * Fills each list in _map with the connectors whose chargingPointUUID equals its key. The
     * lists must already exist: rows for keys that are absent from the map, or mapped to null, are
     * skipped. Keys with no connector rows keep an empty list.
     */
    public final void loadConnectors(
            @NonNull final ArrayMap<String, ArrayList<ChargingConnector>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        // Returning early here avoids building an IN clause with zero placeholders.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // SQLite accepts at most RoomDatabase.MAX_BIND_PARAMETER_CNT (999) bound arguments per
        // statement, so larger maps are split. For 2,000 keys, Room's helper calls the lambda on
        // sub-maps no larger than that limit, and true tells it the values are collections.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
                loadConnectorsChunk(map);
                return Unit.INSTANCE;
            });
            return;
        }
        // Appends one placeholder per key, so for 3 keys the SQL ends with IN (?,?,?).
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`chargingPointUUID`,`power`,`plugType` FROM `charging_connector` WHERE `chargingPointUUID` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Arguments are bound from index 1 in key-set order. The order does not matter, because
        // rows are matched back to lists by their key value.
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
        try {
            // columns: 0 (id), 1 (chargingPointUUID), 2 (power), 3 (plugType)
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "chargingPointUUID");
            // If the key column is missing, the method returns and leaves the lists untouched; the
            // finally block still closes the cursor.
            if (_itemKeyIndex == -1) {
                return;
            }
            while(_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                // A null list means the key was never requested, so the row is ignored.
                final ArrayList<ChargingConnector> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final ChargingConnector _item_1;
                    final long _tmpId;
                    // Positions 0 to 3 follow the SELECT order written above, so that order and
                    // these indexes must change together.
                    _tmpId = _cursor.getLong(0);
                    final String _tmpChargingPointUUID;
                    _tmpChargingPointUUID = _cursor.getString(1);
                    final int _tmpPower;
                    _tmpPower = _cursor.getInt(2);
                    final PlugType _tmpPlugType;
                    final String _tmp;
                    _tmp = _cursor.getString(3);
                    _tmpPlugType = plugTypeFromString(_tmp);
                    _item_1 = new ChargingConnector(_tmpId, _tmpChargingPointUUID, _tmpPower, _tmpPlugType);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Replaces the value of each key in _map with a ChargingPointWithConnectors built from the
     * charging_point row whose uuid equals the key. Keys with no such row keep their current
     * value, which the callers in this class set to null.
     */
    public final void loadChargingPoints(
            @NonNull final ArrayMap<String, ChargingPointWithConnectors> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        // Returning early here avoids an empty IN clause.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // false tells Room's helper that the values are single objects. Each sub-map is loaded,
        // and its filled values end up in _map.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
                loadChargingPointsChunk(map);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The 22 columns are named explicitly, in the order that positions 0 to 21 below rely on.
        _stringBuilder.append("SELECT `uuid`,`stationUUID`,`status`,`operator`,`subOperator`,`remoteChargingPossible`,`name`,`evseId`,`visualId`,`owner`,`currency`,`priceComponents`,`priceSession`,`priceKwh`,`priceMinute`,`address`,`city`,`postalcode`,`country`,`latitude`,`longitude`,`canReportIssues` FROM `charging_point` WHERE `uuid` IN (");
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
        final Cursor _cursor = DBUtil.query(db, _stmt, true, null);
        try {
            // columns: 0 (uuid), 1 (stationUUID), 2 (status), 3 (operator), 4 (subOperator),
            // 5 (remoteChargingPossible), 6 (name), 7 (evseId), 8 (visualId), 9 (owner), 10 (currency),
            // 11 (priceComponents), 12 (priceSession), 13 (priceKwh), 14 (priceMinute), 15 (address),
            // 16 (city), 17 (postalcode), 18 (country), 19 (latitude), 20 (longitude), 21 (canReportIssues)
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "uuid");
            // Without a uuid column, nothing can be matched, and every placeholder stays as it
            // was.
            if (_itemKeyIndex == -1) {
                return;
            }

            // First pass: create one empty list per distinct uuid, so loadConnectors can fill all
            // of them with a single batched query. The containsKey check keeps the first list if a
            // uuid repeats.
            final ArrayMap<String, ArrayList<ChargingConnector>> _childrenMap = new ArrayMap<String, ArrayList<ChargingConnector>>();
            while(_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(0);
                if (!_childrenMap.containsKey(_tmpKey)) {
                    _childrenMap.put(_tmpKey, new ArrayList<ChargingConnector>());
                }
            }
            // Rewinds so the second pass sees every point row again.
            _cursor.moveToPosition(-1);
            // Loads connectors for every point in this batch before any
            // ChargingPointWithConnectors is built, so each point is built with its finished list.
            this.loadConnectors(_childrenMap);
            while(_cursor.moveToNext()) {
                final String _tmpKey_1;
                _tmpKey_1 = _cursor.getString(_itemKeyIndex);
                // Only uuids the caller asked for are stored in the map.
                if (_map.containsKey(_tmpKey_1)) {
                    final ChargingPointWithConnectors _item_1;
                        final ChargingPoint _tmpPoint;
                        final String _tmpUuid;
                        _tmpUuid = _cursor.getString(0);
                        final String _tmpStationUUID;
                        if (_cursor.isNull(1)) {
                            _tmpStationUUID = null;
                        } else {
                            _tmpStationUUID = _cursor.getString(1);
                        }
                        final com.norratia.core.model.chargingpoint.ChargingPointStatus _tmpStatus;
                        final String _tmp;
                        // status has no isNull branch. The text goes straight to
                        // toChargingPointStatus, which throws for null or unknown values.
                        _tmp = _cursor.getString(2);
                        _tmpStatus = toChargingPointStatus(_tmp);
                        final String _tmpOperator;
                        // operator is read without an isNull check, so a NULL column passes null
                        // to the ChargingPoint constructor.
                        _tmpOperator = _cursor.getString(3);
                        final String _tmpSubOperator;
                        if (_cursor.isNull(4)) {
                            _tmpSubOperator = null;
                        } else {
                            _tmpSubOperator = _cursor.getString(4);
                        }
                        final boolean _tmpRemoteChargingPossible;
                        final int _tmp_1;
                        // SQLite has no boolean type, so any non-zero integer counts as true: 1 or
                        // 2 give true, and 0 gives false.
                        _tmp_1 = _cursor.getInt(5);
                        _tmpRemoteChargingPossible = _tmp_1 != 0;
                        final String _tmpName;
                        if (_cursor.isNull(6)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(6);
                        }
                        final String _tmpEvseId;
                        if (_cursor.isNull(7)) {
                            _tmpEvseId = null;
                        } else {
                            _tmpEvseId = _cursor.getString(7);
                        }
                        final String _tmpVisualId;
                        if (_cursor.isNull(8)) {
                            _tmpVisualId = null;
                        } else {
                            _tmpVisualId = _cursor.getString(8);
                        }
                        final String _tmpOwner;
                        if (_cursor.isNull(9)) {
                            _tmpOwner = null;
                        } else {
                            _tmpOwner = _cursor.getString(9);
                        }
                        final String _tmpCurrency;
                        if (_cursor.isNull(10)) {
                            _tmpCurrency = null;
                        } else {
                            _tmpCurrency = _cursor.getString(10);
                        }
                        final com.norratia.core.model.chargingpoint.PriceComponents _tmpPriceComponents;
                        final String _tmp_2;
                        if (_cursor.isNull(11)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(11);
                        }
                        // The converter is called only for non-null text, and NULL stays a null
                        // PriceComponents.
                        if (_tmp_2 == null) {
                            _tmpPriceComponents = null;
                        } else {
                            _tmpPriceComponents = priceComponentsConverter.toPriceComponent(_tmp_2);
                        }
                        final Double _tmpPriceSession;
                        // The three prices stay boxed, so NULL stays null instead of becoming 0.
                        if (_cursor.isNull(12)) {
                            _tmpPriceSession = null;
                        } else {
                            _tmpPriceSession = _cursor.getDouble(12);
                        }
                        final Double _tmpPriceKwh;
                        if (_cursor.isNull(13)) {
                            _tmpPriceKwh = null;
                        } else {
                            _tmpPriceKwh = _cursor.getDouble(13);
                        }
                        final Double _tmpPriceMinute;
                        if (_cursor.isNull(14)) {
                            _tmpPriceMinute = null;
                        } else {
                            _tmpPriceMinute = _cursor.getDouble(14);
                        }
                        final String _tmpAddress;
                        if (_cursor.isNull(15)) {
                            _tmpAddress = null;
                        } else {
                            _tmpAddress = _cursor.getString(15);
                        }
                        final String _tmpCity;
                        if (_cursor.isNull(16)) {
                            _tmpCity = null;
                        } else {
                            _tmpCity = _cursor.getString(16);
                        }
                        final String _tmpPostalcode;
                        if (_cursor.isNull(17)) {
                            _tmpPostalcode = null;
                        } else {
                            _tmpPostalcode = _cursor.getString(17);
                        }
                        final String _tmpCountry;
                        if (_cursor.isNull(18)) {
                            _tmpCountry = null;
                        } else {
                            _tmpCountry = _cursor.getString(18);
                        }
                        final double _tmpLatitude;
                        // latitude and longitude are primitive doubles with no isNull check.
                        _tmpLatitude = _cursor.getDouble(19);
                        final double _tmpLongitude;
                        _tmpLongitude = _cursor.getDouble(20);
                        final boolean _tmpCanReportIssues;
                        final int _tmp_3;
                        // Uses the same non-zero rule as remoteChargingPossible.
                        _tmp_3 = _cursor.getInt(21);
                        _tmpCanReportIssues = _tmp_3 != 0;
                        _tmpPoint = new ChargingPoint(_tmpUuid, _tmpStationUUID, _tmpStatus, _tmpOperator, _tmpSubOperator, _tmpRemoteChargingPossible, _tmpName, _tmpEvseId, _tmpVisualId, _tmpOwner, _tmpCurrency, _tmpPriceComponents, _tmpPriceSession, _tmpPriceKwh, _tmpPriceMinute, _tmpAddress, _tmpCity, _tmpPostalcode, _tmpCountry, _tmpLatitude, _tmpLongitude, _tmpCanReportIssues);
                        final ArrayList<ChargingConnector> _tmpConnectorsCollection;
                        final String _tmpKey_2;
                        // The connector list comes from the first-pass map and is keyed by the
                        // same uuid.
                        _tmpKey_2 = _cursor.getString(0);
                        _tmpConnectorsCollection = _childrenMap.get(_tmpKey_2);
                        _item_1 = new ChargingPointWithConnectors(_tmpPoint, _tmpConnectorsCollection);
                    // Overwrites this key's placeholder. If a uuid appears in two rows, the later
                    // row wins.
                    _map.put(_tmpKey_1, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Runs loadConnectors on one sub-map and returns Unit, which matches the Kotlin function type
     * used by Room's chunking helper.
     */
    public final Unit loadConnectorsChunk(ArrayMap<String, ArrayList<ChargingConnector>> map) {
        loadConnectors(map);
        return Unit.INSTANCE;
    }

    /**
     * Same adapter for charging points: loads one sub-map and returns Unit.
     */
    public final Unit loadChargingPointsChunk(ArrayMap<String, ChargingPointWithConnectors> map) {
        loadChargingPoints(map);
        return Unit.INSTANCE;
    }
}
