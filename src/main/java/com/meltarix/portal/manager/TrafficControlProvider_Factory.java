/*
 * Builds a TrafficControlProvider on each request from six dependencies, the traffic control
 * preferences wrapper, time source, remote configs repository, app monitoring proxy, selected
 * state repository and I/O coroutine context. The wrapper, time source, proxy and dispatcher are
 * taken eagerly, while the remote configs and selected state repositories are handed over as Lazy
 * values. The constructor accepts the wrapper factory and the remote configs module factory as
 * concrete types and stores them as plain providers, so their get() runs whenever this factory
 * needs them.
 */
package com.meltarix.portal.manager;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.injection.DaggerLiveApplicationComponent;
import com.meltarix.portal.injection.modules.RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory;
import com.meltarix.portal.repository.SelectedStateRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class TrafficControlProvider_Factory implements Factory<TrafficControlProvider> {
  public final Provider<TrafficControlPreferencesWrapper> trafficControlPreferencesWrapperProvider;

  public final Provider<TimeRetriever> timeRetrieverProvider;

  public final Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider;

  public final Provider<MailAppMonProxy> appMonProxyProvider;

  public final Provider<SelectedStateRepository> selectedStateRepositoryProvider;

  public final Provider<CoroutineContext> ioDispatcherProvider;

  public TrafficControlProvider_Factory(
      TrafficControlPreferencesWrapper_Factory trafficControlPreferencesWrapperProvider,
      Provider<TimeRetriever> timeRetrieverProvider,
      RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory remoteConfigsRepositoryProvider,
      Provider<MailAppMonProxy> appMonProxyProvider,
      Provider<SelectedStateRepository> selectedStateRepositoryProvider,
      DaggerLiveApplicationComponent.LiveApplicationComponentImpl.IoDispatcherProvider ioDispatcherProvider) {
    // Because the wrapper comes from TrafficControlPreferencesWrapper_Factory, every get() here
    // builds a fresh wrapper too.
    this.trafficControlPreferencesWrapperProvider = trafficControlPreferencesWrapperProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
    this.appMonProxyProvider = appMonProxyProvider;
    this.selectedStateRepositoryProvider = selectedStateRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public TrafficControlProvider get() {
    // DoubleCheck.lazy defers the remote configs and selected state lookups until the provider
    // first uses them, then reuses those instances; each call creates new Lazy wrappers, so
    // nothing is shared between providers.
    return new TrafficControlProvider(trafficControlPreferencesWrapperProvider.get(), timeRetrieverProvider.get(), DoubleCheck.lazy(remoteConfigsRepositoryProvider), appMonProxyProvider.get(), DoubleCheck.lazy(selectedStateRepositoryProvider), ioDispatcherProvider.get());
  }
}
