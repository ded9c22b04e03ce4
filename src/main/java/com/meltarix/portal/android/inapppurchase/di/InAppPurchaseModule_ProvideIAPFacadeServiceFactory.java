/*
 * Dagger factory that builds the Retrofit IAPFacadeService client for the IAP_FACADE service URL
 * with the injected OkHttpClient and application Context. It follows the same steps as the entry
 * point API factory, but reads the URL and sets the client through public fields instead of
 * accessors.
 */
package com.meltarix.portal.android.inapppurchase.di;

import android.content.Context;

import com.meltarix.portal.android.inapppurchase.facadeservice.remote.IAPFacadeService;
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder;
import com.meltarix.portal.android.lib.retrofit.interceptor.MobileService;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class InAppPurchaseModule_ProvideIAPFacadeServiceFactory implements Factory {
  public final InstanceFactory okHttpClientProvider;

  public final Provider<Context> applicationContextProvider;

  public InAppPurchaseModule_ProvideIAPFacadeServiceFactory(
      InstanceFactory okHttpClientProvider, InstanceFactory applicationContextProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public final Object get() {
    // The client provider is stored as an untyped InstanceFactory, hence the cast, and a value
    // that is not an OkHttpClient fails here.
    OkHttpClient okHttpClient = (OkHttpClient) okHttpClientProvider.get();
    Context applicationContext = applicationContextProvider.get();
    RetrofitServiceBuilder builder = new RetrofitServiceBuilder(applicationContext, MobileService.IAP_FACADE.url.url);
    builder.okHttpClient = okHttpClient;
    IAPFacadeService iapFacadeService = builder.build(IAPFacadeService.class);
    // Throws NullPointerException if the builder returned null.
    Preconditions.checkNotNullFromProvides(iapFacadeService);
    return iapFacadeService;
  }
}
