package com.meltarix.davsync.syncservice;

import android.accounts.Account;

import com.meltarix.davsync.syncservice.setup.AuthorityConfig;

import kotlin.jvm.functions.Function1;

/**
 * Switches the sync of one authority on and off for an account and wipes its synced data. A sync
 * service hands it out as its binder.
 */
public interface SyncSetup
{
    String authority();

    boolean isSyncEnabled(Account account);

    void updateSyncEnabled(Account account, boolean syncEnabled);

    /**
     * Disables the sync and removes the synced data of the account.
     */
    void wipe(Account account);

    /**
     * Sets up the sync of the authority for a new account, as the configuration that
     * {@code authorityConfig} gives for the authority allows.
     */
    void setupAccount(Account account, Function1<? super String, ? extends AuthorityConfig> authorityConfig);
}
