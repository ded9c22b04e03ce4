package com.meltarix.davsync.syncservice.setup;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.provider.ContactsContract;

import com.meltarix.davsync.syncservice.caldav.CalendarWiper;
import com.meltarix.davsync.syncservice.carddav.ContactsWiper;

/**
 * Hands out the {@link com.meltarix.davsync.syncservice.SyncSetup} of the authority that the binding
 * intent names (content://authority), which the login and the account settings bind through
 * {@link com.meltarix.davsync.syncservice.utils.SetupServiceIntents} to switch sync on, off or wipe it.
 */
public final class SyncSetupService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        String authority = intent.getData().getAuthority();
        return new BasicSyncSetup(getApplicationContext(), authority,
                ContactsContract.AUTHORITY.equals(authority) ? new ContactsWiper() : new CalendarWiper());
    }
}
