/*
 * Provides a transformation that holds no operations: hasNext is always false, so a caller looping
 * over it applies nothing.
 */
package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.model.TreeOperation;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import java.util.NoSuchElementException;

public final class NoOpTransformation<T> implements TreeTransformation<T> {

    @Override
    public final boolean hasNext() {
        return false;
    }

    @Override
    public final TreeOperation<T> next() {
        // Reached only when a caller ignores hasNext(), in keeping with the Iterator rule for an
        // exhausted sequence.
        throw new NoSuchElementException("NoOpTransformation doesn't have any next TreeOperation");
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("TreeTransformations don't support remove().");
    }
}
