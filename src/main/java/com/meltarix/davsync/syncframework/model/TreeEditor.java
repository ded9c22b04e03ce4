package com.meltarix.davsync.syncframework.model;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.exceptions.OutOfSyncException;

/**
 * Edits a {@link Directory}: puts and deletes its entities, edits its sub-directories, deletes it.
 * Nothing is written before {@link #commit(String, OnCommitCallback)}.
 */
public interface TreeEditor<T>
{
    <V> TreeEditor<V> subtreeEditor(Id<V> id) throws OutOfSyncException;

    <V> void putEntity(Entity<V> entity);

    <V> void deleteEntity(Id<V> id);

    void deleteEntity(HashId id);

    /**
     * Deletes the edited directory.
     */
    void delete();

    /**
     * @param ifMatchEtag
     *         The version the directory must still have, <code>null</code> to write it anyway.
     */
    void commit(String ifMatchEtag, OnCommitCallback<T> onCommitCallback) throws EditorException, RemoteException,
        OperationApplicationException;
}
