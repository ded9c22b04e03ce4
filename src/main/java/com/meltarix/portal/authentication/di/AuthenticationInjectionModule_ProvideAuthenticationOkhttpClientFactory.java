/*
 * Derives an authentication-specific OkHttpClient from a base client. Each get call takes the base
 * client from its provider, obtains a UserAgentIdInterceptor from its factory, and returns a new
 * client with that interceptor appended.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.authentication.authenticator.UserAgentIdInterceptor;
import com.meltarix.portal.authentication.authenticator.UserAgentIdInterceptor_Factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class AuthenticationInjectionModule_ProvideAuthenticationOkhttpClientFactory implements Factory {
  public final Provider<OkHttpClient> okHttpClientProvider;

  public final UserAgentIdInterceptor_Factory userAgentIdInterceptorProvider;

  public AuthenticationInjectionModule_ProvideAuthenticationOkhttpClientFactory(
      AuthenticationInjectionModule module, Provider<OkHttpClient> okHttpClientProvider,
      UserAgentIdInterceptor_Factory userAgentIdInterceptorProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.userAgentIdInterceptorProvider = userAgentIdInterceptorProvider;
  }

  @Override
  public Object get() {
    OkHttpClient okHttpClient = okHttpClientProvider.get();
    UserAgentIdInterceptor interceptor = (UserAgentIdInterceptor) userAgentIdInterceptorProvider.get();
    // newBuilder copies the base client's settings into a new builder. The base client stays
    // unchanged, and the new client shares its connection pool and dispatcher. The added
    // interceptor runs after any application interceptors the base client already had.
    return okHttpClient.newBuilder().addInterceptor(interceptor).build();
  }
}
