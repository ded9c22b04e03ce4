/*
 * Builds DrawerAccountListRepo objects for Dagger from four providers: a coroutine dispatcher,
 * Preferences, a folder repository and a Context. get() resolves each provider once, in that
 * order, and hands the values to newInstance, which calls the constructor. create() builds the
 * factory itself. Only the providers are held, so nothing is cached between calls.
 */
package com.meltarix.portal.navigationDrawer.repo;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.repository.FolderRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DrawerAccountListRepo_Factory implements Factory<DrawerAccountListRepo> {
  /**
   * The dispatcher is passed through unchanged, and this factory runs nothing on it.
   */
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<Context> contextProvider;

  public DrawerAccountListRepo_Factory(
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<Preferences> preferencesProvider,
      Provider<FolderRepository> folderRepositoryProvider, Provider<Context> contextProvider) {
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.preferencesProvider = preferencesProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DrawerAccountListRepo get() {
    // Resolution order follows the constructor: dispatcher, preferences, folder repository, then
    // context. A provider that throws stops the build before the constructor runs.
    return newInstance(backgroundDispatcherProvider.get(), preferencesProvider.get(), folderRepositoryProvider.get(), contextProvider.get());
  }

  /**
   * Static wrapper around the constructor with the same parameter order. It returns the factory,
   * not a repo.
   */
  public static DrawerAccountListRepo_Factory create(
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<Preferences> preferencesProvider,
      Provider<FolderRepository> folderRepositoryProvider, Provider<Context> contextProvider) {
    return new DrawerAccountListRepo_Factory(backgroundDispatcherProvider, preferencesProvider, folderRepositoryProvider, contextProvider);
  }

  /**
   * Static path that needs ready values rather than providers. The parameter order must match
   * DrawerAccountListRepo's constructor.
   */
  public static DrawerAccountListRepo newInstance(CoroutineDispatcher backgroundDispatcher,
      Preferences preferences, FolderRepository folderRepository, Context context) {
    return new DrawerAccountListRepo(backgroundDispatcher, preferences, folderRepository, context);
  }
}
