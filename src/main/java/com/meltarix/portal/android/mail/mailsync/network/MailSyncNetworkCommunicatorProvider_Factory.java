/*
 * Assembles a MailSyncNetworkCommunicatorProvider from three dependencies: a
 * NetworkCommunicatorProvider, an OkHttpClient and an application Context. Each get() fetches all
 * three from their providers and constructs a new instance, so this factory caches nothing between
 * calls.
 */
package com.meltarix.portal.android.mail.mailsync.network;

import android.content.Context;

import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class MailSyncNetworkCommunicatorProvider_Factory implements Factory<MailSyncNetworkCommunicatorProvider> {
  public final Provider<NetworkCommunicatorProvider> networkCommunicatorProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<Context> applicationContextProvider;

  public MailSyncNetworkCommunicatorProvider_Factory(
      Provider<NetworkCommunicatorProvider> networkCommunicatorProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> applicationContextProvider) {
    this.networkCommunicatorProvider = networkCommunicatorProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public MailSyncNetworkCommunicatorProvider get() {
    // Dependencies are fetched in field order (provider, client, context), which differs from the
    // constructor's argument order; if one provider throws, the later ones are never called.
    NetworkCommunicatorProvider provider = networkCommunicatorProvider.get();
    OkHttpClient client = okHttpClientProvider.get();
    Context context = applicationContextProvider.get();
    // The constructor takes the Context first, so the locals are reordered here to match it.
    return new MailSyncNetworkCommunicatorProvider(context, provider, client);
  }
}
