/*
 * Abstract cursor wrapper whose rows can be walked with for-each through a CursorIterator over
 * itself.
 */
package com.meltarix.portal.android.lib.cursorutil;

import android.database.Cursor;
import android.database.CursorWrapper;

import com.meltarix.portal.android.onlinestorage.transfer.model.DownloadQueueRow;

import java.util.Iterator;

public abstract class IterableCursorWrapper<T> extends CursorWrapper implements Cursor, Iterable<T> {
    public IterableCursorWrapper(final Cursor cursor) {
        super(cursor);
        // Positions on the first row so iteration starts there; on an empty cursor the false
        // result is ignored.
        this.moveToFirst();
    }

    @Override
    public final Iterator<T> iterator() {
        return new CursorIterator<T>(this);
    }

    /**
     * Always builds a DownloadQueueRow from the current row, whatever T is.
     */
    public Object peek() {
        return new DownloadQueueRow(this);
    }
}
