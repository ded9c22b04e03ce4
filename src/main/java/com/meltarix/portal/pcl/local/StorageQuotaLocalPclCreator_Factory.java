package com.meltarix.portal.pcl.local;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Produces StorageQuotaLocalPclCreator from a single Context provider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StorageQuotaLocalPclCreator_Factory implements Factory<StorageQuotaLocalPclCreator> {
  private final Provider<Context> appContextProvider;

  public StorageQuotaLocalPclCreator_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  /**
   * Asks the provider for the context on every call and returns a fresh creator each time.
   */
  @Override
  public StorageQuotaLocalPclCreator get() {
    return newInstance(appContextProvider.get());
  }

  public static StorageQuotaLocalPclCreator_Factory create(Provider<Context> appContextProvider) {
    return new StorageQuotaLocalPclCreator_Factory(appContextProvider);
  }

  public static StorageQuotaLocalPclCreator newInstance(Context appContext) {
    return new StorageQuotaLocalPclCreator(appContext);
  }
}
