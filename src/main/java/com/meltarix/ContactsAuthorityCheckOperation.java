package com.meltarix;

import android.accounts.Account;
import android.os.IBinder;

import com.meltarix.davsync.syncservice.SyncSetup;
import com.meltarix.davsync.syncservice.utils.ServiceOperation;
import com.meltarix.portal.authorities.AuthorityConfigFactory;
import com.meltarix.portal.ui.preferences.DebugSettingsFragment$$ExternalSyntheticLambda3;

import timber.log.Timber;

/**
 * Checks whether the authority config includes the contacts authority and logs why contacts sync
 * is not enabled when it does not.
 */
public final class ContactsAuthorityCheckOperation implements ServiceOperation {
    public final DebugSettingsFragment$$ExternalSyntheticLambda3 holder;

    public ContactsAuthorityCheckOperation(DebugSettingsFragment$$ExternalSyntheticLambda3 holder, Account account) {
        this.holder = holder;
    }

    @Override
    public void executeOn(IBinder binder) {
        // The binder is expected to be the sync setup service
        final SyncSetup setup = (SyncSetup) binder;
        // The cast throws ClassCastException if holder.f$0 is not an AuthorityConfigFactory.
        final AuthorityConfigFactory factory = (AuthorityConfigFactory) holder.f$0;
        // This branch only logs; nothing here turns sync on or off.
        if (!factory.hasAuthority("com.android.contacts")) {
            Timber.d("Do not enable %s sync, because: hasAuthority -> %s", "com.android.contacts", factory.hasAuthority(
                    "com.android.contacts"));
        }
    }
}
