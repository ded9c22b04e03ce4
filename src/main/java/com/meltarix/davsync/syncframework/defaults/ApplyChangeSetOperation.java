/*
 * Turns a change set into one tree operation. When applied, it opens a subtree editor for the
 * change set's id, runs each operation from the change set's transformation on that editor in
 * order, and then passes the same editor to a finishing procedure. The shorter constructor's
 * finishing step commits the subtree with the given version and callback.
 */
package com.meltarix.davsync.syncframework.defaults;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.exceptions.SyncError;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncframework.model.TreeOperation;

import java.util.Iterator;

/**
 * A {@link ChangeSet} operation.
 *
 */
public final class ApplyChangeSetOperation<P, C> extends DelegatingTreeOperation<P>
{
    /**
     * Create a {@link TreeOperation} from the given {@link ChangeSet}.
     */
    public ApplyChangeSetOperation(ChangeSet changeSet, String version, OnCommitCallback.OnCommit onCommit)
    {
        this(changeSet, editor -> editor.commit(version, onCommit));
    }

    public ApplyChangeSetOperation(ChangeSet<C> changeSet,
        FragileProcedure<? super TreeEditor<C>, Exception> finishWithProcedure)
    {
        super(editor -> {
            // All operations and the finishing step act on this child editor, never on the outer
            // editor passed to apply.
            TreeEditor<C> childEditor = editor.subtreeEditor(changeSet.id());
            Iterator<TreeOperation<C>> operationIterator = changeSet.treeTransformation();

            while (operationIterator.hasNext())
            {
                // Exceptions thrown here leave the loop unwrapped, so the finishing step is not
                // reached after a failed operation.
                operationIterator.next().apply(childEditor);
            }

            try
            {
                // Only this call is guarded: editor, remote and apply exceptions are rethrown as
                // they are, and any other exception becomes a SyncError.
                finishWithProcedure.process(childEditor);
            }
            catch (EditorException | RemoteException | OperationApplicationException e)
            {
                // This catch must come before the general one, or these checked exceptions would
                // also be wrapped in SyncError.
                throw e;
            }
            catch (Exception e)
            {
                throw new SyncError("Unexpected error", e);
            }
        });
    }
}
