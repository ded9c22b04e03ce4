/*
 * Holds only an attempt counter that starts at zero and can be updated from several threads.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import java.util.concurrent.atomic.AtomicInteger;

public final class SimpleExponentialBackoff {
    public final AtomicInteger numberOfAttempts = new AtomicInteger();
}
