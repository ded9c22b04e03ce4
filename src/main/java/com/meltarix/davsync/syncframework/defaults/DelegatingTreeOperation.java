/*
 * Base for operations built by composition. A subclass passes a TreeOperation, often a lambda, to
 * the constructor, and apply forwards the editor to it.
 */
package com.meltarix.davsync.syncframework.defaults;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.exceptions.OutOfSyncException;
import com.meltarix.davsync.syncframework.exceptions.PatchException;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncframework.model.TreeOperation;

import org.dmfs.httpessentials.exceptions.ProtocolException;

/**
 * {@link TreeOperation} that delegates to another {@link TreeOperation}.
 *
 */
public abstract class DelegatingTreeOperation<T> implements TreeOperation<T>
{
    /**
     * Set once at construction; because apply is final, choosing this delegate is the only way a
     * subclass can shape the behavior.
     */
    public final TreeOperation<T> delegate;


    /**
     * Delegate to the given {@link TreeOperation}.
     *
     * @param delegate the {@link TreeOperation} to delegate to.
     */
    public DelegatingTreeOperation(TreeOperation<T> delegate)
    {
        this.delegate = delegate;
    }


    @Override
    public final void apply(TreeEditor<T> editor) throws OutOfSyncException, PatchException, EditorException,
        RemoteException, OperationApplicationException, ProtocolException
    {
        // The editor goes to the delegate unchanged, and every exception the delegate throws
        // propagates as is.
        delegate.apply(editor);
    }
}
