/*
 * Builds a reflective DaoAdapter for a class by scanning its fields and those of every superclass
 * up to Object, and caches one adapter per class. Fields annotated @Column get a
 * ColumnFieldAdapter backed by the type adapter for their declared type. Fields annotated
 * @Embedded recurse into getAdapter for the field's type and also get an initializer.
 * toContentValues is a shortcut that looks up the adapter for an object's runtime class and writes
 * the object through it.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm;

import android.content.ContentValues;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.annotations.Column;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.annotations.Embedded;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

public final class MicroOrm {
    /**
     * Primitive types map to plain adapters, while boxed types and String are wrapped in
     * OptionalTypeAdapter so that null reads and writes map to SQL NULL.
     */
    public static final ImmutableMap<Class<?>, TypeAdapter<?>> TYPE_ADAPTERS;
    public final HashMap mDaoAdapterCache = new HashMap();
    public final ImmutableMap<Class<?>, TypeAdapter<?>> mTypeAdapters = TYPE_ADAPTERS;

    static {
        HashMap hashMap = new HashMap();
        hashMap.put(Short.TYPE, new TypeAdapters.ShortAdapter());
        hashMap.put(Integer.TYPE, new TypeAdapters.IntegerAdapter());
        hashMap.put(Long.TYPE, new TypeAdapters.LongAdapter());
        hashMap.put(Boolean.TYPE, new TypeAdapters.BooleanAdapter());
        hashMap.put(Float.TYPE, new TypeAdapters.FloatAdapter());
        hashMap.put(Double.TYPE, new TypeAdapters.DoubleAdapter());
        hashMap.put(Short.class, new OptionalTypeAdapter<>(new TypeAdapters.ShortAdapter()));
        hashMap.put(Integer.class, new OptionalTypeAdapter<>(new TypeAdapters.IntegerAdapter()));
        hashMap.put(Long.class, new OptionalTypeAdapter<>(new TypeAdapters.LongAdapter()));
        hashMap.put(Boolean.class, new OptionalTypeAdapter<>(new TypeAdapters.BooleanAdapter()));
        hashMap.put(Float.class, new OptionalTypeAdapter<>(new TypeAdapters.FloatAdapter()));
        hashMap.put(Double.class, new OptionalTypeAdapter<>(new TypeAdapters.DoubleAdapter()));
        hashMap.put(String.class, new OptionalTypeAdapter<>(new TypeAdapters.StringAdapter()));
        TYPE_ADAPTERS = ImmutableMap.copyOf(hashMap);
    }

    public final <T> DaoAdapter<T> getAdapter(Class<T> cls) {
        DaoAdapter daoAdapter = (DaoAdapter) this.mDaoAdapterCache.get(cls);
        if (daoAdapter != null) {
            return daoAdapter;
        }
        ImmutableList.Builder builder = new ImmutableList.Builder();
        ImmutableList.Builder initializerBuilder = new ImmutableList.Builder();
        ArrayList arrayList = new ArrayList();
        // Collects the class's own fields first, then the fields of each superclass in turn, which
        // fixes the order of the field adapters.
        for (Class current = cls; !current.equals(Object.class); current = current.getSuperclass()) {
            Collections.addAll(arrayList, current.getDeclaredFields());
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Field field = (Field) it.next();
            field.setAccessible(true);
            Column column = field.getAnnotation(Column.class);
            if (column != null) {
                // treatNullAsDefault is rejected on primitive fields and on readonly columns.
                if (field.getType().isPrimitive() && column.treatNullAsDefault()) {
                    new StringBuilder("Cannot set treatNullAsDefault on primitive members");
                    return null;
                }
                if (column.treatNullAsDefault() && column.readonly()) {
                    new StringBuilder("It doesn't make sense to set treatNullAsDefault on readonly column");
                    return null;
                }
                // The type adapter is looked up by the field's exact declared type; a type missing
                // from the table gives null here.
                builder.add(new ColumnFieldAdapter(field, this.mTypeAdapters.get(field.getType())));
            }
            if (field.getAnnotation(Embedded.class) != null) {
                // The recursion caches the embedded type's adapter before the outer class's
                // adapter is stored.
                DaoAdapter adapter = getAdapter(field.getType());
                builder.add(new EmbeddedFieldAdapter(field, adapter));
                initializerBuilder.add(new EmbeddedFieldInitializer(field, adapter));
            }
        }
        ReflectiveDaoAdapter<T> reflectiveDaoAdapter = new ReflectiveDaoAdapter<>(cls, builder.build(), initializerBuilder.build());
        this.mDaoAdapterCache.put(cls, reflectiveDaoAdapter);
        return reflectiveDaoAdapter;
    }

    public final <T> ContentValues toContentValues(T obj) {
        // obj must be non-null; the adapter is chosen by its runtime class, not by the static type
        // T.
        DaoAdapter adapter = getAdapter(obj.getClass());
        return adapter.toContentValues(adapter.createContentValues(), obj);
    }
}
