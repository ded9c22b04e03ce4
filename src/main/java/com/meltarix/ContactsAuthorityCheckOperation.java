/*
 * Runs as a service operation on a binder that it casts to SyncSetup, so any other binder type
 * throws ClassCastException. It asks the factory whether the contacts authority exists and logs a
 * debug message when it does not, without enabling or changing anything.
 */
package com.meltarix;

import android.accounts.Account;
import android.os.IBinder;

import com.meltarix.davsync.syncservice.SyncSetup;
import com.meltarix.davsync.syncservice.utils.ServiceOperation;
import com.meltarix.portal.authorities.AuthorityConfigFactory;

import timber.log.Timber;

public final class ContactsAuthorityCheckOperation implements ServiceOperation {
    public final AuthorityConfigFactory factory;

    public ContactsAuthorityCheckOperation(AuthorityConfigFactory factory, Account account) {
        this.factory = factory;
    }

    @Override
    public void executeOn(IBinder binder) {
        // The binder is expected to be the sync setup service
        final SyncSetup setup = (SyncSetup) binder;
        if (!factory.hasAuthority("com.android.contacts")) {
            // The second hasAuthority call only supplies the value printed in the message.
            Timber.d("Do not enable %s sync, because: hasAuthority -> %s", "com.android.contacts", factory.hasAuthority(
                    "com.android.contacts"));
        }
    }
}
