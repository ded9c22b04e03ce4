/*
 * Runnable base with a volatile cancelled flag that run implementations poll.
 */
package com.meltarix.portal.android.onlinestorage.transfer;

public abstract class CancellableRunnable implements Runnable {

    public volatile boolean isCancelled;

    public void cancel() {
        isCancelled = true;
    }
}
