package com.meltarix.portal.injection;
import android.content.Context;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.MailApplication_MembersInjector;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.AccountIdProvider;
import com.meltarix.portal.account.Account_MembersInjector;
import com.meltarix.portal.account.AndroidKeystoreTokenMigrationCallback;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.interstitial.DoubleClickInterstitialManager;
import com.meltarix.portal.ads.interstitial.DoubleClickInterstitialManager_MembersInjector;
import com.meltarix.portal.ads.interstitial.InterstitialFactory;
import com.meltarix.portal.ads.interstitial.InterstitialFactory_MembersInjector;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.commands.mail.rest.AddFolderRestCommand;
import com.meltarix.portal.commands.mail.rest.AddFolderRestCommand_MembersInjector;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.consents.ConsentStorage;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;
import com.meltarix.portal.core.restmail.RESTPushRegistrar;
import com.meltarix.portal.core.restmail.RESTPushRegistrar_MembersInjector;
import com.meltarix.portal.database.MailProviderBatchOperation;
import com.meltarix.portal.database.MailProviderBatchOperation_MembersInjector;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.developer.DeveloperOptions;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.ConversionHelper;
import com.meltarix.portal.helper.ConversionHelper_MembersInjector;
import com.meltarix.portal.helper.ProcessHelper;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAndroid15ActivityOptionsProviderFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCustomTabsLauncherFactory;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule_ProvideSecurityNotificationManagerFactory;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.NewsFragment;
import com.meltarix.portal.news.NewsFragment_MembersInjector;
import com.meltarix.portal.news.preferences.NewsPushAccountManager;
import com.meltarix.portal.news.push.NewsPushHandler;
import com.meltarix.portal.news.push.NewsPushHandler_MembersInjector;
import com.meltarix.portal.news.push.RegisterNewsPushCommand;
import com.meltarix.portal.news.push.RegisterNewsPushCommand_MembersInjector;
import com.meltarix.portal.news.push.UnregisterNewsPushCommand;
import com.meltarix.portal.news.push.UnregisterNewsPushCommand_MembersInjector;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder;
import com.meltarix.portal.poll.PollController;
import com.meltarix.portal.push.FirebasePushPreferences;
import com.meltarix.portal.push.FirebasePushPreferences_MembersInjector;
import com.meltarix.portal.push.MailFirebaseMessagingService;
import com.meltarix.portal.push.MailFirebaseMessagingService_MembersInjector;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.receiver.OnAppUpdatedReceiver;
import com.meltarix.portal.receiver.OnAppUpdatedReceiver_MembersInjector;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.tracking.AppLifecycleTracker;
import com.meltarix.portal.tracking.InAppPurchaseTrackingHelper;
import com.meltarix.portal.ui.foldermanagement.view.EditFolderNameFragment;
import com.meltarix.portal.ui.foldermanagement.view.EditFolderNameFragment_MembersInjector;
import com.meltarix.portal.ui.pinlock.PinLockLifecycleObserver;
import com.meltarix.portal.util.logging.file.TimberFileTree;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import okhttp3.OkHttpClient;

/**
 * Holds the application-wide implementation of LiveApplicationComponent. Each inject method fills
 * the injectable members of an object that was constructed outside the graph and returns that same
 * object.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {
	/**
	 * Each dependency is resolved when an inject method runs, not when this object is built.
	 * Whether a get() returns a shared instance or a new one depends on how that provider field
	 * was assigned.
	 */
	private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
		/**
		 * Kept so that providers without a field here can be called straight on the module at each
		 * injection, as in injectNewsPushHandler and injectNewsFragment.
		 */
		private final ApplicationModule applicationModule;

		/**
		 * Used directly for the security push subscriber and the security notification manager. No
		 * provider field caches either one, so every injection calls the module method again.
		 */
		private final SecurityVerificationDaggerModule securityVerificationDaggerModule;

		/**
		 * The provider fields are not final and are assigned after construction. All of them must
		 * be set before any inject method is called, or get() throws a NullPointerException on the
		 * null field.
		 */
		private Provider<Context> provideApplicationContextProvider;

		private Provider<MailApplication> provideMailApplicationProvider;

		private Provider<Preferences> providePreferencesProvider;

		private Provider<AccountCapabilities> accountCapabilitiesProvider;

		private Provider<AccountIdProvider> accountIdProvider;

		private Provider<AndroidKeystoreTokenMigrationCallback> androidKeystoreTokenMigrationCallbackProvider;

		private Provider<AppLifecycleTracker> appLifecycleTrackerProvider;

		private Provider<ConfigHandler> configHandlerProvider;

		private Provider<ConfigUpdater> configUpdaterProvider;

		private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

		private Provider<ConsentStatusProvider> consentStatusProvider;

		private Provider<ConsentStorage> consentStorageProvider;

		/**
		 * The suffix is part of the field name. Keep it as is when referring to this provider.
		 */
		private Provider<OutboxSyncWorker.Enqueuer> enqueuerProvider5;

		private Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider;

		private Provider<InAppPurchaseTrackingHelper> inAppPurchaseTrackingHelperProvider;

		private Provider<MailAppMonProxy> mailAppMonProxyProvider;

		private Provider<MailRefresherProvider> mailRefresherProvider;

		private Provider<MessageNotificationBuilder> messageNotificationBuilderProvider;

		/**
		 * This is a raw Provider, so get() is typed as Object. No element type is checked at
		 * compile time for the news intent resolver.
		 */
		private Provider newsIntentResolverProvider;

		private Provider<NewsPushAccountManager> newsPushAccountManagerProvider;

		private Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;

		private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

		private Provider<PinLockLifecycleObserver> pinLockLifecycleObserverProvider;

		private Provider<PollController> pollControllerProvider;

		private Provider<ProcessHelper> processHelperProvider;

		private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;

		private Provider<RxCommandExecutor> provideCommandExecutorProvider;

		private Provider<DeveloperOptions> provideDeveloperOptionsProvider;

		private Provider<FeatureManager> provideFeatureManagerProvider;

		private Provider<FolderRepository> provideFolderRepositoryProvider;

		private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

		private Provider<MailProviderClient> provideMailProviderClientProvider;

		private Provider<MailRepository> provideMailRepositoryProvider;

		/**
		 * The suffix is part of the field name. MailApplication reads its OkHttpClient from this
		 * field.
		 */
		private Provider<OkHttpClient> provideOkHttpClientProvider2;

		private Provider<MailDatabase> provideRoomMailDatabaseProvider;

		private Provider<Tracker> provideTrackerProvider;

		private Provider<PushProblemTracker> pushProblemTrackerProvider;

		private Provider<TimberFileTree> timberFileTreeProvider;

		/**
		 * Sets seven members on an Account in place and returns the same reference. The consent
		 * storage and the authority config factory come from method calls rather than provider
		 * fields.
		 */
		private Account injectAccount(Account instance) {
			Account_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());

			Account_MembersInjector.injectApplication(instance, provideMailApplicationProvider.get());

			Account_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());

			Account_MembersInjector.injectTracoUserConsentStorage(instance, tracoUserConsentStorage());

			Account_MembersInjector.injectJsonAuthorityConfigFactoryFactory(instance, jsonAuthorityConfigFactoryFactory());

			Account_MembersInjector.injectAccountIdProvider(instance, accountIdProvider.get());

			Account_MembersInjector.injectKeystoreTokenMigrationCallback(instance, androidKeystoreTokenMigrationCallbackProvider.get());

			return instance;
		}

		/**
		 * Fills the repositories, the Room database and the application context needed by a batch
		 * operation. Each get() is evaluated at the moment of this call.
		 */
		private MailProviderBatchOperation injectMailProviderBatchOperation(MailProviderBatchOperation instance) {
			MailProviderBatchOperation_MembersInjector.injectMailRepository(instance, provideMailRepositoryProvider.get());

			MailProviderBatchOperation_MembersInjector.injectAttachmentRepository(instance, provideAttachmentRepositoryProvider.get());

			MailProviderBatchOperation_MembersInjector.injectMailDatabase(instance, provideRoomMailDatabaseProvider.get());

			MailProviderBatchOperation_MembersInjector.injectApplicationContext(instance, provideApplicationContextProvider.get());

			return instance;
		}

		/**
		 * Injects the receiver's eleven members. The push manager and the Play Store helper are
		 * built by method calls, and the security subscriber comes straight from the module on
		 * every call.
		 */
		private OnAppUpdatedReceiver injectOnAppUpdatedReceiver(OnAppUpdatedReceiver instance) {
			OnAppUpdatedReceiver_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());

			OnAppUpdatedReceiver_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());

			OnAppUpdatedReceiver_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());

			OnAppUpdatedReceiver_MembersInjector.injectTracker(instance, provideTrackerProvider.get());

			OnAppUpdatedReceiver_MembersInjector.injectPushManager(instance, pushManager());

			OnAppUpdatedReceiver_MembersInjector.injectOnboardingWizardConfig(instance, onboardingWizardConfigSharedPrefWrapperProvider.get());

			OnAppUpdatedReceiver_MembersInjector.injectPlayStoreAvailabilityHelper(instance, playStoreAvailabilityHelper());

			OnAppUpdatedReceiver_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());

			OnAppUpdatedReceiver_MembersInjector.injectOutboxSyncWorkerEnqueuer(instance, enqueuerProvider5.get());

			// No provider field backs this value, so each receiver injection asks the module
			// again.
			OnAppUpdatedReceiver_MembersInjector.injectSecurityPushSubscriber(instance, SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory.provideSecurityPushSubscriber(securityVerificationDaggerModule));

			OnAppUpdatedReceiver_MembersInjector.injectAccountCapabilities(instance, accountCapabilitiesProvider.get());

			return instance;
		}

		/**
		 * Only repositories and the context are injected. The helper owns no other dependency from
		 * this graph.
		 */
		private ConversionHelper injectConversionHelper(ConversionHelper instance) {
			ConversionHelper_MembersInjector.injectMailRepository(instance, provideMailRepositoryProvider.get());

			ConversionHelper_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());

			ConversionHelper_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());

			return instance;
		}

		/**
		 * Gives the command what it needs to persist a folder through the repository and to
		 * enqueue persistent commands.
		 */
		private AddFolderRestCommand injectAddFolderRestCommand(AddFolderRestCommand instance) {
			AddFolderRestCommand_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());

			AddFolderRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());

			AddFolderRestCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());

			AddFolderRestCommand_MembersInjector.injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());

			return instance;
		}

		/**
		 * A single member is injected here, the folder repository.
		 */
		private EditFolderNameFragment injectEditFolderNameFragment(EditFolderNameFragment instance) {
			EditFolderNameFragment_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());

			return instance;
		}

		/**
		 * Injects the application's members in a fixed order. Providers with side effects in get()
		 * therefore run in the order they are listed.
		 */
		private MailApplication injectMailApplication(MailApplication instance) {
			MailApplication_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());

			MailApplication_MembersInjector.injectDeveloperOptions(instance, provideDeveloperOptionsProvider.get());

			MailApplication_MembersInjector.injectPinLockLifecycleObserver(instance, pinLockLifecycleObserverProvider.get());

			MailApplication_MembersInjector.injectProcessHelper(instance, processHelperProvider.get());

			MailApplication_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());

			MailApplication_MembersInjector.injectMailAppMonProxy(instance, mailAppMonProxyProvider.get());

			// DoubleCheck.lazy defers creating the PollController until the first get() on the
			// returned Lazy. That Lazy then keeps returning the same instance, so injecting the
			// application does not build the controller.
			MailApplication_MembersInjector.injectPollController(instance, DoubleCheck.lazy(pollControllerProvider));

			// This is a method call, not the consentStatusProvider field, which has the same name.
			MailApplication_MembersInjector.injectConsentStatusProvider(instance, consentStatusProvider());

			MailApplication_MembersInjector.injectActivityScreenTimeTracker(instance, activityScreenTimeTracker());

			MailApplication_MembersInjector.injectAppLifecycleTracker(instance, appLifecycleTrackerProvider.get());

			MailApplication_MembersInjector.injectGradleModuleInitializer(instance, gradleModuleInitializer());

			MailApplication_MembersInjector.injectDayAndNightModeHelper(instance, dayAndNightModeHelper());

			// This is deferred the same way as the PollController, so the tracking helper is only
			// created on first use.
			MailApplication_MembersInjector.injectInAppPurchaseTrackingHelper(instance, DoubleCheck.lazy(inAppPurchaseTrackingHelperProvider));

			// The consent storage is created on the first get() of this Lazy, not when the
			// application is injected.
			MailApplication_MembersInjector.injectConsentStorageLazy(instance, DoubleCheck.lazy(consentStorageProvider));

			MailApplication_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider2.get());

			// The crash manager is obtained through getCrashManager() on this component at
			// injection time.
			MailApplication_MembersInjector.injectCrashManager(instance, getCrashManager());

			MailApplication_MembersInjector.injectAccountCapabilities(instance, accountCapabilitiesProvider.get());

			MailApplication_MembersInjector.injectTrackingModulePlugin(instance, trackingModulePlugin());

			MailApplication_MembersInjector.injectTimberFileTree(instance, timberFileTreeProvider.get());

			return instance;
		}

		/**
		 * Only the application context is injected. The preferences object reads everything else
		 * through that context.
		 */
		private FirebasePushPreferences injectFirebasePushPreferences(FirebasePushPreferences instance) {
			FirebasePushPreferences_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());

			return instance;
		}

		/**
		 * Gives the interstitial manager the context, the personalized-ads status and two ad
		 * helpers built by method calls.
		 */
		private DoubleClickInterstitialManager injectDoubleClickInterstitialManager(DoubleClickInterstitialManager instance) {
			DoubleClickInterstitialManager_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());

			DoubleClickInterstitialManager_MembersInjector.injectGooglePersonalizedAdsStatusProvider(instance, googlePersonalizedAdsStatusProvider.get());

			DoubleClickInterstitialManager_MembersInjector.injectAdManagerBuilderExtension(instance, adManagerBuilderExtension());

			DoubleClickInterstitialManager_MembersInjector.injectAdvertisementModule(instance, advertisementModule());

			return instance;
		}

		private InterstitialFactory injectInterstitialFactory(InterstitialFactory instance) {
			InterstitialFactory_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());

			InterstitialFactory_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());

			InterstitialFactory_MembersInjector.injectConfigHandler(instance, configHandlerProvider.get());

			return instance;
		}

		/**
		 * Injects the members used when a Firebase message is handled.
		 */
		private MailFirebaseMessagingService injectMailFirebaseMessagingService(MailFirebaseMessagingService instance) {
			MailFirebaseMessagingService_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());

			MailFirebaseMessagingService_MembersInjector.injectApplication(instance, provideMailApplicationProvider.get());

			// This is the mailRefresherProvider() method, not the Provider field of the same name.
			// The field is not read here.
			MailFirebaseMessagingService_MembersInjector.injectMailRefresherProvider(instance, mailRefresherProvider());

			MailFirebaseMessagingService_MembersInjector.injectPushProblemTracker(instance, pushProblemTrackerProvider.get());

			MailFirebaseMessagingService_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());

			MailFirebaseMessagingService_MembersInjector.injectMessageNotificationBuilder(instance, messageNotificationBuilderProvider.get());

			// This comes from the module on each injection, with no cached provider field, so
			// every service instance triggers a fresh module call.
			MailFirebaseMessagingService_MembersInjector.injectSecurityNotificationManager(instance, SecurityVerificationDaggerModule_ProvideSecurityNotificationManagerFactory.provideSecurityNotificationManager(securityVerificationDaggerModule));

			return instance;
		}

		/**
		 * The registrar gets the context and the Play Store availability helper. The helper is
		 * built by a method call on every injection.
		 */
		private RESTPushRegistrar injectRESTPushRegistrar(RESTPushRegistrar instance) {
			RESTPushRegistrar_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());

			RESTPushRegistrar_MembersInjector.injectPlayStoreAvailabilityHelper(instance, playStoreAvailabilityHelper());

			return instance;
		}

		private NewsPushHandler injectNewsPushHandler(NewsPushHandler instance) {
			NewsPushHandler_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());

			NewsPushHandler_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());

			NewsPushHandler_MembersInjector.injectRxCommandExecutor(instance, provideCommandExecutorProvider.get());

			NewsPushHandler_MembersInjector.injectNewsPushAccountManager(instance, newsPushAccountManagerProvider.get());

			NewsPushHandler_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());

			// This is called directly on applicationModule each time, because no provider field
			// holds the activity options provider.
			NewsPushHandler_MembersInjector.injectAndroid15ActivityOptionsProvider(instance, ApplicationModule_ProvideAndroid15ActivityOptionsProviderFactory.provideAndroid15ActivityOptionsProvider(applicationModule));

			return instance;
		}

		/**
		 * Both news push commands receive only the mail communicator provider.
		 */
		private RegisterNewsPushCommand injectRegisterNewsPushCommand(RegisterNewsPushCommand instance) {
			RegisterNewsPushCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());

			return instance;
		}

		private UnregisterNewsPushCommand injectUnregisterNewsPushCommand(UnregisterNewsPushCommand instance) {
			UnregisterNewsPushCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());

			return instance;
		}

		/**
		 * The view model factory comes from newsViewModelFactory(), and the custom tabs launcher
		 * comes straight from the module. Neither is cached by a field here.
		 */
		private NewsFragment injectNewsFragment(NewsFragment instance) {
			NewsFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());

			// get() on the raw provider returns Object. The value is passed on unchecked by the
			// compiler.
			NewsFragment_MembersInjector.injectNewsIntentResolver(instance, newsIntentResolverProvider.get());

			NewsFragment_MembersInjector.injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());

			NewsFragment_MembersInjector.injectNewsViewModelFactory(instance, newsViewModelFactory());

			NewsFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));

			return instance;
		}
	}
}
