/*
 * Keeps past charging sessions in the SQLite table historical_charging_session through Room, and
 * serves them back as RxJava streams. Writes go through an insert-or-replace adapter that binds 26
 * entity fields by position, and a reusable DELETE statement empties the table. Each write runs in
 * its own transaction. Two Flowables re-run their queries whenever the table changes, and two
 * Maybes fetch the single newest session that matches a payment. All paths share three converter
 * fields, plus a private encode/decode pair that maps PaymentType to the exact text stored and
 * compared in the paymentType column.
 */
package app.chargingsession;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.charging.session.DatabaseHistoricalChargingSession;

import com.drarorio.domain.enums.SupportedCreditCardType;
import com.drarorio.domain.model.chargingSession.ChargingSessionPaymentMethodPostInfo;
import com.norratia.core.model.chargingpoint.PaymentType;

import app.database.converter.BigDecimalConverter;
import app.database.converter.ChargingSessionStatusConverter;
import app.database.converter.DateConverter;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every public method runs against the database given to the constructor. The SQL text is fixed in
 * each method body, so a schema change to historical_charging_session means editing the insert
 * column list, the bind indices and every read block together.
 */
public final class ChargingSessionDaoImpl2 implements FavoriteParamsStore {
    /**
     * The one database handle that every write, transaction, query and Flowable invalidation
     * subscription in this class uses. It is set once in the constructor.
     */
    private final RoomDatabase __db;

    /**
     * Built once in the constructor. Its bind method is the only place where entity getters are
     * tied to insert placeholder positions, so save depends entirely on its column order.
     */
    private final EntityInsertionAdapter<DatabaseHistoricalChargingSession> __insertionAdapterOfDatabaseHistoricalChargingSession;

    /**
     * A single instance, used both to turn dates into Long timestamps for binding and to turn
     * stored timestamps back into dates in all three reading paths.
     */
    private final DateConverter dateConverter = new DateConverter();

    /**
     * A single instance that maps the BigDecimal money and amount fields to Double for REAL
     * columns, and maps them back with fromDouble when rows are read.
     */
    private final BigDecimalConverter decimalConverter = new BigDecimalConverter();

    /**
     * Used, despite its type name, to encode and decode SupportedCreditCardType values. The insert
     * binding, every reader and the card-filtered query's argument binding all go through it, so
     * stored text and query text always come from the same mapping.
     */
    private final ChargingSessionStatusConverter creditCardTypeConverter = new ChargingSessionStatusConverter();

    /**
     * A compiled DELETE that Room keeps for reuse. clear acquires it and must release it
     * afterwards, or it cannot be handed out again.
     */
    private final SharedSQLiteStatement __preparedStmtOfClear;

    /**
     * Only builds the adapter and the shared statement objects over the handle. Nothing is written
     * or queried until a public method is called.
     */
    public ChargingSessionDaoImpl2(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDatabaseHistoricalChargingSession = new EntityInsertionAdapter<DatabaseHistoricalChargingSession>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // OR REPLACE makes SQLite delete any existing row that clashes with the new one on
                // a unique constraint, then insert the new row, so saving the same session twice
                // does not throw. The 26 columns listed here, in this order, define what each
                // placeholder index in bind below refers to.
                return "INSERT OR REPLACE INTO `historical_charging_session` (`id`,`chargingPointDisplayName`,`operatorName`,`address`,`city`,`country`,`startDate`,`stopDate`,`consumptionInKwh`,`durationInSeconds`,`net`,`gross`,`vatValue`,`vatLevel`,`minutePriceDurationInSeconds`,`currency`,`paymentName`,`paymentType`,`paymentCreditCardType`,`chargingSessionStartCost`,`energyVolume`,`timeCharged`,`chargingSessionStartCostInclVAT`,`energyVolumeInclVAT`,`timeChargedInclVAT`,`receiptNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills placeholders 1 to 26 in the column order above. Each nullable value is checked
            // first and bound as SQL NULL, because the typed bind calls take plain values. Any
            // exception thrown here propagates out of insert and into the transaction in save.
            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                                @NonNull final DatabaseHistoricalChargingSession value) {
                // The id at index 1 and the address at index 4 are bound without a null check,
                // unlike the other text columns. The entity has to supply both.
                stmt.bindString(1, value.getId());
                if (value.getChargingPointDisplayName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getChargingPointDisplayName());
                }
                if (value.getOperatorName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getOperatorName());
                }
                stmt.bindString(4, value.getAddress());
                if (value.getCity() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCity());
                }
                if (value.getCountry() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCountry());
                }
                // A date becomes a Long timestamp through the shared converter: the start date
                // goes to index 7 and the stop date to index 8. If the converter returns null,
                // NULL is stored, but the reading paths reject a NULL start date.
                final Long _tmp = getDateConverter().toTimestamp(value.getStartDate());
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp);
                }
                final Long _tmp_1 = getDateConverter().toTimestamp(value.getStopDate());
                if (_tmp_1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp_1);
                }
                // The Float kWh value is widened to double for bindDouble. Readers narrow it back
                // with getFloat, so the value round-trips at float precision.
                if (value.getConsumptionInKwh() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindDouble(9, value.getConsumptionInKwh());
                }
                // Integer values such as the duration, VAT level and minute-price duration are
                // unboxed into bindLong. Readers take them back with getInt.
                if (value.getDurationInSeconds() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getDurationInSeconds());
                }
                final Double _tmp_2 = getDecimalConverter().toDouble(value.getNet());
                if (_tmp_2 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindDouble(11, _tmp_2);
                }
                final Double _tmp_3 = getDecimalConverter().toDouble(value.getGross());
                if (_tmp_3 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindDouble(12, _tmp_3);
                }
                final Double _tmp_4 = getDecimalConverter().toDouble(value.getVatValue());
                if (_tmp_4 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindDouble(13, _tmp_4);
                }
                // The VAT level is bound as an integer at index 14, or NULL when absent.
                if (value.getVatLevel() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, value.getVatLevel());
                }
                if (value.getMinutePriceDurationInSeconds() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getMinutePriceDurationInSeconds());
                }
                if (value.getCurrency() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getCurrency());
                }
                if (value.getPaymentName() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getPaymentName());
                }
                // The payment type has no null branch. encodePaymentType switches on the value, so
                // a null type throws NullPointerException before the insert runs, and save's
                // transaction then ends without being marked successful.
                stmt.bindString(18, encodePaymentType(value.getPaymentType()));
                // The card type is stored as the converter's text, or NULL. A NULL stored here can
                // never be matched by the equality filter in findByOperatorPaymentAndCard.
                final String _tmp_5 = getCreditCardTypeConverter().encode(value.getPaymentCreditCardType());
                if (_tmp_5 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, _tmp_5);
                }
                final Double _tmp_6 = getDecimalConverter().toDouble(value.getChargingSessionStartCost());
                if (_tmp_6 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindDouble(20, _tmp_6);
                }
                final Double _tmp_7 = getDecimalConverter().toDouble(value.getEnergyVolume());
                if (_tmp_7 == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindDouble(21, _tmp_7);
                }
                final Double _tmp_8 = getDecimalConverter().toDouble(value.getTimeCharged());
                if (_tmp_8 == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindDouble(22, _tmp_8);
                }
                final Double _tmp_9 = getDecimalConverter().toDouble(value.getChargingSessionStartCostInclVAT());
                if (_tmp_9 == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindDouble(23, _tmp_9);
                }
                final Double _tmp_10 = getDecimalConverter().toDouble(value.getEnergyVolumeInclVAT());
                if (_tmp_10 == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindDouble(24, _tmp_10);
                }
                final Double _tmp_11 = getDecimalConverter().toDouble(value.getTimeChargedInclVAT());
                if (_tmp_11 == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindDouble(25, _tmp_11);
                }
                // The receipt number fills the last placeholder, 26. Adding a column means
                // extending the column list, the placeholder count and this binding, and also
                // reading the column in all three row-mapping blocks below.
                if (value.getReceiptNumber() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getReceiptNumber());
                }
            }
        };
        // Wraps the DELETE so that repeated clear calls reuse one compiled statement.
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // With no WHERE clause, every stored session is removed, and so is every payment
                // triple that observeFavorites derives from them.
                final String _query = "DELETE FROM historical_charging_session";
                return _query;
            }
        };
    }

    /**
     * Writes one session in its own transaction. The insertion adapter compiles its statement,
     * binds the entity through bind above and executes it. Because of OR REPLACE, a clashing row
     * is overwritten, not rejected.
     */
    @Override
    public void save(final DatabaseHistoricalChargingSession session) {
        // Room checks the calling context here, before a blocking transaction is opened on this
        // thread.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfDatabaseHistoricalChargingSession.insert(session);
            // This is only reached if insert returned normally. If bind or the insert throws,
            // endTransaction in the finally block rolls back, and the exception reaches the
            // caller.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Empties the table in one transaction. Observers from the two Flowables are then notified
     * through Room's invalidation of historical_charging_session and re-query, receiving empty
     * lists.
     */
    @Override
    public void clear() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction opens and released in the outer finally
        // block. It goes back for reuse even when beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        try {
            __db.beginTransaction();
            try {
                // Returns the number of deleted rows, which is ignored here. An already empty
                // table simply deletes zero rows without error.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfClear.release(_stmt);
        }
    }

    /**
     * Emits every stored session as one list, newest start date first. It emits once on
     * subscription and again after each committed change to historical_charging_session, including
     * changes made by save and clear in this class.
     */
    @Override
    public Flowable<List<DatabaseHistoricalChargingSession>> observeAllFavorites() {
        // startDate holds the converter's timestamp, so descending numeric order puts later starts
        // first. For example, rows with timestamps 2000, 1500 and 1000 come out in that order.
        final String _sql = "\n        SELECT * FROM historical_charging_session\n        ORDER BY startDate DESC\n    ";
        // A pooled query object with zero bind arguments. The same object is reused on every
        // re-run of call below, until finalize releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The second argument asks Room to run each read in a transaction. The table array names
        // what to watch: any invalidation of historical_charging_session schedules call again, and
        // its list is pushed downstream.
        return RxRoom.createFlowable(__db, true, new String[]{"historical_charging_session"}, new Callable<List<DatabaseHistoricalChargingSession>>() {
            public List<DatabaseHistoricalChargingSession> call() {
                // The query and the mapping of every row run inside one transaction. Success is
                // marked only after the last row is built, so a mapping exception ends the
                // transaction unmarked.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        // Column positions are looked up by name once per run, before the loop. If
                        // a column is missing from the result, CursorUtil throws here, before any
                        // row is read.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfChargingPointDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "chargingPointDisplayName");
                        final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
                        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                        final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                        final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                        final int _cursorIndexOfStopDate = CursorUtil.getColumnIndexOrThrow(_cursor, "stopDate");
                        final int _cursorIndexOfConsumptionInKwh = CursorUtil.getColumnIndexOrThrow(_cursor, "consumptionInKwh");
                        final int _cursorIndexOfDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInSeconds");
                        final int _cursorIndexOfNet = CursorUtil.getColumnIndexOrThrow(_cursor, "net");
                        final int _cursorIndexOfGross = CursorUtil.getColumnIndexOrThrow(_cursor, "gross");
                        final int _cursorIndexOfVatValue = CursorUtil.getColumnIndexOrThrow(_cursor, "vatValue");
                        final int _cursorIndexOfVatLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "vatLevel");
                        final int _cursorIndexOfMinutePriceDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "minutePriceDurationInSeconds");
                        final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
                        final int _cursorIndexOfPaymentName = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentName");
                        final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
                        final int _cursorIndexOfPaymentCreditCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentCreditCardType");
                        final int _cursorIndexOfChargingSessionStartCost = CursorUtil.getColumnIndexOrThrow(_cursor, "chargingSessionStartCost");
                        final int _cursorIndexOfEnergyVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "energyVolume");
                        final int _cursorIndexOfTimeCharged = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCharged");
                        final int _cursorIndexOfChargingSessionStartCostInclVAT = CursorUtil.getColumnIndexOrThrow(_cursor, "chargingSessionStartCostInclVAT");
                        final int _cursorIndexOfEnergyVolumeInclVAT = CursorUtil.getColumnIndexOrThrow(_cursor, "energyVolumeInclVAT");
                        final int _cursorIndexOfTimeChargedInclVAT = CursorUtil.getColumnIndexOrThrow(_cursor, "timeChargedInclVAT");
                        final int _cursorIndexOfReceiptNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptNumber");
                        // The list is presized from the cursor's row count. An empty table gives
                        // an empty list, which is still emitted.
                        final List<DatabaseHistoricalChargingSession> _result = new ArrayList<DatabaseHistoricalChargingSession>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final DatabaseHistoricalChargingSession _item;
                            final String _tmpId;
                            // The id, like the address below, is read without the isNull branch
                            // that the other text columns use.
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                            final String _tmpChargingPointDisplayName;
                            if (_cursor.isNull(_cursorIndexOfChargingPointDisplayName)) {
                                _tmpChargingPointDisplayName = null;
                            } else {
                                _tmpChargingPointDisplayName = _cursor.getString(_cursorIndexOfChargingPointDisplayName);
                            }
                            final String _tmpOperatorName;
                            if (_cursor.isNull(_cursorIndexOfOperatorName)) {
                                _tmpOperatorName = null;
                            } else {
                                _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
                            }
                            final String _tmpAddress;
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                            final String _tmpCity;
                            if (_cursor.isNull(_cursorIndexOfCity)) {
                                _tmpCity = null;
                            } else {
                                _tmpCity = _cursor.getString(_cursorIndexOfCity);
                            }
                            final String _tmpCountry;
                            if (_cursor.isNull(_cursorIndexOfCountry)) {
                                _tmpCountry = null;
                            } else {
                                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                            }
                            // A NULL startDate column becomes a null Long, which goes to the
                            // converter. If the converter yields no date, the
                            // IllegalStateException below escapes call and ends the Flowable with
                            // an error, so one such row stops the whole list from being delivered.
                            final Long _tmp;
                            if (_cursor.isNull(_cursorIndexOfStartDate)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getLong(_cursorIndexOfStartDate);
                            }
                            final java.util.Date _tmpStartDate;
                            final java.util.Date _tmp_1 = getDateConverter().fromTimestamp(_tmp);
                            if (_tmp_1 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            } else {
                                _tmpStartDate = _tmp_1;
                            }
                            final Long _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfStopDate)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getLong(_cursorIndexOfStopDate);
                            }
                            final java.util.Date _tmpStopDate;
                            // The stop date has no such check, so a null from the converter is
                            // passed straight into the entity.
                            _tmpStopDate = getDateConverter().fromTimestamp(_tmp_2);
                            final Float _tmpConsumptionInKwh;
                            if (_cursor.isNull(_cursorIndexOfConsumptionInKwh)) {
                                _tmpConsumptionInKwh = null;
                            } else {
                                // REAL is read back as float, matching the Float field that was
                                // widened on write.
                                _tmpConsumptionInKwh = _cursor.getFloat(_cursorIndexOfConsumptionInKwh);
                            }
                            final Integer _tmpDurationInSeconds;
                            if (_cursor.isNull(_cursorIndexOfDurationInSeconds)) {
                                _tmpDurationInSeconds = null;
                            } else {
                                _tmpDurationInSeconds = _cursor.getInt(_cursorIndexOfDurationInSeconds);
                            }
                            final Double _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfNet)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getDouble(_cursorIndexOfNet);
                            }
                            final BigDecimal _tmpNet;
                            // Each amount column is read as Double, or null for SQL NULL, then
                            // turned back into BigDecimal by the shared converter. Net, gross, VAT
                            // value and the six cost fields below all follow this pattern.
                            _tmpNet = getDecimalConverter().fromDouble(_tmp_3);
                            final Double _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfGross)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getDouble(_cursorIndexOfGross);
                            }
                            final BigDecimal _tmpGross;
                            _tmpGross = getDecimalConverter().fromDouble(_tmp_4);
                            final Double _tmp_5;
                            if (_cursor.isNull(_cursorIndexOfVatValue)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = _cursor.getDouble(_cursorIndexOfVatValue);
                            }
                            final BigDecimal _tmpVatValue;
                            _tmpVatValue = getDecimalConverter().fromDouble(_tmp_5);
                            final Integer _tmpVatLevel;
                            if (_cursor.isNull(_cursorIndexOfVatLevel)) {
                                _tmpVatLevel = null;
                            } else {
                                _tmpVatLevel = _cursor.getInt(_cursorIndexOfVatLevel);
                            }
                            final Integer _tmpMinutePriceDurationInSeconds;
                            if (_cursor.isNull(_cursorIndexOfMinutePriceDurationInSeconds)) {
                                _tmpMinutePriceDurationInSeconds = null;
                            } else {
                                _tmpMinutePriceDurationInSeconds = _cursor.getInt(_cursorIndexOfMinutePriceDurationInSeconds);
                            }
                            final String _tmpCurrency;
                            if (_cursor.isNull(_cursorIndexOfCurrency)) {
                                _tmpCurrency = null;
                            } else {
                                _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                            }
                            final String _tmpPaymentName;
                            if (_cursor.isNull(_cursorIndexOfPaymentName)) {
                                _tmpPaymentName = null;
                            } else {
                                _tmpPaymentName = _cursor.getString(_cursorIndexOfPaymentName);
                            }
                            final PaymentType _tmpPaymentType;
                            // The payment type text is read without an isNull check and decoded by
                            // exact name. Any stored text outside the four known names makes
                            // decodePaymentType throw, and that error ends the Flowable.
                            _tmpPaymentType = ChargingSessionDaoImpl2.this.decodePaymentType(_cursor.getString(_cursorIndexOfPaymentType));
                            final SupportedCreditCardType _tmpPaymentCreditCardType;
                            final String _tmp_6;
                            if (_cursor.isNull(_cursorIndexOfPaymentCreditCardType)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = _cursor.getString(_cursorIndexOfPaymentCreditCardType);
                            }
                            // A NULL card-type column reaches the converter as null, and whatever
                            // the converter returns is put into the entity.
                            _tmpPaymentCreditCardType = getCreditCardTypeConverter().decode(_tmp_6);
                            final Double _tmp_7;
                            if (_cursor.isNull(_cursorIndexOfChargingSessionStartCost)) {
                                _tmp_7 = null;
                            } else {
                                _tmp_7 = _cursor.getDouble(_cursorIndexOfChargingSessionStartCost);
                            }
                            final BigDecimal _tmpChargingSessionStartCost;
                            _tmpChargingSessionStartCost = getDecimalConverter().fromDouble(_tmp_7);
                            final Double _tmp_8;
                            if (_cursor.isNull(_cursorIndexOfEnergyVolume)) {
                                _tmp_8 = null;
                            } else {
                                _tmp_8 = _cursor.getDouble(_cursorIndexOfEnergyVolume);
                            }
                            final BigDecimal _tmpEnergyVolume;
                            _tmpEnergyVolume = getDecimalConverter().fromDouble(_tmp_8);
                            final Double _tmp_9;
                            if (_cursor.isNull(_cursorIndexOfTimeCharged)) {
                                _tmp_9 = null;
                            } else {
                                _tmp_9 = _cursor.getDouble(_cursorIndexOfTimeCharged);
                            }
                            final BigDecimal _tmpTimeCharged;
                            _tmpTimeCharged = getDecimalConverter().fromDouble(_tmp_9);
                            final Double _tmp_10;
                            if (_cursor.isNull(_cursorIndexOfChargingSessionStartCostInclVAT)) {
                                _tmp_10 = null;
                            } else {
                                _tmp_10 = _cursor.getDouble(_cursorIndexOfChargingSessionStartCostInclVAT);
                            }
                            final BigDecimal _tmpChargingSessionStartCostInclVat;
                            _tmpChargingSessionStartCostInclVat = getDecimalConverter().fromDouble(_tmp_10);
                            final Double _tmp_11;
                            if (_cursor.isNull(_cursorIndexOfEnergyVolumeInclVAT)) {
                                _tmp_11 = null;
                            } else {
                                _tmp_11 = _cursor.getDouble(_cursorIndexOfEnergyVolumeInclVAT);
                            }
                            final BigDecimal _tmpEnergyVolumeInclVat;
                            _tmpEnergyVolumeInclVat = getDecimalConverter().fromDouble(_tmp_11);
                            final Double _tmp_12;
                            if (_cursor.isNull(_cursorIndexOfTimeChargedInclVAT)) {
                                _tmp_12 = null;
                            } else {
                                _tmp_12 = _cursor.getDouble(_cursorIndexOfTimeChargedInclVAT);
                            }
                            final BigDecimal _tmpTimeChargedInclVat;
                            _tmpTimeChargedInclVat = getDecimalConverter().fromDouble(_tmp_12);
                            final String _tmpReceiptNumber;
                            if (_cursor.isNull(_cursorIndexOfReceiptNumber)) {
                                _tmpReceiptNumber = null;
                            } else {
                                _tmpReceiptNumber = _cursor.getString(_cursorIndexOfReceiptNumber);
                            }
                            // The 26 values are passed positionally, in the same order as the
                            // insert column list. Reordering the entity constructor without
                            // changing this call would silently swap fields of the same type.
                            _item = new DatabaseHistoricalChargingSession(_tmpId,_tmpChargingPointDisplayName,_tmpOperatorName,_tmpAddress,_tmpCity,_tmpCountry,_tmpStartDate,_tmpStopDate,_tmpConsumptionInKwh,_tmpDurationInSeconds,_tmpNet,_tmpGross,_tmpVatValue,_tmpVatLevel,_tmpMinutePriceDurationInSeconds,_tmpCurrency,_tmpPaymentName,_tmpPaymentType,_tmpPaymentCreditCardType,_tmpChargingSessionStartCost,_tmpEnergyVolume,_tmpTimeCharged,_tmpChargingSessionStartCostInclVat,_tmpEnergyVolumeInclVat,_tmpTimeChargedInclVat,_tmpReceiptNumber);
                            _result.add(_item);
                        }
                        // This is reached only after every row is mapped, so a throw anywhere in
                        // the loop leaves the transaction to roll back in the outer finally block.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // The inner finally block closes the cursor before the outer one ends the
                        // transaction, so the cursor never outlives the transaction it was read
                        // in.
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            // Releases the pooled query once the callable is no longer reachable. It cannot be
            // released after each call, because every re-run of call binds to this same
            // _statement.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits the distinct payment method triples found in stored sessions. It re-emits, like
     * observeAllFavorites, whenever historical_charging_session is invalidated.
     */
    @Override
    public Flowable<List<ChargingSessionPaymentMethodPostInfo>> observeFavorites() {
        // DISTINCT compares all three columns together. For example, three sessions with type
        // CREDITCARD, the same name and the same card text give one triple, while a fourth with a
        // different card text gives a second one. In SQLite's descending order, NULL names sort
        // after all non-null names.
        final String _sql = "\n        SELECT DISTINCT paymentType, paymentName, paymentCreditCardType  \n        FROM historical_charging_session\n        ORDER BY paymentName DESC\n        ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The false argument means no transaction. The single cursor read is mapped directly.
        return RxRoom.createFlowable(__db, false, new String[]{"historical_charging_session"}, new Callable<List<ChargingSessionPaymentMethodPostInfo>>() {
            public List<ChargingSessionPaymentMethodPostInfo> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Positions are fixed rather than looked up by name. They must follow the
                    // SELECT list order (type, name, card type), so editing that list means
                    // editing these three constants too.
                    final int _columnIndexOfType = 0;
                    final int _columnIndexOfName = 1;
                    final int _columnIndexOfCreditCardType = 2;
                    final List<ChargingSessionPaymentMethodPostInfo> _result = new ArrayList<ChargingSessionPaymentMethodPostInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ChargingSessionPaymentMethodPostInfo _item;
                        final PaymentType _tmpType;
                        // As in the full-row reader, the type has no null check, and an unknown or
                        // NULL stored text makes decodePaymentType throw.
                        _tmpType = ChargingSessionDaoImpl2.this.decodePaymentType(_cursor.getString(_columnIndexOfType));
                        final String _tmpName;
                        if (_cursor.isNull(_columnIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_columnIndexOfName);
                        }
                        final SupportedCreditCardType _tmpCreditCardType;
                        final String _tmp;
                        if (_cursor.isNull(_columnIndexOfCreditCardType)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_columnIndexOfCreditCardType);
                        }
                        _tmpCreditCardType = getCreditCardTypeConverter().decode(_tmp);
                        // Only these three values are kept from each distinct row. Every other
                        // session field is left out of the emission.
                        _item = new ChargingSessionPaymentMethodPostInfo(_tmpType,_tmpName,_tmpCreditCardType);
                        _result.add(_item);
                    }
                    // An empty table, or one just cleared, yields an empty list rather than no
                    // emission.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Fetches the single most recent session whose paymentName and paymentType equal the
     * arguments. No other column is part of the filter.
     */
    @Override
    public Maybe<DatabaseHistoricalChargingSession> findByOperatorAndPayment(final String paymentName, final PaymentType paymentType) {
        // Combined with ORDER BY startDate DESC, LIMIT 1 keeps only the newest match. Which row
        // comes back among several with the same startDate is not fixed by the query.
        final String _sql = "\n        SELECT * FROM historical_charging_session\n        WHERE paymentName = ? \n        AND paymentType = ?\n        ORDER BY startDate DESC\n        LIMIT 1\n        ";
        // The query is acquired with room for two bind arguments, filled in order by the blocks
        // below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null name binds NULL. Since paymentName = NULL is never true in SQL, such a call
        // always ends in an empty Maybe.
        if (paymentName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, paymentName);
        }
        _argIndex = 2;
        // The type is encoded now, at call time, not at subscription. A null type therefore throws
        // NullPointerException from this method itself instead of reaching the Maybe as an error.
        _statement.bindString(_argIndex, encodePaymentType(paymentType));
        // The query runs on each subscription, on the subscribing thread, with the arguments bound
        // above. When call returns null, Maybe.fromCallable completes empty instead of emitting.
        return Maybe.fromCallable(new Callable<DatabaseHistoricalChargingSession>() {
            public DatabaseHistoricalChargingSession call() {
                // This is a one-shot read: there is no transaction and no table observation, so
                // later writes are not pushed to existing subscribers.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfChargingPointDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "chargingPointDisplayName");
                    final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                    final int _cursorIndexOfStopDate = CursorUtil.getColumnIndexOrThrow(_cursor, "stopDate");
                    final int _cursorIndexOfConsumptionInKwh = CursorUtil.getColumnIndexOrThrow(_cursor, "consumptionInKwh");
                    final int _cursorIndexOfDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInSeconds");
                    final int _cursorIndexOfNet = CursorUtil.getColumnIndexOrThrow(_cursor, "net");
                    final int _cursorIndexOfGross = CursorUtil.getColumnIndexOrThrow(_cursor, "gross");
                    final int _cursorIndexOfVatValue = CursorUtil.getColumnIndexOrThrow(_cursor, "vatValue");
                    final int _cursorIndexOfVatLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "vatLevel");
                    final int _cursorIndexOfMinutePriceDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "minutePriceDurationInSeconds");
                    final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
                    final int _cursorIndexOfPaymentName = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentName");
                    final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
                    final int _cursorIndexOfPaymentCreditCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentCreditCardType");
                    final int _cursorIndexOfChargingSessionStartCost = CursorUtil.getColumnIndexOrThrow(_cursor, "chargingSessionStartCost");
                    final int _cursorIndexOfEnergyVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "energyVolume");
                    final int _cursorIndexOfTimeCharged = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCharged");
                    final int _cursorIndexOfChargingSessionStartCostInclVAT = CursorUtil.getColumnIndexOrThrow(_cursor, "chargingSessionStartCostInclVAT");
                    final int _cursorIndexOfEnergyVolumeInclVAT = CursorUtil.getColumnIndexOrThrow(_cursor, "energyVolumeInclVAT");
                    final int _cursorIndexOfTimeChargedInclVAT = CursorUtil.getColumnIndexOrThrow(_cursor, "timeChargedInclVAT");
                    final int _cursorIndexOfReceiptNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptNumber");
                    final DatabaseHistoricalChargingSession _result;
                    // moveToFirst returns false on an empty result. _result is then null, which
                    // the Maybe turns into plain completion.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpChargingPointDisplayName;
                        if (_cursor.isNull(_cursorIndexOfChargingPointDisplayName)) {
                            _tmpChargingPointDisplayName = null;
                        } else {
                            _tmpChargingPointDisplayName = _cursor.getString(_cursorIndexOfChargingPointDisplayName);
                        }
                        final String _tmpOperatorName;
                        if (_cursor.isNull(_cursorIndexOfOperatorName)) {
                            _tmpOperatorName = null;
                        } else {
                            _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
                        }
                        final String _tmpAddress;
                        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        final String _tmpCity;
                        if (_cursor.isNull(_cursorIndexOfCity)) {
                            _tmpCity = null;
                        } else {
                            _tmpCity = _cursor.getString(_cursorIndexOfCity);
                        }
                        final String _tmpCountry;
                        if (_cursor.isNull(_cursorIndexOfCountry)) {
                            _tmpCountry = null;
                        } else {
                            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                        }
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfStartDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfStartDate);
                        }
                        final java.util.Date _tmpStartDate;
                        // The same non-null start date rule applies, but here the
                        // IllegalStateException surfaces as the Maybe's error.
                        final java.util.Date _tmp_1 = getDateConverter().fromTimestamp(_tmp);
                        if (_tmp_1 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        } else {
                            _tmpStartDate = _tmp_1;
                        }
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfStopDate)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfStopDate);
                        }
                        final java.util.Date _tmpStopDate;
                        _tmpStopDate = getDateConverter().fromTimestamp(_tmp_2);
                        final Float _tmpConsumptionInKwh;
                        if (_cursor.isNull(_cursorIndexOfConsumptionInKwh)) {
                            _tmpConsumptionInKwh = null;
                        } else {
                            _tmpConsumptionInKwh = _cursor.getFloat(_cursorIndexOfConsumptionInKwh);
                        }
                        final Integer _tmpDurationInSeconds;
                        if (_cursor.isNull(_cursorIndexOfDurationInSeconds)) {
                            _tmpDurationInSeconds = null;
                        } else {
                            _tmpDurationInSeconds = _cursor.getInt(_cursorIndexOfDurationInSeconds);
                        }
                        final Double _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfNet)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getDouble(_cursorIndexOfNet);
                        }
                        final BigDecimal _tmpNet;
                        _tmpNet = getDecimalConverter().fromDouble(_tmp_3);
                        final Double _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfGross)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getDouble(_cursorIndexOfGross);
                        }
                        final BigDecimal _tmpGross;
                        _tmpGross = getDecimalConverter().fromDouble(_tmp_4);
                        final Double _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfVatValue)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getDouble(_cursorIndexOfVatValue);
                        }
                        final BigDecimal _tmpVatValue;
                        _tmpVatValue = getDecimalConverter().fromDouble(_tmp_5);
                        final Integer _tmpVatLevel;
                        if (_cursor.isNull(_cursorIndexOfVatLevel)) {
                            _tmpVatLevel = null;
                        } else {
                            _tmpVatLevel = _cursor.getInt(_cursorIndexOfVatLevel);
                        }
                        final Integer _tmpMinutePriceDurationInSeconds;
                        if (_cursor.isNull(_cursorIndexOfMinutePriceDurationInSeconds)) {
                            _tmpMinutePriceDurationInSeconds = null;
                        } else {
                            _tmpMinutePriceDurationInSeconds = _cursor.getInt(_cursorIndexOfMinutePriceDurationInSeconds);
                        }
                        final String _tmpCurrency;
                        if (_cursor.isNull(_cursorIndexOfCurrency)) {
                            _tmpCurrency = null;
                        } else {
                            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                        }
                        final String _tmpPaymentName;
                        if (_cursor.isNull(_cursorIndexOfPaymentName)) {
                            _tmpPaymentName = null;
                        } else {
                            _tmpPaymentName = _cursor.getString(_cursorIndexOfPaymentName);
                        }
                        final PaymentType _tmpPaymentType;
                        // The stored type text must decode to one of the four constants. A row
                        // matched by the WHERE clause always does, because its paymentType equals
                        // text produced by encodePaymentType.
                        _tmpPaymentType = ChargingSessionDaoImpl2.this.decodePaymentType(_cursor.getString(_cursorIndexOfPaymentType));
                        final SupportedCreditCardType _tmpPaymentCreditCardType;
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfPaymentCreditCardType)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfPaymentCreditCardType);
                        }
                        _tmpPaymentCreditCardType = getCreditCardTypeConverter().decode(_tmp_6);
                        final Double _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfChargingSessionStartCost)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getDouble(_cursorIndexOfChargingSessionStartCost);
                        }
                        final BigDecimal _tmpChargingSessionStartCost;
                        _tmpChargingSessionStartCost = getDecimalConverter().fromDouble(_tmp_7);
                        final Double _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfEnergyVolume)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getDouble(_cursorIndexOfEnergyVolume);
                        }
                        final BigDecimal _tmpEnergyVolume;
                        _tmpEnergyVolume = getDecimalConverter().fromDouble(_tmp_8);
                        final Double _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfTimeCharged)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getDouble(_cursorIndexOfTimeCharged);
                        }
                        final BigDecimal _tmpTimeCharged;
                        _tmpTimeCharged = getDecimalConverter().fromDouble(_tmp_9);
                        final Double _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfChargingSessionStartCostInclVAT)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getDouble(_cursorIndexOfChargingSessionStartCostInclVAT);
                        }
                        final BigDecimal _tmpChargingSessionStartCostInclVat;
                        _tmpChargingSessionStartCostInclVat = getDecimalConverter().fromDouble(_tmp_10);
                        final Double _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfEnergyVolumeInclVAT)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getDouble(_cursorIndexOfEnergyVolumeInclVAT);
                        }
                        final BigDecimal _tmpEnergyVolumeInclVat;
                        _tmpEnergyVolumeInclVat = getDecimalConverter().fromDouble(_tmp_11);
                        final Double _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfTimeChargedInclVAT)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getDouble(_cursorIndexOfTimeChargedInclVAT);
                        }
                        final BigDecimal _tmpTimeChargedInclVat;
                        _tmpTimeChargedInclVat = getDecimalConverter().fromDouble(_tmp_12);
                        final String _tmpReceiptNumber;
                        if (_cursor.isNull(_cursorIndexOfReceiptNumber)) {
                            _tmpReceiptNumber = null;
                        } else {
                            _tmpReceiptNumber = _cursor.getString(_cursorIndexOfReceiptNumber);
                        }
                        // The row is built positionally with the same 26-argument order as in the
                        // list reader and the insert.
                        _result = new DatabaseHistoricalChargingSession(_tmpId,_tmpChargingPointDisplayName,_tmpOperatorName,_tmpAddress,_tmpCity,_tmpCountry,_tmpStartDate,_tmpStopDate,_tmpConsumptionInKwh,_tmpDurationInSeconds,_tmpNet,_tmpGross,_tmpVatValue,_tmpVatLevel,_tmpMinutePriceDurationInSeconds,_tmpCurrency,_tmpPaymentName,_tmpPaymentType,_tmpPaymentCreditCardType,_tmpChargingSessionStartCost,_tmpEnergyVolume,_tmpTimeCharged,_tmpChargingSessionStartCostInclVat,_tmpEnergyVolumeInclVat,_tmpTimeChargedInclVat,_tmpReceiptNumber);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the two-argument query to Room's pool once the callable is collected.
            // Resubscribing before then reuses the same bound statement.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Works like findByOperatorAndPayment, with an extra equality filter on the stored card-type
     * text, so only the newest session paid by that name, type and card type is returned.
     */
    @Override
    public Maybe<DatabaseHistoricalChargingSession> findByOperatorPaymentAndCard(final String paymentName,
                                                                                 final PaymentType paymentType,
                                                                                 final SupportedCreditCardType creditCardType) {
        // Three placeholders: the name, the type and the card-type text, bound in that order
        // below.
        final String _sql = "\n        SELECT * FROM historical_charging_session\n        WHERE paymentName = ? \n        AND paymentType = ?\n        AND paymentCreditCardType = ?\n        ORDER BY startDate DESC\n        LIMIT 1\n        ";
        // The pooled query is sized for the three arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (paymentName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, paymentName);
        }
        _argIndex = 2;
        // As in the two-argument query, a null payment type throws here, when the method is
        // called.
        _statement.bindString(_argIndex, encodePaymentType(paymentType));
        _argIndex = 3;
        // The field is used directly instead of through the getter, but it is the same converter
        // instance that encoded card types on insert, so the text compared here matches what was
        // stored.
        final String _tmp = creditCardTypeConverter.encode(creditCardType);
        // If the card type encodes to null, NULL is bound, the equality can never hold, and the
        // Maybe completes empty even when a session was saved with a NULL card column.
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        // On each subscription this re-runs the three-argument query, maps at most one row, and
        // completes empty when no session matches.
        return Maybe.fromCallable(new Callable<DatabaseHistoricalChargingSession>() {
            public DatabaseHistoricalChargingSession call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfChargingPointDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "chargingPointDisplayName");
                    final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                    final int _cursorIndexOfStopDate = CursorUtil.getColumnIndexOrThrow(_cursor, "stopDate");
                    final int _cursorIndexOfConsumptionInKwh = CursorUtil.getColumnIndexOrThrow(_cursor, "consumptionInKwh");
                    final int _cursorIndexOfDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInSeconds");
                    final int _cursorIndexOfNet = CursorUtil.getColumnIndexOrThrow(_cursor, "net");
                    final int _cursorIndexOfGross = CursorUtil.getColumnIndexOrThrow(_cursor, "gross");
                    final int _cursorIndexOfVatValue = CursorUtil.getColumnIndexOrThrow(_cursor, "vatValue");
                    final int _cursorIndexOfVatLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "vatLevel");
                    final int _cursorIndexOfMinutePriceDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "minutePriceDurationInSeconds");
                    final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
                    final int _cursorIndexOfPaymentName = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentName");
                    final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
                    final int _cursorIndexOfPaymentCreditCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentCreditCardType");
                    final int _cursorIndexOfChargingSessionStartCost = CursorUtil.getColumnIndexOrThrow(_cursor, "chargingSessionStartCost");
                    final int _cursorIndexOfEnergyVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "energyVolume");
                    final int _cursorIndexOfTimeCharged = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCharged");
                    final int _cursorIndexOfChargingSessionStartCostInclVAT = CursorUtil.getColumnIndexOrThrow(_cursor, "chargingSessionStartCostInclVAT");
                    final int _cursorIndexOfEnergyVolumeInclVAT = CursorUtil.getColumnIndexOrThrow(_cursor, "energyVolumeInclVAT");
                    final int _cursorIndexOfTimeChargedInclVAT = CursorUtil.getColumnIndexOrThrow(_cursor, "timeChargedInclVAT");
                    final int _cursorIndexOfReceiptNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptNumber");
                    final DatabaseHistoricalChargingSession _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpChargingPointDisplayName;
                        if (_cursor.isNull(_cursorIndexOfChargingPointDisplayName)) {
                            _tmpChargingPointDisplayName = null;
                        } else {
                            _tmpChargingPointDisplayName = _cursor.getString(_cursorIndexOfChargingPointDisplayName);
                        }
                        final String _tmpOperatorName;
                        if (_cursor.isNull(_cursorIndexOfOperatorName)) {
                            _tmpOperatorName = null;
                        } else {
                            _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
                        }
                        final String _tmpAddress;
                        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        final String _tmpCity;
                        if (_cursor.isNull(_cursorIndexOfCity)) {
                            _tmpCity = null;
                        } else {
                            _tmpCity = _cursor.getString(_cursorIndexOfCity);
                        }
                        final String _tmpCountry;
                        if (_cursor.isNull(_cursorIndexOfCountry)) {
                            _tmpCountry = null;
                        } else {
                            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                        }
                        // The name _tmp already holds the encoded card argument, so the numbered
                        // locals in this block sit one step higher than in
                        // findByOperatorAndPayment. The column-to-field mapping is the same.
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfStartDate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfStartDate);
                        }
                        final java.util.Date _tmpStartDate;
                        final java.util.Date _tmp_2 = getDateConverter().fromTimestamp(_tmp_1);
                        // A missing or unconvertible start date throws IllegalStateException,
                        // which reaches the subscriber as the Maybe's error.
                        if (_tmp_2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        } else {
                            _tmpStartDate = _tmp_2;
                        }
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfStopDate)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfStopDate);
                        }
                        final java.util.Date _tmpStopDate;
                        _tmpStopDate = getDateConverter().fromTimestamp(_tmp_3);
                        final Float _tmpConsumptionInKwh;
                        if (_cursor.isNull(_cursorIndexOfConsumptionInKwh)) {
                            _tmpConsumptionInKwh = null;
                        } else {
                            _tmpConsumptionInKwh = _cursor.getFloat(_cursorIndexOfConsumptionInKwh);
                        }
                        final Integer _tmpDurationInSeconds;
                        if (_cursor.isNull(_cursorIndexOfDurationInSeconds)) {
                            _tmpDurationInSeconds = null;
                        } else {
                            _tmpDurationInSeconds = _cursor.getInt(_cursorIndexOfDurationInSeconds);
                        }
                        final Double _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfNet)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getDouble(_cursorIndexOfNet);
                        }
                        final BigDecimal _tmpNet;
                        _tmpNet = getDecimalConverter().fromDouble(_tmp_4);
                        final Double _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfGross)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getDouble(_cursorIndexOfGross);
                        }
                        final BigDecimal _tmpGross;
                        _tmpGross = getDecimalConverter().fromDouble(_tmp_5);
                        final Double _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfVatValue)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getDouble(_cursorIndexOfVatValue);
                        }
                        final BigDecimal _tmpVatValue;
                        _tmpVatValue = getDecimalConverter().fromDouble(_tmp_6);
                        final Integer _tmpVatLevel;
                        if (_cursor.isNull(_cursorIndexOfVatLevel)) {
                            _tmpVatLevel = null;
                        } else {
                            _tmpVatLevel = _cursor.getInt(_cursorIndexOfVatLevel);
                        }
                        final Integer _tmpMinutePriceDurationInSeconds;
                        if (_cursor.isNull(_cursorIndexOfMinutePriceDurationInSeconds)) {
                            _tmpMinutePriceDurationInSeconds = null;
                        } else {
                            _tmpMinutePriceDurationInSeconds = _cursor.getInt(_cursorIndexOfMinutePriceDurationInSeconds);
                        }
                        final String _tmpCurrency;
                        if (_cursor.isNull(_cursorIndexOfCurrency)) {
                            _tmpCurrency = null;
                        } else {
                            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                        }
                        final String _tmpPaymentName;
                        if (_cursor.isNull(_cursorIndexOfPaymentName)) {
                            _tmpPaymentName = null;
                        } else {
                            _tmpPaymentName = _cursor.getString(_cursorIndexOfPaymentName);
                        }
                        final PaymentType _tmpPaymentType;
                        // The type is decoded from the row, not taken from the argument. Any
                        // stored text other than the four known names still throws.
                        _tmpPaymentType = ChargingSessionDaoImpl2.this.decodePaymentType(_cursor.getString(_cursorIndexOfPaymentType));
                        final SupportedCreditCardType _tmpPaymentCreditCardType;
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfPaymentCreditCardType)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfPaymentCreditCardType);
                        }
                        // The card type is decoded back through the converter, so the entity holds
                        // the converter's value, not the caller's argument object.
                        _tmpPaymentCreditCardType = getCreditCardTypeConverter().decode(_tmp_7);
                        final Double _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfChargingSessionStartCost)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getDouble(_cursorIndexOfChargingSessionStartCost);
                        }
                        final BigDecimal _tmpChargingSessionStartCost;
                        _tmpChargingSessionStartCost = getDecimalConverter().fromDouble(_tmp_8);
                        final Double _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfEnergyVolume)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getDouble(_cursorIndexOfEnergyVolume);
                        }
                        final BigDecimal _tmpEnergyVolume;
                        _tmpEnergyVolume = getDecimalConverter().fromDouble(_tmp_9);
                        final Double _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfTimeCharged)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getDouble(_cursorIndexOfTimeCharged);
                        }
                        final BigDecimal _tmpTimeCharged;
                        _tmpTimeCharged = getDecimalConverter().fromDouble(_tmp_10);
                        final Double _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfChargingSessionStartCostInclVAT)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getDouble(_cursorIndexOfChargingSessionStartCostInclVAT);
                        }
                        final BigDecimal _tmpChargingSessionStartCostInclVat;
                        _tmpChargingSessionStartCostInclVat = getDecimalConverter().fromDouble(_tmp_11);
                        final Double _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfEnergyVolumeInclVAT)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getDouble(_cursorIndexOfEnergyVolumeInclVAT);
                        }
                        final BigDecimal _tmpEnergyVolumeInclVat;
                        _tmpEnergyVolumeInclVat = getDecimalConverter().fromDouble(_tmp_12);
                        final Double _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfTimeChargedInclVAT)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getDouble(_cursorIndexOfTimeChargedInclVAT);
                        }
                        final BigDecimal _tmpTimeChargedInclVat;
                        _tmpTimeChargedInclVat = getDecimalConverter().fromDouble(_tmp_13);
                        final String _tmpReceiptNumber;
                        if (_cursor.isNull(_cursorIndexOfReceiptNumber)) {
                            _tmpReceiptNumber = null;
                        } else {
                            _tmpReceiptNumber = _cursor.getString(_cursorIndexOfReceiptNumber);
                        }
                        // The same positional constructor call as the other readers. Any change to
                        // the entity's parameter order must be repeated in all three places.
                        _result = new DatabaseHistoricalChargingSession(_tmpId,_tmpChargingPointDisplayName,_tmpOperatorName,_tmpAddress,_tmpCity,_tmpCountry,_tmpStartDate,_tmpStopDate,_tmpConsumptionInKwh,_tmpDurationInSeconds,_tmpNet,_tmpGross,_tmpVatValue,_tmpVatLevel,_tmpMinutePriceDurationInSeconds,_tmpCurrency,_tmpPaymentName,_tmpPaymentType,_tmpPaymentCreditCardType,_tmpChargingSessionStartCost,_tmpEnergyVolume,_tmpTimeCharged,_tmpChargingSessionStartCostInclVat,_tmpEnergyVolumeInclVat,_tmpTimeChargedInclVat,_tmpReceiptNumber);
                    } else {
                        // No matching row leaves _result null, which Maybe.fromCallable reports as
                        // an empty completion.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the three-argument query back to Room's pool once the callable is no longer
            // referenced.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns the shared field. Every bind and read path reaches the date converter through this
     * getter, so they all use one instance.
     */
    private DateConverter getDateConverter() {
        return dateConverter;
    }

    private BigDecimalConverter getDecimalConverter() {
        return decimalConverter;
    }

    /**
     * Returns the shared card-type converter used by the insert binding and all three readers.
     */
    private ChargingSessionStatusConverter getCreditCardTypeConverter() {
        return creditCardTypeConverter;
    }

    /**
     * Reports that no converter classes must be supplied from outside. All three converters used
     * here are created as fields of this class.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Maps each of the four PaymentType constants to its exact name, for example GOOGLE_PAY to
     * "GOOGLE_PAY". These strings are stored in paymentType and compared in the WHERE clauses, so
     * changing one would leave existing rows unmatched and undecodable.
     */
    private String encodePaymentType(final PaymentType _value) {
        final String _tmp;
        // A switch on a null enum throws NullPointerException before any case is tested. That is
        // why save and both find methods fail when the type is null.
        switch (_value) {
            case CHARGECARD:
                _tmp = "CHARGECARD";
                break;
            case ADYEN:
                _tmp = "ADYEN";
                break;
            case CREDITCARD:
                _tmp = "CREDITCARD";
                break;
            case GOOGLE_PAY:
                _tmp = "GOOGLE_PAY";
                break;
            // Any constant added to PaymentType without a case here throws
            // IllegalArgumentException. Saving or querying with such a type fails instead of
            // storing unknown text.
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
        return _tmp;
    }

    /**
     * The inverse of encodePaymentType. The match is exact and case-sensitive, so stored
     * "creditcard" would not decode, only "CREDITCARD". All three row readers call it on the raw
     * paymentType column.
     */
    private PaymentType decodePaymentType(final String _value) {
        final PaymentType _result;
        // Switching on a null String throws NullPointerException, so a NULL paymentType column
        // fails here in whichever reader reached it.
        switch (_value) {
            case "CHARGECARD":
                _result = PaymentType.CHARGECARD;
                break;
            case "ADYEN":
                _result = PaymentType.ADYEN;
                break;
            case "CREDITCARD":
                _result = PaymentType.CREDITCARD;
                break;
            case "GOOGLE_PAY":
                _result = PaymentType.GOOGLE_PAY;
                break;
            // Any other stored text throws IllegalArgumentException naming the value. That error
            // ends the current Flowable emission or the Maybe with an error.
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
        return _result;
    }
}
