package com.meltarix.portal.android.lib.cursorutil;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks an IterableCursorWrapper from its current row to the last one, giving each row as the
 * wrapper's entity.
 */
public final class CursorIterator<T> implements Iterator<T> {
    private final IterableCursorWrapper<T> cursor;

    public CursorIterator(final IterableCursorWrapper<T> cursor) {
        this.cursor = cursor;
    }

    @Override
    public boolean hasNext() {
        return !cursor.isClosed() && cursor.getCount() > 0 && !cursor.isAfterLast();
    }

    @Override
    @SuppressWarnings("unchecked")
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        final T entity = (T) cursor.peek();
        cursor.moveToNext();
        return entity;
    }
}
