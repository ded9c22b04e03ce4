package com.meltarix.davsync.davclient.http.requests;

import org.dmfs.httpessentials.client.HttpRequest;

/**
 * Base of the WebDAV requests that answer with a multistatus.
 */
public abstract class AbstractDavRequest<T> implements HttpRequest<T>
{
}
