/*
 * Wraps an iterable of source id strings and delegates all iteration to it, without filtering or
 * copying.
 */
package com.meltarix.davsync.syncservice.utils.workarounds;

import org.dmfs.iterables.decorators.DelegatingIterable;

/**
 * All source ids of contacts.
 */
public final class ExistingSourceIds extends DelegatingIterable<String> {
    public ExistingSourceIds(Iterable<String> delegate) {
        super(delegate);
    }
}
