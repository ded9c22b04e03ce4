package com.meltarix.davsync.syncframework.model;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meltarix.davsync.syncframework.defaults.FragileBiProcedure;
import com.meltarix.davsync.syncframework.defaults.FragileProcedure;

/**
 * A callback that is notified about committed items and about errors.
 */
public interface OnCommitCallback<T>
{

    /**
     * A callback to be called after an item was committed.
     *
     * @param itemId
     *         The current id of the item.
     * @param eTag
     *         The ETag of the item, if it changed. May be <code>null</code>.
     *
     * @throws RemoteException
     *         Should be thrown if there is a problem with the remote content provider.
     * @throws OperationApplicationException
     *         Should be thrown if the operation couldn't get committed.
     */
    void onCommit(Id<T> itemId, String eTag) throws RemoteException, OperationApplicationException;


    /**
     * Receives an error that occurred during the commit. Implementations may rethrow it, or throw
     * another exception, to pass it on to the caller.
     */
    void onError(Exception e) throws Exception;


    /**
     * A simple implementation of the {@link OnCommitCallback} interface, which simply delegates all calls to other implementations.
     */
    final class OnCommit<T> implements OnCommitCallback<T>
    {

        /**
         * Receives the item id and the ETag for every commit. The ETag may be null.
         */
        public final FragileBiProcedure<? super Id<T>, String, RemoteException, OperationApplicationException> onCommitDelegate;
        /**
         * Receives every error passed to onError. Anything it throws goes back to the caller of
         * onError.
         */
        public final FragileProcedure<Exception, Exception> onErrorDelegate;


        /**
         * Create an {@link OnCommit} that ignores all errors.
         *
         * @param onCommitDelegate
         *         An object to call on commit.
         */
        public OnCommit(
                FragileBiProcedure<? super Id<T>, String, RemoteException, OperationApplicationException> onCommitDelegate)
        {
            // The empty lambda drops every error, so errors handed to this instance never
            // propagate.
            this(onCommitDelegate, e -> {});
        }


        /**
         * Create an {@link OnCommit}.
         *
         * @param onCommitDelegate
         *         An object to call on commit.
         * @param onErrorDelegate
         *         An object to call on error.
         */
        public OnCommit(
                FragileBiProcedure<? super Id<T>, String, RemoteException, OperationApplicationException> onCommitDelegate,
                FragileProcedure<Exception, Exception> onErrorDelegate)
        {
            this.onCommitDelegate = onCommitDelegate;
            this.onErrorDelegate = onErrorDelegate;
        }


        @Override
        public void onCommit(Id<T> itemId, String eTag) throws RemoteException, OperationApplicationException
        {
            onCommitDelegate.process(itemId, eTag);
        }


        @Override
        public void onError(Exception e) throws Exception
        {
            onErrorDelegate.process(e);
        }
    }
}
