/*
 * Supplies the contacts sync source. Each syncSource call builds a new ContactsContractSource
 * bound to the given account and provider client, so every source gets its own operations queue.
 */
package com.meltarix.davsync.syncservice.carddav;

import android.accounts.Account;
import android.content.ContentProviderClient;
import android.content.Context;
import android.os.RemoteException;

import com.meltarix.davsync.syncframework.contracts.contacts.Addressbook;
import com.meltarix.davsync.syncservice.SyncSource;
import com.meltarix.davsync.syncservice.SyncSourceFactory;
import com.meltarix.davsync.syncservice.setup.ParcelableAuthorityConfig;

public final class ContactsContractSourceFactory implements SyncSourceFactory<Addressbook>
{
    @Override
    public SyncSource syncSource(Context context, ContentProviderClient providerClient, ParcelableAuthorityConfig config, Account account) throws RemoteException
    {
        return new ContactsContractSource(account, providerClient);
    }
}
