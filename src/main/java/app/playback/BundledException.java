/*
 * Exception carrying an error code and an elapsed-realtime timestamp that can be written to an
 * Android Bundle and rebuilt from one. toBundle stores the code, timestamp, message and, when
 * there is a cause, the cause's class name and message under short keys. The Bundle constructor
 * reads them back and rebuilds the cause by reflection, so only the cause's type and message
 * survive, not its stack trace or its own cause.
 */
package app.playback;

import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;

import app.creator.ExceptionCreator;

import java.lang.reflect.InvocationTargetException;

public class BundledException extends Exception implements Bundleable {
    public final int errorCode;
    public final long timestampMs;

    static {
        ExceptionCreator creator = ExceptionCreator.INSTANCE;
    }

    public BundledException(Bundle bundle) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        super(bundle.getString(keyForField(2)), causeFrom(bundle.getString(keyForField(3)), bundle.getString(keyForField(4))));
        // A missing code defaults to 1000, and a missing timestamp defaults to the elapsed
        // realtime at the moment of rebuilding.
        this.errorCode = bundle.getInt(keyForField(0), 1000);
        this.timestampMs = bundle.getLong(keyForField(1), SystemClock.elapsedRealtime());
    }

    private static Throwable causeFrom(String causeClassName, String causeMessage) {
        Throwable cause = null;
        // A null or empty class name gives no cause. Otherwise the class must be a Throwable with
        // a public String constructor; every other outcome, including a load or construction
        // failure, falls back to a RemoteException with the same message.
        if (!TextUtils.isEmpty(causeClassName)) {
            try {
                Class<Throwable> castThrowableClass = Throwable.class;

                Class<?> extendThrowableClass = Class.forName(causeClassName, true, BundledException.class.getClassLoader());

                if (castThrowableClass.isAssignableFrom(extendThrowableClass)) {
                    cause = (Throwable) extendThrowableClass.getConstructor(String.class).newInstance(causeMessage);
                }

                if (cause == null) {
                    cause = new RemoteException(causeMessage);
                }
            } catch (Throwable e) {
                cause = new RemoteException(causeMessage);
            }

        }
        return cause;
    }

    /**
     * Base-36 text of the field number, so fields 0 to 4 map to the keys "0" to "4", and field 10
     * would map to "a".
     */
    public static String keyForField(int field) {
        return Integer.toString(field, 36);
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(keyForField(0), this.errorCode);
        bundle.putLong(keyForField(1), this.timestampMs);
        bundle.putString(keyForField(2), getMessage());
        Throwable cause = getCause();
        if (cause != null) {
            bundle.putString(keyForField(3), cause.getClass().getName());
            bundle.putString(keyForField(4), cause.getMessage());
        }
        return bundle;
    }

    public BundledException(String message, Throwable cause, int errorCode2, long timestampMs2) {
        super(message, cause);
        this.errorCode = errorCode2;
        this.timestampMs = timestampMs2;
    }
}
