/*
 * A tree change expressed as steps run against whatever TreeEditor it is given, so one operation
 * can drive different editors.
 */
package com.meltarix.davsync.syncframework.model;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.exceptions.OutOfSyncException;
import com.meltarix.davsync.syncframework.exceptions.PatchException;

import org.dmfs.httpessentials.exceptions.ProtocolException;

/**
 * An operation on a tree, applied through a {@link TreeEditor}.
 */
public interface TreeOperation<T>
{
    /**
     * Declares exactly the checked exceptions of Transaction.commit.
     */
    void apply(TreeEditor<T> editor) throws OutOfSyncException, PatchException, EditorException, RemoteException,
        OperationApplicationException, ProtocolException;
}
