/*
 * Returns the same data_sync3 row data for any mimetype.
 */
package com.meltarix.davsync.syncframework.android.contacts;

import android.content.ContentValues;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.jems.function.Function;

/**
 * Clears {@code data_sync3}, regardless of the given mimetype.
 */
final class Sync3RowDataFunction implements Function<String, RowData<ContentValues>>
{
    @Override
    public RowData<ContentValues> value(String mimetype)
    {
        // The mimetype is ignored, so callers decide which rows get this; SyncVersionPutFunction
        // does so by sieving on PhotoMimetypePredicate first.
        return new CharSequenceRowData<>("data_sync3", null);
    }
}
