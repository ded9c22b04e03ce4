package com.meltarix.davsync.davclient.model.webdav;

import java.net.URI;
import java.util.List;

import org.dmfs.httpessentials.HttpStatus;

/**
 * A DAV:response element of a multistatus. It either has one href and property stats, or a status
 * that applies to all of its hrefs.
 */
public interface Response {

    /**
     * The href of a response without status.
     */
    URI href() throws IllegalStateException;

    /**
     * The hrefs of a response with a status.
     */
    List<URI> hrefs() throws IllegalStateException;

    <T> T propertyValue(PropertyType<T> propertyType) throws IllegalStateException;

    <T> HttpStatus propertyStatus(PropertyType<T> propertyType) throws IllegalStateException;

    /**
     * The status of the response, {@link HttpStatus#NONE} if it has property stats instead.
     */
    HttpStatus status();
}
