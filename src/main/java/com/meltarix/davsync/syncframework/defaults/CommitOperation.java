package com.meltarix.davsync.syncframework.defaults;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncframework.model.TreeOperation;

import org.dmfs.jems.single.Single;

/**
 * {@link TreeOperation} that finishes a {@link TreeTransformation} with the given version and {@link OnCommitCallback}.
 * <p>
 * N.B.: the given {@link Single} for the version is evaluated on apply, not during definition.
 *
 */
public final class CommitOperation<T> implements TreeOperation<T>
{
    public final Single<String> version;
    public final OnCommitCallback<T> commitCallback;


    /**
     * @param onCommit the {@link OnCommitCallback.OnCommit} callback
     */
    public CommitOperation(OnCommitCallback.OnCommit onCommit)
    {
        // Commits with a null version.
        this(() -> null, onCommit);
    }


    public CommitOperation(Single<String> version, OnCommitCallback.OnCommit onCommit)
    {
        this.version = version;
        this.commitCallback = onCommit;
    }


    @Override
    public final void apply(TreeEditor<T> editor)
        throws EditorException, RemoteException, OperationApplicationException
    {
        // The version Single is evaluated on every apply, so each commit may see a different
        // version.
        editor.commit(version.value(), commitCallback);
    }
}
