/*
 * Supplies `CardDavSource` instances for address book syncs.
 */
package com.meltarix.davsync.syncservice.carddav;

import android.accounts.Account;
import android.content.ContentProviderClient;
import android.content.Context;

import com.meltarix.davsync.syncframework.contracts.contacts.Addressbook;
import com.meltarix.davsync.syncservice.SyncSource;
import com.meltarix.davsync.syncservice.SyncSourceFactory;
import com.meltarix.davsync.syncservice.setup.ParcelableAuthorityConfig;

public final class CardDavSourceFactory implements SyncSourceFactory<Addressbook> {
    @Override
    public SyncSource<Addressbook> syncSource(Context context, ContentProviderClient provider,
            ParcelableAuthorityConfig syncAuthority, Account account) {
        // `CardDavSource` receives no provider client; it reaches the server through its own
        // executor.
        return new CardDavSource(context, syncAuthority, account);
    }
}
