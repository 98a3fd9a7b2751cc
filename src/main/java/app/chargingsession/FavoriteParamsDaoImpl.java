/*
 * Stores and reads favourite charging filters in the SQLite table favorite_params through Room.
 * The constructor builds three reusable statements on the shared RoomDatabase: an
 * insert-or-replace adapter, a filtered delete and a delete-all. Each write runs inside an
 * explicit transaction. The delete-all suspends the caller, while the insert and the filtered
 * delete block the calling thread. Reads return the whole table in one of two ways: as a Flowable
 * that re-queries whenever favorite_params changes, or as a one-shot suspending result. Both map
 * each row back to DatabaseFavoriteParams, decoding plug types with the same converter used on
 * insert.
 */
package app.chargingsession;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.charging.session.DatabaseFavoriteParams;

import com.norratia.core.model.chargingpoint.PlugType;
import com.norratia.core.model.location.Coordinates;

import app.database.converter.PlugTypeConverter;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteParamsDaoImpl implements ChargingSessionRepository {
  // Shared by every statement and query here. Each write wraps its work in beginTransaction and
  // endTransaction on this object.
  public final RoomDatabase database;

  // Turns the plug-type set into one column string on insert and back on read. updateSessionCost
  // compares against that string, so callers must pass the same encoding.
  public final PlugTypeConverter plugTypeConverter = new PlugTypeConverter();

  // Binds nine columns in the order of the INSERT column list, so placeholder positions 1 to 9
  // must stay in step with that list.
  public final EntityInsertionAdapter<DatabaseFavoriteParams> insertAdapter;

  // Reused across calls. acquire hands out the compiled statement and release returns it, so every
  // acquire must be paired with a release.
  public final SharedSQLiteStatement deleteFilterStatement;

  public final SharedSQLiteStatement deleteAllStatement;

  public FavoriteParamsDaoImpl(RoomDatabase __db) {
    this.database = __db;
      this.insertAdapter = new EntityInsertionAdapter<DatabaseFavoriteParams>(__db) {
        @Override
        public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh rowid, while a
        // non-zero id with OR REPLACE overwrites the row with that id. Example: id 0 inserts a new
        // row, and id 7 replaces row 7.
        return "INSERT OR REPLACE INTO `favorite_params` (`id`,`remoteId`,`operator`,`address`,`powerMin`,`powerMax`,`plugTypes`,`latitude`,`longitude`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
        public void bind(SupportSQLiteStatement stmt, DatabaseFavoriteParams value) {
        stmt.bindLong(1, value.getId());
        // remoteId, address and the encoded plug types may be null and are bound as SQL NULL.
        // operator is bound without such a check and is expected to be non-null.
        if (value.getRemoteId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRemoteId());
        }
        stmt.bindString(3, value.getOperator());
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
        stmt.bindLong(5, value.getPowerMin());
        stmt.bindLong(6, value.getPowerMax());
        // Encoded with the field converter so that the stored text matches what the reads decode
        // and what the filtered delete compares with =.
        final String _tmp = plugTypeConverter.fromPlugTypes(value.getPlugTypes());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        // Coordinates are split into two REAL columns. A null coordinates value throws a
        // NullPointerException here.
        final Coordinates _tmpCoordinates = value.getCoordinates();
        stmt.bindDouble(8, _tmpCoordinates.getLatitude());
        stmt.bindDouble(9, _tmpCoordinates.getLongitude());
      }
    };
      this.deleteFilterStatement = new SharedSQLiteStatement(__db) {
        @Override
        public String createQuery() {
        // Matches rows on exact operator, powerMax and encoded plugTypes, and allows latitude and
        // longitude to each differ by less than 3.5E-5. Example: a stored latitude of 48.85660 and
        // an argument of 48.85662 differ by 0.00002 and match, while 48.85670 differs by 0.0001
        // and does not.
        final String _query = ""
                + "\n        DELETE FROM favorite_params \n        WHERE operator=?\n            AND abs(latitude-?) < 3.5E-5\n            AND abs(longitude-?) < 3.5E-5\n            AND powerMax=?\n            AND plugTypes=?\n        ";
        return _query;
      }
    };
      this.deleteAllStatement = new SharedSQLiteStatement(__db) {
        @Override
        public String createQuery() {
        // No WHERE clause, so every favourite row is removed.
        final String _query = ""
                + "\n        DELETE FROM favorite_params \n        ";
        return _query;
      }
    };
  }

  @Override
  public Object getChargingSession(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Released in the outer finally so the shared statement goes back for reuse even when the
        // delete or the commit throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Without this call, endTransaction below would roll the delete back.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteAllStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public void saveSession(final DatabaseFavoriteParams params) {
    // Throws if called while a suspending transaction is active, since this method blocks and
    // opens its own transaction.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Writes one row with the adapter's insert-or-replace query, so an id of 0 creates a new row
      // and any other id replaces that row.
      this.insertAdapter.insert(params);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  // Removes (it does not update) the rows whose operator, powerMax and plugTypes equal the
  // arguments and whose coordinates lie within the tolerance of the DELETE query.
  @Override
  public void updateSessionCost(String operator, double latitude, double longitude, int maxPower,
      String plugTypes) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteFilterStatement.acquire();
    // Bound before the transaction opens, in the order of the DELETE placeholders: operator,
    // latitude, longitude, powerMax, plugTypes. plugTypes must be the converter's encoded string
    // because the SQL compares it with =.
    _stmt.bindString(1, operator);
    _stmt.bindDouble(2, latitude);
    _stmt.bindDouble(3, longitude);
    _stmt.bindLong(4, maxPower);
    _stmt.bindString(5, plugTypes);
    try {
      this.database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      // Returns the shared statement even if the delete throws, so later calls can acquire it.
      this.deleteFilterStatement.release(_stmt);
    }
  }

  @Override
  public Flowable<List<DatabaseFavoriteParams>> observeSessions() {
    final String _sql = "SELECT * FROM favorite_params";
    // Acquired once and reused for every re-query of this Flowable, so it is released in the
    // callable's finalize rather than after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(database, false, new String[]{
        "favorite_params"
    }, new Callable<List<DatabaseFavoriteParams>>() {
      @Override
      public List<DatabaseFavoriteParams> call() throws Exception {
        // The cursor is closed after each run, but the statement stays open for the next re-query.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are found by name, and a missing column throws. Renaming a column therefore
          // needs matching changes here and in removeSession.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfPowerMin = CursorUtil.getColumnIndexOrThrow(_cursor, "powerMin");
          final int _cursorIndexOfPowerMax = CursorUtil.getColumnIndexOrThrow(_cursor, "powerMax");
          final int _cursorIndexOfPlugTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "plugTypes");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          // Presized to the row count. An empty table yields an empty list, not null.
          final List<DatabaseFavoriteParams> _result = new ArrayList<DatabaseFavoriteParams>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DatabaseFavoriteParams _item;
            final long _tmpDatabaseId;
            _tmpDatabaseId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            }
            final String _tmpOperator;
            _tmpOperator = _cursor.getString(_cursorIndexOfOperator);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final int _tmpPowerMin;
            _tmpPowerMin = _cursor.getInt(_cursorIndexOfPowerMin);
            final int _tmpPowerMax;
            _tmpPowerMax = _cursor.getInt(_cursorIndexOfPowerMax);
            final Set<PlugType> _tmpPlugTypes;
            final String _tmp;
            // A NULL plugTypes column, or a string the converter maps to null, ends the whole read
            // with IllegalStateException, because DatabaseFavoriteParams requires a non-null set.
            if (_cursor.isNull(_cursorIndexOfPlugTypes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPlugTypes);
            }
            if (_tmp == null) {
              _tmpPlugTypes = null;
            } else {
              _tmpPlugTypes = plugTypeConverter.toPlugTypes(_tmp);
            }
            if (_tmpPlugTypes == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Set<? extends com.norratia.core.model.chargingpoint.PlugType>', but it was NULL.");
            }
            final Coordinates _tmpCoordinates;
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            // Rebuilds the value object from the two REAL columns written by the insert adapter.
            _tmpCoordinates = new Coordinates(_tmpLatitude, _tmpLongitude);
            _item = new DatabaseFavoriteParams(_tmpDatabaseId,_tmpRemoteId,_tmpOperator,_tmpAddress,_tmpPowerMin,_tmpPowerMax,_tmpPlugTypes,_tmpCoordinates);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releases the shared query when the callable is finalized, which can only happen once the
        // Flowable no longer holds it.
        _statement.release();
      }
    });
  }

  @Override
  public Object removeSession(Continuation<? super List<DatabaseFavoriteParams>> continuation) {
    final String _sql = "SELECT * FROM favorite_params";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<DatabaseFavoriteParams>>() {
      @Override
      public List<DatabaseFavoriteParams> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfPowerMin = CursorUtil.getColumnIndexOrThrow(_cursor, "powerMin");
          final int _cursorIndexOfPowerMax = CursorUtil.getColumnIndexOrThrow(_cursor, "powerMax");
          final int _cursorIndexOfPlugTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "plugTypes");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final List<DatabaseFavoriteParams> _result = new ArrayList<DatabaseFavoriteParams>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DatabaseFavoriteParams _item;
            final long _tmpDatabaseId;
            _tmpDatabaseId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            }
            final String _tmpOperator;
            _tmpOperator = _cursor.getString(_cursorIndexOfOperator);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final int _tmpPowerMin;
            _tmpPowerMin = _cursor.getInt(_cursorIndexOfPowerMin);
            final int _tmpPowerMax;
            _tmpPowerMax = _cursor.getInt(_cursorIndexOfPowerMax);
            final Set<PlugType> _tmpPlugTypes;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPlugTypes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPlugTypes);
            }
            if (_tmp == null) {
              _tmpPlugTypes = null;
            } else {
              _tmpPlugTypes = plugTypeConverter.toPlugTypes(_tmp);
            }
            if (_tmpPlugTypes == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Set<? extends com.norratia.core.model.chargingpoint.PlugType>', but it was NULL.");
            }
            final Coordinates _tmpCoordinates;
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _tmpCoordinates = new Coordinates(_tmpLatitude, _tmpLongitude);
            _item = new DatabaseFavoriteParams(_tmpDatabaseId,_tmpRemoteId,_tmpOperator,_tmpAddress,_tmpPowerMin,_tmpPowerMax,_tmpPlugTypes,_tmpCoordinates);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after the single run, unlike observeSessions, which keeps its query for
          // re-runs.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Empty because the plug-type converter is created directly as a field rather than supplied by
  // the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
