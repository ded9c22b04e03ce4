/*
 * Deletes a whole child tree: apply asks the given editor for the subtree with the stored id,
 * deletes it, and commits that subtree editor right away, passing the stored callback to that
 * commit.
 */
package com.meltarix.davsync.syncframework.defaults;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.exceptions.OutOfSyncException;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncframework.model.TreeOperation;

public final class DeleteSubDirectoryOperation<T, V> implements TreeOperation<T> {

    public final Id<V> id;
    public final OnCommitCallback<V> callback;

    public DeleteSubDirectoryOperation(Id<V> id, OnCommitCallback<V> callback) {
        this.id = id;
        this.callback = callback;
    }

    @Override
    public final void apply(TreeEditor<T> treeEditor)
            throws OutOfSyncException, EditorException, RemoteException, OperationApplicationException {
        // If the parent editor throws OutOfSyncException here, delete and commit are never
        // reached.
        TreeEditor<V> subtreeEditor = treeEditor.subtreeEditor(id);
        subtreeEditor.delete();
        // The subtree is committed inside apply, with a null token, rather than being left for the
        // caller to commit.
        subtreeEditor.commit(null, callback);
    }
}
