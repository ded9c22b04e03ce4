/*
 * Gives access to the contacts provider through one provider client and one account. Each call
 * builds a fresh view of either the raw-contacts table or the data table, wrapped with that
 * account.
 */
package com.meltarix.davsync.syncframework.android.addressbook.backend;

import android.accounts.Account;
import android.content.ContentProviderClient;
import android.provider.ContactsContract;

import com.meltarix.davsync.syncframework.defaults.AccountSynced;
import com.meltarix.davsync.syncservice.utils.XmlSyncState;

import org.dmfs.android.contactspal.views.Data;
import org.dmfs.android.contactspal.views.RawContacts;
import org.dmfs.android.contentpal.views.Synced;

public final class SyncContactsBackend implements ContactsBackend
{
    public final ContentProviderClient providerClient;
    public final Account account;
    public final XmlSyncState syncState;

    public SyncContactsBackend(ContentProviderClient providerClient, Account account, XmlSyncState syncState)
    {
        this.providerClient = providerClient;
        this.account = account;
        this.syncState = syncState;
    }

    @Override
    public AccountSynced<ContactsContract.RawContacts> rawContacts()
    {
        // A new view is built on every call, so callers do not share view state. The raw-contacts
        // view is wrapped in AccountSynced together with the account.
        return new AccountSynced<>(account, new RawContacts(providerClient));
    }

    @Override
    public Synced<ContactsContract.Data> data()
    {
        // The data table uses the contentpal Synced wrapper with the same account, not
        // AccountSynced.
        return new Synced<>(account, new Data(providerClient));
    }
}
