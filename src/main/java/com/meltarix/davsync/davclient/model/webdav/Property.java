package com.meltarix.davsync.davclient.model.webdav;

import com.meltarix.davsync.davclient.xml.Serializable;

/**
 * A WebDAV property: its type and its value.
 */
public interface Property<T> extends Serializable<Property<T>> {

    PropertyType<T> propertyType();

    T value();
}
