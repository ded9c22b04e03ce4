/*
 * Supplies StorageQuotaLocalPclCreator instances. The two providers are kept as given and are
 * asked for their values only when get() runs, after which newInstance passes the context and the
 * quota image provider to the creator's constructor.
 */
package com.meltarix.portal.pcl.local;

import android.content.Context;

import com.meltarix.portal.android.mail.ucl.providers.QuotaImageProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Produces StorageQuotaLocalPclCreator from a Context provider and a QuotaImageProvider provider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StorageQuotaLocalPclCreator_Factory implements Factory<StorageQuotaLocalPclCreator> {
  private final Provider<Context> appContextProvider;

  private final Provider<QuotaImageProvider> quotaImageProviderProvider;

  public StorageQuotaLocalPclCreator_Factory(Provider<Context> appContextProvider,
      Provider<QuotaImageProvider> quotaImageProviderProvider) {
    this.appContextProvider = appContextProvider;
    this.quotaImageProviderProvider = quotaImageProviderProvider;
  }

  @Override
  public StorageQuotaLocalPclCreator get() {
    // Builds a new creator on every call, resolving the context before the quota image provider.
    return newInstance(appContextProvider.get(), quotaImageProviderProvider.get());
  }

  public static StorageQuotaLocalPclCreator_Factory create(Provider<Context> appContextProvider,
      Provider<QuotaImageProvider> quotaImageProviderProvider) {
    return new StorageQuotaLocalPclCreator_Factory(appContextProvider, quotaImageProviderProvider);
  }

  public static StorageQuotaLocalPclCreator newInstance(Context appContext,
      QuotaImageProvider quotaImageProvider) {
    // Static entry point that skips the providers, for callers that already hold both
    // dependencies.
    return new StorageQuotaLocalPclCreator(appContext, quotaImageProvider);
  }
}
