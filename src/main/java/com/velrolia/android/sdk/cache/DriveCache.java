package com.velrolia.android.sdk.cache;

/**
 * Holds only writeLock, a single monitor shared across the process.
 */
public final class DriveCache {

    /**
     * Lock für schreibenden Zugriff
     */
    public static final Object writeLock = new Object();
}
