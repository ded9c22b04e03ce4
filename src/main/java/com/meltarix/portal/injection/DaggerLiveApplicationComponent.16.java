package com.meltarix.portal.injection;

import android.content.Context;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.ObfuscatedUserIdWorker;
import com.meltarix.portal.account.ObfuscatedUserIdWorker_Enqueuer_Factory;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.lib.workmanager.DelegatingWorkerFactory;
import com.meltarix.portal.android.lib.workmanager.DelegatingWorkerFactory_Factory;
import com.meltarix.portal.android.lib.workmanager.WorkManagerConfigurationProvider;
import com.meltarix.portal.android.lib.workmanager.WorkManagerConfigurationProvider_Factory;
import com.meltarix.portal.android.lib.workmanager.di.WorkManagerComponent_Module_ProvideWorkManagerFactory;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.onlinestorage.config.CloudTestGroupProvider;
import com.meltarix.portal.android.onlinestorage.config.CloudTestGroupProvider_Factory;
import com.meltarix.portal.android.onlinestorage.config.categorypicker.CategoryPickerConfig;
import com.meltarix.portal.android.onlinestorage.config.categorypicker.CategoryPickerConfigStore;
import com.meltarix.portal.android.onlinestorage.config.categorypicker.CategoryPickerConfigStore_Factory;
import com.meltarix.portal.android.onlinestorage.config.categorypicker.CategoryPickerConfig_Factory;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.billing.BillingUserInventory_Factory;
import com.meltarix.portal.cloud.CloudPluginImpl;
import com.meltarix.portal.cloud.CloudPluginImpl_Factory;
import com.meltarix.portal.commands.mail.rest.MailViewAttachmentNetworkExecutor;
import com.meltarix.portal.commands.mail.rest.MailViewAttachmentNetworkExecutor_Factory;
import com.meltarix.portal.consents.GoogleConsentStorage;
import com.meltarix.portal.consents.GoogleConsentStorage_Factory;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helpandfeedback.di.HelpAndFeedbackModule;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.helper.VersionCodeProvider_Factory;
import com.meltarix.portal.iap.repo.ObfuscatedAccountIdRepositoryImpl;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.AppWidgetModule_ProvideAppWidgetDatabaseFactory;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.AuthenticationDaggerModule;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.DataStorageModule;
import com.meltarix.portal.injection.modules.DeveloperModule;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule;
import com.meltarix.portal.injection.modules.FAQCocosModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.MailListExtensionModule;
import com.meltarix.portal.injection.modules.MailOperationQueueModule;
import com.meltarix.portal.injection.modules.MailSearchModule;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule;
import com.meltarix.portal.injection.modules.NetworkModule;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.Smadi2DaggerModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.injection.modules.TrackerModule_ProvideReachTrackerFactory;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.tracking.IndexPixelParameters;
import com.meltarix.portal.tracking.IndexPixelParameters_Factory;
import com.meltarix.portal.tracking.UiVariantsGenerator;
import com.meltarix.portal.tracking.UiVariantsGenerator_Factory;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase;
import com.meltarix.portal.ui.attachment.TokenizedAttachmentUriCreator;
import com.meltarix.portal.ui.attachment.TokenizedAttachmentUriCreator_Factory;
import com.meltarix.portal.ui.attachment.preview.PgpKeyImport;
import com.meltarix.portal.ui.attachment.preview.PgpKeyImport_Factory;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SetFactory;
import dagger.internal.SingleCheck;
import java.util.Set;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holds the implementation of LiveApplicationComponent. All the wiring is done in the nested
 * class.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

    /**
     * Each field holds the Provider for one binding. A DoubleCheck provider hands out one shared
     * instance for the life of this component. A SingleCheck provider caches its first instance,
     * but it may build more than one if several threads ask for it at the same moment. A bare
     * factory builds a new object on every get().
     */
    private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
        private Provider<BillingUserInventory> billingUserInventoryProvider;

        private Provider<CategoryPickerConfig> categoryPickerConfigProvider;

        private Provider<CategoryPickerConfigStore> categoryPickerConfigStoreProvider;

        private Provider<CloudPluginImpl> cloudPluginImplProvider;

        private Provider<CloudTestGroupProvider> cloudTestGroupProvider;

        private Provider<CrashTrackingOptOutPreferences> crashTrackingOptOutPreferencesProvider;

        private Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider;

        private Provider<CoroutineContext> defaultDispatcherProvider;

        private Provider<DelegatingWorkerFactory> delegatingWorkerFactoryProvider;

        private Provider<ObfuscatedUserIdWorker.Enqueuer> enqueuerProvider2;

        private Provider<ObfuscatedUserIdWorker.Factory> factoryProvider;

        private Provider<GoogleConsentStorage> googleConsentStorageProvider;

        private Provider<IndexPixelParameters> indexPixelParametersProvider;

        private Provider<CoroutineContext> ioDispatcherProvider;

        private Provider<MailViewAttachmentNetworkExecutor> mailViewAttachmentNetworkExecutorProvider;

        private Provider<CoroutineContext> mainDispatcherProvider;

        private Provider<ObfuscatedAccountIdRepositoryImpl> obfuscatedAccountIdRepositoryImplProvider;

        private Provider<PgpKeyImport> pgpKeyImportProvider;

        private Provider<AppWidgetDatabase> provideAppWidgetDatabaseProvider;

        private Provider<Context> provideApplicationContextProvider;

        private Provider<CrashManager> provideCrashReporterProvider;

        private Provider<CoroutineScope> provideDefaultScopeProvider;

        private Provider<FeatureManager> provideFeatureManagerProvider;

        private Provider<FolderRepository> provideFolderRepositoryProvider;

        private Provider<CoroutineScope> provideIoScopeProvider;

        private Provider<MailApplication> provideMailApplicationProvider;

        private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

        private Provider<MailProviderClient> provideMailProviderClientProvider;

        private Provider<CoroutineScope> provideMainScopeProvider;

        private Provider<PayMailManager> providePayMailManagerProvider;

        private Provider<Preferences> providePreferencesProvider;

        private Provider<ReachTracker> provideReachTrackerProvider;

        private Provider<WorkManager> provideWorkManagerProvider;

        private Provider<Set<WorkerFactory>> setOfWorkerFactoryProvider;

        private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

        private Provider<TokenizedAttachmentUriCreator> tokenizedAttachmentUriCreatorProvider;

        private Provider<UiVariantsGenerator> uiVariantsGeneratorProvider;

        private Provider<VersionCodeProvider> versionCodeProvider;

        private Provider<WorkManagerConfigurationProvider> workManagerConfigurationProvider;

        /**
         * Factories keep a reference to each Provider field they are given; they do not read a
         * value at this point. Every field passed in must therefore already hold its provider.
         * Fields such as provideApplicationContextProvider, ioDispatcherProvider, factoryProvider
         * and provideCrashReporterProvider are read here but not set here, so they must be filled
         * before this method runs. A null passed in would only fail later, on the first get().
         * Inside the method, each assignment must also come after the assignments it reads.
         */
        private void initialize7(final ApplicationModule applicationModuleParam, final NetworkModule networkModuleParam,
                final AppWidgetModule appWidgetModuleParam, final TrackerModule trackerModuleParam,
                final DeveloperModule developerModuleParam, final CocosModule cocosModuleParam,
                final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
                final FAQCocosModule fAQCocosModuleParam, final MailSearchModule mailSearchModuleParam,
                final ComposeDaggerModule composeDaggerModuleParam, final PgpDaggerModule pgpDaggerModuleParam,
                final DraftSyncDaggerModule draftSyncDaggerModuleParam,
                final MailOperationQueueModule mailOperationQueueModuleParam, final AppMonModule appMonModuleParam,
                final TrackAndTraceModule trackAndTraceModuleParam, final LoginDaggerModule loginDaggerModuleParam,
                final OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
                final MailSyncDaggerModule mailSyncDaggerModuleParam,
                final MailListExtensionModule mailListExtensionModuleParam,
                final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
                final Tracking2DaggerModule tracking2DaggerModuleParam,
                final Smadi2DaggerModule smadi2DaggerModuleParam,
                final AlertCenterDaggerModule alertCenterDaggerModuleParam,
                final EsimDaggerModule esimDaggerModuleParam, final DataStorageModule dataStorageModuleParam,
                final AuthenticationDaggerModule authenticationDaggerModuleParam,
                final HelpAndFeedbackModule helpAndFeedbackModuleParam, final ScopeComponent.Module moduleParam,
                final DispatcherComponent dispatcherComponentParam) {
            // The builder counts are one individual contribution and zero collection
            // contributions. These match the single addProvider call, so adding another
            // WorkerFactory means changing the first count too. The set is rebuilt from
            // factoryProvider on every get().
            this.setOfWorkerFactoryProvider = SetFactory.<WorkerFactory>builder(1, 0).addProvider(factoryProvider)
                    .build();
            // Scoped, so every caller shares one DelegatingWorkerFactory. It wraps
            // setOfWorkerFactoryProvider and must stay below that line.
            this.delegatingWorkerFactoryProvider = DoubleCheck.provider(DelegatingWorkerFactory_Factory
                    .create(setOfWorkerFactoryProvider));
            // Also scoped. It reads delegatingWorkerFactoryProvider, so it has to come after that
            // assignment.
            this.workManagerConfigurationProvider = DoubleCheck.provider(WorkManagerConfigurationProvider_Factory
                    .create(provideApplicationContextProvider, delegatingWorkerFactoryProvider));
            // Not cached here. Every get() calls the module's provision method again.
            this.provideWorkManagerProvider = WorkManagerComponent_Module_ProvideWorkManagerFactory
                    .create(provideApplicationContextProvider);
            // Needs provideWorkManagerProvider from the line above, plus two providers that must
            // be assigned before this method runs.
            this.enqueuerProvider2 = SingleCheck.provider(ObfuscatedUserIdWorker_Enqueuer_Factory
                    .create(provideWorkManagerProvider, obfuscatedAccountIdRepositoryImplProvider,
                            provideCrashReporterProvider));
            // Each coroutine scope is scoped to this component and bound to its own dispatcher
            // provider. The IO dispatcher provider must already be set when this line runs.
            this.provideIoScopeProvider = DoubleCheck.provider(ScopeComponent_Module_ProvideIoScopeFactory
                    .create(moduleParam, ioDispatcherProvider));
            // Must be assigned before provideMainScopeProvider takes it on the next line.
            this.mainDispatcherProvider = new MainDispatcherProvider(dispatcherComponentParam);
            this.provideMainScopeProvider = DoubleCheck.provider(ScopeComponent_Module_ProvideMainScopeFactory
                    .create(moduleParam, mainDispatcherProvider));
            // Must be assigned before provideDefaultScopeProvider takes it on the next line.
            this.defaultDispatcherProvider = new DefaultDispatcherProvider(dispatcherComponentParam);
            this.provideDefaultScopeProvider = DoubleCheck.provider(ScopeComponent_Module_ProvideDefaultScopeFactory
                    .create(moduleParam, defaultDispatcherProvider));
            // SingleCheck caches the executor once it is built. Its three dependencies must
            // already be assigned when this method runs.
            this.mailViewAttachmentNetworkExecutorProvider = SingleCheck
                    .provider(MailViewAttachmentNetworkExecutor_Factory.create(provideMailCommunicatorProvider,
                            provideMailProviderClientProvider, providePreferencesProvider));
            // Unscoped, so every get() yields a new creator. pgpKeyImportProvider below takes this
            // field, so it has to stay after this line.
            this.tokenizedAttachmentUriCreatorProvider = TokenizedAttachmentUriCreator_Factory
                    .create(provideApplicationContextProvider, provideMailApplicationProvider,
                            providePreferencesProvider);
            this.pgpKeyImportProvider = PgpKeyImport_Factory
                    .create(tokenizedAttachmentUriCreatorProvider, provideApplicationContextProvider);
            // These four lines form a chain: store, then config, then test group, then cloud
            // plugin. Each line reads the field set on the line before it, so their order is
            // fixed. None of them is cached, so each CloudPluginImpl request builds the whole
            // chain again.
            this.categoryPickerConfigStoreProvider = CategoryPickerConfigStore_Factory
                    .create(provideApplicationContextProvider);
            this.categoryPickerConfigProvider = CategoryPickerConfig_Factory.create(categoryPickerConfigStoreProvider);
            this.cloudTestGroupProvider = CloudTestGroupProvider_Factory.create(categoryPickerConfigProvider);
            this.cloudPluginImplProvider = CloudPluginImpl_Factory.create(provideApplicationContextProvider,
                    cloudTestGroupProvider);
            this.versionCodeProvider = VersionCodeProvider_Factory.create(provideApplicationContextProvider);
            this.billingUserInventoryProvider = BillingUserInventory_Factory.create(provideApplicationContextProvider);
            this.dayAndNightModeHelperProvider = DayAndNightModeHelper_Factory.create(provideApplicationContextProvider);
            // Scoped, so one AppWidgetDatabase instance is shared. It must be assigned before
            // uiVariantsGeneratorProvider.
            this.provideAppWidgetDatabaseProvider = DoubleCheck.provider(AppWidgetModule_ProvideAppWidgetDatabaseFactory
                    .create(appWidgetModuleParam, provideApplicationContextProvider));
            // Reads dayAndNightModeHelperProvider and provideAppWidgetDatabaseProvider, which are
            // both assigned just above.
            this.uiVariantsGeneratorProvider = UiVariantsGenerator_Factory.create(provideFeatureManagerProvider,
                    dayAndNightModeHelperProvider, provideAppWidgetDatabaseProvider);
            // Takes six providers. billingUserInventoryProvider and uiVariantsGeneratorProvider
            // are assigned in this method. The other four must already be set when it runs.
            this.indexPixelParametersProvider = IndexPixelParameters_Factory.create(
                    crashTrackingOptOutPreferencesProvider, smartInboxPermissionStoreProvider,
                    providePayMailManagerProvider, billingUserInventoryProvider, provideFolderRepositoryProvider,
                    uiVariantsGeneratorProvider);
            // SingleCheck caches the storage once it is built. More than one instance can appear
            // only if the first requests race each other.
            this.googleConsentStorageProvider = SingleCheck.provider(GoogleConsentStorage_Factory
                    .create(provideApplicationContextProvider));
            // Scoped. It depends only on the tracker module, so it can sit anywhere in this
            // method.
            this.provideReachTrackerProvider = DoubleCheck.provider(TrackerModule_ProvideReachTrackerFactory
                    .create(trackerModuleParam));
        }
    }
}
