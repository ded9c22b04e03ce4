/*
 * TypeAdapters holds one stateless adapter per supported column type. Each adapter looks the
 * column up by name on every call and reads it with the matching typed Cursor getter. Writes go
 * through the matching ContentValues.put overload. With no fields, one instance can serve any
 * number of columns.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * The plain adapters of the column types MicroOrm knows. They expect a non-null value; MicroOrm
 * wraps them in OptionalTypeAdapter for boxed types and String.
 */
public final class TypeAdapters {

    /**
     * Holder for the nested adapter classes only; it cannot be instantiated.
     */
    private TypeAdapters() {
    }

    public static final class ShortAdapter implements TypeAdapter<Short> {
        @Override
        public Short fromCursor(Cursor cursor, String columnName) {
            // getColumnIndexOrThrow throws IllegalArgumentException when the cursor has no column
            // of that name. The same holds for every adapter here.
            return cursor.getShort(cursor.getColumnIndexOrThrow(columnName));
        }

        @Override
        public void toContentValues(ContentValues contentValues, String columnName, Short value) {
            contentValues.put(columnName, value);
        }
    }

    public static final class IntegerAdapter implements TypeAdapter<Integer> {
        @Override
        public Integer fromCursor(Cursor cursor, String columnName) {
            return cursor.getInt(cursor.getColumnIndexOrThrow(columnName));
        }

        @Override
        public void toContentValues(ContentValues contentValues, String columnName, Integer value) {
            contentValues.put(columnName, value);
        }
    }

    public static final class LongAdapter implements TypeAdapter<Long> {
        @Override
        public Long fromCursor(Cursor cursor, String columnName) {
            return cursor.getLong(cursor.getColumnIndexOrThrow(columnName));
        }

        @Override
        public void toContentValues(ContentValues contentValues, String columnName, Long value) {
            contentValues.put(columnName, value);
        }
    }

    /**
     * Stored as 1 or 0; any non-zero value reads as true.
     */
    public static final class BooleanAdapter implements TypeAdapter<Boolean> {
        @Override
        public Boolean fromCursor(Cursor cursor, String columnName) {
            // Any non-zero integer reads as true. A stored 2 gives true, and 0 gives false.
            return cursor.getInt(cursor.getColumnIndexOrThrow(columnName)) != 0;
        }

        @Override
        public void toContentValues(ContentValues contentValues, String columnName, Boolean value) {
            // The conditional unboxes the value, so a null Boolean throws a NullPointerException.
            contentValues.put(columnName, value ? 1 : 0);
        }
    }

    public static final class FloatAdapter implements TypeAdapter<Float> {
        @Override
        public Float fromCursor(Cursor cursor, String columnName) {
            return cursor.getFloat(cursor.getColumnIndexOrThrow(columnName));
        }

        @Override
        public void toContentValues(ContentValues contentValues, String columnName, Float value) {
            contentValues.put(columnName, value);
        }
    }

    public static final class DoubleAdapter implements TypeAdapter<Double> {
        @Override
        public Double fromCursor(Cursor cursor, String columnName) {
            return cursor.getDouble(cursor.getColumnIndexOrThrow(columnName));
        }

        @Override
        public void toContentValues(ContentValues contentValues, String columnName, Double value) {
            contentValues.put(columnName, value);
        }
    }

    public static final class StringAdapter implements TypeAdapter<String> {
        @Override
        public String fromCursor(Cursor cursor, String columnName) {
            return cursor.getString(cursor.getColumnIndexOrThrow(columnName));
        }

        @Override
        public void toContentValues(ContentValues contentValues, String columnName, String value) {
            contentValues.put(columnName, value);
        }
    }
}
