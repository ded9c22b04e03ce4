package com.meltarix.portal.authorities;

import android.accounts.Account;
import android.content.Context;
import android.os.IBinder;

import com.meltarix.davsync.syncservice.SyncSetup;
import com.meltarix.davsync.syncservice.utils.ServiceOperation;
import com.meltarix.portal.helper.Lazy;

import timber.log.Timber;

/**
 * A task to delete all data from an sync authority of an account.
 *
 */
public final class WipeAuthorityAsyncTask extends AbstractAuthorityAsyncTask {

    /**
     * Creates a new task.
     *
     * @param context     a context
     * @param lazyAccount the account whose authority data should be wiped.
     */
    public WipeAuthorityAsyncTask(final Context context, final Lazy<Account> lazyAccount) {
        // The account is resolved only when the operation runs, not when the task is created.
        super(context, new ServiceOperation() {
            @Override
            public void executeOn(final IBinder binder) {
                // The service binder must implement SyncSetup, or the cast throws
                // ClassCastException.
                SyncSetup setup = (SyncSetup) binder;
                Account account = lazyAccount.get();
                Timber.i("Wiping authority %s of account %s.", setup.authority(), account.name);
                // Deletes the account's data for this service's authority.
                setup.wipe(account);
            }
        });
    }
}
