/*
 * Abstracts an Android database: cursor queries from a Query object or raw text, optionally
 * cancellable; statement compilation and plain or argument-bound execution; begin, mark-successful
 * and end transaction calls; and path, attached-database and open-state queries.
 */
package database;

import android.database.Cursor;
import android.database.SQLException;
import android.os.CancellationSignal;
import android.util.Pair;

import java.io.Closeable;
import java.util.List;

public interface SqlDatabase extends Closeable {

    Cursor queryWithCancel(Query query, CancellationSignal signal);


    boolean inTransaction();


    boolean isReadOnly();


    void beginTransaction();

    void execSQLWithArgs(String query, Object[] bindArgs) throws SQLException;


    void setTransactionSuccessful();


    void endTransaction();


    void releaseConnection();


    String getPath();


    Cursor rawQuery(String query);


    List<Pair<String, String>> getAttachedDbs();


    boolean isOpen();


    SqlStatement compileStatement(String sql);


    Cursor query(Query query);

    void execSQL(String sql) throws SQLException;
}
