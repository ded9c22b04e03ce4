package com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Maps a field to a database column for MicroOrm. A readonly column is read from a cursor but not
 * written to ContentValues; treatNullAsDefault leaves the field's value when the column is NULL.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    String value();

    boolean readonly() default false;

    boolean treatNullAsDefault() default false;
}
