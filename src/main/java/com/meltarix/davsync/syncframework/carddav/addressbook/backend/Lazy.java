package com.meltarix.davsync.syncframework.carddav.addressbook.backend;

import java.io.IOException;

import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;

/**
 * A value that is loaded from the server when it is first needed.
 */
public interface Lazy<T>
{
    T get() throws ProtocolException, ProtocolError, IOException;
}
