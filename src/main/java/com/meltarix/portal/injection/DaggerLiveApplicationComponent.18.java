package com.meltarix.portal.injection;

import android.content.Context;
import android.content.SharedPreferences;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.helpandfeedback.di.HelpAndFeedbackModule;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.AuthenticationDaggerModule;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.CocosModule_ProvideAnalyticsConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideFeatureConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideLoginWizardConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideNetIdConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideNewsConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideOneInboxTextConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvidePermissionPlayOutConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideRatingTypeConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideRegistrationConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideSpamSettingsConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideSwipe2UpsellConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideTimeoutConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideTimeoutSharedPreferencesFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideTrafficControlConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideTrustedDialogConfigBlockFactory;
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
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.manager.AnalyticsConfigBlock;
import com.meltarix.portal.manager.FeaturesConfigBlock;
import com.meltarix.portal.manager.LoginWizardConfigBlock;
import com.meltarix.portal.manager.LoginWizardConfigBlock_Factory;
import com.meltarix.portal.manager.NetIdConfigBlock;
import com.meltarix.portal.manager.NetIdConfigBlock_Factory;
import com.meltarix.portal.manager.NewsConfigBlock;
import com.meltarix.portal.manager.NewsConfigBlock_Factory;
import com.meltarix.portal.manager.NotificationDelayDataStoreManager;
import com.meltarix.portal.manager.NotificationDelayDataStoreManager_Factory;
import com.meltarix.portal.manager.OneInboxTextConfigBlock;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock;
import com.meltarix.portal.manager.RatingTypeConfigBlock;
import com.meltarix.portal.manager.RatingTypeConfigBlock_Factory;
import com.meltarix.portal.manager.RegistrationConfigBlock;
import com.meltarix.portal.manager.RegistrationConfigBlock_Factory;
import com.meltarix.portal.manager.SpamSettingsConfigBlock;
import com.meltarix.portal.manager.TimeoutConfigBlock;
import com.meltarix.portal.manager.TimeoutConfigBlock_Factory;
import com.meltarix.portal.manager.TrafficControlConfigBlock;
import com.meltarix.portal.manager.TrustedDialogConfigBlock;
import com.meltarix.portal.manager.TrustedDialogConfigBlock_Factory;
import com.meltarix.portal.manager.TrustedDialogDataStoreManager;
import com.meltarix.portal.manager.TrustedDialogDataStoreManager_Factory;
import com.meltarix.portal.ui.maillist.upselling.Swipe2UpsellConfigBlock;
import com.meltarix.portal.worker.PostAviseUserStateUpdateWorker;
import com.meltarix.portal.worker.PostAviseUserStateUpdateWorker_Enqueuer_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

/**
 * Generated DaggerLiveApplicationComponent class. Its nested implementation holds provider fields
 * that feed the configuration blocks and wires those providers from the cocos module.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent{

  /**
   * Holds the provider graph behind the application component. Each field is assigned once during
   * initialization and read by factories created later, so the assignment order inside the
   * initialize methods matters.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    /**
     * Read by several config block factories below but not assigned in initialize9. It must
     * already be set when initialize9 runs, because each factory keeps the provider reference it
     * receives at create time.
     */
    private Provider<SharedPreferences> provideConfigHandlerSharedPreferencesProvider;

    private Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider;

    private Provider<FeaturesConfigBlock> featuresConfigBlockProvider;

    private Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider;

    private Provider<AnalyticsConfigBlock> analyticsConfigBlockProvider;

    private Provider<SharedPreferences> provideTimeoutSharedPreferencesProvider;

    private Provider<PostAviseUserStateUpdateWorker.Enqueuer> enqueuerProvider3;

    private Provider<TimeoutConfigBlock> timeoutConfigBlockProvider;

    private Provider<RatingTypeConfigBlock> ratingTypeConfigBlockProvider;

    private Provider<LoginWizardConfigBlock> loginWizardConfigBlockProvider;

    private Provider<TrafficControlConfigBlock> trafficControlConfigBlockProvider;

    private Provider<NetIdConfigBlock> netIdConfigBlockProvider;

    private Provider<NewsConfigBlock> newsConfigBlockProvider;

    private Provider<OneInboxTextConfigBlock> oneInboxTextConfigBlockProvider;

    private Provider<TrustedDialogDataStoreManager> trustedDialogDataStoreManagerProvider;

    private Provider<TrustedDialogConfigBlock> trustedDialogConfigBlockProvider;

    private Provider<NotificationDelayDataStoreManager> notificationDelayDataStoreManagerProvider;

    /**
     * Used by the timeout preferences, the enqueuer and both data store managers. Like the shared
     * preferences provider, it must be assigned before initialize9 is called.
     */
    private Provider<Context> provideApplicationContextProvider;

    private Provider<RegistrationConfigBlock> registrationConfigBlockProvider;

    private Provider<SpamSettingsConfigBlock> spamSettingsConfigBlockProvider;

    /**
     * The provide*ConfigBlock fields wrap the concrete block providers as
     * ConfigBlock<ConfigDocument>. They are unscoped, so each get() calls the CocosModule method
     * again. Whether the same block comes back depends on the wrapped provider.
     */
    private Provider<ConfigBlock<ConfigDocument>> provideAnalyticsConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideFeatureConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideLoginWizardConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideNetIdConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideNewsConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideOneInboxTextConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> providePermissionPlayOutConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideRatingTypeConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideRegistrationConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideSpamSettingsConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideSwipe2UpsellConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideTimeoutConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideTrafficControlConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideTrustedDialogConfigBlockProvider;

    // Wires the cocos config block providers and the data store managers they depend on.
    private void initialize9(final ApplicationModule applicationModuleParam,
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
        final AlertCenterDaggerModule alertCenterDaggerModuleParam, final EsimDaggerModule esimDaggerModuleParam,
        final DataStorageModule dataStorageModuleParam,
        final AuthenticationDaggerModule authenticationDaggerModuleParam,
        final HelpAndFeedbackModule helpAndFeedbackModuleParam, final ScopeComponent.Module moduleParam,
        final DispatcherComponent dispatcherComponentParam) {
      // spamSettingsConfigBlockProvider is not assigned in this method, so it must be set before
      // this line. Otherwise the factory would capture a null provider and fail only when get() is
      // first called.
      provideSpamSettingsConfigBlockProvider = CocosModule_ProvideSpamSettingsConfigBlockFactory.create(cocosModuleParam, spamSettingsConfigBlockProvider);
      // SingleCheck caches the first block returned, so every later get() yields that same
      // RegistrationConfigBlock. Under concurrent first access more than one instance may be
      // built, but only one is kept.
      registrationConfigBlockProvider = SingleCheck.provider(RegistrationConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider, provideApplicationContextProvider));
      provideRegistrationConfigBlockProvider = CocosModule_ProvideRegistrationConfigBlockFactory.create(cocosModuleParam, registrationConfigBlockProvider);
      // The feature, swipe-to-upsell, permission play-out and analytics block providers are taken
      // as already assigned, like the spam settings provider.
      provideFeatureConfigBlockProvider = CocosModule_ProvideFeatureConfigBlockFactory.create(cocosModuleParam, featuresConfigBlockProvider);
      provideSwipe2UpsellConfigBlockProvider = CocosModule_ProvideSwipe2UpsellConfigBlockFactory.create(cocosModuleParam, swipe2UpsellConfigBlockProvider);
      providePermissionPlayOutConfigBlockProvider = CocosModule_ProvidePermissionPlayOutConfigBlockFactory.create(cocosModuleParam, permissionPlayOutConfigBlockProvider);
      provideAnalyticsConfigBlockProvider = CocosModule_ProvideAnalyticsConfigBlockFactory.create(cocosModuleParam, analyticsConfigBlockProvider);
      // DoubleCheck guarantees a single SharedPreferences instance even under concurrent first
      // access. Every TimeoutConfigBlock therefore reads and writes the same preferences object.
      provideTimeoutSharedPreferencesProvider = DoubleCheck.provider(CocosModule_ProvideTimeoutSharedPreferencesFactory.create(cocosModuleParam, provideApplicationContextProvider));
      // Must be assigned before the timeout block factory on the next line captures it. This
      // provider is unscoped, so each get() builds a new Enqueuer.
      enqueuerProvider3 = PostAviseUserStateUpdateWorker_Enqueuer_Factory.create(provideApplicationContextProvider);
      // Depends on the two providers assigned just above. Moving this line before either of them
      // would hand the factory a null reference.
      timeoutConfigBlockProvider = SingleCheck.provider(TimeoutConfigBlock_Factory.create(provideTimeoutSharedPreferencesProvider, enqueuerProvider3));
      provideTimeoutConfigBlockProvider = CocosModule_ProvideTimeoutConfigBlockFactory.create(cocosModuleParam, timeoutConfigBlockProvider);
      ratingTypeConfigBlockProvider = SingleCheck.provider(RatingTypeConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
      provideRatingTypeConfigBlockProvider = CocosModule_ProvideRatingTypeConfigBlockFactory.create(cocosModuleParam, ratingTypeConfigBlockProvider);
      // Not wrapped in SingleCheck, so every get() of this provider or of
      // provideLoginWizardConfigBlockProvider creates a new LoginWizardConfigBlock over the shared
      // preferences.
      loginWizardConfigBlockProvider = LoginWizardConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider);
      provideLoginWizardConfigBlockProvider = CocosModule_ProvideLoginWizardConfigBlockFactory.create(cocosModuleParam, loginWizardConfigBlockProvider);
      // trafficControlConfigBlockProvider is taken as already assigned before this method.
      provideTrafficControlConfigBlockProvider = CocosModule_ProvideTrafficControlConfigBlockFactory.create(cocosModuleParam, trafficControlConfigBlockProvider);
      netIdConfigBlockProvider = SingleCheck.provider(NetIdConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
      provideNetIdConfigBlockProvider = CocosModule_ProvideNetIdConfigBlockFactory.create(cocosModuleParam, netIdConfigBlockProvider);
      // Unscoped like the login wizard block, so each get() returns a new NewsConfigBlock.
      newsConfigBlockProvider = NewsConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider);
      provideNewsConfigBlockProvider = CocosModule_ProvideNewsConfigBlockFactory.create(cocosModuleParam, newsConfigBlockProvider);
      // oneInboxTextConfigBlockProvider is taken as already assigned before this method.
      provideOneInboxTextConfigBlockProvider = CocosModule_ProvideOneInboxTextConfigBlockFactory.create(cocosModuleParam, oneInboxTextConfigBlockProvider);
      // The data store manager provider is unscoped. Since the trusted dialog block below is
      // cached by SingleCheck, only the manager passed to the first block created stays in use
      // through that block.
      trustedDialogDataStoreManagerProvider = TrustedDialogDataStoreManager_Factory.create(provideApplicationContextProvider);
      // Must follow the data store manager assignment above, which this factory captures.
      trustedDialogConfigBlockProvider = SingleCheck.provider(TrustedDialogConfigBlock_Factory.create(trustedDialogDataStoreManagerProvider));
      provideTrustedDialogConfigBlockProvider = CocosModule_ProvideTrustedDialogConfigBlockFactory.create(cocosModuleParam, trustedDialogConfigBlockProvider);
      // Unscoped, so each get() builds a new NotificationDelayDataStoreManager from the
      // application context.
      notificationDelayDataStoreManagerProvider = NotificationDelayDataStoreManager_Factory.create(provideApplicationContextProvider);
    }
  }
}
