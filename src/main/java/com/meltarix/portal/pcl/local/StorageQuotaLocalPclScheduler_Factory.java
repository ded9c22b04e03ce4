/*
 * Supplies StorageQuotaLocalPclScheduler instances from five providers: application context,
 * preferences, the PCL handler, a time retriever and a StorageQuotaLocalPclCreator. Construction
 * and create only keep the providers. get() resolves all five and passes them through newInstance
 * to the scheduler's constructor, so the same argument order runs through the fields, get() and
 * newInstance.
 */
package com.meltarix.portal.pcl.local;

import android.content.Context;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.pcl.PclHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StorageQuotaLocalPclScheduler_Factory implements Factory<StorageQuotaLocalPclScheduler> {
  private final Provider<Context> appContextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<PclHandler> pclHandlerProvider;

  private final Provider<TimeRetriever> timeRetrieverProvider;

  private final Provider<StorageQuotaLocalPclCreator> storageQuotaLocalPclCreatorProvider;

  public StorageQuotaLocalPclScheduler_Factory(Provider<Context> appContextProvider,
      Provider<Preferences> preferencesProvider, Provider<PclHandler> pclHandlerProvider,
      Provider<TimeRetriever> timeRetrieverProvider,
      Provider<StorageQuotaLocalPclCreator> storageQuotaLocalPclCreatorProvider) {
    this.appContextProvider = appContextProvider;
    this.preferencesProvider = preferencesProvider;
    this.pclHandlerProvider = pclHandlerProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
    this.storageQuotaLocalPclCreatorProvider = storageQuotaLocalPclCreatorProvider;
  }

  @Override
  public StorageQuotaLocalPclScheduler get() {
    // Each call resolves the providers in declaration order, context first and creator last, and
    // builds a new scheduler. If a provider throws, the call stops before the scheduler is
    // constructed and the providers after it are not asked.
    return newInstance(appContextProvider.get(), preferencesProvider.get(), pclHandlerProvider.get(), timeRetrieverProvider.get(), storageQuotaLocalPclCreatorProvider.get());
  }

  public static StorageQuotaLocalPclScheduler_Factory create(
      Provider<Context> appContextProvider, Provider<Preferences> preferencesProvider,
      Provider<PclHandler> pclHandlerProvider, Provider<TimeRetriever> timeRetrieverProvider,
      Provider<StorageQuotaLocalPclCreator> storageQuotaLocalPclCreatorProvider) {
    return new StorageQuotaLocalPclScheduler_Factory(appContextProvider, preferencesProvider, pclHandlerProvider, timeRetrieverProvider, storageQuotaLocalPclCreatorProvider);
  }

  public static StorageQuotaLocalPclScheduler newInstance(Context appContext,
      Preferences preferences, PclHandler pclHandler, TimeRetriever timeRetriever,
      StorageQuotaLocalPclCreator storageQuotaLocalPclCreator) {
    // Passes the five values to the scheduler's constructor unchanged and in the same order as the
    // providers, for callers that already hold them.
    return new StorageQuotaLocalPclScheduler(appContext, preferences, pclHandler, timeRetriever, storageQuotaLocalPclCreator);
  }
}
