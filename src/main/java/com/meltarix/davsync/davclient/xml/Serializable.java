package com.meltarix.davsync.davclient.xml;

import org.dmfs.xmlobjects.QualifiedName;

/**
 * An object that can be written as an XML element of the given name by its {@link Serializer}.
 */
public interface Serializable<T> {

    QualifiedName qualifiedName();

    Serializer<T> serializer();
}
