/*
 * Represents a resource type identified only by its qualified name, with equality and hashing
 * built on that name.
 */
package com.meltarix.davsync.davclient.model.webdav;

import org.dmfs.xmlobjects.QualifiedName;

public final class BasicResourceType implements ResourceType {

    public final QualifiedName qualifiedName;

    public BasicResourceType(final QualifiedName qualifiedName) {
        this.qualifiedName = qualifiedName;
    }

    @Override
    public final QualifiedName qualifiedName() {
        return qualifiedName;
    }

    @Override
    public final boolean equals(final Object obj) {
        // Equality requires another BasicResourceType and compares the names by reference, so two
        // instances are equal only when they hold the same QualifiedName object.
        return obj instanceof BasicResourceType && ((ResourceType) obj).qualifiedName() == qualifiedName;
    }

    @Override
    public final int hashCode() {
        return qualifiedName.hashCode();
    }

    @Override
    public final String toString() {
        return qualifiedName.toString();
    }

}
