package com.meltarix.portal.injection.modules;

import java.util.Collections;
import java.util.Set;

import dagger.internal.Factory;
import okhttp3.Interceptor;

/**
 * Contributes the HTTP logging interceptors to the client's interceptor set: none in a release
 * build, so no request or response is logged.
 */
public final class NetworkModule_ProvideHttpLoggingInterceptorFactory implements Factory<Set<Interceptor>> {
  private NetworkModule_ProvideHttpLoggingInterceptorFactory() {
  }

  @Override
  public Set<Interceptor> get() {
    return Collections.emptySet();
  }

  public static NetworkModule_ProvideHttpLoggingInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvideHttpLoggingInterceptorFactory();
  }
}
