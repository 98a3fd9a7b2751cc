/*
 * Defines a Room database whose abstract accessors Room implements to hand out each DAO and
 * repository, with PriceComponents columns stored through the JSON converter below. The Factory
 * builds it from the application context under a fixed file name and registers every migration
 * from MigrationList, so schema upgrades run when the database is opened.
 */
package com.drarorio.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.drarorio.database.converter.PriceComponentsConverter
import app.chargingsession.ChargePointDao
import app.chargingsession.ChargingConnectorDao
import app.chargingsession.ChargingConnectorRepository
import app.chargingsession.ChargingSessionRepository
import app.chargingsession.FavoriteParamsStore
import app.chargingsession.FavouriteDao
import app.chargingsession.MonitoredPointsDao
import migrations.MigrationList

/**
 * Lets Room persist PriceComponents fields as JSON strings instead of separate columns.
 */
@TypeConverters(
    PriceComponentsConverter::class)


abstract class AppDatabase : RoomDatabase() {
    abstract fun getSessionDao(): ChargingConnectorDao

    abstract fun getChargePointDao(): ChargePointDao
    abstract fun getTariffDao(): ChargingConnectorRepository
    abstract fun getPaymentDao(): ChargingSessionRepository
    abstract fun getReceiptDao(): FavoriteParamsStore
    abstract fun getFavouriteDao(): FavouriteDao

    abstract fun getUserDao(): MonitoredPointsDao
    companion object Factory {
        /**
         * Each call builds a new instance; the application context avoids holding an Activity.
         * Changing the file name opens a fresh, empty database rather than migrating the old one.
         */
        fun create(context: Context): AppDatabase {
            // migrations
            val migrations = MigrationList()
            // database
            return Room.databaseBuilder(
                context.applicationContext,
                AppDatabase::class.java,
                "incharge_database_v3"
            )
                .addMigrations(*migrations.getMigrations())
                .build()
        }
    }
}
