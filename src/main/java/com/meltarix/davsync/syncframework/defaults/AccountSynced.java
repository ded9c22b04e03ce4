package com.meltarix.davsync.syncframework.defaults;

import android.accounts.Account;

import org.dmfs.android.contentpal.views.AccountScoped;
import org.dmfs.android.contentpal.views.DelegatingView;
import org.dmfs.android.contentpal.views.Synced;

/**
 * Decorator that wraps the given {@link DelegatingView} into a {@link Synced} one that automatically adds the account name
 * parameter to the URI.
 *
 */
public final class AccountSynced<T> extends DelegatingView<T>
{
    public AccountSynced(Account account, DelegatingView<T> other)
    {
        // Scopes the given view to the account first, then wraps that scoped view in Synced for
        // the same account.
        super(new Synced<T>(account, new AccountScoped<T>(account, other)));
    }
}
