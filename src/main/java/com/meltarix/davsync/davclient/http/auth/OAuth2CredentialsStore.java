/*
 * Groups the account manager, the account and the authority configuration into one object that is
 * handed to OAuth2AuthStrategy. It has no behaviour of its own.
 */
package com.meltarix.davsync.davclient.http.auth;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.meltarix.davsync.syncservice.setup.ParcelableAuthorityConfig;

public final class OAuth2CredentialsStore {

    public final AccountManager accountManager;
    public final Account account;
    public final ParcelableAuthorityConfig authorityConfig;

    /**
     * Keeps the three references as given, without checking them for null.
     */
    public OAuth2CredentialsStore(
            AccountManager accountManager,
            Account account,
            ParcelableAuthorityConfig authorityConfig)
    {
        this.accountManager = accountManager;
        this.account = account;
        this.authorityConfig = authorityConfig;
    }
}
