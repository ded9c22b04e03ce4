/*
 * Decorates a TypeAdapter so that SQL NULL and Java null map to each other, and delegates every
 * non-null value to the wrapped adapter.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm;

import android.content.ContentValues;
import android.database.Cursor;

public final class OptionalTypeAdapter<T> implements TypeAdapter<T> {
    public final TypeAdapter<T> mWrappedAdapter;

    public OptionalTypeAdapter(TypeAdapter<T> typeAdapter) {
        this.mWrappedAdapter = typeAdapter;
    }

    @Override
    public final T fromCursor(Cursor cursor, String columnName) {
        // getColumnIndexOrThrow throws IllegalArgumentException if the column is absent, so a
        // missing column fails here instead of reading as null.
        if (!cursor.isNull(cursor.getColumnIndexOrThrow(columnName))) {
            return this.mWrappedAdapter.fromCursor(cursor, columnName);
        }
        return null;
    }

    @Override
    public final void toContentValues(ContentValues contentValues, String columnName, T t) {
        // A null value becomes an explicit putNull, so the column is written as NULL rather than
        // left out of the ContentValues.
        if (t != null) {
            this.mWrappedAdapter.toContentValues(contentValues, columnName, t);
        } else {
            contentValues.putNull(columnName);
        }
    }
}
