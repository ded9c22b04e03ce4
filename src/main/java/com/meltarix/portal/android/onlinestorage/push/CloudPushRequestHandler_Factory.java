/*
 * Builds CloudPushRequestHandler instances from three providers: the host API, the push network
 * executor and the URN provider. The factory keeps the providers unresolved until get runs. get
 * then resolves them in constructor-argument order and hands the results to newInstance, which
 * callers that already hold the three objects can call directly.
 */
package com.meltarix.portal.android.onlinestorage.push;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.network.PushNetworkExecutor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CloudPushRequestHandler_Factory implements Factory<CloudPushRequestHandler> {
  private final Provider<HostApi> hostApiProvider;

  private final Provider<PushNetworkExecutor> pushNetworkExecutorProvider;

  private final Provider<CloudPushUrnProvider> pushUrnProvider;

  public CloudPushRequestHandler_Factory(Provider<HostApi> hostApiProvider,
      Provider<PushNetworkExecutor> pushNetworkExecutorProvider,
      Provider<CloudPushUrnProvider> pushUrnProvider) {
    this.hostApiProvider = hostApiProvider;
    this.pushNetworkExecutorProvider = pushNetworkExecutorProvider;
    this.pushUrnProvider = pushUrnProvider;
  }

  @Override
  public CloudPushRequestHandler get() {
    // The providers are asked left to right: host API, then network executor, then URN provider.
    // An exception from one stops the later ones, and each successful call returns a new handler.
    return newInstance(hostApiProvider.get(), pushNetworkExecutorProvider.get(), pushUrnProvider.get());
  }

  public static CloudPushRequestHandler_Factory create(Provider<HostApi> hostApiProvider,
      Provider<PushNetworkExecutor> pushNetworkExecutorProvider,
      Provider<CloudPushUrnProvider> pushUrnProvider) {
    return new CloudPushRequestHandler_Factory(hostApiProvider, pushNetworkExecutorProvider, pushUrnProvider);
  }

  /**
   * Forwards the arguments to the constructor in the same order, with no checks of its own.
   */
  public static CloudPushRequestHandler newInstance(HostApi hostApi,
      PushNetworkExecutor pushNetworkExecutor, CloudPushUrnProvider pushUrnProvider) {
    return new CloudPushRequestHandler(hostApi, pushNetworkExecutor, pushUrnProvider);
  }
}
