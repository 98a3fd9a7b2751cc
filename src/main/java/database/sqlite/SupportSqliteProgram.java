/*
 * Binds typed values or null to index-addressed parameters of a compiled SQLite program, which is
 * Closeable.
 */
package database.sqlite;

import java.io.Closeable;

public interface SupportSqliteProgram
    extends Closeable
{

    public abstract void bindBlob(int i, byte value[]);

    public abstract void bindDouble(int i, double d);

    public abstract void bindLong(int i, long l);

    public abstract void bindNull(int i);

    public abstract void bindString(int i, String s);
}
