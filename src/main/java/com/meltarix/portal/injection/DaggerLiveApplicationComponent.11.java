package com.meltarix.portal.injection;

import android.content.Context;
import android.content.SharedPreferences;
import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.TimeRetriever_Factory;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.account.permissions.PermissionDao;
import com.meltarix.portal.account.permissions.PermissionsDatabase;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.ads.ApplicationHelper_Factory;
import com.meltarix.portal.ads.DeviceTargetingHelper;
import com.meltarix.portal.ads.DeviceTargetingHelper_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdPreferences;
import com.meltarix.portal.ads.inboxad.InboxAdPreferences_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdResponseConverter;
import com.meltarix.portal.ads.inboxad.InboxAdResponseConverter_Factory;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper_Factory;
import com.meltarix.portal.android.mail.smadi2.data.local.Smadi2XDataStoreManager;
import com.meltarix.portal.android.mail.smadi2.data.local.Smadi2XDataStoreManager_Factory;
import com.meltarix.portal.android.mail.smadi2.data.network.Smadi2NetworkCommunicatorProvider;
import com.meltarix.portal.android.mail.smadi2.data.network.Smadi2NetworkCommunicatorProvider_Factory;
import com.meltarix.portal.android.mail.smadi2.data.network.SmadiServiceProvider;
import com.meltarix.portal.android.mail.smadi2.data.network.SmadiServiceProvider_Factory;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helpandfeedback.di.HelpAndFeedbackModule;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCoCosConfigModuleAdapterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideFeatureManagerModuleAdapterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideInboxAdRoomDatabaseFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePayMailManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePermissionDaoFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePermissionDatabaseFactory;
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
import com.meltarix.portal.injection.modules.Smadi2DaggerModule_ProvideOkHttpClientFactory;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.mail.maillist.ads.CriteoWrapper;
import com.meltarix.portal.mail.maillist.ads.CriteoWrapper_Factory;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.OneInboxTextConfigBlock;
import com.meltarix.portal.manager.OneInboxTextConfigBlock_Factory;
import com.meltarix.portal.manager.OneInboxTextDataStoreManager;
import com.meltarix.portal.manager.OneInboxTextDataStoreManager_Factory;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.repository.MailSettingsRepository;
import com.meltarix.portal.repository.MailSettingsRepository_Factory;
import com.meltarix.portal.ui.maillist.upselling.Swipe2UpsellConfigBlock;
import com.meltarix.portal.ui.maillist.upselling.Swipe2UpsellConfigBlock_Factory;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionNetworkHandler;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionNetworkHandler_Factory;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import okhttp3.OkHttpClient;

/**
 * Dagger wiring for LiveApplicationComponent. Each field holds a Provider, and its wrapper sets
 * how often a dependency is built. A bare factory builds a new instance on every get().
 * SingleCheck keeps the first instance but may build more than one if threads race. DoubleCheck
 * locks and builds at most one instance.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

    /**
     * Factories capture the Provider object they are handed when they are created. A field must
     * therefore be assigned before any factory that reads it is created. Assigning it afterwards
     * does not reach factories that already captured the earlier value.
     */
    private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
        private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;
        private Provider<ApplicationHelper> applicationHelperProvider;
        private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;
        private Provider<CriteoWrapper> criteoWrapperProvider;
        private Provider<DeviceTargetingHelper> deviceTargetingHelperProvider;
        private Provider<InboxAdPreferences> inboxAdPreferencesProvider;
        private Provider<InboxAdResponseConverter> inboxAdResponseConverterProvider;
        private Provider<MailAppMonProxy> mailAppMonProxyProvider;
        private Provider<MailSettingsRepository> mailSettingsRepositoryProvider;
        private Provider<OneInboxTextConfigBlock> oneInboxTextConfigBlockProvider;
        private Provider<OneInboxTextDataStoreManager> oneInboxTextDataStoreManagerProvider;
        private Provider<Context> provideApplicationContextProvider;
        private Provider<CoCosConfigModuleAdapter> provideCoCosConfigModuleAdapterProvider;
        private Provider<SharedPreferences> provideConfigHandlerSharedPreferencesProvider;
        private Provider<FeatureManagerModuleAdapter> provideFeatureManagerModuleAdapterProvider;
        private Provider<FeatureManager> provideFeatureManagerProvider;
        private Provider<InboxAdRoomDatabase> provideInboxAdRoomDatabaseProvider;
        private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;
        private Provider<NetworkCommunicatorProvider> provideNetworkCommunicatorProvider;
        private Provider<OkHttpClient> provideOkHttpClientProvider;
        private Provider<PayMailManager> providePayMailManagerProvider;
        private Provider<PermissionDao> providePermissionDaoProvider;
        private Provider<PermissionsDatabase> providePermissionDatabaseProvider;
        private Provider<Preferences> providePreferencesProvider;
        private Provider<Smadi2NetworkCommunicatorProvider> smadi2NetworkCommunicatorProvider;
        private Provider<Smadi2XDataStoreManager> smadi2XDataStoreManagerProvider;
        private Provider<SmadiServiceProvider> smadiServiceProvider;
        private Provider<SmartInboxPermissionNetworkHandler> smartInboxPermissionNetworkHandlerProvider;
        private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;
        private Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider;
        private Provider<TimeRetriever> timeRetrieverProvider;

        /**
         * Creates a batch of providers in dependency order. Of the module parameters, only
         * applicationModuleParam and smadi2DaggerModuleParam are read here.
         * provideApplicationContextProvider, advertisementConfigBlockProvider,
         * providePreferencesProvider, provideConfigHandlerSharedPreferencesProvider,
         * provideMailCommunicatorProvider and provideNetworkCommunicatorProvider are read but not
         * assigned in this method, so they must already be set when it runs.
         */
        private void initialize2(
            ApplicationModule applicationModuleParam,
            NetworkModule networkModuleParam,
            AppWidgetModule appWidgetModuleParam,
            TrackerModule trackerModuleParam,
            DeveloperModule developerModuleParam,
            CocosModule cocosModuleParam,
            OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
            FAQCocosModule fAQCocosModuleParam,
            MailSearchModule mailSearchModuleParam,
            ComposeDaggerModule composeDaggerModuleParam,
            PgpDaggerModule pgpDaggerModuleParam,
            DraftSyncDaggerModule draftSyncDaggerModuleParam,
            MailOperationQueueModule mailOperationQueueModuleParam,
            AppMonModule appMonModuleParam,
            TrackAndTraceModule trackAndTraceModuleParam,
            LoginDaggerModule loginDaggerModuleParam,
            OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
            MailSyncDaggerModule mailSyncDaggerModuleParam,
            MailListExtensionModule mailListExtensionModuleParam,
            SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
            Tracking2DaggerModule tracking2DaggerModuleParam,
            Smadi2DaggerModule smadi2DaggerModuleParam,
            AlertCenterDaggerModule alertCenterDaggerModuleParam,
            EsimDaggerModule esimDaggerModuleParam,
            final DataStorageModule dataStorageModuleParam,
            AuthenticationDaggerModule authenticationDaggerModuleParam,
            HelpAndFeedbackModule helpAndFeedbackModuleParam,
            ScopeComponent.Module scopeModuleParam,
            DispatcherComponent dispatcherComponentParam) {
          // Unscoped, so every get() builds a new InboxAdPreferences.
          this.inboxAdPreferencesProvider =
              InboxAdPreferences_Factory.create(provideApplicationContextProvider, advertisementConfigBlockProvider, providePreferencesProvider);
          // This is a DelegateFactory placeholder, so other providers can capture it before the
          // real provider exists. Any get() on it before its delegate is set fails with an
          // exception.
          this.mailAppMonProxyProvider = new DelegateFactory<>();
          // TimeRetriever_Factory is created here, before the converter on the next line and
          // mailSettingsRepositoryProvider capture this field.
          this.timeRetrieverProvider = SingleCheck.provider(TimeRetriever_Factory.create());
          this.inboxAdResponseConverterProvider =
              InboxAdResponseConverter_Factory.create(advertisementConfigBlockProvider, timeRetrieverProvider);
          // DoubleCheck keeps this to one InboxAdRoomDatabase per component, even when it is
          // requested from several threads.
          this.provideInboxAdRoomDatabaseProvider =
              DoubleCheck.provider(ApplicationModule_ProvideInboxAdRoomDatabaseFactory.create(applicationModuleParam));
          // This is a placeholder for the same reason as mailAppMonProxyProvider.
          // provideFeatureManagerModuleAdapterProvider captures it a few lines below, so it has to
          // exist before that factory is created.
          this.provideFeatureManagerProvider = new DelegateFactory<>();
          this.swipe2UpsellConfigBlockProvider =
              SingleCheck.provider(Swipe2UpsellConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
          // Unscoped. Because the config block below is SingleCheck, that block normally holds the
          // one manager created on its first get().
          this.oneInboxTextDataStoreManagerProvider =
              OneInboxTextDataStoreManager_Factory.create(provideApplicationContextProvider);
          this.oneInboxTextConfigBlockProvider =
              SingleCheck.provider(OneInboxTextConfigBlock_Factory.create(oneInboxTextDataStoreManagerProvider));
          // Unscoped adapter. Each get() wraps the cached swipe-to-upsell and one-inbox-text
          // blocks, plus whatever advertisementConfigBlockProvider returns.
          this.provideCoCosConfigModuleAdapterProvider =
              ApplicationModule_ProvideCoCosConfigModuleAdapterFactory.create(applicationModuleParam, swipe2UpsellConfigBlockProvider, advertisementConfigBlockProvider, oneInboxTextConfigBlockProvider);
          // Single PayMailManager per component. The feature manager adapter below captures this
          // provider, so it must be assigned first.
          this.providePayMailManagerProvider =
              DoubleCheck.provider(ApplicationModule_ProvidePayMailManagerFactory.create(applicationModuleParam, provideApplicationContextProvider, providePreferencesProvider));
          // Unscoped. The feature manager adapter and the Smadi2 network communicator each get
          // their own Smadi2XDataStoreManager instance, not a shared one.
          this.smadi2XDataStoreManagerProvider =
              Smadi2XDataStoreManager_Factory.create(provideApplicationContextProvider);
          this.provideFeatureManagerModuleAdapterProvider =
              ApplicationModule_ProvideFeatureManagerModuleAdapterFactory.create(applicationModuleParam, providePreferencesProvider, provideFeatureManagerProvider, providePayMailManagerProvider, smadi2XDataStoreManagerProvider);
          this.criteoWrapperProvider =
              CriteoWrapper_Factory.create(provideApplicationContextProvider, provideCoCosConfigModuleAdapterProvider, provideFeatureManagerModuleAdapterProvider);
          // Unscoped. Each SmadiServiceProvider built gets an OkHttpClient from a fresh call into
          // smadi2DaggerModuleParam.
          this.provideOkHttpClientProvider =
              Smadi2DaggerModule_ProvideOkHttpClientFactory.create(smadi2DaggerModuleParam);
          this.smadiServiceProvider =
              SmadiServiceProvider_Factory.create(provideApplicationContextProvider, provideOkHttpClientProvider);
          this.smadi2NetworkCommunicatorProvider =
              Smadi2NetworkCommunicatorProvider_Factory.create(provideNetworkCommunicatorProvider, smadi2XDataStoreManagerProvider, smadiServiceProvider);
          // This must be assigned before deviceTargetingHelperProvider on the next statement
          // captures it.
          this.connectivityManagerWrapperProvider =
              SingleCheck.provider(ConnectivityManagerWrapper_Factory.create(provideApplicationContextProvider));
          this.deviceTargetingHelperProvider =
              SingleCheck.provider(DeviceTargetingHelper_Factory.create(provideApplicationContextProvider, connectivityManagerWrapperProvider));
          this.applicationHelperProvider = SingleCheck.provider(ApplicationHelper_Factory.create());
          this.smartInboxPermissionNetworkHandlerProvider =
              SingleCheck.provider(SmartInboxPermissionNetworkHandler_Factory.create(provideMailCommunicatorProvider));
          // The database is DoubleCheck and the DAO provider is DoubleCheck on top of it. As a
          // result, one DAO is handed out, and it is tied to the single PermissionsDatabase
          // instance.
          this.providePermissionDatabaseProvider =
              DoubleCheck.provider(ApplicationModule_ProvidePermissionDatabaseFactory.create(applicationModuleParam, provideApplicationContextProvider));
          this.providePermissionDaoProvider =
              DoubleCheck.provider(ApplicationModule_ProvidePermissionDaoFactory.create(applicationModuleParam, providePermissionDatabaseProvider));
          // This captures the network handler and DAO providers assigned just above. Moving this
          // line before them would leave it holding null providers.
          this.smartInboxPermissionStoreProvider =
              SingleCheck.provider(SmartInboxPermissionStore_Factory.create(smartInboxPermissionNetworkHandlerProvider, providePermissionDaoProvider, providePreferencesProvider));
          // Unscoped. Every repository built shares the cached TimeRetriever and
          // SmartInboxPermissionStore, as long as the SingleCheck providers have not raced.
          this.mailSettingsRepositoryProvider =
              MailSettingsRepository_Factory.create(provideMailCommunicatorProvider, provideApplicationContextProvider, providePreferencesProvider, timeRetrieverProvider, smartInboxPermissionStoreProvider);
        }

    }
}
