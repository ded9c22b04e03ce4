/*
 * A propstat with no properties and status NONE, shared through a single instance.
 */
package com.meltarix.davsync.davclient.model.webdav;

import org.dmfs.httpessentials.HttpStatus;

public final class EmptyPropStat implements PropStat {

    public static final EmptyPropStat INSTANCE = new EmptyPropStat();

    @Override
    public final <T> T propertyValue(final PropertyType<T> propertyType) throws IllegalArgumentException {
        // This always throws IllegalStateException, so callers must check hasProperty first, which
        // here always returns false.
        throw new IllegalStateException("Tried to access empty propstat.");
    }

    @Override
    public final <T> boolean hasProperty(final PropertyType<T> propertyType) {
        return false;
    }

    @Override
    public final HttpStatus status() {
        return HttpStatus.NONE;
    }
}
