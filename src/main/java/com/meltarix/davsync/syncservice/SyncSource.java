package com.meltarix.davsync.syncservice;

import android.content.Context;
import android.content.OperationApplicationException;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.RemoteException;

import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncservice.utils.XmlSyncState;

import java.io.IOException;

import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;

/**
 * A general interface, used by {@link SyncAdapter} for synchronizing data.
 * <p>
 * A {@link SyncSource} is an object returned by a {@link SyncSourceFactory}. It has a lifecycle:
 *
 * <ol>
 * <li>When the corresponding {@link SyncAdapter} starts running, it calls {@link #prepare(Context, XmlSyncState, Bundle, SyncResult)}.</li>
 * <li>Then {@link #directory(XmlSyncState)} is called.</li>
 * <li>Then {@link #changeSet(Directory, XmlSyncState)} is called to compute a {@link ChangeSet}.</li>
 * <li>The changeSet is then merged with the directory.</li>
 * <li>Then now sequentially every change is committed.</li>
 * <li>And as a final step, {@link #cleanup(XmlSyncState)} is called.</li>
 * <li>The merge and commit happen twice, first the secondary {@link SyncSource} is the target of the changes, then the dominant {@link SyncSource}
 * is the target of the changes. Always the same source is used twice, this means commit is a fully fledged operation.</li>
 * </ol>
 *
 * @param <T>
 *         The base data type of {@link ChangeSet} generated.
 */
public interface SyncSource<T>
{
    /**
     * Do basic initialization tasks, if needed.
     *
     * @param context
     *         The current context.
     * @param syncState
     *         The sync-state.
     * @param extras
     *         The extras.
     * @param syncResult
     *         The current sync result, may needed for reporting errors.
     *
     * @return <code>true</code> if the sync should continue, <code>false</code> if it should be stopped.
     *
     * @throws IOException
     *         if an I/O error occurs.
     */
    boolean prepare(
            Context context, XmlSyncState syncState, Bundle extras, SyncResult syncResult)
            throws IOException, RemoteException, OperationApplicationException, ProtocolException, ProtocolError;

    /**
     * Returns the directory.
     *
     * @param syncState
     *         The state of the underlying data.
     *
     * @return A {@link Directory} representing the data in this {@link SyncSource}.
     */
    Directory directory(XmlSyncState syncState) throws RemoteException;

    /**
     * Returns an {@link ChangeSet} representing the data of this {@link SyncSource}.
     *
     * @param directory
     *         A {@link Directory} of the peer.
     * @param syncState
     *         The state of the underlying data.
     *
     * @return A {@link ChangeSet} representing the data of this {@link SyncSource} with respect to state of the peer, as indicated by the given
     * {@link Directory}.
     */
    ChangeSet changeSet(Directory directory, XmlSyncState syncState) throws RemoteException;

    /**
     * Commits all changes to the underlying storage.
     *
     * @throws OperationApplicationException
     *         if the changes can't be committed.
     * @throws RemoteException
     *         if the changes can't be committed.
     */
    void commit() throws RemoteException, OperationApplicationException, EditorException;

    /**
     * Clean up data after the sync, if needed. Must be called after {@link #commit()}.
     *
     * @param syncState
     *         A sync-state to update.
     */
    void cleanup(XmlSyncState syncState);
}
