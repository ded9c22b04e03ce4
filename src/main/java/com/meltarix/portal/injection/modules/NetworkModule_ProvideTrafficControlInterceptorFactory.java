/*
 * Builds a TrafficControlInterceptor from the traffic control provider and the monitoring proxy,
 * and resolves both again on each get.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.manager.TrafficControlProvider;
import com.meltarix.portal.manager.TrafficControlProvider_Factory;
import com.meltarix.portal.network.interceptor.TrafficControlInterceptor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NetworkModule_ProvideTrafficControlInterceptorFactory implements Factory {
  /**
   * This field is typed as the concrete generated factory. Its get result is cast to
   * TrafficControlProvider in get, so any other type fails there with ClassCastException.
   */
  public final TrafficControlProvider_Factory trafficControlProvider;

  public final Provider<MailAppMonProxy> appMonProxyProvider;

  public NetworkModule_ProvideTrafficControlInterceptorFactory(NetworkModule module,
      TrafficControlProvider_Factory trafficControlProvider,
      Provider appMonProxyProvider) {
    this.trafficControlProvider = trafficControlProvider;
    this.appMonProxyProvider = appMonProxyProvider;
  }

  @Override
  public final Object get() {
    return new TrafficControlInterceptor((TrafficControlProvider) trafficControlProvider.get(), appMonProxyProvider.get());
  }
}
