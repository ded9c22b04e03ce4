/*
 * Dagger factory for SelectedStateRepositoryImpl, which needs a FolderHelperWrapper, Preferences,
 * a SelectedStateDataStore and a CoroutineDispatcher for background work. The constructor and
 * create store the four Providers without resolving them. Each get resolves them in that order and
 * passes the results to newInstance, which calls the repository's constructor with the same
 * parameter order. newInstance can also be called directly with ready-made values, bypassing the
 * Providers.
 */
package com.meltarix.portal.core;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.helper.FolderHelperWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectedStateRepositoryImpl_Factory implements Factory<SelectedStateRepositoryImpl> {
  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<SelectedStateDataStore> selectedStateDataStoreProvider;

  /**
   * Typed only as CoroutineDispatcher, so which dispatcher arrives is decided by the component's
   * binding, not by this class.
   */
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public SelectedStateRepositoryImpl_Factory(
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<SelectedStateDataStore> selectedStateDataStoreProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
    this.preferencesProvider = preferencesProvider;
    this.selectedStateDataStoreProvider = selectedStateDataStoreProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public SelectedStateRepositoryImpl get() {
    // Every call builds a new repository; nothing here caches one, so any sharing between callers
    // has to come from how this factory is used.
    return newInstance(folderHelperWrapperProvider.get(), preferencesProvider.get(), selectedStateDataStoreProvider.get(), backgroundDispatcherProvider.get());
  }

  public static SelectedStateRepositoryImpl_Factory create(
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<SelectedStateDataStore> selectedStateDataStoreProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new SelectedStateRepositoryImpl_Factory(folderHelperWrapperProvider, preferencesProvider, selectedStateDataStoreProvider, backgroundDispatcherProvider);
  }

  public static SelectedStateRepositoryImpl newInstance(FolderHelperWrapper folderHelperWrapper,
      Preferences preferences, SelectedStateDataStore selectedStateDataStore,
      CoroutineDispatcher backgroundDispatcher) {
    return new SelectedStateRepositoryImpl(folderHelperWrapper, preferences, selectedStateDataStore, backgroundDispatcher);
  }
}
