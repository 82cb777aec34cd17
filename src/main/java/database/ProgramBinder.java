/*
 * Receives values for 1-based SQL placeholder positions, one method per storable kind, and can be
 * closed.
 */
package database;

import java.io.Closeable;

public interface ProgramBinder extends Closeable {
    void bindDouble(int position, double value);


    void bindLong(int position, long value);


    void bindBlob(int position, byte[] value);


    void bindString(int position, String value);


    void bindNull(int position);
}
