package com.meltarix.portal.injection;

import android.content.Context;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.consents.ConsentStorage;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.helper.update.InAppUpdateSnackbarHelper;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCustomTabsLauncherFactory;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment;
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment_MembersInjector;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.pcl.MailPCLActionExecutor;
import com.meltarix.portal.pcl.PclHandler;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.repository.SelectedStateRepository;
import com.meltarix.portal.service.MessageNotificationIntentHandlingService;
import com.meltarix.portal.service.MessageNotificationIntentHandlingService_MembersInjector;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.tracking.EsimTrackerHelper;
import com.meltarix.portal.ui.BaseActivity_MembersInjector;
import com.meltarix.portal.ui.HostActivity;
import com.meltarix.portal.ui.HostActivity_MembersInjector;
import com.meltarix.portal.ui.appwidget.config.AbstractAppWidgetConfigurationActivity;
import com.meltarix.portal.ui.appwidget.config.AbstractAppWidgetConfigurationActivity_MembersInjector;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions_MembersInjector;
import com.meltarix.portal.ui.pgp.ActivatePGPOnMobileDialogFragment;
import com.meltarix.portal.ui.pgp.ActivatePGPOnMobileDialogFragment_MembersInjector;
import com.meltarix.portal.ui.pgp.keychain.PGPKeysListActivity;
import com.meltarix.portal.ui.pgp.keychain.PGPKeysListActivity_MembersInjector;
import com.meltarix.portal.ui.pgp.setup.PGPEnterCodeFragment;
import com.meltarix.portal.ui.pgp.setup.PGPEnterCodeFragment_MembersInjector;
import com.meltarix.portal.ui.pgp.setup.PGPSetupActivity;
import com.meltarix.portal.ui.pgp.setup.PGPSetupActivity_MembersInjector;
import com.meltarix.portal.ui.pinlock.LockScreenActivity;
import com.meltarix.portal.ui.pinlock.LockScreenActivity_MembersInjector;
import com.meltarix.portal.ui.pinlock.LockScreenViewModelFactory;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.preferences.PinPreferenceFragment;
import com.meltarix.portal.ui.preferences.PinPreferenceFragment_MembersInjector;
import com.meltarix.portal.util.TimeTracker;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import java.util.concurrent.ExecutorService;

/**
 * Entry point for the application's Dagger object graph. All wiring lives in the nested
 * implementation class.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {
  /**
   * Holds one provider per binding and fills the fields of objects that the Android framework
   * creates itself, such as activities, fragments and services. Each inject method writes into the
   * instance it is given and returns that same instance.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    /**
     * Kept so that bindings not cached in a provider field, like the custom tabs launcher, can
     * call the module's method on every injection.
     */
    private final ApplicationModule applicationModule;

    /**
     * None of these provider fields are final, and none is set in the code here. Every one must be
     * assigned before any inject method runs, or its get() call throws a NullPointerException.
     */
    private Provider<Context> provideApplicationContextProvider;

    private Provider<ConsentStorage> consentStorageProvider;

    private Provider<Tracker> provideTrackerProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<ReachTracker> provideReachTrackerProvider;

    private Provider<FeatureManager> provideFeatureManagerProvider;

    private Provider<MailPCLActionExecutor> mailPCLActionExecutorProvider;

    private Provider<MailAppMonProxy> mailAppMonProxyProvider;

    private Provider<LockScreenViewModelFactory> lockScreenViewModelFactoryProvider;

    private Provider<FolderRepository> provideFolderRepositoryProvider;

    private Provider<MailRefresherProvider> mailRefresherProvider;

    private Provider<ExecutorService> provideExecutorServiceProvider;

    private Provider<MailModuleTracker> mailModuleTrackerProvider;

    private Provider<PinLockManager> pinLockManagerProvider;

    private Provider<PayMailManager> providePayMailManagerProvider;

    private Provider<SelectedStateRepository> provideSelectedStateRepositoryProvider;

    private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

    private Provider<MailProviderClient> provideMailProviderClientProvider;

    private Provider<LauncherBadge> provideLauncherBadgeProvider;

    private Provider<TimeTracker> timeTrackerProvider;

    private Provider<PushProblemTracker> pushProblemTrackerProvider;

    private Provider<RxCommandExecutor> provideCommandExecutorProvider;

    private Provider<PclHandler> providePclHandlerProvider;

    private Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

    private Provider<EsimTrackerHelper> esimTrackerHelperProvider;

    private Provider<MailComposeStarter> mailComposeStarterProvider;

    private Provider<MailListActionProvider> mailListActionProvider;

    private Provider<MailRepository> provideMailRepositoryProvider;

    /**
     * Superclass fields are set first, then the HostActivity fields, following the javax.inject
     * rule that supertypes are injected before subtypes. Every field stays unset until this method
     * has run on the activity.
     */
    private HostActivity injectHostActivity(final HostActivity instance22) {
      // These helper calls run again on each injection. Whether two activities end up sharing a
      // delegate depends on what each helper returns.
      BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance22, accountAwareActivityDelegate());
      BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance22, eventBusDelegate());
      BaseActivity_MembersInjector.injectInjectedUserInventoryDelegate(instance22, userInventoryDelegate());
      BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance22, provideTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPreferences(instance22, providePreferencesProvider.get());
      BaseActivity_MembersInjector.injectInjectedReachTracker(instance22, provideReachTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance22, pinLockManagerModuleAdapter());
      BaseActivity_MembersInjector.injectFeatureManager(instance22, provideFeatureManagerProvider.get());
      HostActivity_MembersInjector.injectPushProblemTracker(instance22, pushProblemTrackerProvider.get());
      HostActivity_MembersInjector.injectMailPclActionExecutor(instance22, mailPCLActionExecutorProvider.get());
      HostActivity_MembersInjector.injectPermissionPlayOutHelper(instance22, permissionPlayOutHelper());
      HostActivity_MembersInjector.injectMailAppMonProxy(instance22, mailAppMonProxyProvider.get());
      HostActivity_MembersInjector.injectViewModelFactory(instance22, hostActivityViewModelFactory());
      HostActivity_MembersInjector.injectTimeTracker(instance22, timeTrackerProvider.get());
      HostActivity_MembersInjector.injectConsentStorage(instance22, consentStorageProvider.get());
      // A new helper is built for every HostActivity injected, so no snackbar state is shared
      // between activity instances.
      HostActivity_MembersInjector.injectInAppUpdateSnackbarHelper(instance22, new InAppUpdateSnackbarHelper());
      HostActivity_MembersInjector.injectRxCommandExecutor(instance22, provideCommandExecutorProvider.get());
      // Wrapped in Lazy, so the enqueuer is only requested from its provider on the first get().
      // After that the same object is returned for this activity.
      HostActivity_MembersInjector.injectLazyPersistentCommandEnqueuer(instance22, DoubleCheck.lazy(persistentCommandEnqueuerProvider));
      HostActivity_MembersInjector.injectPlayStoreAvailabilityHelper(instance22, playStoreAvailabilityHelper());
      HostActivity_MembersInjector.injectPclHandler(instance22, providePclHandlerProvider.get());
      HostActivity_MembersInjector.injectNavigationDrawerManager(instance22, navigationDrawerManagerProvider.get());
      HostActivity_MembersInjector.injectEsimTrackerHelper(instance22, esimTrackerHelperProvider.get());
      // The module method is called directly on each injection. No instance is cached here.
      HostActivity_MembersInjector.injectCustomTabsLauncher(instance22, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
      HostActivity_MembersInjector.injectHostActivityIapDelegate(instance22, iapJavaAdapter());
      HostActivity_MembersInjector.injectCrashManager(instance22, getCrashManager());
      HostActivity_MembersInjector.injectLooksDropDownAppBarViewModelFactory(instance22, looksDropDownAppBarViewModelFactory());
      HostActivity_MembersInjector.injectSpotlightControllerViewModelFactory(instance22, spotlightControllerViewModelFactory());
      return instance22;
    }

    /**
     * The tracker goes into both the base class field and the LockScreenActivity field. If the
     * provider is not scoped, the two fields may hold different Tracker instances.
     */
    private LockScreenActivity injectLockScreenActivity(final LockScreenActivity instance23) {
      BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance23, accountAwareActivityDelegate());
      BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance23, eventBusDelegate());
      BaseActivity_MembersInjector.injectInjectedUserInventoryDelegate(instance23, userInventoryDelegate());
      BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance23, provideTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPreferences(instance23, providePreferencesProvider.get());
      BaseActivity_MembersInjector.injectInjectedReachTracker(instance23, provideReachTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance23, pinLockManagerModuleAdapter());
      BaseActivity_MembersInjector.injectFeatureManager(instance23, provideFeatureManagerProvider.get());
      LockScreenActivity_MembersInjector.injectTracker(instance23, provideTrackerProvider.get());
      LockScreenActivity_MembersInjector.injectViewModelFactory(instance23, lockScreenViewModelFactoryProvider.get());
      return instance23;
    }

    /**
     * Fills the base activity fields and the widget configuration fields. The concrete widget
     * activity subclasses are passed in through this abstract type.
     */
    private AbstractAppWidgetConfigurationActivity injectAbstractAppWidgetConfigurationActivity(
        final AbstractAppWidgetConfigurationActivity instance24) {
      BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance24, accountAwareActivityDelegate());
      BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance24, eventBusDelegate());
      BaseActivity_MembersInjector.injectInjectedUserInventoryDelegate(instance24, userInventoryDelegate());
      BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance24, provideTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPreferences(instance24, providePreferencesProvider.get());
      BaseActivity_MembersInjector.injectInjectedReachTracker(instance24, provideReachTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance24, pinLockManagerModuleAdapter());
      BaseActivity_MembersInjector.injectFeatureManager(instance24, provideFeatureManagerProvider.get());
      // The folder repository and the mail refresher are both lazy. Neither is created until the
      // activity first calls get(), which keeps their construction out of the injection path.
      AbstractAppWidgetConfigurationActivity_MembersInjector.injectFolderRepositoryLazy(instance24, DoubleCheck.lazy(provideFolderRepositoryProvider));
      AbstractAppWidgetConfigurationActivity_MembersInjector.injectMailRefresherProvider(instance24, DoubleCheck.lazy(mailRefresherProvider));
      AbstractAppWidgetConfigurationActivity_MembersInjector.injectFolderManagementRepo(instance24, folderManagementRepo());
      return instance24;
    }

    /**
     * Preferences and the tracker are each injected twice, once for the base class field and once
     * for the subclass field. Both values come from the same provider.
     */
    private PGPKeysListActivity injectPGPKeysListActivity(final PGPKeysListActivity instance25) {
      BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance25, accountAwareActivityDelegate());
      BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance25, eventBusDelegate());
      BaseActivity_MembersInjector.injectInjectedUserInventoryDelegate(instance25, userInventoryDelegate());
      BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance25, provideTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPreferences(instance25, providePreferencesProvider.get());
      BaseActivity_MembersInjector.injectInjectedReachTracker(instance25, provideReachTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance25, pinLockManagerModuleAdapter());
      BaseActivity_MembersInjector.injectFeatureManager(instance25, provideFeatureManagerProvider.get());
      PGPKeysListActivity_MembersInjector.injectTrackerHelper(instance25, provideTrackerProvider.get());
      PGPKeysListActivity_MembersInjector.injectExecutorService(instance25, provideExecutorServiceProvider.get());
      PGPKeysListActivity_MembersInjector.injectPreferences(instance25, providePreferencesProvider.get());
      PGPKeysListActivity_MembersInjector.injectMailComposeStarter(instance25, mailComposeStarterProvider.get());
      // Only the application context is given here, never the activity itself. It is wrapped in
      // Lazy, so it is fetched on first use.
      PGPKeysListActivity_MembersInjector.injectLazyContext(instance25, DoubleCheck.lazy(provideApplicationContextProvider));
      return instance25;
    }

    /**
     * Fragments do not extend the base activity, so only their own fields are set here.
     */
    private NavigationDrawerFragment injectNavigationDrawerFragment(
        final NavigationDrawerFragment instance26) {
      // This tracker field gets the mail module tracker, not the general Tracker binding that the
      // activities receive.
      NavigationDrawerFragment_MembersInjector.injectTrackerHelper(instance26, mailModuleTrackerProvider.get());
      NavigationDrawerFragment_MembersInjector.injectPinLockManager(instance26, pinLockManagerProvider.get());
      NavigationDrawerFragment_MembersInjector.injectFeatureManager(instance26, provideFeatureManagerProvider.get());
      NavigationDrawerFragment_MembersInjector.injectPayMailManager(instance26, providePayMailManagerProvider.get());
      NavigationDrawerFragment_MembersInjector.injectPreferences(instance26, providePreferencesProvider.get());
      NavigationDrawerFragment_MembersInjector.injectSelectedStateRepository(instance26, provideSelectedStateRepositoryProvider.get());
      NavigationDrawerFragment_MembersInjector.injectIapEntryPointDataCreator(instance26, iAPEntryPointDataCreator());
      NavigationDrawerFragment_MembersInjector.injectCrashManager(instance26, getCrashManager());
      return instance26;
    }

    /**
     * Services get no base activity delegates. Only the fields listed below are set.
     */
    private MessageNotificationIntentHandlingService injectMessageNotificationIntentHandlingService(
        final MessageNotificationIntentHandlingService instance27) {
      MessageNotificationIntentHandlingService_MembersInjector.injectPrefs(instance27, providePreferencesProvider.get());
      MessageNotificationIntentHandlingService_MembersInjector.injectTrackerHelper(instance27, provideTrackerProvider.get());
      MessageNotificationIntentHandlingService_MembersInjector.injectMailProviderClient(instance27, provideMailProviderClientProvider.get());
      MessageNotificationIntentHandlingService_MembersInjector.injectLauncherBadge(instance27, provideLauncherBadgeProvider.get());
      // Injected directly rather than lazily, unlike HostActivity. The enqueuer is obtained as
      // soon as the service is injected.
      MessageNotificationIntentHandlingService_MembersInjector.injectPersistentCommandEnqueuer(instance27, persistentCommandEnqueuerProvider.get());
      MessageNotificationIntentHandlingService_MembersInjector.injectMessageNotificationManager(instance27, messageNotificationManager());
      return instance27;
    }

    /**
     * Only the tracker and the PIN lock manager are set. Any other field on this fragment stays at
     * its default.
     */
    private PinPreferenceFragment injectPinPreferenceFragment(final PinPreferenceFragment instance28) {
      PinPreferenceFragment_MembersInjector.injectTrackerHelper(instance28, provideTrackerProvider.get());
      PinPreferenceFragment_MembersInjector.injectPinLockManager(instance28, pinLockManagerProvider.get());
      return instance28;
    }

    /**
     * The context passed in is the application context, not an activity context.
     */
    private ActionModeMenuActions injectActionModeMenuActions(final ActionModeMenuActions instance29) {
      ActionModeMenuActions_MembersInjector.injectTrackerHelper(instance29, mailModuleTrackerProvider.get());
      // Injected eagerly, so the application context provider must already be assigned when this
      // runs.
      ActionModeMenuActions_MembersInjector.injectContext(instance29, provideApplicationContextProvider.get());
      ActionModeMenuActions_MembersInjector.injectPersistentCommandEnqueuer(instance29, persistentCommandEnqueuerProvider.get());
      ActionModeMenuActions_MembersInjector.injectMailComposeStarter(instance29, mailComposeStarterProvider.get());
      ActionModeMenuActions_MembersInjector.injectMailListActionProvider(instance29, mailListActionProvider.get());
      ActionModeMenuActions_MembersInjector.injectMailRepository(instance29, provideMailRepositoryProvider.get());
      ActionModeMenuActions_MembersInjector.injectSearchRepo(instance29, searchRepo());
      ActionModeMenuActions_MembersInjector.injectPreferences(instance29, providePreferencesProvider.get());
      return instance29;
    }

    /**
     * Gets only the tracker and the application context.
     */
    private ActivatePGPOnMobileDialogFragment injectActivatePGPOnMobileDialogFragment(
        final ActivatePGPOnMobileDialogFragment instance30) {
      ActivatePGPOnMobileDialogFragment_MembersInjector.injectTrackerHelper(instance30, provideTrackerProvider.get());
      ActivatePGPOnMobileDialogFragment_MembersInjector.injectContext(instance30, provideApplicationContextProvider.get());
      return instance30;
    }

    /**
     * Play Store availability is computed through a helper method, so a new lookup runs on each
     * fragment injection.
     */
    private PGPEnterCodeFragment injectPGPEnterCodeFragment(final PGPEnterCodeFragment instance31) {
      PGPEnterCodeFragment_MembersInjector.injectTrackerHelper(instance31, provideTrackerProvider.get());
      PGPEnterCodeFragment_MembersInjector.injectPlayStoreAvailabilityHelper(instance31, playStoreAvailabilityHelper());
      return instance31;
    }

    /**
     * Superclass fields first, then the setup activity's executor and preferences.
     */
    private PGPSetupActivity injectPGPSetupActivity(final PGPSetupActivity instance32) {
      BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance32, accountAwareActivityDelegate());
      BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance32, eventBusDelegate());
      BaseActivity_MembersInjector.injectInjectedUserInventoryDelegate(instance32, userInventoryDelegate());
      BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance32, provideTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPreferences(instance32, providePreferencesProvider.get());
      BaseActivity_MembersInjector.injectInjectedReachTracker(instance32, provideReachTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance32, pinLockManagerModuleAdapter());
      BaseActivity_MembersInjector.injectFeatureManager(instance32, provideFeatureManagerProvider.get());
      PGPSetupActivity_MembersInjector.injectExecutorService(instance32, provideExecutorServiceProvider.get());
      // Preferences is fetched a second time for the subclass field. Whether it is the same object
      // as in the base field depends on how the provider is scoped.
      PGPSetupActivity_MembersInjector.injectPreferences(instance32, providePreferencesProvider.get());
      return instance32;
    }
  }
}
