/*
 * Answers remote requests for an authority's configuration. The caller's Android account is mapped
 * to an app account, that account's stored brand picks a JSON-backed config factory, and the
 * factory's result is wrapped as a parcelable to return across the binder.
 */
package com.meltarix.portal.service;

import android.accounts.Account;
import android.os.RemoteException;

import com.meltarix.davsync.syncservice.setup.ParcelableAuthorityConfig;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.account.data.AccountBrand;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory;

public final class AuthorityConfigServiceStubImpl
        extends com.meltarix.davsync.syncservice.AuthorityConfigService.Stub {

    public final JsonAuthorityConfigFactoryFactory jsonAuthorityConfigFactoryFactory;

    public final Preferences preferences;

    public AuthorityConfigServiceStubImpl(
            JsonAuthorityConfigFactoryFactory jsonAuthorityConfigFactoryFactory,
            Preferences preferences
    ) {
        // Registers this object as the local implementation of the descriptor, so
        // queryLocalInterface in the same process returns it instead of a proxy.
        attachInterface(this, "com.meltarix.davsync.syncservice.AuthorityConfigService");
        this.jsonAuthorityConfigFactoryFactory = jsonAuthorityConfigFactoryFactory;
        this.preferences = preferences;
    }

    @Override
    public ParcelableAuthorityConfig authorityConfig(String authority, Account androidAccount)
            throws RemoteException {
        com.meltarix.portal.account.Account account = preferences.getAccountByAndroidAccount(androidAccount);
        // Stays null when no app account matches, and the null brand is still passed on to pick a
        // factory.
        AccountBrand brand = null;
        if (account != null) {
            brand = AccountBrand.Companion.getFromInt(account.getBrand());
        }
        return new ParcelableAuthorityConfig(
                jsonAuthorityConfigFactoryFactory.authorityConfigFactory(brand).authorityConfig(authority));
    }
}
