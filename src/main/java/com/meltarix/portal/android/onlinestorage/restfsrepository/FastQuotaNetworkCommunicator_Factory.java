/*
 * supplies FastQuotaNetworkCommunicator instances for dependency injection. get combines four
 * values from providers (app context, HTTP client, account manager and IO dispatcher) with a
 * NetworkCommunicator it constructs itself.
 */
package com.meltarix.portal.android.onlinestorage.restfsrepository;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.network.NetworkCommunicator;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

import okhttp3.OkHttpClient;

/**
 * Builds the FastQuotaNetworkCommunicator class
 */

public final class FastQuotaNetworkCommunicator_Factory implements Factory<FastQuotaNetworkCommunicator> {
    public final Provider<Context> appContextProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;
    public final Provider<CoroutineDispatcher> ioDispatcherProvider;

    public FastQuotaNetworkCommunicator_Factory(
            Provider<Context> appContextProvider, Provider<OkHttpClient>
            okHttpClientProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
            Provider<CoroutineDispatcher> ioDispatcherProvider
    ) {
        this.appContextProvider = appContextProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }


    /**
     * returns a FastQuotaNetworkCommunicator object
     * @return FastQuotaNetworkCommunicator
     */
    @Override
    public FastQuotaNetworkCommunicator get() {
        // the NetworkCommunicator is created with new instead of being injected, so every
        // communicator built here gets its own instance; replacing it, for example in tests, means
        // changing this line rather than a binding.
        return new FastQuotaNetworkCommunicator(appContextProvider.get(), okHttpClientProvider.get(),
                new NetworkCommunicator(), onlineStorageAccountManagerProvider.get(), (CoroutineContext) ioDispatcherProvider.get());
    }
}
