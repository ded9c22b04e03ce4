/*
 * Bundles several tree operations into one that applies each delegate to the same editor, in the
 * iterable's order. An empty iterable makes apply a no-op.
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
 * {@link TreeOperation} decorator that allows to combine several {@link TreeOperation}s into a single one.
 *
 */
public final class CompositeOperation<T> implements TreeOperation<T>
{
    public final Iterable<? extends TreeOperation<T>> delegates;


    public CompositeOperation(Iterable<? extends TreeOperation<T>> delegates)
    {
        this.delegates = delegates;
    }


    @Override
    public final void apply(TreeEditor<T> editor) throws OutOfSyncException, PatchException, EditorException,
        RemoteException, OperationApplicationException, ProtocolException
    {
        // The iterable is walked anew on every apply. The first exception stops the loop, so later
        // delegates are skipped, and delegates that already ran are not undone here.
        for (TreeOperation<T> delegate : delegates)
        {
            delegate.apply(editor);
        }
    }
}
