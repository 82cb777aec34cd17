/*
 * Holds an SQL string with positional arguments and writes them to a ProgramBinder in bind,
 * mapping each Java type to one of five binder calls. A null argument array binds nothing. The int
 * constructor fills the fields with a map and a reference queue only for mode 2, and clearBindings
 * nulls both fields.
 */
package database;

import java.lang.ref.ReferenceQueue;
import java.util.concurrent.ConcurrentHashMap;

public final class BindableQuery implements Query {
    public Object bindArgs;
    public Object sql;

    /**
     * Any mode other than 2 leaves both fields null.
     */
    public BindableQuery(int mode) {
        // Only mode 2 sets up the map and reference queue.
        if (mode != 2) {
            return;
        }
        this.sql = new ConcurrentHashMap<>(16, 0.75F, 10);
        this.bindArgs = new ReferenceQueue<>();
    }

    @Override
    public void bind(ProgramBinder binder) {
        Object[] args = (Object[]) this.bindArgs;
        if (args == null) {
            return;
        }
        int argIndex = 0;

        for (int length = args.length; argIndex < length; ++argIndex) {
            Object arg = args[argIndex];
            // Binder positions are 1-based, so argument 0 goes to position 1.
            int position = argIndex + 1;
            if (arg == null) {
                binder.bindNull(position);
            } else {
                if (arg instanceof byte[]) {
                    binder.bindBlob(position, (byte[]) arg);
                } else if (arg instanceof Float) {
                    binder.bindDouble(position, ((Float) arg).doubleValue());
                } else if (arg instanceof Double) {
                    binder.bindDouble(position, ((Double) arg).doubleValue());
                } else if (arg instanceof Long) {
                    binder.bindLong(position, ((Long) arg).longValue());
                } else if (arg instanceof Integer) {
                    binder.bindLong(position, (long) ((Integer) arg).intValue());
                } else if (arg instanceof Short) {
                    binder.bindLong(position, (long) ((Short) arg).intValue());
                } else if (arg instanceof Byte) {
                    binder.bindLong(position, (long) ((Byte) arg).intValue());
                } else if (arg instanceof String) {
                    binder.bindString(position, (String) arg);
                } else {
                    // Boolean is the last accepted type; anything else aborts binding, and
                    // arguments before it stay bound.
                    if (!(arg instanceof Boolean)) {
                        throw new IllegalArgumentException("Cannot bind " + arg + " at index " + position + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                    }

                    // Booleans bind as integers: true as 1, false as 0.
                    boolean flag = (Boolean) arg;
                    long value;
                    if (flag) {
                        value = 1L;
                    } else {
                        value = 0L;
                    }

                    binder.bindLong(position, value);
                }

            }
        }
    }

    public void clearBindings() {
        this.sql = null;
        this.bindArgs = null;
    }

    @Override
    public String getSql() {
        return (String) this.sql;
    }

    public BindableQuery(String sql) {
        this.sql = sql;
        this.bindArgs = null;
    }

    public BindableQuery(String sql, Object[] bindArgs) {
        this.sql = sql;
        this.bindArgs = bindArgs;
    }
}
