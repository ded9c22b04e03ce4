/*
 * A decorator that replaces a propstat's status with a given one. Property lookups and presence
 * checks still go to the decorated propstat.
 */
package com.meltarix.davsync.davclient.model.webdav;

import org.dmfs.httpessentials.HttpStatus;

public final class StatusPropStat implements PropStat {

    public final HttpStatus status;
    public final PropStat decorated;

    public StatusPropStat(final HttpStatus status, final PropStat decorated) {
        this.status = status;
        this.decorated = decorated;
    }

    @Override
    public final <T> T propertyValue(final PropertyType<T> propertyType) throws IllegalArgumentException {
        return decorated.propertyValue(propertyType);
    }

    @Override
    public final <T> boolean hasProperty(final PropertyType<T> propertyType) {
        return decorated.hasProperty(propertyType);
    }

    @Override
    public final HttpStatus status() {
        return status;
    }
}
