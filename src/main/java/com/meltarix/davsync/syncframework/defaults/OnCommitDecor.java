/*
 * Wraps a TreeEditor and passes every edit, deletion and subtree request to it unchanged; only
 * commit adds behaviour. On commit, the token goes to the stored procedure first, and only then
 * does the wrapped editor commit with the same token and callback. Subtree editors come straight
 * from the wrapped editor, so committing them does not run the procedure.
 */
package com.meltarix.davsync.syncframework.defaults;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.exceptions.OutOfSyncException;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

/**
 * A TreeEditor that executes onCommitDelegate before committing the delegate.
 */
public final class OnCommitDecor<T> implements TreeEditor<T> {

    public final TreeEditor<T> delegate;


    /**
     * Receives the exact token given to commit; this class does not check it for null.
     */
    public final FragileProcedure<String, EditorException> onCommitDelegate;


    public OnCommitDecor(FragileProcedure<String, EditorException> onCommitDelegate,
                         TreeEditor<T> delegate) {
        this.delegate = delegate;
        this.onCommitDelegate = onCommitDelegate;
    }


    @Override
    public final void deleteEntity(HashId hashId) {
        delegate.deleteEntity(hashId);
    }


    @Override
    public final <V> void deleteEntity(Id<V> id) {
        delegate.deleteEntity(id);
    }


    @Override
    public final void delete() {
        delegate.delete();
    }


    @Override
    public final <V> void putEntity(Entity<V> entity) {
        delegate.putEntity(entity);
    }


    @Override
    public final <V> TreeEditor<V> subtreeEditor(Id<V> id) throws OutOfSyncException {
        return delegate.subtreeEditor(id);
    }


    @Override
    public final void commit(String token, OnCommitCallback<T> callback)
            throws EditorException, RemoteException, OperationApplicationException {
        // If the procedure throws EditorException, the wrapped editor's commit is never called.
        onCommitDelegate.process(token);
        delegate.commit(token, callback);
    }
}
