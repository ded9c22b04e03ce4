/*
 * Dagger factory that builds LocalStateFolderMigrator from four injected providers. Each get call
 * reads every provider once and constructs a new migrator from the values at that moment, so this
 * factory keeps no instance between calls. The static create builds the factory, and newInstance
 * is the direct constructor path used by get.
 */
package com.meltarix.portal.database.migration;

import android.app.Application;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalStateFolderMigrator_Factory
    implements Factory<LocalStateFolderMigrator> {
  /**
   * One provider is held for each constructor argument. Each is queried lazily in get rather than
   * at construction, so building the factory does not create any dependency.
   */
  private final Provider<Application> appContextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<AppWidgetDatabase> appWidgetDatabaseProvider;

  public LocalStateFolderMigrator_Factory(Provider<Application> appContextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<AppWidgetDatabase> appWidgetDatabaseProvider) {
    this.appContextProvider = appContextProvider;
    this.preferencesProvider = preferencesProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.appWidgetDatabaseProvider = appWidgetDatabaseProvider;
  }

  @Override
  public LocalStateFolderMigrator get() {
    // Arguments are passed in the same order as the migrator constructor: application,
    // preferences, folder repository, widget database. Reordering the providers here would hand
    // the wrong object to a parameter of the same position only if the types matched, so the order
    // must follow newInstance.
    return newInstance(appContextProvider.get(), preferencesProvider.get(), folderRepositoryProvider.get(), appWidgetDatabaseProvider.get());
  }

  public static LocalStateFolderMigrator_Factory create(
      Provider<Application> appContextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<AppWidgetDatabase> appWidgetDatabaseProvider) {
    return new LocalStateFolderMigrator_Factory(appContextProvider, preferencesProvider, folderRepositoryProvider, appWidgetDatabaseProvider);
  }

  public static LocalStateFolderMigrator newInstance(Application appContext, Preferences preferences, FolderRepository folderRepository, AppWidgetDatabase appWidgetDatabase) {
    return new LocalStateFolderMigrator(appContext, preferences, folderRepository, appWidgetDatabase);
  }
}
