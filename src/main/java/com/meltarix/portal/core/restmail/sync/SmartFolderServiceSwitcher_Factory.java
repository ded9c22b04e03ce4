/*
 * Builds SmartFolderServiceSwitcher objects for Dagger from three providers: the folder
 * repository, the account preferences and the persistent command enqueuer. The constructor and
 * create only store the providers, so no dependency is resolved until get runs. Each get asks
 * every provider for a value and hands the three values to newInstance, which calls the switcher's
 * constructor. As a result, every call returns a new switcher, and any caching or scoping is up to
 * the component that holds this factory.
 */
package com.meltarix.portal.core.restmail.sync;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.service.PersistentCommandEnqueuer;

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
public final class SmartFolderServiceSwitcher_Factory implements Factory<SmartFolderServiceSwitcher> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<Preferences> accountPreferencesProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  public SmartFolderServiceSwitcher_Factory(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<Preferences> accountPreferencesProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.accountPreferencesProvider = accountPreferencesProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
  }

  @Override
  public SmartFolderServiceSwitcher get() {
    // Values are fetched fresh on every call, so whether two switchers share a repository depends
    // only on how that provider is bound.
    return newInstance(folderRepositoryProvider.get(), accountPreferencesProvider.get(), persistentCommandEnqueuerProvider.get());
  }

  // Components call this instead of the constructor; it adds no logic and does not validate the
  // providers.
  public static SmartFolderServiceSwitcher_Factory create(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<Preferences> accountPreferencesProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider) {
    return new SmartFolderServiceSwitcher_Factory(folderRepositoryProvider, accountPreferencesProvider, persistentCommandEnqueuerProvider);
  }

  // Lets code that already holds resolved dependencies build a switcher directly, skipping the
  // providers.
  public static SmartFolderServiceSwitcher newInstance(FolderRepository folderRepository,
      Preferences accountPreferences,
      PersistentCommandEnqueuer persistentCommandEnqueuer) {
    return new SmartFolderServiceSwitcher(folderRepository, accountPreferences, persistentCommandEnqueuer);
  }
}
