/*
 * Creates a new SearchRepository on each get(), from the provided account manager and a freshly
 * built DailyAggregationResponseConverter.
 */
package com.meltarix.portal.android.onlinestorage.search;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SearchRepository_Factory implements Factory {
    public final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

    public SearchRepository_Factory(Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
        this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    }

    @Override
    public Object get() {
        // The converter is constructed here, so every repository gets its own instance instead of
        // one shared through a provider.
        return new SearchRepository(onlineStorageAccountManagerProvider.get(), new DailyAggregationResponseConverter());
    }
}
