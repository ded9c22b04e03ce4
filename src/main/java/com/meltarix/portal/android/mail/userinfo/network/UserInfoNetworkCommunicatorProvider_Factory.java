/*
 * Dagger factory that assembles a UserInfoNetworkCommunicatorProvider from four injected
 * dependencies: the shared NetworkCommunicatorProvider, an OkHttpClient, the application Context
 * and a background CoroutineDispatcher. The constructor only stores the providers, and get
 * resolves them. Building the factory therefore creates none of these dependencies.
 */
package com.meltarix.portal.android.mail.userinfo.network;

import android.content.Context;

import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

public final class UserInfoNetworkCommunicatorProvider_Factory implements Factory<UserInfoNetworkCommunicatorProvider> {
    public final Provider<Context> applicationContextProvider;
    public final Provider<CoroutineDispatcher> backgroundDispatcherProvider;
    public final Provider<NetworkCommunicatorProvider> networkCommunicatorProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;

    /**
     * The parameter order here (network provider, HTTP client, context, dispatcher) matches the
     * argument order get passes to the constructor. The fields themselves are declared in a
     * different order.
     */
    public UserInfoNetworkCommunicatorProvider_Factory(Provider<NetworkCommunicatorProvider> networkCommunicatorProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Context> applicationContextProvider, Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
        this.networkCommunicatorProvider = networkCommunicatorProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.applicationContextProvider = applicationContextProvider;
        this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    }

    @Override // javax.inject.Provider
    public UserInfoNetworkCommunicatorProvider get() {
        // Resolves the four providers left to right and returns a new instance. An exception from
        // any provider propagates before construction.
        return new UserInfoNetworkCommunicatorProvider(this.networkCommunicatorProvider.get(), this.okHttpClientProvider.get(), this.applicationContextProvider.get(), this.backgroundDispatcherProvider.get());
    }
}
