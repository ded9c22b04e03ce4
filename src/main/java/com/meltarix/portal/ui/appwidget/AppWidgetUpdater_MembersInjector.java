/*
 * Fills all nine injected fields of an AppWidgetUpdater: six it shares with
 * AbstractAppWidgetUpdater and three of its own. injectMembers first writes the six shared fields
 * by calling AbstractAppWidgetUpdater_MembersInjector's static setters, so the assignment logic
 * for those lives in one place. It then writes folderRepository, virtualFolderRepository and
 * folderHelperWrapper through this class's setters. Each field takes one value from its own
 * Provider per call, with no caching or null check. Because the shared setters accept
 * AbstractAppWidgetUpdater, AppWidgetUpdater must stay assignable to that type for this to
 * compile.
 */
package com.meltarix.portal.ui.appwidget;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.commons.util.Android15ActivityOptionsProvider;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.database.repository.FolderRepository;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController;
import com.meltarix.portal.ui.maillist.MailComposeStarter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AppWidgetUpdater_MembersInjector implements MembersInjector<AppWidgetUpdater> {
  /**
   * The first six Provider fields mirror those of AbstractAppWidgetUpdater_MembersInjector; this
   * class keeps its own copies instead of holding an instance of that injector.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppWidgetController> appWidgetControllerProvider;

  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailComposeStarter> mailComposeStarterProvider;

  private final Provider<Android15ActivityOptionsProvider> android15ActivityOptionsProvider;

  /**
   * This FolderRepository is the com.meltarix.portal.android.database.repository type, not the one
   * AbstractRemoteViewFactory receives.
   */
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  /**
   * Parameters follow field order: the first six feed the inherited fields, the last three feed
   * the fields declared on AppWidgetUpdater; create passes them on in the same order.
   */
  public AppWidgetUpdater_MembersInjector(Provider<Context> contextProvider,
      Provider<AppWidgetController> appWidgetControllerProvider,
      Provider<Tracker> trackerHelperProvider, Provider<Preferences> preferencesProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<Android15ActivityOptionsProvider> android15ActivityOptionsProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider) {
    this.contextProvider = contextProvider;
    this.appWidgetControllerProvider = appWidgetControllerProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailComposeStarterProvider = mailComposeStarterProvider;
    this.android15ActivityOptionsProvider = android15ActivityOptionsProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
  }

  public static MembersInjector<AppWidgetUpdater> create(Provider<Context> contextProvider,
      Provider<AppWidgetController> appWidgetControllerProvider,
      Provider<Tracker> trackerHelperProvider, Provider<Preferences> preferencesProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<Android15ActivityOptionsProvider> android15ActivityOptionsProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider) {
    return new AppWidgetUpdater_MembersInjector(contextProvider, appWidgetControllerProvider, trackerHelperProvider, preferencesProvider, mailComposeStarterProvider, android15ActivityOptionsProvider, folderRepositoryProvider, virtualFolderRepositoryProvider, folderHelperWrapperProvider);
  }

  /**
   * Inherited fields are written first, then the subclass's own. A Provider that throws midway
   * leaves earlier fields set and later ones unset, and calling again on the same instance
   * overwrites all nine with newly fetched values.
   */
  @Override
  public void injectMembers(AppWidgetUpdater instance) {
    AbstractAppWidgetUpdater_MembersInjector.injectContext(instance, contextProvider.get());
    AbstractAppWidgetUpdater_MembersInjector.injectAppWidgetController(instance, appWidgetControllerProvider.get());
    AbstractAppWidgetUpdater_MembersInjector.injectTrackerHelper(instance, trackerHelperProvider.get());
    AbstractAppWidgetUpdater_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    AbstractAppWidgetUpdater_MembersInjector.injectMailComposeStarter(instance, mailComposeStarterProvider.get());
    AbstractAppWidgetUpdater_MembersInjector.injectAndroid15ActivityOptionsProvider(instance, android15ActivityOptionsProvider.get());
    // From here on the setters are this class's own, since these three fields are written only
    // through AppWidgetUpdater.
    injectFolderRepository(instance, folderRepositoryProvider.get());
    injectVirtualFolderRepository(instance, virtualFolderRepositoryProvider.get());
    injectFolderHelperWrapper(instance, folderHelperWrapperProvider.get());
  }

  /**
   * Each setter assigns directly, so the named field must stay non-private and non-final, and the
   * signature string must follow any rename of that field.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.appwidget.AppWidgetUpdater.folderRepository")
  public static void injectFolderRepository(AppWidgetUpdater instance,
      FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.appwidget.AppWidgetUpdater.virtualFolderRepository")
  public static void injectVirtualFolderRepository(AppWidgetUpdater instance,
      VirtualFolderRepository virtualFolderRepository) {
    instance.virtualFolderRepository = virtualFolderRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.appwidget.AppWidgetUpdater.folderHelperWrapper")
  public static void injectFolderHelperWrapper(AppWidgetUpdater instance,
      FolderHelperWrapper folderHelperWrapper) {
    instance.folderHelperWrapper = folderHelperWrapper;
  }
}
