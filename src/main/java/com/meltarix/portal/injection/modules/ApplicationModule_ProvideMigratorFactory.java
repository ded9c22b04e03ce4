/*
 * Dagger factory that builds a LocalStateFolderMigrator through ApplicationModule.provideMigrator,
 * pulling the application, preferences, folder repository and widget database from their
 * providers. get() resolves all four providers on each call and forwards them to the static
 * provideMigrator, which rejects a null result. create is a static shorthand for the constructor.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.migration.LocalStateFolderMigrator;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMigratorFactory implements Factory<LocalStateFolderMigrator> {
  private final ApplicationModule module;

  private final Provider<MailApplication> mailApplicationProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<AppWidgetDatabase> appWidgetDatabaseProvider;

  /**
   * The constructor only stores the module and the providers, and nothing is resolved until get()
   * is called.
   */
  public ApplicationModule_ProvideMigratorFactory(ApplicationModule module,
      Provider<MailApplication> mailApplicationProvider,
      Provider<Preferences> preferencesProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<AppWidgetDatabase> appWidgetDatabaseProvider) {
    this.module = module;
    this.mailApplicationProvider = mailApplicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.appWidgetDatabaseProvider = appWidgetDatabaseProvider;
  }

  @Override
  public LocalStateFolderMigrator get() {
    // Each call asks every provider again, so whether instances are shared depends on how the
    // providers themselves are scoped.
    return provideMigrator(module, mailApplicationProvider.get(), preferencesProvider.get(), folderRepositoryProvider.get(), appWidgetDatabaseProvider.get());
  }

  public static ApplicationModule_ProvideMigratorFactory create(ApplicationModule module,
      Provider<MailApplication> mailApplicationProvider,
      Provider<Preferences> preferencesProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<AppWidgetDatabase> appWidgetDatabaseProvider) {
    return new ApplicationModule_ProvideMigratorFactory(module, mailApplicationProvider, preferencesProvider, folderRepositoryProvider, appWidgetDatabaseProvider);
  }

  public static LocalStateFolderMigrator provideMigrator(ApplicationModule instance,
      MailApplication mailApplication, Preferences preferences, FolderRepository folderRepository,
      AppWidgetDatabase appWidgetDatabase) {
    return Preconditions.checkNotNull(instance.provideMigrator(mailApplication, preferences, folderRepository, appWidgetDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
