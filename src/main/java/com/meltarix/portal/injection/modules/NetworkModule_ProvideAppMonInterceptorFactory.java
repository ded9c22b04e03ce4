/*
 * Wraps the monitoring proxy in a network interceptor and returns it inside a set, so callers
 * receive a collection rather than a single interceptor.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.network.interceptor.AppMonNetworkInterceptor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.collections.SetsKt;

public final class NetworkModule_ProvideAppMonInterceptorFactory implements Factory {
  public final Provider<MailAppMonProxy> mailAppMonProxyProvider;

  public NetworkModule_ProvideAppMonInterceptorFactory(NetworkModule module,
      Provider<MailAppMonProxy> mailAppMonProxyProvider) {
    this.mailAppMonProxyProvider = mailAppMonProxyProvider;
  }

  @Override
  public final Object get() {
    // Each call resolves the proxy again and builds a new interceptor, and the returned set always
    // holds exactly that one element.
    return SetsKt.setOf(new AppMonNetworkInterceptor(mailAppMonProxyProvider.get()));
  }
}
