/*
 * Builds a MobileServiceInterceptor backed by the NetworkCommunicatorProvider. Each get call
 * resolves that provider, wraps it in a new MailAuthorisedRequestExecutorProvider, and passes the
 * wrapper to a new interceptor.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.android.lib.retrofit.interceptor.MobileServiceInterceptor;
import com.meltarix.portal.authentication.network.MailAuthorisedRequestExecutorProvider;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthenticationInjectionModule_ProvideMobileServiceInterceptorFactory implements Factory {
  public final Provider<NetworkCommunicatorProvider> networkCommunicatorProvider;

  public AuthenticationInjectionModule_ProvideMobileServiceInterceptorFactory(
      AuthenticationInjectionModule module,
      Provider<NetworkCommunicatorProvider> networkCommunicatorProvider) {
    this.networkCommunicatorProvider = networkCommunicatorProvider;
  }

  @Override
  public Object get() {
    // Resolved before the wrapper is built, so the wrapper holds the communicator provider
    // instance current at this call.
    NetworkCommunicatorProvider communicatorProvider = networkCommunicatorProvider.get();
    return new MobileServiceInterceptor(new MailAuthorisedRequestExecutorProvider(communicatorProvider));
  }
}
