package app.chargingsession;

import com.norratia.core.model.chargingpoint.PlugType;

import java.util.Collections;
import java.util.List;

import app.charging.session.ChargingConnector;
import v6.j_2;
import v6.r_2;
import v6.x_2;
import database.sqlite.k_2;

public final class ChargingConnectorDaoImpl implements ChargingConnectorDao {
    public final r_2 database;

    public final j_2 insertAdapter;

    public final x_2 deleteByIdStatement;

    public final x_2 deleteByUuidStatement;

    public ChargingConnectorDaoImpl(final r_2 database) {
        this.database = database;
        this.insertAdapter = new j_2(database) {
            @Override
            public String e() {
                // OR REPLACE overwrites a row with the same id instead of failing, so inserting
                // again acts as an update.
                return "INSERT OR REPLACE INTO `charging_connector` (`id`,`chargingPointUUID`,`power`,`plugType`) VALUES (?,?,?,?)";
            }

            @Override
            public void i(k_2 stmt, Object value) {
                bind(stmt, (ChargingConnector) value);
            }

            // Parameter indexes 1 to 4 must follow the column order in the INSERT above.
            public void bind(k_2 stmt, ChargingConnector value) {
                stmt.K(1, value.getId());
                stmt.s(2, value.getChargingPointUUID());
                stmt.K(3, value.getPower());
                // Stored as the constant name; a null plug type makes the switch throw
                // NullPointerException.
                final String _tmp = __PlugType_enumToString(value.getPlugType());
                stmt.s(4, _tmp);
            }
        };
        this.deleteByIdStatement = new x_2(database) {
            @Override
            public String e() {
                final String _query = "DELETE FROM charging_connector WHERE id = ?";
                return _query;
            }
        };
        this.deleteByUuidStatement = new x_2(database) {
            @Override
            public String e() {
                final String _query = "DELETE FROM charging_connector WHERE chargingPointUUID = ?";
                return _query;
            }
        };
    }

    public static List requiredTypeConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final ChargingConnector chargingConnector) {
        this.database.d();
        this.database.e();
        try {
            this.insertAdapter.j(chargingConnector);
            this.database.E();
        } finally {
            // Runs even when the insert throws, in which case E() is skipped.
            this.database.i();
        }
    }

    @Override
    public void deleteByChargingPointUUID(final String chargingPointUUID) {
        this.database.d();
        final k_2 _stmt = this.deleteByUuidStatement.b();
        _stmt.s(1, chargingPointUUID);
        // The parameter is bound before the try, and the outer finally passes the statement to h()
        // even if execution fails.
        try {
            this.database.e();
            try {
                _stmt.z();
                this.database.E();
            } finally {
                this.database.i();
            }
        } finally {
            this.deleteByUuidStatement.h(_stmt);
        }
    }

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
                // Any PlugType constant without a case here fails on insert.
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }
}
