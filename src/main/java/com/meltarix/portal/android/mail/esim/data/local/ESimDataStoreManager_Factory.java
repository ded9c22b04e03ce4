/*
 * Builds an ESimDataStoreManager from an application Context obtained through a provider. get()
 * resolves the context and delegates to newInstance.
 */
package com.meltarix.portal.android.mail.esim.data.local;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope metadata marks this binding as unscoped, and get() creates a new manager per
 * call, so separate callers do not share one instance through this factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ESimDataStoreManager_Factory implements Factory<ESimDataStoreManager> {
  private final Provider<Context> appContextProvider;

  public ESimDataStoreManager_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ESimDataStoreManager get() {
    return newInstance(appContextProvider.get());
  }

  public static ESimDataStoreManager_Factory create(Provider<Context> appContextProvider) {
    return new ESimDataStoreManager_Factory(appContextProvider);
  }

  public static ESimDataStoreManager newInstance(Context appContext) {
    return new ESimDataStoreManager(appContext);
  }
}
