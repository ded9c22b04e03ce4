/*
 * Pairs a reflected field with the DaoAdapter for its type, cast to DaoAdapter<Object> so untyped
 * instances can be handed to it.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm;

import java.lang.reflect.Field;

public final class EmbeddedFieldInitializer {
    public final Field mField;
    public final DaoAdapter<Object> mDaoAdapter;

    public EmbeddedFieldInitializer(Field field, DaoAdapter<?> daoAdapter) {
        this.mField = field;
        this.mDaoAdapter = (DaoAdapter<Object>) daoAdapter;
    }
}
