/*
 * Bound service exposing a `SyncAdapter` that pairs the contacts provider source with the CardDAV
 * source.
 */
package com.meltarix.davsync.syncservice.carddav;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.meltarix.davsync.syncservice.SyncAdapter;

public final class CardDavSyncService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // A new `SyncAdapter` is built on each bind.
        return new SyncAdapter<>(
                getApplicationContext(),
                new ContactsContractSourceFactory(),
                new CardDavSourceFactory())
                .getSyncAdapterBinder();
    }
}
