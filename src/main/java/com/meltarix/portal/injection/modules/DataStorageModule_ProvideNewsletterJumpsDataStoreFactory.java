/*
 * Builds the NewsletterJumpConfigDataStore binding that carries the NewsletterJumpDataStore
 * qualifier. It does this by handing a Preferences DataStore to
 * DataStorageModule.provideNewsletterJumpsDataStore. get() first pulls the DataStore from its
 * provider, then passes it with the module to the static provide method, which rejects a null
 * result.
 */
package com.meltarix.portal.injection.modules;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.meltarix.portal.mailview.newsletter.data.NewsletterJumpConfigDataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is recorded here only as metadata. This factory keeps no instance, so a
 * single shared store depends on whatever wraps the factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.meltarix.portal.mailview.di.qualifier.NewsletterJumpDataStore")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DataStorageModule_ProvideNewsletterJumpsDataStoreFactory implements Factory<NewsletterJumpConfigDataStore> {
  private final DataStorageModule module;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public DataStorageModule_ProvideNewsletterJumpsDataStoreFactory(DataStorageModule module,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
  }

  // Each call asks dataStoreProvider for a DataStore and calls the module again, so two calls mean
  // two module calls.
  @Override
  public NewsletterJumpConfigDataStore get() {
    return provideNewsletterJumpsDataStore(module, dataStoreProvider.get());
  }

  public static DataStorageModule_ProvideNewsletterJumpsDataStoreFactory create(
      DataStorageModule module, Provider<DataStore<Preferences>> dataStoreProvider) {
    return new DataStorageModule_ProvideNewsletterJumpsDataStoreFactory(module, dataStoreProvider);
  }

  public static NewsletterJumpConfigDataStore provideNewsletterJumpsDataStore(
      DataStorageModule instance, DataStore<Preferences> dataStore) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideNewsletterJumpsDataStore(dataStore));
  }
}
