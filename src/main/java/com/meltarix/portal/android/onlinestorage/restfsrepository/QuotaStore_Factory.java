/*
 * supplies QuotaStore instances for dependency injection; every get call constructs a new store
 * from the current context and account manager, and QuotaRepository_Factory calls it directly, so
 * each repository it builds gets its own store.
 */
package com.meltarix.portal.android.onlinestorage.restfsrepository;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * builds QuotaStore class
 */
public final class QuotaStore_Factory implements Factory<QuotaStore> {
    public final Provider<Context> contextProvider;
    public final Provider<OnlineStorageAccountManager> accountManagerProvider;

    public QuotaStore_Factory(Provider<Context> contextProvider, Provider<OnlineStorageAccountManager> accountManagerProvider) {
        this.contextProvider = contextProvider;
        this.accountManagerProvider = accountManagerProvider;
    }

    @Override
    public QuotaStore get() {
        return new QuotaStore(contextProvider.get(), accountManagerProvider.get());
    }
}
