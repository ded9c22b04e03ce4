package com.meltarix.davsync.syncservice;

import android.accounts.Account;
import android.content.ContentProviderClient;
import android.content.Context;
import android.os.RemoteException;

import com.meltarix.davsync.syncservice.setup.ParcelableAuthorityConfig;

/**
 * A factory for {@link SyncSource}.
 *
 * @param <T>
 *         The type of objects the SyncSource will handle.
 *
 */
public interface SyncSourceFactory<T>
{

    /**
     * Create a SyncSource for synchronizing hierarchical data.
     *
     * @param context
     *         The current context.
     * @param dataStore
     *         The data store to sync against.
     * @param authorityConfig
     *         The authority config.
     * @param account
     *         The current account.
     *
     * @return A {@link SyncSource} which will change the records in the provider for the given account and authority.
     */
    public SyncSource syncSource(
            Context context, ContentProviderClient dataStore, ParcelableAuthorityConfig authorityConfig, Account account)
            throws RemoteException;

}
