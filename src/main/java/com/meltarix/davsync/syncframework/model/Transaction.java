/*
 * A single tree change that takes effect only when committed, and whose commit can fail at the
 * sync, patch, editor, provider or protocol level.
 */
package com.meltarix.davsync.syncframework.model;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.exceptions.OutOfSyncException;
import com.meltarix.davsync.syncframework.exceptions.PatchException;

import org.dmfs.httpessentials.exceptions.ProtocolException;

/**
 * One change of a tree that is applied when committed.
 */
public interface Transaction
{
    /**
     * Callers must handle both the Android provider exceptions and the HTTP protocol exception.
     */
    void commit() throws OutOfSyncException, PatchException, EditorException, RemoteException,
        OperationApplicationException, ProtocolException;
}
