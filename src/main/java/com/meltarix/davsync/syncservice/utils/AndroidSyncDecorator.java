package com.meltarix.davsync.syncservice.utils;

import android.accounts.Account;
import android.content.ContentProviderClient;

import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.tables.Synced;

/**
 * A class to decorate a {@link Table} by the {@link Account}.
 */
public final class AndroidSyncDecorator
{
    public final Account account;
    public final ContentProviderClient providerClient;


    public AndroidSyncDecorator(final Account account, final ContentProviderClient providerClient)
    {
        this.account = account;
        this.providerClient = providerClient;
    }


    /**
     * Each call returns a new Synced that binds the given table to this decorator's account.
     */
    public final Synced synced(Table table)
    {
        return new Synced(account, table);
    }
}
