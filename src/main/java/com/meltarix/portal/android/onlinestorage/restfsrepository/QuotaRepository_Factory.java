/*
 * supplies QuotaRepository instances for dependency injection. Two collaborators come from
 * concrete factories, FastQuotaNetworkCommunicator_Factory and QuotaStore_Factory, so each
 * repository built here receives a freshly constructed communicator and store. The other four come
 * from ordinary providers.
 */
package com.meltarix.portal.android.onlinestorage.restfsrepository;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class QuotaRepository_Factory implements Factory<QuotaRepository> {
    public final Provider<Context> contextProvider;
    public final Provider<OnlineStorageAccountManager> accountManagerProvider;
    /**
     * calling get on this factory builds the communicator with its own nested provider lookups and
     * a new NetworkCommunicator.
     */
    public final FastQuotaNetworkCommunicator_Factory fastQuotaNetworkCommunicatorProvider;
    public final Provider<TransferQueueHelper> transferQueueHelperProvider;
    public final QuotaStore_Factory quotaStoreProvider;
    public final Provider<CoroutineDispatcher> ioDispatcherProvider;

    public QuotaRepository_Factory(
            Provider<Context> contextProvider,
            Provider<OnlineStorageAccountManager> accountManagerProvider,
            FastQuotaNetworkCommunicator_Factory fastQuotaNetworkCommunicatorProvider,
            Provider<TransferQueueHelper> transferQueueHelperProvider,
            QuotaStore_Factory quotaStoreProvider,
            Provider<CoroutineDispatcher> ioDispatcherProvider
    ) {
        this.contextProvider = contextProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.fastQuotaNetworkCommunicatorProvider = fastQuotaNetworkCommunicatorProvider;
        this.transferQueueHelperProvider = transferQueueHelperProvider;
        this.quotaStoreProvider = quotaStoreProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public QuotaRepository get() {
        // arguments must stay in the constructor's order: context, account manager, communicator,
        // transfer queue helper, store, then the IO dispatcher widened to a CoroutineContext, a
        // cast that always succeeds.
        return new QuotaRepository(contextProvider.get(), accountManagerProvider.get(),
                fastQuotaNetworkCommunicatorProvider.get(), transferQueueHelperProvider.get(),
                quotaStoreProvider.get(), (CoroutineContext) ioDispatcherProvider.get());
    }
}
