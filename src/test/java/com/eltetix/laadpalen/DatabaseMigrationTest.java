package com.eltetix.laadpalen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.di2.DatabaseModule;
import com.drarorio.database.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The database an update finds: the app's factory migrates it to the schema the DAOs use, keeping its rows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseMigrationTest {

    @Test
    public void aVersion3DatabaseOpensMigratedWithItsRows() {
        Application app = RuntimeEnvironment.getApplication();
        AppDatabase created = DatabaseModule.INSTANCE.provideDatabase(app);
        String path = created.getOpenHelper().getWritableDatabase().getPath();
        created.close();

        // Back to version 3: the two tables without the columns Migration3To4 adds, one stored point.
        SQLiteDatabase v3 = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        for (String[] table : new String[][] {
                {"charging_point", "`priceComponents` TEXT, "},
                {"historical_charging_session", "`minutePriceDurationInSeconds` INTEGER, "}}) {
            try (Cursor sql = v3.rawQuery("SELECT sql FROM sqlite_master WHERE name = ?", new String[] {table[0]})) {
                assertTrue(sql.moveToFirst());
                String ddl = sql.getString(0);
                assertTrue(ddl.contains(table[1]));
                v3.execSQL("DROP TABLE " + table[0]);
                v3.execSQL(ddl.replace(table[1], ""));
            }
        }
        v3.execSQL("INSERT INTO charging_point (uuid, status, operator, subOperator, remoteChargingPossible, latitude, longitude, canReportIssues)"
                + " VALUES (?, 'AVAILABLE', 'Demo Operator', 'Demo Sub', 1, 52.1, 5.1, 0)", new Object[] {"P-1"});
        v3.setVersion(3);
        v3.close();

        AppDatabase migrated = DatabaseModule.INSTANCE.provideDatabase(app);
        try (Cursor row = migrated.getOpenHelper().getReadableDatabase()
                .query("SELECT operator, subOperator, priceComponents FROM charging_point WHERE uuid = 'P-1'")) {
            assertTrue("the stored point survives the migration", row.moveToFirst());
            assertEquals("Demo Operator", row.getString(0));
            assertEquals("Demo Sub", row.getString(1));
            assertEquals("", row.getString(2));
        }
        assertEquals(4, migrated.getOpenHelper().getReadableDatabase().getVersion());
        migrated.close();
    }
}
