package com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Reads one column of a Cursor into a T and writes a T into ContentValues under a column name.
 */
public interface TypeAdapter<T> {
    T fromCursor(Cursor cursor, String columnName);

    void toContentValues(ContentValues contentValues, String columnName, T t);
}
