package com.meltarix.portal.injection;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.datastore.core.DataStore;
import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.ObfuscatedUserIdWorker;
import com.meltarix.portal.account.ObfuscatedUserIdWorker_Factory_Factory;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.appmon.AppMon;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.android.mail.smadi2.data.local.Smadi2XDataStoreManager;
import com.meltarix.portal.android.mail.smadi2.data.network.SmadiServiceProvider;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.appmon.MailAppMonProxy_Factory;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;
import com.meltarix.portal.core.restmail.sync.SmartFolderServiceSwitcher;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.FeatureProvider;
import com.meltarix.portal.featuretoggle.features.FeatureProvider_Factory;
import com.meltarix.portal.helpandfeedback.di.HelpAndFeedbackModule;
import com.meltarix.portal.iap.repo.ObfuscatedAccountIdRepositoryImpl;
import com.meltarix.portal.iap.repo.ObfuscatedAccountIdRepositoryImpl_Factory;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideApplicationFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideFeatureManagerFactory;
import com.meltarix.portal.injection.modules.AuthenticationDaggerModule;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.DataStorageModule;
import com.meltarix.portal.injection.modules.DataStorageModule_ProvideNewsletterJumpsDataStoreFactory;
import com.meltarix.portal.injection.modules.DeveloperModule;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule;
import com.meltarix.portal.injection.modules.FAQCocosModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.MailListExtensionModule;
import com.meltarix.portal.injection.modules.MailOperationQueueModule;
import com.meltarix.portal.injection.modules.MailSearchModule;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule;
import com.meltarix.portal.injection.modules.NetworkModule;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideAppMonInterceptorFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideHttpLoggingInterceptorFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideMailCommunicatorProviderFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideOkHttpClientFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideTrafficControlInterceptorFactory;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.Smadi2DaggerModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.mail.maillist.upselling.Swipe2UpsellDebugPreferences;
import com.meltarix.portal.mail.maillist.upselling.Swipe2UpsellDebugPreferences_Factory;
import com.meltarix.portal.mailview.newsletter.data.NewsletterJumpConfigDataStore;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.AnalyticsConfigBlock;
import com.meltarix.portal.manager.AnalyticsConfigBlock_Factory;
import com.meltarix.portal.manager.AppMonConfigBlock;
import com.meltarix.portal.manager.AppMonConfigBlock_Factory;
import com.meltarix.portal.manager.FeaturesConfigBlock;
import com.meltarix.portal.manager.FeaturesConfigBlock_Factory;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock_Factory;
import com.meltarix.portal.manager.SmartInboxConfigBlock;
import com.meltarix.portal.manager.TrafficControlConfigBlock;
import com.meltarix.portal.manager.TrafficControlConfigBlock_Factory;
import com.meltarix.portal.manager.TrafficControlPreferencesWrapper;
import com.meltarix.portal.manager.TrafficControlProvider;
import com.meltarix.portal.manager.TrafficControlProvider_Factory;
import com.meltarix.portal.manager.UclFeatureConfigBlock;
import com.meltarix.portal.manager.UclFeatureConfigBlock_Factory;
import com.meltarix.portal.manager.WebLoginConfigBlock;
import com.meltarix.portal.manager.WebLoginConfigBlock_Factory;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.oneinbox.OneInboxPreferences;
import com.meltarix.portal.oneinbox.OneInboxPreferences_Factory;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;
import com.meltarix.portal.ui.maillist.upselling.Swipe2UpsellConfigBlock;
import com.meltarix.portal.ui.post.PostAviseAccountBrandMatcher;
import com.meltarix.portal.ui.post.PostAviseAccountBrandMatcher_Factory;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher;
import dagger.internal.DaggerGenerated;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SetFactory;
import dagger.internal.SingleCheck;
import java.util.Set;

import kotlin.coroutines.CoroutineContext;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Generated Dagger component that wires the live application's providers together from
 * the supplied modules.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

  /**
   * Component implementation for the live application. Provider fields are filled in across
   * initialize methods, and each factory captures the field values current when it is created, so
   * a field must be assigned before any later line passes it on.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

    private Provider<AnalyticsConfigBlock> analyticsConfigBlockProvider;

    private Provider<AppMonConfigBlock> appMonConfigBlockProvider;

    private Provider<AppMon> provideAppMonProvider;

    private Provider<OkHttpClient> providesBaseOkHttpClientProvider;

    private Provider<MailAppMonProxy> mailAppMonProxyProvider;

    private Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider;

    private Provider<SmartInboxConfigBlock> smartInboxConfigBlockProvider;

    private Provider<SmartInboxAccountBrandMatcher> smartInboxAccountBrandMatcherProvider;

    private Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;

    private Provider<FeaturesConfigBlock> featuresConfigBlockProvider;

    private Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider;

    private Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider;

    private Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider;

    private Provider<PostAviseAccountBrandMatcher> postAviseAccountBrandMatcherProvider;

    private Provider<OneInboxPreferences> oneInboxPreferencesProvider;

    private Provider<WebLoginConfigBlock> webLoginConfigBlockProvider;

    private Provider<UclFeatureConfigBlock> uclFeatureConfigBlockProvider;

    private Provider<FeatureProvider> featureProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<FeatureManager> provideFeatureManagerProvider;

    private Provider<Set<Interceptor>> provideAppMonInterceptorProvider;

    private Provider<Set<Interceptor>> provideHttpLoggingInterceptorProvider;

    private Provider<TrafficControlConfigBlock> trafficControlConfigBlockProvider;

    private Provider<SharedPreferences> provideConfigHandlerSharedPreferencesProvider;

    private Provider<TrafficControlPreferencesWrapper> trafficControlPreferencesWrapperProvider;

    private Provider<TimeRetriever> timeRetrieverProvider;

    private Provider<Interceptor> provideTrafficControlInterceptorProvider;

    private Provider<CrashManager> provideCrashReporterProvider;

    private Provider<ObfuscatedUserIdWorker.Factory> factoryProvider;

    private Provider<Set<Interceptor>> setOfInterceptorProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider2;

    private Provider<DataStore<androidx.datastore.preferences.core.Preferences>> provideDataStoreProvider;

    private Provider<NewsletterJumpConfigDataStore> provideNewsletterJumpsDataStoreProvider;

    private Provider<CoroutineContext> ioDispatcherProvider;

    private Provider<ObfuscatedAccountIdRepositoryImpl> obfuscatedAccountIdRepositoryImplProvider;

    private Provider<Application> provideApplicationProvider;

    private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

    private Provider<NetworkCommunicatorProvider> provideNetworkCommunicatorProvider;

    private Provider<Smadi2XDataStoreManager> smadi2XDataStoreManagerProvider;

    private Provider<SmadiServiceProvider> smadiServiceProvider;

    private Provider<SmartFolderServiceSwitcher> smartFolderServiceSwitcherProvider;

    private Provider<TrafficControlProvider> trafficControlProvider;

    /**
     * Reads providers assigned elsewhere and assigns more in dependency order. Moving a statement
     * above the one that assigns a field it reads would capture null and fail only on first get().
     */
    private void initialize6(final ApplicationModule applicationModuleParam,
        final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam,
        final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam,
        final CocosModule cocosModuleParam, final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
        final FAQCocosModule fAQCocosModuleParam, final MailSearchModule mailSearchModuleParam,
        final ComposeDaggerModule composeDaggerModuleParam, final PgpDaggerModule pgpDaggerModuleParam,
        final DraftSyncDaggerModule draftSyncDaggerModuleParam,
        final MailOperationQueueModule mailOperationQueueModuleParam, final AppMonModule appMonModuleParam,
        final TrackAndTraceModule trackAndTraceModuleParam, final LoginDaggerModule loginDaggerModuleParam,
        final OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
        final MailSyncDaggerModule mailSyncDaggerModuleParam,
        final MailListExtensionModule mailListExtensionModuleParam,
        final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
        final Tracking2DaggerModule tracking2DaggerModuleParam, final Smadi2DaggerModule smadi2DaggerModuleParam,
        final AlertCenterDaggerModule alertCenterDaggerModuleParam,
        final EsimDaggerModule esimDaggerModuleParam, final DataStorageModule dataStorageModuleParam,
        final AuthenticationDaggerModule authenticationDaggerModuleParam,
        final HelpAndFeedbackModule helpAndFeedbackModuleParam, final ScopeComponent.Module scopeModuleParam,
        final DispatcherComponent dispatcherComponentParam) {
      this.provideNewsletterJumpsDataStoreProvider = DoubleCheck.provider(DataStorageModule_ProvideNewsletterJumpsDataStoreFactory.create(dataStorageModuleParam, provideDataStoreProvider));
      // SingleCheck caches the first instance but does not lock, so concurrent first calls may
      // each build one.
      this.featuresConfigBlockProvider = SingleCheck.provider(FeaturesConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider, smartFolderServiceSwitcherProvider, trafficControlPreferencesWrapperProvider, provideNewsletterJumpsDataStoreProvider));
      this.swipe2UpsellDebugPreferencesProvider = SingleCheck.provider(Swipe2UpsellDebugPreferences_Factory.create(provideApplicationContextProvider));
      this.appMonConfigBlockProvider = SingleCheck.provider(AppMonConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
      this.permissionPlayOutConfigBlockProvider = SingleCheck.provider(PermissionPlayOutConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider, provideApplicationContextProvider));
      this.provideApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(applicationModuleParam));
      this.postAviseAccountBrandMatcherProvider = SingleCheck.provider(PostAviseAccountBrandMatcher_Factory.create(this.provideApplicationProvider));
      // These four factories are unscoped: each get() returns a new instance backed by the shared
      // preferences or context.
      this.analyticsConfigBlockProvider = AnalyticsConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider);
      this.oneInboxPreferencesProvider = OneInboxPreferences_Factory.create(provideApplicationContextProvider);
      this.webLoginConfigBlockProvider = WebLoginConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider);
      this.uclFeatureConfigBlockProvider = UclFeatureConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider, smadi2XDataStoreManagerProvider);
      // Needs every config block and matcher above already assigned. Moving it earlier would hand
      // the factory null providers.
      this.featureProvider = SingleCheck.provider(FeatureProvider_Factory.create(provideApplicationContextProvider, crashTrackingConfigBlockProvider, smartInboxConfigBlockProvider, smartInboxAccountBrandMatcherProvider, onboardingWizardConfigSharedPrefWrapperProvider, featuresConfigBlockProvider, advertisementConfigBlockProvider, swipe2UpsellConfigBlockProvider, swipe2UpsellDebugPreferencesProvider, appMonConfigBlockProvider, permissionPlayOutConfigBlockProvider, postAviseAccountBrandMatcherProvider, analyticsConfigBlockProvider, oneInboxPreferencesProvider, webLoginConfigBlockProvider, uclFeatureConfigBlockProvider, providePreferencesProvider));
      // provideFeatureManagerProvider was handed out earlier as a DelegateFactory to break a
      // dependency cycle. Its delegate is set here, exactly once. get() before this throws, and a
      // second setDelegate fails.
      DelegateFactory.setDelegate(provideFeatureManagerProvider, DoubleCheck.provider(ApplicationModule_ProvideFeatureManagerFactory.create(applicationModuleParam, featureProvider)));
      DelegateFactory.setDelegate(mailAppMonProxyProvider, SingleCheck.provider(MailAppMonProxy_Factory.create(provideAppMonProvider, provideFeatureManagerProvider)));
      this.provideAppMonInterceptorProvider = NetworkModule_ProvideAppMonInterceptorFactory.create(networkModuleParam, mailAppMonProxyProvider, provideFeatureManagerProvider);
      this.provideHttpLoggingInterceptorProvider = NetworkModule_ProvideHttpLoggingInterceptorFactory.create(networkModuleParam);
      this.trafficControlConfigBlockProvider = SingleCheck.provider(TrafficControlConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
      this.provideTrafficControlInterceptorProvider = NetworkModule_ProvideTrafficControlInterceptorFactory.create(networkModuleParam, this.trafficControlProvider = TrafficControlProvider_Factory.create(trafficControlPreferencesWrapperProvider, timeRetrieverProvider, trafficControlConfigBlockProvider, mailAppMonProxyProvider), mailAppMonProxyProvider, provideFeatureManagerProvider);
      // builder(1, 2) declares one single-element provider and two collection providers. The
      // counts must match the add calls, so adding a contribution means bumping the matching
      // number. For example, a second addProvider needs builder(2, 2). Being a Set, equal
      // interceptors collapse into one entry, and a new set is built on every get().
      this.setOfInterceptorProvider = SetFactory.<Interceptor>builder(1, 2).addCollectionProvider(provideAppMonInterceptorProvider).addCollectionProvider(provideHttpLoggingInterceptorProvider).addProvider(provideTrafficControlInterceptorProvider).build();
      // DoubleCheck means the interceptor set is read only once, when the client is first created.
      // Interceptors contributed later do not reach this client.
      this.provideOkHttpClientProvider2 = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, providesBaseOkHttpClientProvider, setOfInterceptorProvider));
      DelegateFactory.setDelegate(provideMailCommunicatorProvider, DoubleCheck.provider(NetworkModule_ProvideMailCommunicatorProviderFactory.create(networkModuleParam, provideNetworkCommunicatorProvider, provideOkHttpClientProvider2, provideApplicationContextProvider, trafficControlProvider, timeRetrieverProvider, providePreferencesProvider, smadi2XDataStoreManagerProvider, smadiServiceProvider)));
      // Not wrapped in a caching provider, so each get() goes back to dispatcherComponentParam.
      this.ioDispatcherProvider = new IoDispatcherProvider(dispatcherComponentParam);
      // Unscoped: each get() builds a new repository around the shared mail communicator, I/O
      // context and preferences.
      this.obfuscatedAccountIdRepositoryImplProvider = ObfuscatedAccountIdRepositoryImpl_Factory.create(provideMailCommunicatorProvider, ioDispatcherProvider, providePreferencesProvider);
      // The worker factory is cached once per component, but the repository provider it receives
      // stays unscoped. The raw cast adapts the Dagger provider to the javax.inject.Provider
      // parameter the factory expects.
      this.factoryProvider = DoubleCheck.provider(ObfuscatedUserIdWorker_Factory_Factory.create(providePreferencesProvider, provideCrashReporterProvider, (javax.inject.Provider) obfuscatedAccountIdRepositoryImplProvider));
    }
  }
}
