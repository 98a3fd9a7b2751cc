/*
 * Writes charging connector rows to the charging_connector table through Room. The constructor
 * prepares an insert adapter and reusable delete statements tied to the given database. insert and
 * deleteByChargingPointUUID each run one statement inside their own transaction, so a failure is
 * rolled back rather than committed. The plug type is stored as text holding the enum constant's
 * name, produced by __PlugType_enumToString while the insert binds its values.
 */
package app.chargingsession;

import com.norratia.core.model.chargingpoint.PlugType;

import java.util.Collections;
import java.util.List;

import app.charging.session.ChargingConnector;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ChargingConnectorDaoImpl implements ChargingConnectorDao {
    public final RoomDatabase database;

    /**
     * Uses INSERT OR REPLACE, so inserting a connector whose id already exists overwrites that row
     * instead of failing.
     */
    public final EntityInsertionAdapter<ChargingConnector> insertAdapter;

    public final SharedSQLiteStatement deleteByIdStatement;

    public final SharedSQLiteStatement deleteByUuidStatement;

    public ChargingConnectorDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<ChargingConnector>(database) {
            @Override
            public String createQuery() {
                // Column order here fixes the bind indexes: id is 1, chargingPointUUID 2, power 3
                // and plugType 4.
                return "INSERT OR REPLACE INTO `charging_connector` (`id`,`chargingPointUUID`,`power`,`plugType`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ChargingConnector value) {
                stmt.bindLong(1, value.getId());
                stmt.bindString(2, value.getChargingPointUUID());
                stmt.bindLong(3, value.getPower());
                // A CCS connector binds the string "CCS" at index 4; a plug type outside the four
                // handled constants throws before the insert runs.
                final String _tmp = __PlugType_enumToString(value.getPlugType());
                stmt.bindString(4, _tmp);
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM charging_connector WHERE id = ?";
                return _query;
            }
        };
        // Compiled once and reused: acquire() hands out the statement and release() returns it for
        // the next call.
        this.deleteByUuidStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM charging_connector WHERE chargingPointUUID = ?";
                return _query;
            }
        };
    }

    /**
     * Empty because the plug type conversion is done inline by this class rather than by a
     * separate converter.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final ChargingConnector chargingConnector) {
        // Room's check that this blocking call is not made from inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(chargingConnector);
            this.database.setTransactionSuccessful();
        } finally {
            // Runs even when the insert throws, in which case setTransactionSuccessful() is skipped.
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteByChargingPointUUID(final String chargingPointUUID) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteByUuidStatement.acquire();
        // Binding happens before the try, so a bind failure leaves the acquired statement
        // unreleased and no transaction open.
        _stmt.bindString(1, chargingPointUUID);
        // The parameter is bound before the try, and the outer finally passes the statement to release()
        // even if execution fails.
        try {
            this.database.beginTransaction();
            try {
                // The affected row count is ignored, so a UUID with no matching rows deletes
                // nothing without error.
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteByUuidStatement.release(_stmt);
        }
    }

    public final String __PlugType_enumToString(final PlugType _value) {
        // Switching on a null PlugType throws NullPointerException rather than reaching the
        // default branch.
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
                // Reached only for constants other than TYPE_1, TYPE_2_MODE_3, CHADEMO and CCS.
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }
}
