/*
 * Produces GoogleBillingApi objects for Dagger from a single Android Context provider. get reads
 * the provider on every call and passes the Context to newInstance, which calls the constructor.
 * Nothing is cached here, so each get returns a new GoogleBillingApi.
 */
package com.meltarix.portal.android.inapppurchase.billing;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoogleBillingApi_Factory implements Factory<GoogleBillingApi> {
  // The Context is resolved lazily, at get time, not when the factory is created.
  private final Provider<Context> appContextProvider;

  public GoogleBillingApi_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public GoogleBillingApi get() {
    return newInstance(appContextProvider.get());
  }

  public static GoogleBillingApi_Factory create(Provider<Context> appContextProvider) {
    return new GoogleBillingApi_Factory(appContextProvider);
  }

  public static GoogleBillingApi newInstance(Context appContext) {
    return new GoogleBillingApi(appContext);
  }
}
