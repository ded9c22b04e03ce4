/*
 * One queued change to a CardDAV addressbook, sent later when BasicCardDavBackend.commit drains
 * its queue.
 */
package com.meltarix.davsync.syncframework.carddav.addressbook.backend;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.exceptions.OutOfSyncException;

import java.io.IOException;
import java.net.URI;

import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.httpessentials.executors.authorizing.Authorizing;

public interface CardDavOperation {

    /**
     * Receives the backend's executor and addressbook URI at flush time; protocol, I/O,
     * RemoteException and OperationApplicationException failures are wrapped into EditorException
     * by the backend, while the other exceptions propagate unchanged.
     */
    void commit(Authorizing requestExecutor, URI addressBookUri) throws ProtocolException, ProtocolError, IOException, OutOfSyncException, RemoteException, OperationApplicationException, EditorException;

}
