/*
 * Builds a NavigationDrawerManager from five dependencies, each taken from its own Dagger
 * Provider. The factory keeps only the providers, so every call to get resolves all five again and
 * creates a new manager. Whether the manager instances share repositories or the dispatcher
 * depends on how those providers are scoped, not on this class.
 */
package com.meltarix.portal.navigationDrawer;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.helper.FolderManager;
import com.meltarix.portal.mail.maillist.OneInboxRepository;
import com.meltarix.portal.repository.SelectedStateRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NavigationDrawerManager_Factory implements Factory<NavigationDrawerManager> {
  public final Provider<Preferences> preferencesProvider;

  public final Provider<OneInboxRepository> oneInboxRepositoryProvider;

  public final Provider<SelectedStateRepository> selectedStateRepositoryProvider;

  public final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public final Provider<FolderManager> folderManagerProvider;

  /**
   * The providers are only stored here, so creating the factory builds none of the dependencies.
   */
  public NavigationDrawerManager_Factory(
      Provider<Preferences> preferencesProvider,
      Provider<OneInboxRepository> oneInboxRepositoryProvider,
      Provider<SelectedStateRepository> selectedStateRepositoryProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<FolderManager> folderManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.oneInboxRepositoryProvider = oneInboxRepositoryProvider;
    this.selectedStateRepositoryProvider = selectedStateRepositoryProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.folderManagerProvider = folderManagerProvider;
  }

  @Override
  public NavigationDrawerManager get() {
    // Each call returns a new manager. The arguments follow the constructor's parameter order:
    // preferences, inbox repository, selected state, dispatcher, folder manager. This order must
    // be kept in step if that constructor changes.
    return new NavigationDrawerManager(preferencesProvider.get(), oneInboxRepositoryProvider.get(), selectedStateRepositoryProvider.get(), backgroundDispatcherProvider.get(), folderManagerProvider.get());
  }
}
