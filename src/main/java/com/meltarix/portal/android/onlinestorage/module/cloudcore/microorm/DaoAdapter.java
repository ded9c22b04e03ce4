/*
 * Per-type contract for mapping objects of T to database rows and back: creating instances and
 * ContentValues, reading from a Cursor, writing values and listing columns.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm;

import android.content.ContentValues;
import android.database.Cursor;

public interface DaoAdapter<T> {
    ContentValues createContentValues();

    T createInstance();

    T fromCursor(Cursor cursor, T t);

    String[] getProjection();

    String[] getWritableColumns();

    ContentValues toContentValues(ContentValues contentValues, T t);
}
