/*
 * Dagger factory that builds the Retrofit EntryPointApi client against the SMART_ENTRY_POINT
 * service URL, using the injected OkHttpClient and application Context. Each get() creates a new
 * builder and a new service, and this factory keeps no instance.
 */
package com.meltarix.portal.android.inapppurchase.di;

import android.content.Context;

import com.meltarix.portal.android.inapppurchase.entrypoint.api.EntryPointApi;
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder;
import com.meltarix.portal.android.lib.retrofit.interceptor.MobileService;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class InAppPurchaseModule_ProvideEntryPointApiFactory implements Factory {
  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<Context> applicationContextProvider;

  public InAppPurchaseModule_ProvideEntryPointApiFactory(
      InstanceFactory okHttpClientProvider, InstanceFactory applicationContextProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public final Object get() {
    OkHttpClient okHttpClient = okHttpClientProvider.get();
    Context applicationContext = applicationContextProvider.get();
    RetrofitServiceBuilder builder = new RetrofitServiceBuilder(applicationContext, MobileService.SMART_ENTRY_POINT.getUrl().toString());
    // The client is set before build() so that the created service is wired to the injected
    // OkHttpClient.
    builder.setOkHttpClient(okHttpClient);
    EntryPointApi entryPointApi = builder.build(EntryPointApi.class);
    // Throws NullPointerException if build() returned null, since a provided value must not be
    // null.
    Preconditions.checkNotNullFromProvides(entryPointApi);
    return entryPointApi;
  }
}
