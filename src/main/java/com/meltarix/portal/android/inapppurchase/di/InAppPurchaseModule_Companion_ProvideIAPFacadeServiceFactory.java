/*
 * Supplies the IAPFacadeService for injection by pulling an OkHttpClient and an application
 * Context from their providers and handing them to
 * InAppPurchaseModule.Companion.provideIAPFacadeService. Both get() and outside callers go through
 * the static provideIAPFacadeService, so they share the same null check on the module's result.
 */
package com.meltarix.portal.android.inapppurchase.di;

import android.content.Context;

import com.meltarix.portal.android.inapppurchase.facadeservice.remote.IAPFacadeService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The factory keeps no instance of its own, so each get() call builds a new service; the IAPScope
 * named here is applied outside this class.
 */
@ScopeMetadata("com.meltarix.portal.android.inapppurchase.di.IAPScope")
@QualifierMetadata
@DaggerGenerated
public final class InAppPurchaseModule_Companion_ProvideIAPFacadeServiceFactory implements Factory<IAPFacadeService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Context> applicationContextProvider;

  public InAppPurchaseModule_Companion_ProvideIAPFacadeServiceFactory(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> applicationContextProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public IAPFacadeService get() {
    // Both providers are resolved on every call, the client first and then the context.
    return provideIAPFacadeService(okHttpClientProvider.get(), applicationContextProvider.get());
  }

  public static InAppPurchaseModule_Companion_ProvideIAPFacadeServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> applicationContextProvider) {
    return new InAppPurchaseModule_Companion_ProvideIAPFacadeServiceFactory(okHttpClientProvider, applicationContextProvider);
  }

  public static IAPFacadeService provideIAPFacadeService(OkHttpClient okHttpClient,
      Context applicationContext) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // no consumer ever receives a null service.
    return Preconditions.checkNotNullFromProvides(InAppPurchaseModule.Companion.provideIAPFacadeService(okHttpClient, applicationContext));
  }
}
