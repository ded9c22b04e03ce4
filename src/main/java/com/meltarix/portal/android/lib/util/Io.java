package com.meltarix.portal.android.lib.util;

import android.database.Cursor;

import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;

import timber.log.Timber;

/**
 * Closes Io classes quietly.
 */
public final class Io {

    /**
     * Closes a closeable if it is not null.
     *
     * @param closeableObject Closeable to close
     */
    public static void closeQuietly(final Closeable closeableObject) {
        try {
            // instanceof is false for null, so this doubles as the null check.
            if (closeableObject instanceof Closeable) {
                closeableObject.close();
            }
        } catch (Exception e) {
            // Any Exception from close is swallowed and logged only at debug level. Callers never
            // see a close failure.
            Timber.d(e, "Error during close");
        }
    }

    /**
     * Closes a cursor.
     *
     * @param cursor Cursor to close
     */
    public static void closeQuietly(final Cursor cursor) {
        // Same contract as the Closeable overload: null is ignored and failures never propagate.
        try {
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            Timber.d(e, "Error during close");
        }
    }

    /**
     * Closes an outputstream .
     *
     * @param os outputstream to close
     */
    public static void closeQuietly(final OutputStream os) {
        // Same contract: null is ignored, and a failing close, including a failing flush, is only
        // logged.
        try {
            if (os != null) {
                os.close();
            }
        } catch (Exception e) {
            Timber.d(e, "Error during close");
        }
    }

    /**
     * Closes an inputstream .
     *
     * @param is inputstream to close
     */
    public static void closeQuietly(final InputStream is) {
        try {
            if (is != null) {
                is.close();
            }
        } catch (Exception e) {
            Timber.d(e, "Error during close");
        }
    }
}
