/*
 * Holds Room schema migrations from version 1 to 4 and returns them as an array. Version 1 to 2
 * rebuilds monitored_charging_point with an autoincrement id. Version 2 to 3 adds subOperator to
 * charging_point. Version 3 to 4 adds two columns and then rebuilds charging_point with an
 * explicit final schema. The rebuilds use a create, copy, drop and rename sequence because SQLite
 * cannot change existing column definitions in place.
 */
package migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationList {

    /**
     * Room selects each step by its start and end versions, not by its position in this list.
     */
    val migrations = arrayListOf(
        Migration1To2(),
        Migration2To3(),
        Migration3To4(),
    )

    fun getMigrations(): Array<Migration> {
        // A new array is built on each call.
        return migrations.toTypedArray()
    }

    class Migration1To2 : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                """
                            CREATE TABLE monitored_charging_point_v2 (
                                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                                chargingPointUUID TEXT NOT NULL,
                                start INTEGER NULL,
                                stop INTEGER NULL
                                )
                                    """
            )
            // Only the three data columns are copied; id is left out, so AUTOINCREMENT gives the
            // existing rows fresh ids 1, 2, 3 and so on.
            database.execSQL(
                "INSERT INTO monitored_charging_point_v2(chargingPointUUID,start,stop) SELECT chargingPointUUID,start,stop FROM monitored_charging_point;"
            )
            // The old table must be dropped before the rename, because otherwise the target name
            // would still be taken.
            database.execSQL("DROP TABLE monitored_charging_point;")
            database.execSQL("ALTER TABLE 'monitored_charging_point_v2' RENAME TO 'monitored_charging_point';")
        }
    }

    class Migration2To3 : Migration(2, 3) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                """
                            ALTER TABLE charging_point
                            ADD COLUMN subOperator TEXT DEFAULT ""
                            """
            )
        }
    }

    class Migration3To4 : Migration(3, 4) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Existing sessions receive 0 in the new column through its DEFAULT clause.
            db.execSQL(
                """
                            ALTER TABLE historical_charging_session
                            ADD COLUMN minutePriceDurationInSeconds INTEGER DEFAULT 0
                            """
            )
            db.execSQL(
                """
                            ALTER TABLE charging_point
                            ADD COLUMN priceComponents TEXT DEFAULT ""
                            """
            )
            // Recreate charging_point with the final schema and copy the existing rows over.
            db.execSQL("CREATE TABLE IF NOT EXISTS `charging_point_v2` (`uuid` TEXT NOT NULL, `stationUUID` TEXT, `status` TEXT NOT NULL, `operator` TEXT NOT NULL, `subOperator` TEXT, `remoteChargingPossible` INTEGER NOT NULL, `name` TEXT, `evseId` TEXT, `visualId` TEXT, " +
                    "`owner` TEXT, `currency` TEXT, `priceComponents` TEXT, `priceSession` REAL, `priceKwh` REAL, `priceMinute` REAL, `address` TEXT, `city` TEXT, `postalcode` TEXT, `country` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, " +
                    "`canReportIssues` INTEGER NOT NULL, PRIMARY KEY(`uuid`))"
            )
            // Columns are named on both sides, so the copy does not depend on column order in the
            // old table; the new table definition has no DEFAULT clauses for the columns the
            // ALTERs added.
            db.execSQL("INSERT INTO charging_point_v2(uuid,stationUUID,status,operator,subOperator,remoteChargingPossible,name,evseId,visualId,owner,currency,priceComponents,priceSession,priceKwh,priceMinute,address,city,postalcode,country,latitude,longitude,canReportIssues) SELECT uuid,stationUUID,status,operator,subOperator,remoteChargingPossible,name,evseId,visualId,owner,currency,priceComponents,priceSession,priceKwh,priceMinute,address,city,postalcode,country,latitude,longitude,canReportIssues FROM charging_point")
            db.execSQL("DROP TABLE charging_point")
            db.execSQL("ALTER TABLE 'charging_point_v2' RENAME TO 'charging_point';")
        }
    }
}
