/*
 * Dagger factory that derives a new OkHttpClient from the injected base client and adds a
 * RequestsInterceptor built with the provided Context.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.meltarix.portal.android.lib.rest.RequestsInterceptor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideOkHttpClientFactory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<OkHttpClient> clientProvider;

  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public ApplicationModule_ProvideOkHttpClientFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public final Object get() {
    Context context = contextProvider.get();
    OkHttpClient client = clientProvider.get();
    chuckerInterceptorProvider.get();
    // newBuilder() keeps the base client's settings and interceptors, and the added
    // RequestsInterceptor runs after any interceptors already on the client.
    OkHttpClient.Builder builder = client.newBuilder();
    builder.addInterceptor(new RequestsInterceptor(context));
    return builder.build();
  }
}
