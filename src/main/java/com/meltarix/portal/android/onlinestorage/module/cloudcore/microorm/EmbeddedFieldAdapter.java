/*
 * EmbeddedFieldAdapter maps a field holding a nested object onto that object's columns. Everything
 * is delegated to the nested type's DaoAdapter, so nesting can go as deep as the adapters do.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Field;

/**
 * Binds a field marked with Embedded: its object's columns are part of the holder's row, read and
 * written through the DaoAdapter of the field's type.
 */
public final class EmbeddedFieldAdapter extends FieldAdapter {
    private final DaoAdapter<Object> mDaoAdapter;

    @SuppressWarnings("unchecked")
    public EmbeddedFieldAdapter(Field field, DaoAdapter<?> daoAdapter) {
        super(field);
        this.mDaoAdapter = (DaoAdapter<Object>) daoAdapter;
    }

    @Override
    public String[] getColumnNames() {
        // The nested adapter's whole projection counts as this field's columns. The holder's
        // projection therefore inlines them at this field's position.
        return mDaoAdapter.getProjection();
    }

    @Override
    public String[] getWritableColumnNames() {
        return mDaoAdapter.getWritableColumns();
    }

    @Override
    public void putValueToContentValues(ContentValues contentValues, Object obj) {
        try {
            Object embedded = mField.get(obj);
            // A null embedded object writes none of its columns, so they are simply absent from
            // the ContentValues.
            if (embedded != null) {
                mDaoAdapter.toContentValues(contentValues, embedded);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void setValueFromCursor(Cursor cursor, Object obj) throws IllegalArgumentException, IllegalAccessException {
        Object embedded = mField.get(obj);
        // A null field gets a fresh instance before filling; an existing object is refilled in
        // place. After a read the field is never null.
        if (embedded == null) {
            embedded = mDaoAdapter.createInstance();
        }
        mField.set(obj, mDaoAdapter.fromCursor(cursor, embedded));
    }
}
