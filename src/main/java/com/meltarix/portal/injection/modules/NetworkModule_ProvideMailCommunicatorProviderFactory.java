/*
 * Assembles a MailCommunicatorProvider from six dependencies. The network communicator provider is
 * passed lazily. The HTTP client, application context, traffic control provider, time source and
 * preferences are resolved eagerly on each get. The constructor only stores the providers, so
 * nothing is resolved until get runs.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;
import com.meltarix.portal.manager.TrafficControlProvider;
import com.meltarix.portal.manager.TrafficControlProvider_Factory;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideMailCommunicatorProviderFactory implements Factory {
  /**
   * In get this is wrapped with DoubleCheck.lazy, so the provider is first queried when the built
   * object calls get on the Lazy, and that Lazy then reuses the same instance.
   */
  public final Provider<NetworkCommunicatorProvider> networkCommunicatorProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<Context> applicationContextProvider;

  public final Provider<TrafficControlProvider> trafficControlProvider;

  public final Provider<TimeRetriever> timeRetrieverProvider;

  public final Provider<Preferences> preferencesProvider;

  public NetworkModule_ProvideMailCommunicatorProviderFactory(NetworkModule module,
      Provider networkCommunicatorProvider,
      Provider okHttpClientProvider,
      Provider applicationContextProvider,
      TrafficControlProvider_Factory trafficControlProvider,
      Provider timeRetrieverProvider,
      Provider preferencesProvider) {
    this.networkCommunicatorProvider = networkCommunicatorProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.applicationContextProvider = applicationContextProvider;
    // The concrete TrafficControlProvider factory is stored under the general Provider field type,
    // and get calls it like any other provider.
    this.trafficControlProvider = trafficControlProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public final Object get() {
    // Every call builds a new MailCommunicatorProvider and a new Lazy wrapper. If any eagerly
    // resolved provider throws, nothing is constructed.
    return new MailCommunicatorProvider(DoubleCheck.lazy(networkCommunicatorProvider), okHttpClientProvider.get(), applicationContextProvider.get(), trafficControlProvider.get(), timeRetrieverProvider.get(), preferencesProvider.get());
  }
}
