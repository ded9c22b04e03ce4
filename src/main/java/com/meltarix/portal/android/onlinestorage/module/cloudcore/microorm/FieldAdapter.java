/*
 * Base for single-field mappings that hold a reflected Field and move its value between Cursor
 * columns and ContentValues. Subclasses report all columns they read and the subset they write.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Field;

public abstract class FieldAdapter {
    public final Field mField;

    public FieldAdapter(Field field) {
        this.mField = field;
    }

    public abstract String[] getColumnNames();

    public abstract String[] getWritableColumnNames();

    public abstract void putValueToContentValues(ContentValues contentValues, Object obj);

    public abstract void setValueFromCursor(Cursor cursor, Object obj) throws IllegalArgumentException, IllegalAccessException;
}
