package com.meltarix.portal.injection;
import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.AccountCapabilities_Factory;
import com.meltarix.portal.account.AccountIdProvider;
import com.meltarix.portal.account.AccountIdProvider_Factory;
import com.meltarix.portal.account.AccountPacExposer;
import com.meltarix.portal.account.AccountPacExposer_Factory;
import com.meltarix.portal.account.AndroidKeystoreTokenMigrationCallback;
import com.meltarix.portal.account.AndroidKeystoreTokenMigrationCallback_Factory;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.account.deletion.AccountDeletionOttJumpResultProvider;
import com.meltarix.portal.account.deletion.AccountDeletionOttJumpResultProvider_Factory;
import com.meltarix.portal.account.deletion.AccountDeletionRequestProvider;
import com.meltarix.portal.account.deletion.AccountDeletionRequestProvider_Factory;
import com.meltarix.portal.account.deletion.AccountDeletionUriBuilder_Factory;
import com.meltarix.portal.account.ottjump.AccountOttProvider;
import com.meltarix.portal.account.ottjump.AccountOttProvider_Factory;
import com.meltarix.portal.account.ottjump.OttJumpUrlProvider;
import com.meltarix.portal.account.ottjump.OttJumpUrlProvider_Factory;
import com.meltarix.portal.account.permission.AccountPermissionOttJumpResultProvider;
import com.meltarix.portal.account.permission.AccountPermissionOttJumpResultProvider_Factory;
import com.meltarix.portal.account.permission.AccountPermissionRequestProvider;
import com.meltarix.portal.account.permission.AccountPermissionRequestProvider_Factory;
import com.meltarix.portal.account.permission.AccountPermissionUriBuilder;
import com.meltarix.portal.account.permission.AccountPermissionUriBuilder_Factory;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule_ProvideAlertCenterRepositoryFactory;
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository;
import com.meltarix.portal.android.mail.commons.util.Android15ActivityOptionsProvider;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.developer.DeveloperOptions;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helpandfeedback.di.HelpAndFeedbackModule;
import com.meltarix.portal.helper.update.InAppUpdateHelper;
import com.meltarix.portal.helper.update.InAppUpdateHelper_Factory;
import com.meltarix.portal.iap.IapWrapper_Factory;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAppUpdateManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideExecutorServiceFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePclHandlerFactory;
import com.meltarix.portal.injection.modules.AuthenticationDaggerModule;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.DataStorageModule;
import com.meltarix.portal.injection.modules.DeveloperModule;
import com.meltarix.portal.injection.modules.DeveloperModule_ProvideDeveloperOptionsFactory;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule;
import com.meltarix.portal.injection.modules.FAQCocosModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.MailListExtensionModule;
import com.meltarix.portal.injection.modules.MailOperationQueueModule;
import com.meltarix.portal.injection.modules.MailSearchModule;
import com.meltarix.portal.injection.modules.MailSearchModule_ProvideOperationStoreDao$mail_mailcomReleaseFactory;
import com.meltarix.portal.injection.modules.MailSearchModule_ProvideSearchSuggestionsDatabase$mail_mailcomReleaseFactory;
import com.meltarix.portal.injection.modules.MailSearchModule_ProvideSearchSuggestionsRepository$mail_mailcomReleaseFactory;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule;
import com.meltarix.portal.injection.modules.NetworkModule;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.Smadi2DaggerModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.pcl.PclHandler;
import com.meltarix.portal.repository.PremiumProvisioningDataStorage;
import com.meltarix.portal.repository.SearchSuggestionsRepository;
import com.meltarix.portal.tracking.EsimTrackerHelper;
import com.meltarix.portal.tracking.EsimTrackerHelper_Factory;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaNotificationBuilder;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaNotificationBuilder_Factory;
import com.meltarix.portal.ui.pinlock.LockScreenViewModelFactory;
import com.meltarix.portal.ui.pinlock.LockScreenViewModelFactory_Factory;
import com.meltarix.portal.ui.pinlock.PinLockLifecycleObserver;
import com.meltarix.portal.ui.pinlock.PinLockLifecycleObserver_Factory;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.post.PostAviseRequestManager;
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModelFactory;
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModelFactory_Factory;
import com.meltarix.portal.ui.search.database.SearchSuggestionsDao;
import com.meltarix.portal.ui.search.database.SearchSuggestionsDatabase;
import com.meltarix.portal.util.BuildVersionProvider_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.CoroutineDispatcher;
import okhttp3.OkHttpClient;

/**
 * Dagger component entry point. The nested implementation holds one Provider field per binding and
 * wires them together in its initialize methods.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {
  /**
   * Each Provider field stays null until its initialize method assigns it. Any factory created
   * from a field that is still null captures that null and fails when it is first asked for a
   * value.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    /**
     * Assigned late in initialize14 and wrapped in DoubleCheck, so the whole component shares a
     * single ExecutorService.
     */
    private Provider<ExecutorService> provideExecutorServiceProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<OkHttpClient> provideNonRedirectOkHttpClientProvider;

    private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

    /**
     * Unscoped, so each get() builds a new AccountOttProvider. The deletion, permission and
     * OTT-jump URL chains below each receive their own instance.
     */
    private Provider<AccountOttProvider> accountOttProvider;

    private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

    private Provider<AccountPacExposer> accountPacExposerProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<AccountDeletionRequestProvider> accountDeletionRequestProvider;

    private Provider<OttJumpUrlProvider> ottJumpUrlProvider;

    private Provider<AccountDeletionOttJumpResultProvider> accountDeletionOttJumpResultProvider;

    private Provider<AccountPermissionUriBuilder> accountPermissionUriBuilderProvider;

    private Provider<AccountPermissionRequestProvider> accountPermissionRequestProvider;

    private Provider<AccountPermissionOttJumpResultProvider> accountPermissionOttJumpResultProvider;

    private Provider<Tracker> provideTrackerProvider;

    private Provider<TimeRetriever> timeRetrieverProvider;

    private Provider<CrashManager> provideCrashReporterProvider;

    private Provider<EsimTrackerHelper> esimTrackerHelperProvider;

    private Provider<PinLockManager> pinLockManagerProvider;

    private Provider<LockScreenViewModelFactory> lockScreenViewModelFactoryProvider;

    private Provider<PinLockLifecycleObserver> pinLockLifecycleObserverProvider;

    private Provider<AppUpdateManager> provideAppUpdateManagerProvider;

    private Provider<InAppUpdateHelper> inAppUpdateHelperProvider;

    private Provider<AccountRemover> accountRemoverProvider;

    private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

    private Provider<PostAviseRequestManager> postAviseRequestManagerProvider;

    private Provider<PayMailManager> providePayMailManagerProvider;

    private Provider<FeatureManager> provideFeatureManagerProvider;

    private Provider<IdentityRepo> provideIdentityRepoProvider;

    private Provider<AlertCenterRepository> provideAlertCenterRepositoryProvider;

    private Provider<PremiumProvisioningDataStorage> premiumProvisioningDataStorageProvider;

    private Provider<AccountSettingsViewModelFactory> accountSettingsViewModelFactoryProvider;

    private Provider<SearchSuggestionsDatabase> provideSearchSuggestionsDatabase$mail_mailcomReleaseProvider;

    private Provider<SearchSuggestionsDao> provideOperationStoreDao$mail_mailcomReleaseProvider;

    private Provider<SearchSuggestionsRepository> provideSearchSuggestionsRepository$mail_mailcomReleaseProvider;

    private Provider<Android15ActivityOptionsProvider> provideAndroid15ActivityOptionsProvider;

    private Provider<MailQuotaNotificationBuilder> mailQuotaNotificationBuilderProvider;

    private Provider<PclHandler> providePclHandlerProvider;

    private Provider<AccountIdProvider> accountIdProvider;

    private Provider<AndroidKeystoreTokenMigrationCallback> androidKeystoreTokenMigrationCallbackProvider;

    private Provider<AccountCapabilities> accountCapabilitiesProvider;

    private Provider<DeveloperOptions> provideDeveloperOptionsProvider;

    /**
     * Wires this slice of the object graph. Order matters: a factory keeps the Provider reference
     * it receives when created, so every provider passed to a create call must already be
     * assigned. Context, OkHttp client, dispatcher, communicator, preferences, tracker, crash
     * reporter, time, pin lock, account remover, connectivity, post-avise, pay-mail, feature
     * manager, identity repo, premium storage and Android 15 options providers are read but not
     * set here. They must already be non-null when this method runs.
     */
    private void initialize14(final ApplicationModule applicationModuleParam,
        final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam,
        final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam,
        final CocosModule cocosModuleParam,
        final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
        final FAQCocosModule fAQCocosModuleParam, final MailSearchModule mailSearchModuleParam,
        final ComposeDaggerModule composeDaggerModuleParam,
        final PgpDaggerModule pgpDaggerModuleParam,
        final DraftSyncDaggerModule draftSyncDaggerModuleParam,
        final MailOperationQueueModule mailOperationQueueModuleParam,
        final AppMonModule appMonModuleParam, final TrackAndTraceModule trackAndTraceModuleParam,
        final LoginDaggerModule loginDaggerModuleParam,
        final OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
        final MailSyncDaggerModule mailSyncDaggerModuleParam,
        final MailListExtensionModule mailListExtensionModuleParam,
        final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
        final Tracking2DaggerModule tracking2DaggerModuleParam,
        final Smadi2DaggerModule smadi2DaggerModuleParam,
        final AlertCenterDaggerModule alertCenterDaggerModuleParam,
        final EsimDaggerModule esimDaggerModuleParam,
        final DataStorageModule dataStorageModuleParam,
        final AuthenticationDaggerModule authenticationDaggerModuleParam,
        final HelpAndFeedbackModule helpAndFeedbackModuleParam, final ScopeComponent.Module moduleParam,
        final DispatcherComponent dispatcherComponentParam) {
      // Must come before the deletion, permission and OTT-jump URL providers, which capture it.
      this.accountOttProvider = AccountOttProvider_Factory.create(provideApplicationContextProvider, provideNonRedirectOkHttpClientProvider, provideBackgroundDispatcherProvider);
      // Must precede the deletion request provider, which captures it.
      this.accountPacExposerProvider = AccountPacExposer_Factory.create(provideMailCommunicatorProvider, provideBackgroundDispatcherProvider);
      // The URI builder factory takes no dependencies, and every request receives a new builder.
      this.accountDeletionRequestProvider = AccountDeletionRequestProvider_Factory.create(accountOttProvider, accountPacExposerProvider, providePreferencesProvider, provideBackgroundDispatcherProvider, AccountDeletionUriBuilder_Factory.create());
      this.ottJumpUrlProvider = OttJumpUrlProvider_Factory.create(accountOttProvider, provideBackgroundDispatcherProvider);
      // Depends on the two providers assigned on the two lines above. Moving this line above them
      // would pass null into the factory.
      this.accountDeletionOttJumpResultProvider = AccountDeletionOttJumpResultProvider_Factory.create(accountDeletionRequestProvider, ottJumpUrlProvider);
      // Must precede the permission request provider, which captures it.
      this.accountPermissionUriBuilderProvider = AccountPermissionUriBuilder_Factory.create(provideApplicationContextProvider);
      this.accountPermissionRequestProvider = AccountPermissionRequestProvider_Factory.create(accountOttProvider, providePreferencesProvider, provideBackgroundDispatcherProvider, accountPermissionUriBuilderProvider);
      // Same ordering rule as the deletion result provider: the permission request and OTT-jump
      // URL providers must already be set.
      this.accountPermissionOttJumpResultProvider = AccountPermissionOttJumpResultProvider_Factory.create(accountPermissionRequestProvider, ottJumpUrlProvider);
      this.provideAlertCenterRepositoryProvider = AlertCenterDaggerModule_ProvideAlertCenterRepositoryFactory.create(alertCenterDaggerModuleParam);
      // Must precede the in-app update helper, which captures it.
      this.provideAppUpdateManagerProvider = ApplicationModule_ProvideAppUpdateManagerFactory.create(applicationModuleParam, provideApplicationContextProvider);
      // Unscoped. Each get() creates a helper around whatever the app-update-manager provider
      // returns.
      this.inAppUpdateHelperProvider = InAppUpdateHelper_Factory.create(provideAppUpdateManagerProvider, provideBackgroundDispatcherProvider, provideTrackerProvider);
      // Captures the two OTT-jump result providers, the alert-center repository and the in-app
      // update helper, all assigned above, so this line must stay below them. SingleCheck memoizes
      // without locking. If the first get() happens on several threads at once, the factory may
      // run more than once and build extra instances of this factory object.
      this.accountSettingsViewModelFactoryProvider = SingleCheck.provider(AccountSettingsViewModelFactory_Factory.create(postAviseRequestManagerProvider, connectivityManagerWrapperProvider, accountRemoverProvider, providePreferencesProvider, provideTrackerProvider, providePayMailManagerProvider, IapWrapper_Factory.create(), provideFeatureManagerProvider, provideIdentityRepoProvider, provideCrashReporterProvider, accountDeletionOttJumpResultProvider, accountPermissionOttJumpResultProvider, provideAlertCenterRepositoryProvider, inAppUpdateHelperProvider, premiumProvisioningDataStorageProvider));
      // DoubleCheck keeps one search-suggestions database per component, even under concurrent
      // first access.
      this.provideSearchSuggestionsDatabase$mail_mailcomReleaseProvider = DoubleCheck.provider(MailSearchModule_ProvideSearchSuggestionsDatabase$mail_mailcomReleaseFactory.create(mailSearchModuleParam, provideApplicationContextProvider));
      // Must follow the database provider, and repository creation must follow this. The DAO,
      // database and repository form a strict chain of one shared instance each.
      this.provideOperationStoreDao$mail_mailcomReleaseProvider = DoubleCheck.provider(MailSearchModule_ProvideOperationStoreDao$mail_mailcomReleaseFactory.create(mailSearchModuleParam, provideSearchSuggestionsDatabase$mail_mailcomReleaseProvider));
      this.provideSearchSuggestionsRepository$mail_mailcomReleaseProvider = DoubleCheck.provider(MailSearchModule_ProvideSearchSuggestionsRepository$mail_mailcomReleaseFactory.create(mailSearchModuleParam, provideOperationStoreDao$mail_mailcomReleaseProvider));
      // Memoized with SingleCheck. The same unlocked race noted for the settings factory applies.
      this.mailQuotaNotificationBuilderProvider = SingleCheck.provider(MailQuotaNotificationBuilder_Factory.create(provideApplicationContextProvider, provideAndroid15ActivityOptionsProvider));
      this.providePclHandlerProvider = DoubleCheck.provider(ApplicationModule_ProvidePclHandlerFactory.create(applicationModuleParam));
      // The build-version factory has no dependencies. The tracker helper itself is a single
      // instance shared across the component.
      this.esimTrackerHelperProvider = DoubleCheck.provider(EsimTrackerHelper_Factory.create(provideApplicationContextProvider, provideTrackerProvider, timeRetrieverProvider, BuildVersionProvider_Factory.create(), provideBackgroundDispatcherProvider));
      // Reads the pin lock manager provider, which is not set here, so it must already be assigned
      // before this method runs.
      this.lockScreenViewModelFactoryProvider = SingleCheck.provider(LockScreenViewModelFactory_Factory.create(accountRemoverProvider, providePreferencesProvider, pinLockManagerProvider, provideCrashReporterProvider));
      // Nothing assigned in this method reads this provider, so its position here only has to come
      // before any later use.
      this.provideExecutorServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideExecutorServiceFactory.create(applicationModuleParam));
      // One account id provider for the whole component. Callers see shared state, not a fresh
      // instance per injection.
      this.accountIdProvider = DoubleCheck.provider(AccountIdProvider_Factory.create());
      // Also DoubleCheck, so a single migration callback instance is handed to every consumer.
      this.androidKeystoreTokenMigrationCallbackProvider = DoubleCheck.provider(AndroidKeystoreTokenMigrationCallback_Factory.create());
      // Reads preferences once per memoized instance. Because of SingleCheck, a concurrent first
      // access may build a second AccountCapabilities.
      this.accountCapabilitiesProvider = SingleCheck.provider(AccountCapabilities_Factory.create(providePreferencesProvider));
      this.provideDeveloperOptionsProvider = DoubleCheck.provider(DeveloperModule_ProvideDeveloperOptionsFactory.create(developerModuleParam));
      // Captures the pin lock manager provider, so that field must be set before this call, the
      // same as for the lock screen factory.
      this.pinLockLifecycleObserverProvider = SingleCheck.provider(PinLockLifecycleObserver_Factory.create(pinLockManagerProvider));
    }
  }
}
