/*
 * Stores and reads charging-session rows in the reactive_charging_session table of a Room
 * database. The constructor prepares one insertion adapter and two reusable delete statements on
 * the same database, and insert, deleteByUuid and clear each run one of them inside their own
 * transaction. getAll returns a Flowable that reruns its SELECT whenever the table changes and
 * maps every row back into a DatabaseReactiveChargingSession. Booleans become 1/0 integers and the
 * type column passes through the shared converter. The column order written by bind and the column
 * names read by getAll must both match the table's schema.
 */
package app.chargingsession;

import android.database.Cursor;

import androidx.room.RxRoom;

import app.charging.session.DatabaseReactiveChargingSession;

import com.norratia.incharge.core.network.model.activesession.NetworkActiveSessionMatchedPaymentMethod;

import app.database.converter.ChargingSessionStatusConverter;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

public final class ChargingSessionDaoImpl3 implements MonitoredPointsDao {
  /**
   * Database on which all statements here are compiled and all transactions are opened.
   */
  public final RoomDatabase __db;

  /**
   * Single converter instance, used by bind to turn the payment-method type into a string and by
   * getAll to turn the stored string back.
   */
  public final ChargingSessionStatusConverter __converter = new ChargingSessionStatusConverter();

  public final EntityInsertionAdapter<DatabaseReactiveChargingSession> __insertionAdapterOfDatabaseReactiveChargingSession;

  /**
   * Reused compiled DELETE. Callers must acquire it and hand it back with release, as deleteByUuid
   * does.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByUuid;

  public final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Only builds the statement holders; their SQL comes from createQuery, and no SQL runs in this
   * constructor.
   */
  public ChargingSessionDaoImpl3(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseReactiveChargingSession = new EntityInsertionAdapter<DatabaseReactiveChargingSession>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a new row that collides with an existing one on a unique key
        // makes SQLite drop the old row and write this one, so inserting the same session again
        // updates it. The 21 placeholders are filled by bind in exactly this column order.
        return "INSERT OR REPLACE INTO `reactive_charging_session` (`sessionId`,`volume`,`lastUpdateTime`,`sessionStartTime`,`status`,`remoteStartStopAvailable`,`city`,`country`,`stationName`,`visualId`,`evseId`,`nameToDisplay`,`street`,`houseNumber`,`postalCode`,`cpo`,`stationUUID`,`pointUUID`,`canReportIssues`,`type`,`displayName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DatabaseReactiveChargingSession value) {
        statement.bindString(1, value.getSessionId());
        // volume is a nullable Float widened to a double for SQLite; for example, 12.5 is stored
        // as 12.5 and null stays NULL.
        if (value.getVolume() == null) {
          statement.bindNull(2);
        } else {
          statement.bindDouble(2, value.getVolume());
        }
        statement.bindString(3, value.getLastUpdateTime());
        statement.bindString(4, value.getSessionStartTime());
        statement.bindString(5, value.getStatus());
        // SQLite has no boolean type, so true is stored as 1 and false as 0; getAll reads any
        // nonzero value back as true.
        final int _tmp = value.getRemoteStartStopAvailable() ? 1 : 0;
        statement.bindLong(6, _tmp);
        if (value.getCity() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getCity());
        }
        if (value.getCountry() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCountry());
        }
        if (value.getStationName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getStationName());
        }
        if (value.getVisualId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getVisualId());
        }
        if (value.getEvseId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getEvseId());
        }
        if (value.getNameToDisplay() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getNameToDisplay());
        }
        if (value.getStreet() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getStreet());
        }
        if (value.getHouseNumber() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getHouseNumber());
        }
        if (value.getPostalCode() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getPostalCode());
        }
        if (value.getCpo() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getCpo());
        }
        if (value.getStationUUID() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getStationUUID());
        }
        if (value.getPointUUID() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getPointUUID());
        }
        final int _tmp_1 = value.getCanReportIssues() ? 1 : 0;
        statement.bindLong(19, _tmp_1);
        // The payment method type is stored in its string form.
        final String _tmp_2 = __converter.fromMatchedPaymentMethod(value.getType());
        // A null string from the converter is written as NULL, but getAll throws if the converter
        // cannot turn the stored value back into a non-null type.
        if (_tmp_2 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_2);
        }
        statement.bindString(21, value.getDisplayName());
      }
    };
    this.__preparedStmtOfDeleteByUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes rows whose sessionId equals the one argument, which deleteByUuid binds at index
        // 1.
        final String _query = "DELETE FROM reactive_charging_session WHERE sessionId= ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM reactive_charging_session";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DatabaseReactiveChargingSession type) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDatabaseReactiveChargingSession.insert(type);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByUuid(final String uuid) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts. The outer finally always
    // returns it through release, even if the delete throws, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUuid.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, uuid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByUuid.release(_stmt);
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flowable<List<DatabaseReactiveChargingSession>> getAll() {
    final String _sql = "SELECT * FROM reactive_charging_session";
    // The query takes no bound arguments, hence the count 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // true makes each run of the callable happen inside a transaction. The table name array tells
    // Room which table's changes should make the Flowable query again and emit a fresh list.
    return RxRoom.createFlowable(__db, true, new String[] {"reactive_charging_session"}, new Callable<List<DatabaseReactiveChargingSession>>() {
      @Override
      public List<DatabaseReactiveChargingSession> call() throws Exception {
        // Reading inside a transaction means all rows of one emission come from a single
        // consistent state of the table.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column indexes are looked up by name once before the loop. getColumnIndexOrThrow
            // fails at once if a column is missing, for example after a schema change that renamed
            // it.
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
            final int _cursorIndexOfSessionStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionStartTime");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfRemoteStartStopAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteStartStopAvailable");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfStationName = CursorUtil.getColumnIndexOrThrow(_cursor, "stationName");
            final int _cursorIndexOfVisualId = CursorUtil.getColumnIndexOrThrow(_cursor, "visualId");
            final int _cursorIndexOfEvseId = CursorUtil.getColumnIndexOrThrow(_cursor, "evseId");
            final int _cursorIndexOfNameToDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "nameToDisplay");
            final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
            final int _cursorIndexOfHouseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "houseNumber");
            final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
            final int _cursorIndexOfCpo = CursorUtil.getColumnIndexOrThrow(_cursor, "cpo");
            final int _cursorIndexOfStationUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "stationUUID");
            final int _cursorIndexOfPointUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "pointUUID");
            final int _cursorIndexOfCanReportIssues = CursorUtil.getColumnIndexOrThrow(_cursor, "canReportIssues");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
            // Sized to the row count, so the list does not grow while it fills; an empty table
            // yields an empty list, not null.
            final List<DatabaseReactiveChargingSession> _result = new ArrayList<DatabaseReactiveChargingSession>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DatabaseReactiveChargingSession _item;
              final String _tmpSessionId;
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
              final Float _tmpVolume;
              // Cursor getters cannot report NULL themselves, so isNull is checked first to keep a
              // missing volume as null rather than a number.
              if (_cursor.isNull(_cursorIndexOfVolume)) {
                _tmpVolume = null;
              } else {
                _tmpVolume = _cursor.getFloat(_cursorIndexOfVolume);
              }
              final String _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getString(_cursorIndexOfLastUpdateTime);
              final String _tmpSessionStartTime;
              _tmpSessionStartTime = _cursor.getString(_cursorIndexOfSessionStartTime);
              final String _tmpStatus;
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              final boolean _tmpRemoteStartStopAvailable;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfRemoteStartStopAvailable);
              // Any nonzero integer reads as true, the inverse of the 1/0 that bind writes.
              _tmpRemoteStartStopAvailable = _tmp != 0;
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
              final String _tmpStationName;
              if (_cursor.isNull(_cursorIndexOfStationName)) {
                _tmpStationName = null;
              } else {
                _tmpStationName = _cursor.getString(_cursorIndexOfStationName);
              }
              final String _tmpVisualId;
              if (_cursor.isNull(_cursorIndexOfVisualId)) {
                _tmpVisualId = null;
              } else {
                _tmpVisualId = _cursor.getString(_cursorIndexOfVisualId);
              }
              final String _tmpEvseId;
              if (_cursor.isNull(_cursorIndexOfEvseId)) {
                _tmpEvseId = null;
              } else {
                _tmpEvseId = _cursor.getString(_cursorIndexOfEvseId);
              }
              final String _tmpNameToDisplay;
              if (_cursor.isNull(_cursorIndexOfNameToDisplay)) {
                _tmpNameToDisplay = null;
              } else {
                _tmpNameToDisplay = _cursor.getString(_cursorIndexOfNameToDisplay);
              }
              final String _tmpStreet;
              if (_cursor.isNull(_cursorIndexOfStreet)) {
                _tmpStreet = null;
              } else {
                _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
              }
              final String _tmpHouseNumber;
              if (_cursor.isNull(_cursorIndexOfHouseNumber)) {
                _tmpHouseNumber = null;
              } else {
                _tmpHouseNumber = _cursor.getString(_cursorIndexOfHouseNumber);
              }
              final String _tmpPostalCode;
              if (_cursor.isNull(_cursorIndexOfPostalCode)) {
                _tmpPostalCode = null;
              } else {
                _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
              }
              final String _tmpCpo;
              if (_cursor.isNull(_cursorIndexOfCpo)) {
                _tmpCpo = null;
              } else {
                _tmpCpo = _cursor.getString(_cursorIndexOfCpo);
              }
              final String _tmpStationUUID;
              if (_cursor.isNull(_cursorIndexOfStationUUID)) {
                _tmpStationUUID = null;
              } else {
                _tmpStationUUID = _cursor.getString(_cursorIndexOfStationUUID);
              }
              final String _tmpPointUUID;
              if (_cursor.isNull(_cursorIndexOfPointUUID)) {
                _tmpPointUUID = null;
              } else {
                _tmpPointUUID = _cursor.getString(_cursorIndexOfPointUUID);
              }
              final boolean _tmpCanReportIssues;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfCanReportIssues);
              _tmpCanReportIssues = _tmp_1 != 0;
              final NetworkActiveSessionMatchedPaymentMethod _tmpType;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfType);
              }
              _tmpType = __converter.toMatchedPaymentMethod(_tmp_2);
              // A null type does not just skip the row: it throws, which fails the whole query.
              // Under RxJava that error ends this Flowable, so no later changes are emitted.
              if (_tmpType == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.norratia.incharge.core.network.model.activesession.NetworkActiveSessionMatchedPaymentMethod', but it was NULL.");
              }
              final String _tmpDisplayName;
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
              // Arguments follow the same order as the columns of the insert and must match the
              // entity constructor's parameter order.
              _item = new DatabaseReactiveChargingSession(_tmpSessionId,_tmpVolume,_tmpLastUpdateTime,_tmpSessionStartTime,_tmpStatus,_tmpRemoteStartStopAvailable,_tmpCity,_tmpCountry,_tmpStationName,_tmpVisualId,_tmpEvseId,_tmpNameToDisplay,_tmpStreet,_tmpHouseNumber,_tmpPostalCode,_tmpCpo,_tmpStationUUID,_tmpPointUUID,_tmpCanReportIssues,_tmpType,_tmpDisplayName);
              _result.add(_item);
            }
            // Marked successful only after every row has been mapped. A failure before this point
            // lets endTransaction roll back the read.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed in finally, so it is released even when mapping throws.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters have to be supplied from outside this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
