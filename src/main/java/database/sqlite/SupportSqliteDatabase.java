/*
 * Abstracts an SQLite database handle: transaction control, compiled statements, SQL execution
 * with bind arguments, updates, attached databases and reads that return Android Cursors. It
 * extends Closeable, so the owner must close it when done.
 */
package database.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.io.Closeable;
import java.util.List;

public interface SupportSqliteDatabase
    extends Closeable
{

    public abstract void attachDatabase(String s);

    public abstract void beginTransaction();

    public abstract SupportSqliteStatement compileStatement(String s);

    public abstract void endTransaction();

    public abstract void execSQL(String s, Object bindArgs[]);

    public abstract List getAttachedDbs();

    public abstract String getPath();

    public abstract boolean inTransaction();

    public abstract boolean isDbLockedByCurrentThread();

    public abstract boolean isOpen();

    public abstract Cursor query(SupportSQLiteQuery query);

    /**
     * Works like query, but cancelling the CancellationSignal lets another thread abort the
     * running query.
     */
    public abstract Cursor queryWithSignal(SupportSQLiteQuery query, CancellationSignal signal);

    public abstract Cursor rawQuery(String s);

    public abstract void setTransactionSuccessful();

    public abstract int update(String s, int i, ContentValues values, String s1, Object bindArgs[]);

    public abstract void yieldIfContended();
}
