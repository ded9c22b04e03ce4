/*
 * Builds an OttClient from the shared OkHttpClient with redirects turned off, running its work on
 * the IO dispatcher.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.lib.ott.OttClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.Dispatchers;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOttHttpClientFactory implements Factory<OttClient> {
    public final Provider<OkHttpClient> clientProvider;

    /**
     * The module argument is ignored; only the client provider is kept.
     */
    public NetworkModule_ProvideOttHttpClientFactory(NetworkModule module, Provider<OkHttpClient> clientProvider) {
        this.clientProvider = clientProvider;
    }

    @Override
    public OttClient get() {
        // OTT requests must not follow redirects
        OkHttpClient.Builder builder = this.clientProvider.get().newBuilder();
        // newBuilder starts a separate builder from the shared client, so turning redirects off
        // here leaves the shared client's setting unchanged.
        builder.followRedirects(false);
        // A new OkHttpClient and OttClient are built on every get call.
        return OttClient.Companion.of(builder.build(), Dispatchers.getIO());
    }
}
