/*
 * Wraps another i1.c: the database-name and write-ahead-logging calls pass straight to delegate,
 * while close and e0 first require database to be non-null. Both fields are public and set from
 * outside. SqlStatement pairs SQL text with its bind arguments.
 */
package app.bundle;

import java.util.ArrayList;
import java.util.Objects;

public final class WrappedOpenHelper implements i1.c, HelperWrapper {
    public i1.c delegate;
    public DatabaseHolder database;

    @Override
    public i1.c getDelegate() {
        return delegate;
    }

    @Override
    public void close() {
        // No database is attached here, so closing always fails.
        Objects.requireNonNull(database);
        throw null;
    }

    @Override
    public i1.b_2 e0() {
        Objects.requireNonNull(database);
        throw null;
    }

    @Override
    public String getDatabaseName() {
        return delegate.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        delegate.setWriteAheadLoggingEnabled(enabled);
    }

    public abstract static class SqlStatement implements i1.f_2 {
        public String sql;
        public ArrayList<Object> bindArgs;
    }

    public abstract static class DatabaseHolder implements i1.b_2 {
    }
}
