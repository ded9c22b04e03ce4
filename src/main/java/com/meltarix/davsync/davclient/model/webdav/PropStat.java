package com.meltarix.davsync.davclient.model.webdav;

import org.dmfs.httpessentials.HttpStatus;

/**
 * A DAV:propstat element: properties and the status that applies to all of them.
 */
public interface PropStat {

    <T> T propertyValue(PropertyType<T> propertyType) throws IllegalArgumentException;

    <T> boolean hasProperty(PropertyType<T> propertyType);

    /**
     * The status, {@link HttpStatus#NONE} if none has been given.
     */
    HttpStatus status();
}
