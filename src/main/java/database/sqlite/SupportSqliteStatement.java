/*
 * Runs a bound program, either as an insert or as an update/delete.
 */
package database.sqlite;

public interface SupportSqliteStatement
    extends SupportSqliteProgram
{

    public abstract long executeInsert();

    public abstract int executeUpdateDelete();
}
