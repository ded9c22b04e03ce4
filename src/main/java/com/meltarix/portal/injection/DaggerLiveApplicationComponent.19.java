package com.meltarix.portal.injection;

import android.content.Context;
import android.content.SharedPreferences;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.compose.repository.UndoSendDataStorage_Factory;
import com.meltarix.portal.android.mail.esim.data.local.ESimDataStoreManager;
import com.meltarix.portal.android.mail.esim.data.local.ESimDataStoreManager_Factory;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.android.mail.smadi2.data.local.Smadi2XDataStoreManager;
import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.helpandfeedback.di.HelpAndFeedbackModule;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppMonModule_ProvideAppMonConfigBlockFactory;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.AuthenticationDaggerModule;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.CocosModule_ProvideClientConfirmationPromptConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideCloudNameConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideESimConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideNewsletterJumpBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideNotificationDelayConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvidePremiumProvisioningBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideSmadi2XConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideTracking2ConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideUclFeatureBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideUndoSendBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideWebLoginConfigBlockFactory;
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
import com.meltarix.portal.mailview.newsletter.data.NewsletterJumpConfigDataStore;
import com.meltarix.portal.manager.AppMonConfigBlock;
import com.meltarix.portal.manager.ClientConfirmationPromptConfigBlock;
import com.meltarix.portal.manager.ClientConfirmationPromptConfigBlock_Factory;
import com.meltarix.portal.manager.CloudNameConfigBlock;
import com.meltarix.portal.manager.ESimConfigBlock;
import com.meltarix.portal.manager.ESimConfigBlock_Factory;
import com.meltarix.portal.manager.NewsletterJumpConfigBlock;
import com.meltarix.portal.manager.NewsletterJumpConfigBlock_Factory;
import com.meltarix.portal.manager.NotificationConfigBlock;
import com.meltarix.portal.manager.NotificationConfigBlock_Factory;
import com.meltarix.portal.manager.NotificationDelayDataStoreManager;
import com.meltarix.portal.manager.PremiumProvisioningConfigBlock;
import com.meltarix.portal.manager.PremiumProvisioningConfigBlock_Factory;
import com.meltarix.portal.manager.Smadi2XConfigBlock;
import com.meltarix.portal.manager.Smadi2XConfigBlock_Factory;
import com.meltarix.portal.manager.Tracking2ConfigBlock_Factory;
import com.meltarix.portal.manager.Tracking2DataStoreManager_Factory;
import com.meltarix.portal.manager.UndoSendConfigBlock_Factory;
import com.meltarix.portal.repository.PremiumProvisioningDataStorage;
import com.meltarix.portal.repository.PremiumProvisioningDataStorage_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.SetFactory;
import dagger.internal.SingleCheck;
import java.util.Set;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Generated Dagger component; edit the modules and bindings it is built from, not this class.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {
  /**
   * Holds one provider field per binding, filled in across several initialize steps. A field must
   * be assigned before any step that reads it, because wiring passes the field's current value,
   * not a live reference to the field.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    private Provider<NotificationDelayDataStoreManager> notificationDelayDataStoreManagerProvider;

    private Provider<NotificationConfigBlock> notificationConfigBlockProvider;

    private Provider<Smadi2XDataStoreManager> smadi2XDataStoreManagerProvider;

    private Provider<Smadi2XConfigBlock> smadi2XConfigBlockProvider;

    private Provider<CloudNameConfigBlock> cloudNameConfigBlockProvider;

    private Provider<AppMonConfigBlock> appMonConfigBlockProvider;

    /**
     * Provider of every ConfigBlock<ConfigDocument> contribution, built last in initialize10 from
     * the individual provide*ConfigBlockProvider fields.
     */
    private Provider<Set<ConfigBlock<ConfigDocument>>> setOfConfigBlockOfConfigDocumentProvider;

    /**
     * Each provide*ConfigBlockProvider wraps a concrete config block provider as
     * ConfigBlock<ConfigDocument> so it can join the shared set.
     */
    private Provider<ConfigBlock<ConfigDocument>> provideNotificationDelayConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideWebLoginConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideTracking2ConfigBlockProvider;

    private Provider<ClientConfirmationPromptConfigBlock> clientConfirmationPromptConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideClientConfirmationPromptConfigBlockProvider;

    private Provider<ESimConfigBlock> eSimConfigBlockProvider;

    private Provider<ESimDataStoreManager> eSimDataStoreManagerProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideESimConfigBlockProvider;

    private Provider<NewsletterJumpConfigBlock> newsletterJumpConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideNewsletterJumpBlockProvider;

    private Provider<NewsletterJumpConfigDataStore> provideNewsletterJumpsDataStoreProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideSmadi2XConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideUndoSendBlockProvider;

    private Provider<PremiumProvisioningConfigBlock> premiumProvisioningConfigBlockProvider;

    private Provider<PremiumProvisioningDataStorage> premiumProvisioningDataStorageProvider;

    private Provider<ConfigBlock<ConfigDocument>> providePremiumProvisioningBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideUclFeatureBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideCloudNameConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideAppMonConfigBlockProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

    private Provider<SharedPreferences> provideConfigHandlerSharedPreferencesProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideAdvertisementConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideAnalyticsConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideCalDavConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideCardDavConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideCrashTrackingConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideFeatureConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideInterceptionsConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideLoginWizardConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideModulesConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideNetIdConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideNewsConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideOneInboxTextConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> providePermissionPlayOutConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideRatingTypeConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideRegistrationConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideSpamSettingsConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideSwipe2UpsellConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideTimeoutConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideTrackAndTraceConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideTrafficControlConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideTrustedDialogConfigBlockProvider;

    // Wires the config block providers and assembles the set of all config blocks.
    private void initialize10(final ApplicationModule applicationModuleParam, final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam, final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam, final CocosModule cocosModuleParam, final OnboardingWizardCocosModule onboardingWizardCocosModuleParam, final FAQCocosModule fAQCocosModuleParam, final MailSearchModule mailSearchModuleParam, final ComposeDaggerModule composeDaggerModuleParam, final PgpDaggerModule pgpDaggerModuleParam, final DraftSyncDaggerModule draftSyncDaggerModuleParam, final MailOperationQueueModule mailOperationQueueModuleParam, final AppMonModule appMonModuleParam, final TrackAndTraceModule trackAndTraceModuleParam, final LoginDaggerModule loginDaggerModuleParam, final OutboxSyncDaggerModule outboxSyncDaggerModuleParam, final MailSyncDaggerModule mailSyncDaggerModuleParam, final MailListExtensionModule mailListExtensionModuleParam, final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam, final Tracking2DaggerModule tracking2DaggerModuleParam, final Smadi2DaggerModule smadi2DaggerModuleParam, final AlertCenterDaggerModule alertCenterDaggerModuleParam, final EsimDaggerModule esimDaggerModuleParam, final DataStorageModule dataStorageModuleParam, final AuthenticationDaggerModule authenticationDaggerModuleParam, final HelpAndFeedbackModule helpAndFeedbackModuleParam, final ScopeComponent.Module moduleParam, final DispatcherComponent dispatcherComponent) {
      // The concrete block is wrapped in SingleCheck, so it is created once and cached. The inline
      // assignment keeps that cached provider in a field, so the CocosModule binding and any
      // direct injection share one NotificationConfigBlock.
      this.provideNotificationDelayConfigBlockProvider = CocosModule_ProvideNotificationDelayConfigBlockFactory.create(cocosModuleParam, notificationConfigBlockProvider = SingleCheck.provider(NotificationConfigBlock_Factory.create(notificationDelayDataStoreManagerProvider)));
      // webLoginConfigBlockProvider is only read here, so it has to be assigned by an earlier
      // step.
      this.provideWebLoginConfigBlockProvider = CocosModule_ProvideWebLoginConfigBlockFactory.create(cocosModuleParam, webLoginConfigBlockProvider);
      // The data store manager factory is not cached, but it is only called when the single cached
      // Tracking2ConfigBlock is built, so that block keeps one manager.
      this.tracking2ConfigBlockProvider = SingleCheck.provider(Tracking2ConfigBlock_Factory.create(tracking2DataStoreManagerProvider = Tracking2DataStoreManager_Factory.create(provideApplicationContextProvider)));
      this.provideTracking2ConfigBlockProvider = CocosModule_ProvideTracking2ConfigBlockFactory.create(cocosModuleParam, tracking2ConfigBlockProvider);
      // Builds the block from the config handler SharedPreferences provider; the preferences
      // provider must be set before this line.
      this.clientConfirmationPromptConfigBlockProvider = SingleCheck.provider(ClientConfirmationPromptConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
      this.provideClientConfirmationPromptConfigBlockProvider = CocosModule_ProvideClientConfirmationPromptConfigBlockFactory.create(cocosModuleParam, clientConfirmationPromptConfigBlockProvider);
      // Same pattern as Tracking2: a cached block over an uncached data store manager built from
      // the application context.
      this.eSimConfigBlockProvider = SingleCheck.provider(ESimConfigBlock_Factory.create(eSimDataStoreManagerProvider = ESimDataStoreManager_Factory.create(provideApplicationContextProvider)));
      this.provideESimConfigBlockProvider = CocosModule_ProvideESimConfigBlockFactory.create(cocosModuleParam, eSimConfigBlockProvider);
      // Reuses provideNewsletterJumpsDataStoreProvider instead of creating a store, so the block
      // shares whatever that binding supplies.
      this.newsletterJumpConfigBlockProvider = SingleCheck.provider(NewsletterJumpConfigBlock_Factory.create(provideNewsletterJumpsDataStoreProvider));
      this.provideNewsletterJumpBlockProvider = CocosModule_ProvideNewsletterJumpBlockFactory.create(cocosModuleParam, newsletterJumpConfigBlockProvider);
      this.smadi2XConfigBlockProvider = SingleCheck.provider(Smadi2XConfigBlock_Factory.create(smadi2XDataStoreManagerProvider));
      this.provideSmadi2XConfigBlockProvider = CocosModule_ProvideSmadi2XConfigBlockFactory.create(cocosModuleParam, smadi2XConfigBlockProvider);
      // The undo-send storage needs both the application context and the background dispatcher;
      // both providers must be set before this line.
      this.undoSendConfigBlockProvider = SingleCheck.provider(UndoSendConfigBlock_Factory.create(undoSendDataStorageProvider = UndoSendDataStorage_Factory.create(provideApplicationContextProvider, provideBackgroundDispatcherProvider)));
      // The module factory is not wrapped in SingleCheck, so each get() calls the module method
      // again. It always receives the same cached block.
      this.provideUndoSendBlockProvider = CocosModule_ProvideUndoSendBlockFactory.create(cocosModuleParam, undoSendConfigBlockProvider);
      // Same context and dispatcher requirement as undo-send; the storage provider is kept in a
      // field for reuse elsewhere.
      this.premiumProvisioningConfigBlockProvider = SingleCheck.provider(PremiumProvisioningConfigBlock_Factory.create(premiumProvisioningDataStorageProvider = PremiumProvisioningDataStorage_Factory.create(provideApplicationContextProvider, provideBackgroundDispatcherProvider)));
      this.providePremiumProvisioningBlockProvider = CocosModule_ProvidePremiumProvisioningBlockFactory.create(cocosModuleParam, premiumProvisioningConfigBlockProvider);
      // uclFeatureConfigBlockProvider and cloudNameConfigBlockProvider on the next line are only
      // read here, not created.
      this.provideUclFeatureBlockProvider = CocosModule_ProvideUclFeatureBlockFactory.create(cocosModuleParam, uclFeatureConfigBlockProvider);
      this.provideCloudNameConfigBlockProvider = CocosModule_ProvideCloudNameConfigBlockFactory.create(cocosModuleParam, cloudNameConfigBlockProvider);
      // The AppMon block comes from AppMonModule, not CocosModule, but it is still added to the
      // same set.
      this.provideAppMonConfigBlockProvider = AppMonModule_ProvideAppMonConfigBlockFactory.create(appMonModuleParam, appMonConfigBlockProvider);
      // The 33 in builder(33, 0) equals the number of addProvider calls below, and 0 is the number
      // of collection contributions. Keep the count in step when adding or removing a block. This
      // line must stay last in the method, because every provide* field it reads is set above. The
      // factory is not wrapped in SingleCheck, so the set is assembled on each get(), while the
      // blocks inside it come from their cached providers. Because the result is a Set, blocks
      // that are equal count once.
      this.setOfConfigBlockOfConfigDocumentProvider = SetFactory.<ConfigBlock<ConfigDocument>>builder(33, 0).addProvider(provideCrashTrackingConfigBlockProvider).addProvider(provideModulesConfigBlockProvider).addProvider(provideAdvertisementConfigBlockProvider).addProvider(provideTrackAndTraceConfigBlockProvider).addProvider(provideCardDavConfigBlockProvider).addProvider(provideCalDavConfigBlockProvider).addProvider(provideInterceptionsConfigBlockProvider).addProvider(provideSpamSettingsConfigBlockProvider).addProvider(provideRegistrationConfigBlockProvider).addProvider(provideFeatureConfigBlockProvider).addProvider(provideSwipe2UpsellConfigBlockProvider).addProvider(providePermissionPlayOutConfigBlockProvider).addProvider(provideAnalyticsConfigBlockProvider).addProvider(provideTimeoutConfigBlockProvider).addProvider(provideRatingTypeConfigBlockProvider).addProvider(provideLoginWizardConfigBlockProvider).addProvider(provideTrafficControlConfigBlockProvider).addProvider(provideNetIdConfigBlockProvider).addProvider(provideNewsConfigBlockProvider).addProvider(provideOneInboxTextConfigBlockProvider).addProvider(provideTrustedDialogConfigBlockProvider).addProvider(provideNotificationDelayConfigBlockProvider).addProvider(provideWebLoginConfigBlockProvider).addProvider(provideTracking2ConfigBlockProvider).addProvider(provideClientConfirmationPromptConfigBlockProvider).addProvider(provideESimConfigBlockProvider).addProvider(provideNewsletterJumpBlockProvider).addProvider(provideSmadi2XConfigBlockProvider).addProvider(provideUndoSendBlockProvider).addProvider(providePremiumProvisioningBlockProvider).addProvider(provideUclFeatureBlockProvider).addProvider(provideCloudNameConfigBlockProvider).addProvider(provideAppMonConfigBlockProvider).build();
    }
  }
}
