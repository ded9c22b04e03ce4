/*
 * Supplies a CompactAppWidgetUpdater with its eight dependencies after the object already exists.
 * The constructor or create stores one Provider per dependency; injectMembers then calls get() on
 * each and passes the results on. The first six go through the static methods of
 * AbstractAppWidgetUpdater_MembersInjector, for the fields that class covers, and the last two
 * through this class's own static setters, which assign the fields directly. Nothing is cached
 * here: each injection asks every provider afresh.
 */
package com.meltarix.portal.ui.appwidget;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.commons.util.Android15ActivityOptionsProvider;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.database.repository.FolderRepository;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController;
import com.meltarix.portal.ui.maillist.MailComposeStarter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CompactAppWidgetUpdater_MembersInjector implements MembersInjector<CompactAppWidgetUpdater> {
  /**
   * One provider per injected field, all final and set only by the constructor; none is checked
   * for null here, so a null provider throws a NullPointerException at the first injectMembers
   * call.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppWidgetController> appWidgetControllerProvider;

  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailComposeStarter> mailComposeStarterProvider;

  private final Provider<Android15ActivityOptionsProvider> android15ActivityOptionsProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  public CompactAppWidgetUpdater_MembersInjector(Provider<Context> contextProvider,
      Provider<AppWidgetController> appWidgetControllerProvider, Provider<Tracker> trackerHelperProvider,
      Provider<Preferences> preferencesProvider, Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<Android15ActivityOptionsProvider> android15ActivityOptionsProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider) {
    // Only stores the providers; no provider is called until injectMembers runs, so building the
    // injector resolves no dependency.
    this.contextProvider = contextProvider;
    this.appWidgetControllerProvider = appWidgetControllerProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailComposeStarterProvider = mailComposeStarterProvider;
    this.android15ActivityOptionsProvider = android15ActivityOptionsProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the object as the MembersInjector
   * interface so callers need not name this class.
   */
  public static MembersInjector<CompactAppWidgetUpdater> create(Provider<Context> contextProvider,
      Provider<AppWidgetController> appWidgetControllerProvider, Provider<Tracker> trackerHelperProvider,
      Provider<Preferences> preferencesProvider, Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<Android15ActivityOptionsProvider> android15ActivityOptionsProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider) {
    return new CompactAppWidgetUpdater_MembersInjector(contextProvider, appWidgetControllerProvider, trackerHelperProvider, preferencesProvider, mailComposeStarterProvider, android15ActivityOptionsProvider, folderRepositoryProvider, virtualFolderRepositoryProvider);
  }

  @Override
  public void injectMembers(CompactAppWidgetUpdater instance) {
    // Fields covered by AbstractAppWidgetUpdater_MembersInjector are filled first, then those
    // declared on CompactAppWidgetUpdater; if a provider throws, the lines after it do not run and
    // the later fields stay unset.
    AbstractAppWidgetUpdater_MembersInjector.injectContext(instance, contextProvider.get());
    AbstractAppWidgetUpdater_MembersInjector.injectAppWidgetController(instance, appWidgetControllerProvider.get());
    AbstractAppWidgetUpdater_MembersInjector.injectTrackerHelper(instance, trackerHelperProvider.get());
    AbstractAppWidgetUpdater_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    AbstractAppWidgetUpdater_MembersInjector.injectMailComposeStarter(instance, mailComposeStarterProvider.get());
    AbstractAppWidgetUpdater_MembersInjector.injectAndroid15ActivityOptionsProvider(instance, android15ActivityOptionsProvider.get());
    injectFolderRepository(instance, folderRepositoryProvider.get());
    injectVirtualFolderRepository(instance, virtualFolderRepositoryProvider.get());
  }

  /**
   * Public and static so that other code can set this field without an instance of this injector;
   * it assigns the given value as is, null included.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.appwidget.CompactAppWidgetUpdater.folderRepository")
  public static void injectFolderRepository(CompactAppWidgetUpdater instance, FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.appwidget.CompactAppWidgetUpdater.virtualFolderRepository")
  public static void injectVirtualFolderRepository(CompactAppWidgetUpdater instance,
      VirtualFolderRepository virtualFolderRepository) {
    instance.virtualFolderRepository = virtualFolderRepository;
  }
}
