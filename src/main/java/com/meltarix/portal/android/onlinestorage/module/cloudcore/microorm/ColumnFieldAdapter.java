/*
 * ColumnFieldAdapter maps one annotated field onto one column. It reads the Column annotation's
 * name and flags once at construction. Converting values is left to the TypeAdapter it is given.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm;

import android.content.ContentValues;
import android.database.Cursor;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.annotations.Column;

import java.lang.reflect.Field;

/**
 * Binds a field marked with Column to its one column through the TypeAdapter of its type. A
 * readonly column is read but never written; with treatNullAsDefault a NULL column leaves the
 * field's value as it is.
 */
public final class ColumnFieldAdapter extends FieldAdapter {
    private final String mColumnName;
    private final boolean mReadonly;
    private final boolean mTreatNullAsDefault;
    private final TypeAdapter<Object> mTypeAdapter;

    @SuppressWarnings("unchecked")
    public ColumnFieldAdapter(Field field, TypeAdapter<?> typeAdapter) {
        super(field);
        // The field must carry Column. Otherwise getAnnotation returns null and the next line
        // throws a NullPointerException.
        Column column = field.getAnnotation(Column.class);
        this.mColumnName = column.value();
        this.mReadonly = column.readonly();
        this.mTreatNullAsDefault = column.treatNullAsDefault();
        // The unchecked cast means the caller must pass an adapter for the field's actual type. A
        // mismatch would only fail when a value is read or written.
        this.mTypeAdapter = (TypeAdapter<Object>) typeAdapter;
    }

    @Override
    public String[] getColumnNames() {
        return new String[]{mColumnName};
    }

    @Override
    public String[] getWritableColumnNames() {
        // A readonly column still appears in getColumnNames, so it is queried, but it is left out
        // of the writable list.
        return mReadonly ? new String[0] : new String[]{mColumnName};
    }

    @Override
    public void putValueToContentValues(ContentValues contentValues, Object obj) {
        if (mReadonly) {
            return;
        }
        try {
            // The field value goes into ContentValues under the column name. An
            // IllegalAccessException is rethrown unchecked.
            mTypeAdapter.toContentValues(contentValues, mColumnName, mField.get(obj));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void setValueFromCursor(Cursor cursor, Object obj) throws IllegalArgumentException, IllegalAccessException {
        // getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks the column,
        // even when treatNullAsDefault is set.
        if (mTreatNullAsDefault && cursor.isNull(cursor.getColumnIndexOrThrow(mColumnName))) {
            return;
        }
        mField.set(obj, mTypeAdapter.fromCursor(cursor, mColumnName));
    }
}
