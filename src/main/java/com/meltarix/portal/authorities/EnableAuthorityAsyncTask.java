package com.meltarix.portal.authorities;

import android.accounts.Account;
import android.content.Context;
import android.os.IBinder;

import com.meltarix.davsync.syncservice.SyncSetup;
import com.meltarix.davsync.syncservice.utils.ServiceOperation;
import com.meltarix.portal.helper.Lazy;

import timber.log.Timber;

/**
 * A task to enable a sync authority within a sync account.
 *
 */
public final class EnableAuthorityAsyncTask extends AbstractAuthorityAsyncTask {

    /**
     * Creates a new task.
     *
     * @param context     a context
     * @param lazyAccount the account to enable the authority for.
     */
    public EnableAuthorityAsyncTask(final Context context, final Lazy<Account> lazyAccount) {
        // The account is resolved only when the operation runs, not when the task is created.
        super(context, new ServiceOperation() {
            @Override
            public void executeOn(final IBinder binder) {
                // The service binder must implement SyncSetup, or the cast throws
                // ClassCastException.
                SyncSetup setup = (SyncSetup) binder;
                Account account = lazyAccount.get();
                Timber.i("Enabling authority %s of account %s.", setup.authority(),
                        account.name);
                // Turns sync on for this service's authority in the account.
                setup.updateSyncEnabled(account, true);
            }
        });
    }
}
