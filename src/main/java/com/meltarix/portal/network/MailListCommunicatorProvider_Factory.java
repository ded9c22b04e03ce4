/*
 * Creates a new MailListCommunicatorProvider on each get call from an application Context, a
 * NetworkCommunicatorProvider and an OkHttpClient. The context and client are resolved when get is
 * called. The communicator provider is handed over as a Lazy and is not created until the receiver
 * first asks for it.
 */
package com.meltarix.portal.network;

import android.content.Context;

import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class MailListCommunicatorProvider_Factory implements Factory<MailListCommunicatorProvider> {
  public final Provider<Context> applicationContextProvider;

  public final Provider<NetworkCommunicatorProvider> networkCommunicatorProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public MailListCommunicatorProvider_Factory(
      Provider<Context> applicationContextProvider,
      Provider<NetworkCommunicatorProvider> networkCommunicatorProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.networkCommunicatorProvider = networkCommunicatorProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public MailListCommunicatorProvider get() {
    // DoubleCheck.lazy memoizes: the first get on the Lazy resolves the provider once, and later
    // calls return that same instance.
    return new MailListCommunicatorProvider(applicationContextProvider.get(), DoubleCheck.lazy(networkCommunicatorProvider), okHttpClientProvider.get());
  }
}
