/*
 * Wraps a non-null File, and construction throws NullPointerException for null. get returns that
 * same object, c reports its runtime class, b always returns 1 and e does nothing.
 */
package app.fileresource;

import java.io.File;
import java.util.Objects;

import u3.v_2;

public class FileResource implements v_2<Object> {
    public final Object file;

    public FileResource(File file) {
        this.file = Objects.requireNonNull(file, "Argument must not be null");
    }

    @Override
    public Class<Object> c() {
        return (Class<Object>) file.getClass();
    }

    @Override
    public final Object get() {
        return file;
    }

    @Override
    public final int b() {
        return 1;
    }

    @Override
    public void e() {
    }
}
