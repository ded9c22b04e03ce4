/*
 * Constructs a RetrofitServiceFactory from the module's Json instance and a held OkHttpClient each
 * time get() is called.
 */
package com.meltarix.portal.android.remoteconfig.internal.data.network;

import com.meltarix.portal.android.remoteconfig.internal.di.RemoteConfigDIModule_ProvideJsonFactory;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

public final class RetrofitServiceFactory_Factory implements Factory {
  public final RemoteConfigDIModule_ProvideJsonFactory jsonProvider;

  /**
   * Holds a fixed OkHttpClient instance that is shared by every RetrofitServiceFactory this
   * factory builds.
   */
  public final InstanceFactory okHttpClientProvider;

  public RetrofitServiceFactory_Factory(RemoteConfigDIModule_ProvideJsonFactory jsonProvider,
      InstanceFactory okHttpClientProvider) {
    this.jsonProvider = jsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public final Object get() {
    // Both inputs return Object, so each is cast. A held value of the wrong type throws
    // ClassCastException before any factory is created.
    return new RetrofitServiceFactory((Json) jsonProvider.get(), (OkHttpClient) okHttpClientProvider.get());
  }
}
