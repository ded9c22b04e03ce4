package com.meltarix.davsync.davclient.model.webdav;

import org.dmfs.xmlobjects.QualifiedName;

/**
 * A resource type, like collection, addressbook or calendar.
 */
public interface ResourceType {

    QualifiedName qualifiedName();
}
