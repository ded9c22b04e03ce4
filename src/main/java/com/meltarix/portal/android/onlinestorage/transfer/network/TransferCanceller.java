/*
 * Shared cancel state for one upload. cancel() sets the flag and cancels the registered call under
 * this object's lock, which executeUpload also takes when it registers the call.
 */
package com.meltarix.portal.android.onlinestorage.transfer.network;

import okhttp3.internal.connection.RealCall;

public final class TransferCanceller {

    public boolean isPaused;

    public boolean isCancelled;
    public RealCall uploadCall;

    public synchronized void cancel() {
        isCancelled = true;
        if (uploadCall != null) {
            uploadCall.cancel();
        }
    }

    public synchronized boolean isCancelled() {
        return isCancelled;
    }

}
