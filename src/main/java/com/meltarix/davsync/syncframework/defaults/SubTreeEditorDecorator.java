/*
 * Wraps a tree editor so that each subtree editor it hands out first passes through the given
 * function; every other call, including commit, goes straight to the wrapped editor. Deeper
 * subtree editors come from whatever the function returns, so they are decorated only if that
 * result does so itself.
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

import org.dmfs.jems.function.Function;

/**
 * {@link TreeEditor} that decorates its subtrees.
 */
public final class SubTreeEditorDecorator<T> implements TreeEditor<T>
{
    public final TreeEditor<T> delegate;
    public final Function<TreeEditor<?>, ? extends TreeEditor<?>> subTreeEditorDecorator;


    public SubTreeEditorDecorator(Function<TreeEditor<?>, ? extends TreeEditor<?>> subTreeEditorDecorator, TreeEditor<T> delegate)
    {
        this.delegate = delegate;
        this.subTreeEditorDecorator = subTreeEditorDecorator;
    }


    @Override
    public <V> void putEntity(Entity<V> entity)
    {
        delegate.putEntity(entity);
    }


    @Override
    public <V> void deleteEntity(Id<V> id)
    {
        delegate.deleteEntity(id);
    }


    @Override
    public void deleteEntity(HashId hashId)
    {
        delegate.deleteEntity(hashId);
    }


    @Override
    public void delete()
    {
        delegate.delete();
    }


    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> id) throws OutOfSyncException
    {
        // An OutOfSyncException from the delegate propagates before the function runs; the cast is
        // unchecked and relies on the function returning an editor for the same value type as the
        // one it receives.
        return (TreeEditor<V>) subTreeEditorDecorator.value(delegate.subtreeEditor(id));
    }


    @Override
    public void commit(String eTag, OnCommitCallback<T> onCommitCallback) throws EditorException, RemoteException, OperationApplicationException
    {
        // The callback is forwarded as is.
        delegate.commit(eTag, onCommitCallback);
    }
}
