/*
 * ReflectiveDaoAdapter combines a class's field adapters into one row mapping. It computes the
 * projection and writable columns once at construction. It builds instances reflectively, and
 * fills or reads them by running each field adapter in list order.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The DaoAdapter that MicroOrm builds for a class from its annotated fields. Instances are made
 * with the class's no-argument constructor, and their embedded objects with their own adapters.
 */
public final class ReflectiveDaoAdapter<T> implements DaoAdapter<T> {
    private final Class<T> mKlass;
    private final ImmutableList<FieldAdapter> mFieldAdapters;
    private final ImmutableList<EmbeddedFieldInitializer> mFieldInitializers;
    private final String[] mProjection;
    private final String[] mWritableColumns;

    public ReflectiveDaoAdapter(Class<T> klass, ImmutableList<FieldAdapter> fieldAdapters,
            ImmutableList<EmbeddedFieldInitializer> fieldInitializers) {
        this.mKlass = klass;
        this.mFieldAdapters = fieldAdapters;
        this.mFieldInitializers = fieldInitializers;
        List<String> projection = new ArrayList<>();
        List<String> writable = new ArrayList<>();
        // Column order follows adapter order, with embedded columns inlined. Take adapters [Column
        // "id", Embedded projecting ["lat","lon"], readonly Column "rev"]: the projection is [id,
        // lat, lon, rev] and the writable list is [id, lat, lon].
        for (FieldAdapter adapter : fieldAdapters) {
            Collections.addAll(projection, adapter.getColumnNames());
            Collections.addAll(writable, adapter.getWritableColumnNames());
        }
        this.mProjection = projection.toArray(new String[0]);
        this.mWritableColumns = writable.toArray(new String[0]);
    }

    @Override
    public ContentValues createContentValues() {
        // The writable column count serves as the initial capacity.
        return new ContentValues(mWritableColumns.length);
    }

    @Override
    public T createInstance() {
        try {
            // The class needs a no-argument constructor that reflection can call. A missing or
            // inaccessible one becomes an IllegalStateException naming the class.
            T instance = mKlass.getDeclaredConstructor().newInstance();
            for (EmbeddedFieldInitializer initializer : mFieldInitializers) {
                // Embedded fields are pre-filled with instances from their own adapters, which
                // recurse through nested embeddings.
                initializer.mField.set(instance, initializer.mDaoAdapter.createInstance());
            }
            return instance;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + mKlass.getName(), e);
        }
    }

    @Override
    public T fromCursor(Cursor cursor, T t) {
        try {
            for (FieldAdapter adapter : mFieldAdapters) {
                // Fills the given object in place and returns that same object.
                adapter.setValueFromCursor(cursor, t);
            }
            return t;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String[] getProjection() {
        // Callers receive the adapter's own array, not a copy.
        return mProjection;
    }

    @Override
    public String[] getWritableColumns() {
        return mWritableColumns;
    }

    @Override
    public ContentValues toContentValues(ContentValues contentValues, T t) {
        for (FieldAdapter adapter : mFieldAdapters) {
            // Each field adapter adds its columns in turn. Readonly columns and null embedded
            // objects contribute nothing.
            adapter.putValueToContentValues(contentValues, t);
        }
        return contentValues;
    }
}
