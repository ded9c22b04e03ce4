/*
 * Copies thirty-one dependencies into a MailListFragment's fields. The constructor keeps one
 * javax.inject Provider per field, and injectMembers, the MembersInjector entry point, calls get()
 * on each provider and hands the result to the matching static inject method, which does a single
 * field assignment. Fields, constructor parameters, injectMembers calls and static methods follow
 * one fixed order, and the constructor's parameter order is the order in which callers must pass
 * the providers. No state beyond the providers is kept, so one injector can fill any number of
 * fragments.
 */
package com.meltarix.portal.ui.maillist.view;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.AdPlacementProvider;
import com.meltarix.portal.ads.inboxad.GoogleInboxAdLoader;
import com.meltarix.portal.ads.inboxad.InboxAdPreferences;
import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences;
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardHelper;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.mail.maillist.helper.AutoUploadPermissionLauncher;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.database.providers.clients.FolderProviderClient;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.mail.maillist.view.ads.Swipe2UpsellDebugPreferences;
import com.meltarix.portal.manager.AdFreeIAPConfigBlock;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.manager.RatingTypeConfigBlock;
import com.meltarix.portal.modules.MailIntentResolver;
import com.meltarix.portal.navigationDrawer.viewmodel.DrawerAccountListViewModelFactory;
import com.meltarix.portal.newsletter.tracking.NewsletterTracker;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.maillist.view.ads.Swipe2UpsellConfigBlock;
import com.meltarix.portal.ui.utils.MailTimeFormatter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the injected fields of MailListFragment; the static methods let the application component write them
 * from outside this package.
 */
public final class MailListFragment_MembersInjector implements MembersInjector<MailListFragment> {
  /**
   * Providers are stored rather than objects, so nothing is requested from them until
   * injectMembers runs, and each run requests again.
   */
  private final Provider<AdPlacementProvider> adPlacementProviderProvider;

  /**
   * Supplies ActionModeMenuActions, the only dependency here that comes from this same package
   * rather than an import.
   */
  private final Provider<ActionModeMenuActions> actionModeMenuActionsProvider;

  private final Provider<AdFreeIAPConfigBlock> adFreeIAPConfigBlockProvider;

  private final Provider<FolderProviderClient> folderProviderClientProvider;

  private final Provider<MailListActionProvider> mailListActionProviderProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private final Provider<MailRefresherProvider> mailRefresherProviderProvider;

  /**
   * Preferences is also the type that ChangeOAuthPasswordActivity_MembersInjector writes into that
   * activity; whether both get one shared object is up to the provider passed here.
   */
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private final Provider<LoginWizardHelper> loginWizardHelperProvider;

  private final Provider<GoogleInboxAdLoader> googleInboxAdLoaderProvider;

  private final Provider<InboxAdPreferences> inboxAdPreferencesProvider;

  private final Provider<AutoUploadPermissionLauncher> autoUploadPermissionLauncherProvider;

  /**
   * Named after the fragment's trackerHelper field, though the type it supplies is
   * MailModuleTracker.
   */
  private final Provider<MailModuleTracker> trackerHelperProvider;

  private final Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider;

  private final Provider<MailIntentResolver> mailIntentResolverProvider;

  private final Provider<ContactBadgeHelper> contactBadgeHelperProvider;

  private final Provider<MailComposeStarter> mailComposeStarterProvider;

  private final Provider<DrawerAccountListViewModelFactory> drawerAccountListViewModelFactoryProvider;

  private final Provider<MailTimeFormatter> mailTimeFormatterProvider;

  private final Provider<MailPclMessageProvider> mailPclMessageProviderProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider;

  private final Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider;

  private final Provider<AttachmentsPreviewMailListPreferences> attachmentsPreviewMailListPreferencesProvider;

  /**
   * Supplies the nested type NewsletterTracker.OriginTracker, written into
   * newsletterOriginTracker.
   */
  private final Provider<NewsletterTracker.OriginTracker> newsletterOriginTrackerProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  private final Provider<ConfigUpdater> configUpdaterProvider;

  private final Provider<ConfigHandler> configHandlerProvider;

  /**
   * Last of the thirty-one; a field added after it also needs a constructor parameter, an
   * assignment, a get() call in injectMembers and its own static method.
   */
  private final Provider<RatingTypeConfigBlock> ratingTypeConfigBlockProvider;

  /**
   * Stores each provider as given with no null check, so a null one only fails, with a
   * NullPointerException, when injectMembers calls get() on it. Callers pass providers by
   * position, but every one of the thirty-one types differs, so a wrong order fails to compile.
   */
  public MailListFragment_MembersInjector(Provider<AdPlacementProvider> adPlacementProviderProvider, Provider<ActionModeMenuActions> actionModeMenuActionsProvider, Provider<AdFreeIAPConfigBlock> adFreeIAPConfigBlockProvider, Provider<FolderProviderClient> folderProviderClientProvider, Provider<MailListActionProvider> mailListActionProviderProvider, Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider, Provider<MailRefresherProvider> mailRefresherProviderProvider, Provider<Preferences> preferencesProvider, Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider, Provider<LoginWizardHelper> loginWizardHelperProvider, Provider<GoogleInboxAdLoader> googleInboxAdLoaderProvider, Provider<InboxAdPreferences> inboxAdPreferencesProvider, Provider<AutoUploadPermissionLauncher> autoUploadPermissionLauncherProvider, Provider<MailModuleTracker> trackerHelperProvider, Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider, Provider<MailIntentResolver> mailIntentResolverProvider, Provider<ContactBadgeHelper> contactBadgeHelperProvider, Provider<MailComposeStarter> mailComposeStarterProvider, Provider<DrawerAccountListViewModelFactory> drawerAccountListViewModelFactoryProvider, Provider<MailTimeFormatter> mailTimeFormatterProvider, Provider<MailPclMessageProvider> mailPclMessageProviderProvider, Provider<FeatureManager> featureManagerProvider, Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider, Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider, Provider<AttachmentsPreviewMailListPreferences> attachmentsPreviewMailListPreferencesProvider, Provider<NewsletterTracker.OriginTracker> newsletterOriginTrackerProvider, Provider<PayMailManager> payMailManagerProvider, Provider<FolderHelperWrapper> folderHelperWrapperProvider, Provider<ConfigUpdater> configUpdaterProvider, Provider<ConfigHandler> configHandlerProvider, Provider<RatingTypeConfigBlock> ratingTypeConfigBlockProvider) {
    // Assignments follow parameter order; since every field is final, each must be set exactly
    // once in this constructor.
    this.adPlacementProviderProvider = adPlacementProviderProvider;
    this.actionModeMenuActionsProvider = actionModeMenuActionsProvider;
    this.adFreeIAPConfigBlockProvider = adFreeIAPConfigBlockProvider;
    this.folderProviderClientProvider = folderProviderClientProvider;
    this.mailListActionProviderProvider = mailListActionProviderProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
    this.mailRefresherProviderProvider = mailRefresherProviderProvider;
    this.preferencesProvider = preferencesProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
    this.loginWizardHelperProvider = loginWizardHelperProvider;
    this.googleInboxAdLoaderProvider = googleInboxAdLoaderProvider;
    this.inboxAdPreferencesProvider = inboxAdPreferencesProvider;
    this.autoUploadPermissionLauncherProvider = autoUploadPermissionLauncherProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.confirmDeletePreferencesProvider = confirmDeletePreferencesProvider;
    this.mailIntentResolverProvider = mailIntentResolverProvider;
    this.contactBadgeHelperProvider = contactBadgeHelperProvider;
    this.mailComposeStarterProvider = mailComposeStarterProvider;
    this.drawerAccountListViewModelFactoryProvider = drawerAccountListViewModelFactoryProvider;
    this.mailTimeFormatterProvider = mailTimeFormatterProvider;
    this.mailPclMessageProviderProvider = mailPclMessageProviderProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.swipe2UpsellConfigBlockProvider = swipe2UpsellConfigBlockProvider;
    this.swipe2UpsellDebugPreferencesProvider = swipe2UpsellDebugPreferencesProvider;
    this.attachmentsPreviewMailListPreferencesProvider = attachmentsPreviewMailListPreferencesProvider;
    this.newsletterOriginTrackerProvider = newsletterOriginTrackerProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
    this.configUpdaterProvider = configUpdaterProvider;
    this.configHandlerProvider = configHandlerProvider;
    // After this line the injector is fully built and holds no reference to any fragment.
    this.ratingTypeConfigBlockProvider = ratingTypeConfigBlockProvider;
  }

  /**
   * Walks the thirty-one providers in field order, calling get() once each and storing the result
   * through the static setter. If a get() throws, the fields before it are already set and the
   * later ones keep their prior values, with nothing rolled back. Calling this twice on one
   * fragment overwrites every field with whatever a second round of get() calls returns.
   */
  @Override
  public void injectMembers(MailListFragment instance) {
    // First in order; injecting two fragments calls this get() twice, and whether they then share
    // one AdPlacementProvider is decided by the provider, not here.
    injectAdPlacementProvider(instance, adPlacementProviderProvider.get());
    injectActionModeMenuActions(instance, actionModeMenuActionsProvider.get());
    injectAdFreeIAPConfigBlock(instance, adFreeIAPConfigBlockProvider.get());
    injectFolderProviderClient(instance, folderProviderClientProvider.get());
    injectMailListActionProvider(instance, mailListActionProviderProvider.get());
    injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
    injectMailRefresherProvider(instance, mailRefresherProviderProvider.get());
    // Preferences is written eighth, after the mail refresher and before the connectivity wrapper;
    // no setter reads another field, so the order only matters when a get() throws.
    injectPreferences(instance, preferencesProvider.get());
    injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
    injectLoginWizardHelper(instance, loginWizardHelperProvider.get());
    injectGoogleInboxAdLoader(instance, googleInboxAdLoaderProvider.get());
    injectInboxAdPreferences(instance, inboxAdPreferencesProvider.get());
    injectAutoUploadPermissionLauncher(instance, autoUploadPermissionLauncherProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectConfirmDeletePreferences(instance, confirmDeletePreferencesProvider.get());
    injectMailIntentResolver(instance, mailIntentResolverProvider.get());
    injectContactBadgeHelper(instance, contactBadgeHelperProvider.get());
    injectMailComposeStarter(instance, mailComposeStarterProvider.get());
    injectDrawerAccountListViewModelFactory(instance, drawerAccountListViewModelFactoryProvider.get());
    injectMailTimeFormatter(instance, mailTimeFormatterProvider.get());
    injectMailPclMessageProvider(instance, mailPclMessageProviderProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectSwipe2UpsellConfigBlock(instance, swipe2UpsellConfigBlockProvider.get());
    injectSwipe2UpsellDebugPreferences(instance, swipe2UpsellDebugPreferencesProvider.get());
    injectAttachmentsPreviewMailListPreferences(instance, attachmentsPreviewMailListPreferencesProvider.get());
    injectNewsletterOriginTracker(instance, newsletterOriginTrackerProvider.get());
    injectPayMailManager(instance, payMailManagerProvider.get());
    injectFolderHelperWrapper(instance, folderHelperWrapperProvider.get());
    injectConfigUpdater(instance, configUpdaterProvider.get());
    injectConfigHandler(instance, configHandlerProvider.get());
    // Last call in this method; a provider that returned null leaves a null field, since no setter
    // checks its argument.
    injectRatingTypeConfigBlock(instance, ratingTypeConfigBlockProvider.get());
  }

  /**
   * Plain assignment with no null check; injectMembers calls it first, and calling it alone
   * replaces adPlacementProvider while every other field keeps its value.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.MailListFragment.adPlacementProvider")
  public static void injectAdPlacementProvider(MailListFragment instance, AdPlacementProvider adPlacementProvider) {
    instance.adPlacementProvider = adPlacementProvider;
  }

  /**
   * The annotation names the same field the body assigns, MailListFragment.actionModeMenuActions,
   * which injectMembers sets second.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.MailListFragment.actionModeMenuActions")
  public static void injectActionModeMenuActions(MailListFragment instance, ActionModeMenuActions actionModeMenuActions) {
    instance.actionModeMenuActions = actionModeMenuActions;
  }

  /**
   * Public and static, so it needs neither an injector instance nor any provider; the caller
   * supplies the AdFreeIAPConfigBlock directly.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.MailListFragment.adFreeIAPConfigBlock")
  public static void injectAdFreeIAPConfigBlock(MailListFragment instance, AdFreeIAPConfigBlock adFreeIAPConfigBlock) {
    instance.adFreeIAPConfigBlock = adFreeIAPConfigBlock;
  }

  /**
   * Fourth in the order of injectMembers; a second call with another FolderProviderClient simply
   * overwrites the first.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.MailListFragment.folderProviderClient")
  public static void injectFolderProviderClient(MailListFragment instance, FolderProviderClient folderProviderClient) {
    instance.folderProviderClient = folderProviderClient;
  }

  /**
   * A null mailListActionProvider argument is stored as is, since the method does nothing but
   * assign.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.MailListFragment.mailListActionProvider")
  public static void injectMailListActionProvider(MailListFragment instance, MailListActionProvider mailListActionProvider) {
    instance.mailListActionProvider = mailListActionProvider;
  }

  /**
   * Touches only persistentCommandEnqueuer and reads no other field, so it may run before or after
   * the other setters with the same outcome.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.MailListFragment.persistentCommandEnqueuer")
  public static void injectPersistentCommandEnqueuer(MailListFragment instance, PersistentCommandEnqueuer persistentCommandEnqueuer) {
    instance.persistentCommandEnqueuer = persistentCommandEnqueuer;
  }

  /**
   * Called seventh by injectMembers with the value of mailRefresherProviderProvider.get(); the
   * doubled name comes from a field holding a provider of a MailRefresherProvider.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.MailListFragment.mailRefresherProvider")
  public static void injectMailRefresherProvider(MailListFragment instance, MailRefresherProvider mailRefresherProvider) {
    instance.mailRefresherProvider = mailRefresherProvider;
  }

  /**
   * Writes Preferences into the fragment the same way injectPreferences writes it into
   * ChangeOAuthPasswordActivity, one field and nothing else.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.MailListFragment.preferences")
  public static void injectPreferences(MailListFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Ninth in order; the argument is kept by reference, so the fragment and the caller hold the
   * same ConnectivityManagerWrapper object.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.MailListFragment.connectivityManagerWrapper")
  public static void injectConnectivityManagerWrapper(MailListFragment instance, ConnectivityManagerWrapper connectivityManagerWrapper) {
    instance.connectivityManagerWrapper = connectivityManagerWrapper;
  }

  /**
   * Fails only when instance itself is null; any failure in supplying loginWizardHelper comes from
   * the provider's get() before this runs.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.MailListFragment.loginWizardHelper")
  public static void injectLoginWizardHelper(MailListFragment instance, LoginWizardHelper loginWizardHelper) {
    instance.loginWizardHelper = loginWizardHelper;
  }

  /**
   * Sets googleInboxAdLoader, eleventh in order, right before the inbox ad preferences.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.MailListFragment.googleInboxAdLoader")
  public static void injectGoogleInboxAdLoader(MailListFragment instance, GoogleInboxAdLoader googleInboxAdLoader) {
    instance.googleInboxAdLoader = googleInboxAdLoader;
  }

  /**
   * The annotation string names the field that the body writes; here both are inboxAdPreferences.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.MailListFragment.inboxAdPreferences")
  public static void injectInboxAdPreferences(MailListFragment instance, InboxAdPreferences inboxAdPreferences) {
    instance.inboxAdPreferences = inboxAdPreferences;
  }

  /**
   * Thirteenth setter; passing the same AutoUploadPermissionLauncher twice leaves the field
   * unchanged, with no side effect.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.MailListFragment.autoUploadPermissionLauncher")
  public static void injectAutoUploadPermissionLauncher(MailListFragment instance, AutoUploadPermissionLauncher autoUploadPermissionLauncher) {
    instance.autoUploadPermissionLauncher = autoUploadPermissionLauncher;
  }

  /**
   * The method and field are named trackerHelper while the type is MailModuleTracker; the
   * annotation follows the field name.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.MailListFragment.trackerHelper")
  public static void injectTrackerHelper(MailListFragment instance, MailModuleTracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  /**
   * Fifteenth; reading confirmDeletePreferences before injectMembers reaches this call would see
   * the field's earlier value.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.MailListFragment.confirmDeletePreferences")
  public static void injectConfirmDeletePreferences(MailListFragment instance, ConfirmDeletePreferences confirmDeletePreferences) {
    instance.confirmDeletePreferences = confirmDeletePreferences;
  }

  /**
   * One assignment of mailIntentResolver; no copy is made, so later changes to that object are
   * seen through the fragment's field.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.MailListFragment.mailIntentResolver")
  public static void injectMailIntentResolver(MailListFragment instance, MailIntentResolver mailIntentResolver) {
    instance.mailIntentResolver = mailIntentResolver;
  }

  /**
   * Static, so it is callable for any MailListFragment, not only one this injector was used on;
   * the injector itself keeps no fragment.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.MailListFragment.contactBadgeHelper")
  public static void injectContactBadgeHelper(MailListFragment instance, ContactBadgeHelper contactBadgeHelper) {
    instance.contactBadgeHelper = contactBadgeHelper;
  }

  /**
   * Eighteenth in injectMembers; a null MailComposeStarter from its provider would be stored
   * without complaint.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.MailListFragment.mailComposeStarter")
  public static void injectMailComposeStarter(MailListFragment instance, MailComposeStarter mailComposeStarter) {
    instance.mailComposeStarter = mailComposeStarter;
  }

  /**
   * The factory object is only stored, never called; this method creates no view model.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.MailListFragment.drawerAccountListViewModelFactory")
  public static void injectDrawerAccountListViewModelFactory(MailListFragment instance, DrawerAccountListViewModelFactory drawerAccountListViewModelFactory) {
    instance.drawerAccountListViewModelFactory = drawerAccountListViewModelFactory;
  }

  /**
   * Sets mailTimeFormatter; as with every setter here, the previous value, if any, is simply
   * replaced.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.MailListFragment.mailTimeFormatter")
  public static void injectMailTimeFormatter(MailListFragment instance, MailTimeFormatter mailTimeFormatter) {
    instance.mailTimeFormatter = mailTimeFormatter;
  }

  /**
   * Twenty-first; the annotation's string and the assignment both name mailPclMessageProvider.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.MailListFragment.mailPclMessageProvider")
  public static void injectMailPclMessageProvider(MailListFragment instance, MailPclMessageProvider mailPclMessageProvider) {
    instance.mailPclMessageProvider = mailPclMessageProvider;
  }

  /**
   * Hands over the FeatureManager unchanged; nothing here reads a feature flag.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.MailListFragment.featureManager")
  public static void injectFeatureManager(MailListFragment instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  /**
   * Swipe2UpsellConfigBlock and the debug preferences after it are set by two separate calls,
   * twenty-third and twenty-fourth.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.MailListFragment.swipe2UpsellConfigBlock")
  public static void injectSwipe2UpsellConfigBlock(MailListFragment instance, Swipe2UpsellConfigBlock swipe2UpsellConfigBlock) {
    instance.swipe2UpsellConfigBlock = swipe2UpsellConfigBlock;
  }

  /**
   * Paired by position with the setter above it; either can be called alone with no effect on the
   * other.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.MailListFragment.swipe2UpsellDebugPreferences")
  public static void injectSwipe2UpsellDebugPreferences(MailListFragment instance, Swipe2UpsellDebugPreferences swipe2UpsellDebugPreferences) {
    instance.swipe2UpsellDebugPreferences = swipe2UpsellDebugPreferences;
  }

  /**
   * Twenty-fifth; the long type name appears identically in the field, the parameter and the
   * annotation string.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.MailListFragment.attachmentsPreviewMailListPreferences")
  public static void injectAttachmentsPreviewMailListPreferences(MailListFragment instance, AttachmentsPreviewMailListPreferences attachmentsPreviewMailListPreferences) {
    instance.attachmentsPreviewMailListPreferences = attachmentsPreviewMailListPreferences;
  }

  /**
   * Takes the nested NewsletterTracker.OriginTracker type and stores it under the name
   * newsletterOriginTracker.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.MailListFragment.newsletterOriginTracker")
  public static void injectNewsletterOriginTracker(MailListFragment instance, NewsletterTracker.OriginTracker newsletterOriginTracker) {
    instance.newsletterOriginTracker = newsletterOriginTracker;
  }

  /**
   * Stores payMailManager by reference and makes no call on it.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.MailListFragment.payMailManager")
  public static void injectPayMailManager(MailListFragment instance, PayMailManager payMailManager) {
    instance.payMailManager = payMailManager;
  }

  /**
   * Twenty-eighth in order; a throw from an earlier provider's get() means this setter never runs
   * in that pass.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.MailListFragment.folderHelperWrapper")
  public static void injectFolderHelperWrapper(MailListFragment instance, FolderHelperWrapper folderHelperWrapper) {
    instance.folderHelperWrapper = folderHelperWrapper;
  }

  /**
   * configUpdater and configHandler below are different types set by separate calls, so swapping
   * the two arguments fails to compile.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.MailListFragment.configUpdater")
  public static void injectConfigUpdater(MailListFragment instance, ConfigUpdater configUpdater) {
    instance.configUpdater = configUpdater;
  }

  /**
   * Thirtieth setter, run just before the last one.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.MailListFragment.configHandler")
  public static void injectConfigHandler(MailListFragment instance, ConfigHandler configHandler) {
    instance.configHandler = configHandler;
  }

  /**
   * Last in injectMembers; once this assignment finishes, all thirty-one fields have been written
   * in that pass.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.MailListFragment.ratingTypeConfigBlock")
  public static void injectRatingTypeConfigBlock(MailListFragment instance, RatingTypeConfigBlock ratingTypeConfigBlock) {
    instance.ratingTypeConfigBlock = ratingTypeConfigBlock;
  }
}
