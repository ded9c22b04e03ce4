/*
 * Builds CompatibleApps objects for Dagger's object graph from two providers stored at
 * construction. On each get() it asks those providers for an ExportedActivitiesRetriever and a
 * SharingPickerStore, then passes both to the CompatibleApps constructor through newInstance.
 * Nothing is cached here, so each get() returns a new CompatibleApps; any reuse of the retriever
 * or store depends on the providers passed in.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker;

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
public final class CompatibleApps_Factory implements Factory<CompatibleApps> {
  private final Provider<ExportedActivitiesRetriever> exportedActivitiesRetrieverProvider;

  private final Provider<SharingPickerStore> storeProvider;

  public CompatibleApps_Factory(
      Provider<ExportedActivitiesRetriever> exportedActivitiesRetrieverProvider,
      Provider<SharingPickerStore> storeProvider) {
    this.exportedActivitiesRetrieverProvider = exportedActivitiesRetrieverProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public CompatibleApps get() {
    // Java evaluates arguments left to right, so the retriever is fetched before the store; if
    // either provider throws, the exception leaves get() and no CompatibleApps is built.
    return newInstance(exportedActivitiesRetrieverProvider.get(), storeProvider.get());
  }

  public static CompatibleApps_Factory create(
      Provider<ExportedActivitiesRetriever> exportedActivitiesRetrieverProvider,
      Provider<SharingPickerStore> storeProvider) {
    return new CompatibleApps_Factory(exportedActivitiesRetrieverProvider, storeProvider);
  }

  public static CompatibleApps newInstance(ExportedActivitiesRetriever exportedActivitiesRetriever,
      SharingPickerStore store) {
    return new CompatibleApps(exportedActivitiesRetriever, store);
  }
}
