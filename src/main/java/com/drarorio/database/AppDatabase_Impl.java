/*
 * Room database implementation that creates, opens, validates and clears a local SQLite store of
 * seven tables holding charging sessions (current, historical and reactive), charging points with
 * their connectors, favorite search parameters and monitored charging points. The open helper
 * built in createOpenHelper creates the tables on first use, checks on each open that every table
 * matches the expected column layout, and registers the connection with the invalidation tracker
 * so observers of those seven tables are notified of writes. DAO implementations are created
 * lazily, one per database instance, and shared by every caller through the volatile fields and
 * double-checked getters.
 */
package com.drarorio.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.chargingsession.ChargePointDao;
import app.chargingsession.ChargingConnectorDao;
import app.chargingsession.ChargingConnectorDaoImpl;
import app.chargingsession.ChargingConnectorRepository;
import app.chargingsession.ChargingPointDaoImpl;
import app.chargingsession.ChargingSessionDaoImpl;
import app.chargingsession.ChargingSessionDaoImpl2;
import app.chargingsession.ChargingSessionDaoImpl3;
import app.chargingsession.ChargingSessionRepository;
import app.chargingsession.FavoriteParamsDaoImpl;
import app.chargingsession.FavoriteParamsStore;
import app.chargingsession.FavouriteDao;
import app.chargingsession.MonitoredChargingPointDao;
import app.chargingsession.MonitoredPointsDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class: every getter hands out a DAO bound to this instance, and the schema
 * text in createAllTables, the column lists in onValidateSchema, the table list in
 * createInvalidationTracker and the DELETE list in clearAllTables all name the same seven tables
 * and must be kept in step when a table is added, renamed or dropped.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAO instance, null until getChargePointDao first runs; volatile so a thread that
     * reads it outside the lock sees a fully constructed object.
     */
    public volatile ChargePointDao chargePointDao;

    /**
     * Cached DAO for getSessionDao, typed as ChargingConnectorDao and filled with a
     * ChargingConnectorDaoImpl; stays null until the first call.
     */
    public volatile ChargingConnectorDao sessionDao;

    /**
     * Cached DAO for getTariffDao, typed as ChargingConnectorRepository and filled with a
     * ChargingSessionDaoImpl on first request.
     */
    public volatile ChargingConnectorRepository tariffDao;

    /**
     * Cached DAO for getPaymentDao, typed as ChargingSessionRepository and filled with a
     * FavoriteParamsDaoImpl on first request.
     */
    public volatile ChargingSessionRepository paymentDao;

    /**
     * Cached DAO for getReceiptDao, typed as FavoriteParamsStore and filled with a
     * ChargingSessionDaoImpl2 on first request.
     */
    public volatile FavoriteParamsStore receiptDao;

    /**
     * Cached DAO for getFavouriteDao, typed as FavouriteDao and filled with a
     * MonitoredChargingPointDao on first request.
     */
    public volatile FavouriteDao favouriteDao;

    /**
     * Cached DAO for getUserDao, typed as MonitoredPointsDao and filled with a
     * ChargingSessionDaoImpl3 on first request.
     */
    public volatile MonitoredPointsDao userDao;

    /**
     * Returns the single ChargingConnectorDao for this database, building it on first use with
     * double-checked locking: the unlocked read avoids taking the monitor once the field is set,
     * and the second check inside the lock stops two threads that both saw null from each building
     * an instance.
     */
    @Override
    public ChargingConnectorDao getSessionDao() {
        if (sessionDao != null) {
            return sessionDao;
        } else {
            // Locks on the database object itself, so all seven getters share one monitor and a
            // slow first construction in one getter briefly blocks first calls to the others.
            synchronized(this) {
                // Re-checked under the lock because another thread may have assigned the field
                // between the unlocked read and acquiring the monitor.
                if(sessionDao == null) {
                    sessionDao = new ChargingConnectorDaoImpl(this);
                }
                // Returned from inside the lock so the caller gets the value this thread saw or
                // wrote, not a re-read of the field.
                return sessionDao;
            }
        }
    }

    /**
     * Same lazy, double-checked pattern as getSessionDao, producing one ChargingPointDaoImpl bound
     * to this database for all callers.
     */
    @Override
    public ChargePointDao getChargePointDao() {
        if (chargePointDao != null) {
            return chargePointDao;
        } else {
            synchronized(this) {
                if(chargePointDao == null) {
                    chargePointDao = new ChargingPointDaoImpl(this);
                }
                return chargePointDao;
            }
        }
    }

    /**
     * Same lazy, double-checked pattern; the declared return type is ChargingConnectorRepository
     * while the object built is a ChargingSessionDaoImpl, and getRequiredTypeConverters pairs the
     * same two types.
     */
    @Override
    public ChargingConnectorRepository getTariffDao() {
        if (tariffDao != null) {
            return tariffDao;
        } else {
            synchronized(this) {
                if(tariffDao == null) {
                    tariffDao = new ChargingSessionDaoImpl(this);
                }
                return tariffDao;
            }
        }
    }

    /**
     * Same lazy, double-checked pattern; the ChargingSessionRepository returned here is a
     * FavoriteParamsDaoImpl, matching the pairing in getRequiredTypeConverters.
     */
    @Override
    public ChargingSessionRepository getPaymentDao() {
        if (paymentDao != null) {
            return paymentDao;
        } else {
            synchronized(this) {
                if(paymentDao == null) {
                    paymentDao = new FavoriteParamsDaoImpl(this);
                }
                return paymentDao;
            }
        }
    }

    /**
     * Same lazy, double-checked pattern; the FavoriteParamsStore returned here is a
     * ChargingSessionDaoImpl2.
     */
    @Override
    public FavoriteParamsStore getReceiptDao() {
        if (receiptDao != null) {
            return receiptDao;
        } else {
            synchronized(this) {
                if(receiptDao == null) {
                    receiptDao = new ChargingSessionDaoImpl2(this);
                }
                return receiptDao;
            }
        }
    }

    /**
     * Same lazy, double-checked pattern; the FavouriteDao returned here is a
     * MonitoredChargingPointDao.
     */
    @Override
    public FavouriteDao getFavouriteDao() {
        if (favouriteDao != null) {
            return favouriteDao;
        } else {
            synchronized(this) {
                if(favouriteDao == null) {
                    favouriteDao = new MonitoredChargingPointDao(this);
                }
                return favouriteDao;
            }
        }
    }

    /**
     * Same lazy, double-checked pattern; the MonitoredPointsDao returned here is a
     * ChargingSessionDaoImpl3.
     */
    @Override
    public MonitoredPointsDao getUserDao() {
        if (userDao != null) {
            return userDao;
        } else {
            synchronized(this) {
                if(userDao == null) {
                    userDao = new ChargingSessionDaoImpl3(this);
                }
                return userDao;
            }
        }
    }

    /**
     * Builds the tracker Room uses to tell observers which tables changed after a write; only the
     * seven table names passed here can be observed, so a new table must be added to this list
     * too.
     */
    @Override
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because no table has an FTS shadow table and no database view is
        // declared; a capacity of 0 reflects that nothing is ever put into them.
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        // Table names must match the CREATE TABLE names exactly, since the tracker resolves
        // observed names against the live schema when the connection opens.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "reactive_charging_session","historical_charging_session","charging_session","charging_point","charging_connector","favorite_params","monitored_charging_point");
    }

    /**
     * Wraps schema creation, migration hooks and validation in a RoomOpenHelper, then asks the
     * configured factory for the actual SQLite open helper with that wrapper as its callback, so
     * every open of the database file goes through the delegate below.
     */
    @Override
    @NonNull
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // The 4 passed to the delegate is the schema version; opening a file that records another
        // version makes Room look for migrations or, if allowed, call dropAllTables and
        // createAllTables.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Columns marked NOT NULL here must carry notNull true in onValidateSchema, and
                // the key column must have primary key position 1 there; any mismatch between this
                // text and those descriptions makes validation fail on the next open.
                db.execSQL("CREATE TABLE IF NOT EXISTS `reactive_charging_session` (`sessionId` TEXT NOT NULL, `volume` REAL, `lastUpdateTime` TEXT NOT NULL, `sessionStartTime` TEXT NOT NULL, `status` TEXT NOT NULL, `remoteStartStopAvailable` INTEGER NOT NULL, `city` TEXT, `country` TEXT, `stationName` TEXT, `visualId` TEXT, `evseId` TEXT, `nameToDisplay` TEXT, `street` TEXT, `houseNumber` TEXT, `postalCode` TEXT, `cpo` TEXT, `stationUUID` TEXT, `pointUUID` TEXT, `canReportIssues` INTEGER NOT NULL, `type` TEXT NOT NULL, `displayName` TEXT NOT NULL, PRIMARY KEY(`sessionId`))");
                // Dates here are INTEGER columns, so startDate and stopDate are stored as numbers,
                // unlike the TEXT time columns of reactive_charging_session.
                db.execSQL("CREATE TABLE IF NOT EXISTS `historical_charging_session` (`id` TEXT NOT NULL, `chargingPointDisplayName` TEXT, `operatorName` TEXT, `address` TEXT NOT NULL, `city` TEXT, `country` TEXT, `startDate` INTEGER NOT NULL, `stopDate` INTEGER, `consumptionInKwh` REAL, `durationInSeconds` INTEGER, `net` REAL, `gross` REAL, `vatValue` REAL, `vatLevel` INTEGER, `minutePriceDurationInSeconds` INTEGER, `currency` TEXT, `paymentName` TEXT, `paymentType` TEXT NOT NULL, `paymentCreditCardType` TEXT, `chargingSessionStartCost` REAL, `energyVolume` REAL, `timeCharged` REAL, `chargingSessionStartCostInclVAT` REAL, `energyVolumeInclVAT` REAL, `timeChargedInclVAT` REAL, `receiptNumber` TEXT, PRIMARY KEY(`id`))");
                // id is an INTEGER primary key without AUTOINCREMENT, so callers supply or reuse
                // ids; inserting an existing id collides with the key unless the DAO chooses a
                // conflict strategy.
                db.execSQL("CREATE TABLE IF NOT EXISTS `charging_session` (`id` INTEGER NOT NULL, `sessionId` TEXT NOT NULL, `chargingPointUUID` TEXT NOT NULL, `status` TEXT NOT NULL, `statusChangeReason` TEXT, `serverStartDate` INTEGER, `startDate` INTEGER, `endDate` INTEGER, `paymentHashToken` TEXT, `paymentType` TEXT, `paymentCreditCardType` TEXT, `paymentName` TEXT, `kwh` REAL, `duration` INTEGER, `cost` REAL, `taxAmount` REAL, `netAmount` REAL, `vatLevel` REAL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `charging_point` (`uuid` TEXT NOT NULL, `stationUUID` TEXT, `status` TEXT NOT NULL, `operator` TEXT NOT NULL, `subOperator` TEXT, `remoteChargingPossible` INTEGER NOT NULL, `name` TEXT, `evseId` TEXT, `visualId` TEXT, `owner` TEXT, `currency` TEXT, `priceComponents` TEXT, `priceSession` REAL, `priceKwh` REAL, `priceMinute` REAL, `address` TEXT, `city` TEXT, `postalcode` TEXT, `country` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `canReportIssues` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
                // Connectors refer to a charging point only through the chargingPointUUID text
                // column; no foreign key is declared, so deleting a charging point leaves its
                // connector rows in place.
                db.execSQL("CREATE TABLE IF NOT EXISTS `charging_connector` (`id` INTEGER NOT NULL, `chargingPointUUID` TEXT NOT NULL, `power` INTEGER NOT NULL, `plugType` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after rows
                // are deleted; validation still records id only as primary key position 1.
                db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_params` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteId` TEXT, `operator` TEXT NOT NULL, `address` TEXT, `powerMin` INTEGER NOT NULL, `powerMax` INTEGER NOT NULL, `plugTypes` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL)");
                // start and stop are nullable INTEGER columns, so a monitored point can exist with
                // either bound unset.
                db.execSQL("CREATE TABLE IF NOT EXISTS `monitored_charging_point` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chargingPointUUID` TEXT NOT NULL, `start` INTEGER, `stop` INTEGER)");
                // Room keeps its own bookkeeping table; row id 42 holds the identity hash it
                // compares against on later opens to detect a schema that no longer matches.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash written here is the same string passed as the delegate's identity hash
                // after the anonymous class; if they differ, Room treats the stored schema as
                // changed on the next open.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '56e6a8ad83c7f8f8b81cb69efe286d8b')");
            }

            // Drops every table for a destructive migration; room_master_table is not dropped
            // here, and createAllTables overwrites its hash row afterwards with INSERT OR REPLACE.
            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `reactive_charging_session`");
                db.execSQL("DROP TABLE IF EXISTS `historical_charging_session`");
                db.execSQL("DROP TABLE IF EXISTS `charging_session`");
                db.execSQL("DROP TABLE IF EXISTS `charging_point`");
                db.execSQL("DROP TABLE IF EXISTS `charging_connector`");
                db.execSQL("DROP TABLE IF EXISTS `favorite_params`");
                db.execSQL("DROP TABLE IF EXISTS `monitored_charging_point`");
                // mCallbacks is read into a local once so a concurrent change to the field does
                // not affect the loop; a null list means no callbacks were registered and nothing
                // is notified.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            // Runs only when the file is first created, after createAllTables, letting registered
            // callbacks seed data into the new tables.
            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            // Called on every open, after creation or migration has finished, so callbacks see a
            // schema that already passed validation.
            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // The live connection is stored before the tracker is initialised, because the
                // tracker issues its own statements on this database.
                mDatabase = db;
                // Sets up change tracking on this connection before user callbacks run, so writes
                // made inside an onOpen callback are already observed.
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            // No work is needed before migrations run.
            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            // After migrations, removes any FTS synchronisation triggers the migrated file still
            // carries, so they do not persist into the migrated schema.
            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Compares each of the seven tables against its expected layout in a fixed order and
            // returns a failure for the first mismatch, naming the table, its entity class and
            // both layouts; Room rejects the open on failure.
            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    @NonNull final SupportSQLiteDatabase db) {
                // Map capacity equals the column count, 21 here; each Column carries name, SQL
                // type, not-null flag, primary key position (1 for the key, 0 otherwise), default
                // value (null means none) and where the description came from.
                final HashMap<String, TableInfo.Column> _columnsReactiveChargingSession = new HashMap<String, TableInfo.Column>(21);
                // sessionId is the sole key, so its position is 1; a composite key would number
                // its columns 1, 2 and so on.
                _columnsReactiveChargingSession.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // volume is declared REAL without NOT NULL in the CREATE text, so notNull is false
                // here; declaring it NOT NULL in only one place fails validation.
                _columnsReactiveChargingSession.put("volume", new TableInfo.Column("volume", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReactiveChargingSession.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReactiveChargingSession.put("sessionStartTime", new TableInfo.Column("sessionStartTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReactiveChargingSession.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReactiveChargingSession.put("remoteStartStopAvailable", new TableInfo.Column("remoteStartStopAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReactiveChargingSession.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReactiveChargingSession.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReactiveChargingSession.put("stationName", new TableInfo.Column("stationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReactiveChargingSession.put("visualId", new TableInfo.Column("visualId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReactiveChargingSession.put("evseId", new TableInfo.Column("evseId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReactiveChargingSession.put("nameToDisplay", new TableInfo.Column("nameToDisplay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReactiveChargingSession.put("street", new TableInfo.Column("street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReactiveChargingSession.put("houseNumber", new TableInfo.Column("houseNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReactiveChargingSession.put("postalCode", new TableInfo.Column("postalCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReactiveChargingSession.put("cpo", new TableInfo.Column("cpo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReactiveChargingSession.put("stationUUID", new TableInfo.Column("stationUUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReactiveChargingSession.put("pointUUID", new TableInfo.Column("pointUUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReactiveChargingSession.put("canReportIssues", new TableInfo.Column("canReportIssues", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReactiveChargingSession.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReactiveChargingSession.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Empty foreign key and index sets mean the live table must also have none; adding
                // an index in SQL alone would make the comparison fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysReactiveChargingSession = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesReactiveChargingSession = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoReactiveChargingSession = new TableInfo("reactive_charging_session", _columnsReactiveChargingSession, _foreignKeysReactiveChargingSession, _indicesReactiveChargingSession);
                final TableInfo _existingReactiveChargingSession = TableInfo.read(db, "reactive_charging_session");
                // TableInfo equality covers the table name, columns, foreign keys and indices, so
                // an extra column or a changed type such as TEXT to INTEGER fails here.
                if (!_infoReactiveChargingSession.equals(_existingReactiveChargingSession)) {
                    return new RoomOpenHelper.ValidationResult(false, "reactive_charging_session(com.drarorio.database.model.DatabaseReactiveChargingSession).\n"
                            + " Expected:\n" + _infoReactiveChargingSession + "\n"
                            + " Found:\n" + _existingReactiveChargingSession);
                }
                // 26 columns; only id, address, startDate and paymentType are required, matching
                // the NOT NULL columns of the CREATE text.
                final HashMap<String, TableInfo.Column> _columnsHistoricalChargingSession = new HashMap<String, TableInfo.Column>(26);
                _columnsHistoricalChargingSession.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoricalChargingSession.put("chargingPointDisplayName", new TableInfo.Column("chargingPointDisplayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoricalChargingSession.put("operatorName", new TableInfo.Column("operatorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoricalChargingSession.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoricalChargingSession.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoricalChargingSession.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoricalChargingSession.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoricalChargingSession.put("stopDate", new TableInfo.Column("stopDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoricalChargingSession.put("consumptionInKwh", new TableInfo.Column("consumptionInKwh", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoricalChargingSession.put("durationInSeconds", new TableInfo.Column("durationInSeconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoricalChargingSession.put("net", new TableInfo.Column("net", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoricalChargingSession.put("gross", new TableInfo.Column("gross", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoricalChargingSession.put("vatValue", new TableInfo.Column("vatValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoricalChargingSession.put("vatLevel", new TableInfo.Column("vatLevel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoricalChargingSession.put("minutePriceDurationInSeconds", new TableInfo.Column("minutePriceDurationInSeconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoricalChargingSession.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoricalChargingSession.put("paymentName", new TableInfo.Column("paymentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoricalChargingSession.put("paymentType", new TableInfo.Column("paymentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoricalChargingSession.put("paymentCreditCardType", new TableInfo.Column("paymentCreditCardType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoricalChargingSession.put("chargingSessionStartCost", new TableInfo.Column("chargingSessionStartCost", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoricalChargingSession.put("energyVolume", new TableInfo.Column("energyVolume", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoricalChargingSession.put("timeCharged", new TableInfo.Column("timeCharged", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoricalChargingSession.put("chargingSessionStartCostInclVAT", new TableInfo.Column("chargingSessionStartCostInclVAT", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoricalChargingSession.put("energyVolumeInclVAT", new TableInfo.Column("energyVolumeInclVAT", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoricalChargingSession.put("timeChargedInclVAT", new TableInfo.Column("timeChargedInclVAT", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoricalChargingSession.put("receiptNumber", new TableInfo.Column("receiptNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHistoricalChargingSession = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHistoricalChargingSession = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHistoricalChargingSession = new TableInfo("historical_charging_session", _columnsHistoricalChargingSession, _foreignKeysHistoricalChargingSession, _indicesHistoricalChargingSession);
                final TableInfo _existingHistoricalChargingSession = TableInfo.read(db, "historical_charging_session");
                if (!_infoHistoricalChargingSession.equals(_existingHistoricalChargingSession)) {
                    return new RoomOpenHelper.ValidationResult(false, "historical_charging_session(com.drarorio.database.model.DatabaseHistoricalChargingSession).\n"
                            + " Expected:\n" + _infoHistoricalChargingSession + "\n"
                            + " Found:\n" + _existingHistoricalChargingSession);
                }
                // 18 columns; vatLevel is REAL in this table but INTEGER in
                // historical_charging_session, and each must keep the type of its own CREATE
                // statement.
                final HashMap<String, TableInfo.Column> _columnsChargingSession = new HashMap<String, TableInfo.Column>(18);
                _columnsChargingSession.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChargingSession.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChargingSession.put("chargingPointUUID", new TableInfo.Column("chargingPointUUID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChargingSession.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChargingSession.put("statusChangeReason", new TableInfo.Column("statusChangeReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChargingSession.put("serverStartDate", new TableInfo.Column("serverStartDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChargingSession.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChargingSession.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChargingSession.put("paymentHashToken", new TableInfo.Column("paymentHashToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChargingSession.put("paymentType", new TableInfo.Column("paymentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChargingSession.put("paymentCreditCardType", new TableInfo.Column("paymentCreditCardType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChargingSession.put("paymentName", new TableInfo.Column("paymentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChargingSession.put("kwh", new TableInfo.Column("kwh", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChargingSession.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChargingSession.put("cost", new TableInfo.Column("cost", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChargingSession.put("taxAmount", new TableInfo.Column("taxAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChargingSession.put("netAmount", new TableInfo.Column("netAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChargingSession.put("vatLevel", new TableInfo.Column("vatLevel", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChargingSession = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChargingSession = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChargingSession = new TableInfo("charging_session", _columnsChargingSession, _foreignKeysChargingSession, _indicesChargingSession);
                final TableInfo _existingChargingSession = TableInfo.read(db, "charging_session");
                if (!_infoChargingSession.equals(_existingChargingSession)) {
                    return new RoomOpenHelper.ValidationResult(false, "charging_session(com.drarorio.database.model.DatabaseChargingSession).\n"
                            + " Expected:\n" + _infoChargingSession + "\n"
                            + " Found:\n" + _existingChargingSession);
                }
                // 22 columns; latitude and longitude are required REAL values, so a point without
                // coordinates cannot be stored.
                final HashMap<String, TableInfo.Column> _columnsChargingPoint = new HashMap<String, TableInfo.Column>(22);
                _columnsChargingPoint.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChargingPoint.put("stationUUID", new TableInfo.Column("stationUUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChargingPoint.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChargingPoint.put("operator", new TableInfo.Column("operator", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChargingPoint.put("subOperator", new TableInfo.Column("subOperator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChargingPoint.put("remoteChargingPossible", new TableInfo.Column("remoteChargingPossible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChargingPoint.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChargingPoint.put("evseId", new TableInfo.Column("evseId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChargingPoint.put("visualId", new TableInfo.Column("visualId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChargingPoint.put("owner", new TableInfo.Column("owner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChargingPoint.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChargingPoint.put("priceComponents", new TableInfo.Column("priceComponents", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChargingPoint.put("priceSession", new TableInfo.Column("priceSession", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChargingPoint.put("priceKwh", new TableInfo.Column("priceKwh", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChargingPoint.put("priceMinute", new TableInfo.Column("priceMinute", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChargingPoint.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChargingPoint.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChargingPoint.put("postalcode", new TableInfo.Column("postalcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChargingPoint.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChargingPoint.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChargingPoint.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChargingPoint.put("canReportIssues", new TableInfo.Column("canReportIssues", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChargingPoint = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChargingPoint = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChargingPoint = new TableInfo("charging_point", _columnsChargingPoint, _foreignKeysChargingPoint, _indicesChargingPoint);
                final TableInfo _existingChargingPoint = TableInfo.read(db, "charging_point");
                if (!_infoChargingPoint.equals(_existingChargingPoint)) {
                    return new RoomOpenHelper.ValidationResult(false, "charging_point(com.drarorio.database.model.DatabaseChargingPoint).\n"
                            + " Expected:\n" + _infoChargingPoint + "\n"
                            + " Found:\n" + _existingChargingPoint);
                }
                // Four columns, all required; power is INTEGER, so fractional power values cannot
                // be stored exactly.
                final HashMap<String, TableInfo.Column> _columnsChargingConnector = new HashMap<String, TableInfo.Column>(4);
                _columnsChargingConnector.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChargingConnector.put("chargingPointUUID", new TableInfo.Column("chargingPointUUID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChargingConnector.put("power", new TableInfo.Column("power", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChargingConnector.put("plugType", new TableInfo.Column("plugType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChargingConnector = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChargingConnector = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChargingConnector = new TableInfo("charging_connector", _columnsChargingConnector, _foreignKeysChargingConnector, _indicesChargingConnector);
                final TableInfo _existingChargingConnector = TableInfo.read(db, "charging_connector");
                if (!_infoChargingConnector.equals(_existingChargingConnector)) {
                    return new RoomOpenHelper.ValidationResult(false, "charging_connector(com.drarorio.database.model.DatabaseChargingConnector).\n"
                            + " Expected:\n" + _infoChargingConnector + "\n"
                            + " Found:\n" + _existingChargingConnector);
                }
                // Nine columns; powerMin and powerMax are both required INTEGER values, and
                // plugTypes is a single required TEXT value rather than a separate table.
                final HashMap<String, TableInfo.Column> _columnsFavoriteParams = new HashMap<String, TableInfo.Column>(9);
                _columnsFavoriteParams.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavoriteParams.put("remoteId", new TableInfo.Column("remoteId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavoriteParams.put("operator", new TableInfo.Column("operator", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavoriteParams.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavoriteParams.put("powerMin", new TableInfo.Column("powerMin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavoriteParams.put("powerMax", new TableInfo.Column("powerMax", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavoriteParams.put("plugTypes", new TableInfo.Column("plugTypes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavoriteParams.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavoriteParams.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteParams = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFavoriteParams = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFavoriteParams = new TableInfo("favorite_params", _columnsFavoriteParams, _foreignKeysFavoriteParams, _indicesFavoriteParams);
                final TableInfo _existingFavoriteParams = TableInfo.read(db, "favorite_params");
                if (!_infoFavoriteParams.equals(_existingFavoriteParams)) {
                    return new RoomOpenHelper.ValidationResult(false, "favorite_params(com.drarorio.database.model.DatabaseFavoriteParams).\n"
                            + " Expected:\n" + _infoFavoriteParams + "\n"
                            + " Found:\n" + _existingFavoriteParams);
                }
                // Four columns; only id and chargingPointUUID are required.
                final HashMap<String, TableInfo.Column> _columnsMonitoredChargingPoint = new HashMap<String, TableInfo.Column>(4);
                _columnsMonitoredChargingPoint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMonitoredChargingPoint.put("chargingPointUUID", new TableInfo.Column("chargingPointUUID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMonitoredChargingPoint.put("start", new TableInfo.Column("start", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMonitoredChargingPoint.put("stop", new TableInfo.Column("stop", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMonitoredChargingPoint = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMonitoredChargingPoint = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMonitoredChargingPoint = new TableInfo("monitored_charging_point", _columnsMonitoredChargingPoint, _foreignKeysMonitoredChargingPoint, _indicesMonitoredChargingPoint);
                final TableInfo _existingMonitoredChargingPoint = TableInfo.read(db, "monitored_charging_point");
                if (!_infoMonitoredChargingPoint.equals(_existingMonitoredChargingPoint)) {
                    return new RoomOpenHelper.ValidationResult(false, "monitored_charging_point(com.drarorio.database.model.DatabaseMonitoredChargingPoint).\n"
                            + " Expected:\n" + _infoMonitoredChargingPoint + "\n"
                            + " Found:\n" + _existingMonitoredChargingPoint);
                }
                // Reached only when all seven tables matched, in which case Room proceeds with
                // onOpen.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "56e6a8ad83c7f8f8b81cb69efe286d8b", "3d532ce4590e7d5e117ab7321cc8e799");
        // The SQLite configuration takes its context and file name from the Room configuration,
        // and the RoomOpenHelper as its callback, so creation, upgrade and open events all route
        // to the delegate.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openHelper)
                .build();
        // Delegates building the helper to the factory in the configuration, so the SQLite
        // implementation in use is whatever the configuration supplies.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Deletes every row from all seven tables while keeping the schema, then checkpoints and
     * compacts the file.
     */
    @Override
    public void clearAllTables() {
        // Fails on the main thread unless the configuration allows main-thread queries, since the
        // deletes and VACUUM can take long.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All seven DELETE statements run in one transaction, so either every table is emptied
            // or, if one fails, none is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `reactive_charging_session`");
            _db.execSQL("DELETE FROM `historical_charging_session`");
            _db.execSQL("DELETE FROM `charging_session`");
            _db.execSQL("DELETE FROM `charging_point`");
            _db.execSQL("DELETE FROM `charging_connector`");
            _db.execSQL("DELETE FROM `favorite_params`");
            _db.execSQL("DELETE FROM `monitored_charging_point`");
            // Marks the transaction for commit; without it endTransaction rolls back all the
            // deletes.
            super.setTransactionSuccessful();
        } finally {
            // Ends the transaction in the finally block so a failed DELETE still releases it; the
            // checkpoint and VACUUM below run even then.
            super.endTransaction();
            // A FULL checkpoint copies write-ahead-log contents into the main file; the returned
            // cursor is closed at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so the compaction is skipped when the
            // caller wrapped this call in an outer transaction that is still open.
            if (!_db.inTransaction()) {
                // VACUUM rebuilds the file so space freed by the deletes is returned to the file
                // system.
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * No automatic migrations are declared, so the returned list is always empty and any spec map
     * passed in is ignored.
     */
    @Override
    @NonNull
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return new ArrayList<Migration>();
    }

    /**
     * No automatic migration needs a spec class, so an empty set is always returned.
     */
    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    /**
     * Tells Room which type converters each DAO needs, keyed by DAO interface and filled from the
     * static list on the implementation class the getters instantiate.
     */
    @Override
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Each pairing must match the getters: MonitoredPointsDao is built as
        // ChargingSessionDaoImpl3 in getUserDao, so its converters come from that class, and
        // likewise for the six entries below.
        _typeConvertersMap.put(MonitoredPointsDao.class, ChargingSessionDaoImpl3.getRequiredConverters());
        _typeConvertersMap.put(ChargingConnectorRepository.class, ChargingSessionDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(FavoriteParamsStore.class, ChargingSessionDaoImpl2.getRequiredConverters());
        _typeConvertersMap.put(ChargePointDao.class, ChargingPointDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ChargingConnectorDao.class, ChargingConnectorDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ChargingSessionRepository.class, FavoriteParamsDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(FavouriteDao.class, MonitoredChargingPointDao.getRequiredConverters());
        return _typeConvertersMap;
    }
}
