/*
 * Builds a FeatureModulesInitializer for Dagger from one provider per dependency, and resolves
 * those providers only when get() runs. The constructor only stores the providers and factories it
 * is handed, so nothing is created while the graph is being wired. Each get() call pulls current
 * instances from most providers and wraps eight of them in DoubleCheck.lazy so those are created
 * on first use. It also creates an AnaDispatcher and a MathUtils directly. Arguments reach the
 * initializer purely by position, so the order in get() must follow the initializer's constructor
 * exactly.
 */
package com.meltarix.portal.module_init;

import android.content.Context;

import androidx.window.layout.WindowInfoTrackerImpl;

import com.google.android.material.math.MathUtils;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.inboxad.InboxAdsRetriever;
import com.meltarix.portal.ads.inboxad.InboxAdsRetriever_Factory;
import com.meltarix.portal.android.lib.appmon.Monitoring;
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepository;
import com.meltarix.portal.android.lib.ott.OttClient;
import com.meltarix.portal.android.lib.rest.HeaderProvider;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.advertising.data.repository.inboxad.InboxAdsRepository;
import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider;
import com.meltarix.portal.android.mail.alertcenter.AlertCenterModuleAdapter;
import com.meltarix.portal.android.mail.ana.channel.AnaDispatcher;
import com.meltarix.portal.android.mail.ana.resolver.AnaGeneralResolver;
import com.meltarix.portal.android.mail.maildrop.config.MailDropEligibilityRepo;
import com.meltarix.portal.android.mail.premium.provision.PremiumProvisionNavigationFactory;
import com.meltarix.portal.android.mail.premium.provision.PremiumProvisionNavigationFactoryImpl_Factory;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.core.InAppPurchaseModulePlugin;
import com.meltarix.portal.core.InAppPurchaseModulePlugin_Factory;
import com.meltarix.portal.core.MailComposeModulePlugin;
import com.meltarix.portal.core.MailComposeModulePlugin_Factory;
import com.meltarix.portal.core.MailDraftSyncModuleAdapter;
import com.meltarix.portal.core.MailDraftSyncModuleAdapter_Factory;
import com.meltarix.portal.core.MailOutboxSyncModuleAdapter;
import com.meltarix.portal.core.MailOutboxSyncModuleAdapter_Factory;
import com.meltarix.portal.core.MailSyncModuleAdapterImpl;
import com.meltarix.portal.core.MailSyncModuleAdapterImpl_Factory;
import com.meltarix.portal.core.MailViewModuleAdapterImpl;
import com.meltarix.portal.core.MailViewModuleAdapterImpl_Factory;
import com.meltarix.portal.core.SecurityVerificationModuleAdapterImpl;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.gradlemoduleadapter.NetIdModuleAdapterImpl;
import com.meltarix.portal.gradlemoduleadapter.NetIdModuleAdapterImpl_Factory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountAvatarRepositoryFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAlertCenterModuleAdapterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideFeatureManagerModuleAdapterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideOneInboxModuleAdapterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideSearchModuleAdapterFactory;
import com.meltarix.portal.injection.modules.MediaCodeDaggerModule_ProvideMailAttachmentToLargeMediaCodeFactory;
import com.meltarix.portal.injection.modules.MediaCodeDaggerModule_ProvideMailStorageToLargeMediaCodeFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideHeaderProviderFactory;
import com.meltarix.portal.injection.modules.RebrandingDaggerModule_ProvideRebrandingFeatureConfigFactory;
import com.meltarix.portal.injection.modules.RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.mail.maillist.OneInboxModuleAdapter;
import com.meltarix.portal.mail.maillist.OneInboxRepository;
import com.meltarix.portal.mail.maillist.SearchModuleAdapter;
import com.meltarix.portal.mail.maillist.view.appbar.AppBarInteractionCarrier;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.trackandtrace.TrackAndTraceAdapter;
import com.meltarix.portal.ui.login.MailLoginAdapter;
import com.meltarix.portal.ui.maillist.CoCosConfigModuleAdapterImpl;
import com.meltarix.portal.ui.maillist.CoCosConfigModuleAdapterImpl_Factory;
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl;
import com.meltarix.portal.uppnative.UppNativeAdapter_Factory;
import com.meltarix.portal.welcometour.eligibility.PageEligibilityManagerImpl;
import com.meltarix.portal.welcometour.eligibility.PageEligibilityManagerImpl_Factory;
import com.meltarix.portal.welcometour.error.WelcomeTourErrorTrackerImpl;
import com.meltarix.portal.welcometour.error.WelcomeTourErrorTrackerImpl_Factory;
import com.meltarix.portal.welcometour.premium.PremiumPortImpl;
import com.meltarix.portal.welcometour.premium.PremiumPortImpl_Factory;
import com.meltarix.portal.welcometour.tracking.WelcomeTourTrackerImpl;
import com.meltarix.portal.welcometour.tracking.WelcomeTourTrackerImpl_Factory;

import dagger.Lazy;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * The unchecked and rawtypes warnings are suppressed because the constructor takes raw Provider
 * parameters and assigns them to typed fields, and because it casts the premium provision factory
 * to a provider of the interface type.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FeatureModulesInitializer_Factory implements Factory {
  // Each field holds the source for one constructor argument of FeatureModulesInitializer. They
  // are public and final so the component can read them, and none of them is called until get()
  // runs.
  public final Provider<Context> contextProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  // Both OkHttpClient providers have the same type and differ only by position. Swapping them in
  // the constructor or in get() would still compile, but the initializer would receive the wrong
  // client.
  public final Provider<OkHttpClient> nonRedirectOkHttpClientProvider;

  public final Provider<OttClient> ottClientProvider;

  // Declared as a Provider, but the constructor is given the concrete
  // MailComposeModulePlugin_Factory. Several fields below follow the same pattern, so the field
  // type hides which factory class actually backs it.
  public final Provider<MailComposeModulePlugin> mailComposeModulePluginProvider;

  public final Provider<InAppPurchaseModulePlugin> inAppPurchaseModulePluginProvider;

  public final Provider<MailDraftSyncModuleAdapter> mailDraftSyncModuleAdapterProvider;

  public final Provider<MailOutboxSyncModuleAdapter> mailOutboxSyncModuleAdapterProvider;

  public final Provider<MailSyncModuleAdapterImpl> mailSyncModuleAdapterProvider;

  public final Provider<TrackAndTraceAdapter> trackAndTraceAdapterProvider;

  public final Provider<MailLoginAdapter> mailLoginAdapterProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<AccountAvatarRepository> accountAvatarRepositoryProvider;

  public final Provider<MailListModuleAdapterImpl> mailListModuleAdapterProvider;

  public final Provider<CoCosConfigModuleAdapterImpl> coCosConfigProvider;

  public final Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider;

  public final Provider<SecurityVerificationModuleAdapterImpl> securityVerificationModuleAdapterProvider;

  public final Provider<NetIdModuleAdapterImpl> netIdModuleAdapterProvider;

  public final Provider<MailViewModuleAdapterImpl> mailViewModuleAdapterProvider;

  public final Provider<AlertCenterModuleAdapter> alertCenterAdapterProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<AnaGeneralResolver> anaGeneralResolverProvider;

  public final Provider<OneInboxModuleAdapter> oneInboxModuleAdapterProvider;

  public final Provider<SearchModuleAdapter> searchModuleAdapterProvider;

  public final Provider<OneInboxRepository> oneInboxRepositoryProvider;

  public final Provider<Tracker> trackerProvider;

  public final Provider<Monitoring> monitoringProvider;

  public final Provider<PayMailManager> payMailManagerProvider;

  // Backed by a DelegateFactory, which forwards to a delegate assigned after construction and so
  // lets a dependency cycle be wired. get() only wraps it in a Lazy, so the delegate needs to be
  // set only by the time the initializer first calls Lazy.get().
  public final Provider<InboxAdsRepository> inboxAdsRepositoryProvider;

  public final Provider<InboxAdsRetriever> inboxAdsRetrieverProvider;

  public final Provider<FeatureManager> featureManagerProvider;

  // This and the next field both provide a String and differ only by position. An accidental swap
  // would compile without error, so the argument order in get() is the only thing keeping each
  // media code in its intended place.
  public final Provider<String> mailStorageToLargeMediaCodeProvider;

  public final Provider<String> mailAttachmentToLargeMediaCodeProvider;

  public final Provider<MailDropEligibilityRepo> mailDropEligibilityRepoProvider;

  public final Provider<AppBarInteractionCarrier> appBarInteractionCarrierProvider;

  // Also a DelegateFactory, but get() calls adDependencyProvider.get() eagerly rather than through
  // a Lazy. Its delegate must therefore already be set when the first FeatureModulesInitializer is
  // built, or DelegateFactory throws an IllegalStateException.
  public final Provider<AdDependencyProvider> adDependencyProvider;

  public final Provider<HeaderProvider> headerProvider;

  public final Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider;

  // This and the next four fields are typed as concrete factory classes rather than Provider.
  // get() therefore casts each of their results to the type the initializer's constructor expects.
  public final PageEligibilityManagerImpl_Factory pageEligibilityManagerProvider;

  public final UppNativeAdapter_Factory uppNativeAdapterProvider;

  public final PremiumPortImpl_Factory premiumPortProvider;

  public final WelcomeTourTrackerImpl_Factory welcomeTourTrackerImplProvider;

  public final WelcomeTourErrorTrackerImpl_Factory welcomeTourErrorTrackerImplProvider;

  // Typed as Provider<Object>, so nothing here checks the rebranding config's type. The
  // initializer receives it only through a Lazy, which means the config is created only if and
  // when that Lazy is read.
  public final Provider<Object> rebrandingFeatureConfigProvider;

  // Stored under the PremiumProvisionNavigationFactory interface so that get() can hand the
  // initializer a Lazy of the interface type rather than of the implementation.
  public final Provider<PremiumProvisionNavigationFactory> premiumProvisionNavigationFactoryProvider;

  // The parameter types mix raw Provider with concrete Dagger factories and DelegateFactory, and
  // each value is assigned to its matching field. No provider is invoked here, so a
  // DelegateFactory can be passed in before its delegate is set.
  public FeatureModulesInitializer_Factory(Provider contextProvider,
      Provider okHttpClientProvider,
      Provider nonRedirectOkHttpClientProvider, Provider ottClientProvider,
      MailComposeModulePlugin_Factory mailComposeModulePluginProvider,
      InAppPurchaseModulePlugin_Factory inAppPurchaseModulePluginProvider,
      MailDraftSyncModuleAdapter_Factory mailDraftSyncModuleAdapterProvider,
      MailOutboxSyncModuleAdapter_Factory mailOutboxSyncModuleAdapterProvider,
      MailSyncModuleAdapterImpl_Factory mailSyncModuleAdapterProvider,
      Provider trackAndTraceAdapterProvider,
      Provider mailLoginAdapterProvider,
      Provider preferencesProvider,
      ApplicationModule_ProvideAccountAvatarRepositoryFactory accountAvatarRepositoryProvider,
      Provider mailListModuleAdapterProvider,
      CoCosConfigModuleAdapterImpl_Factory coCosConfigProvider,
      ApplicationModule_ProvideFeatureManagerModuleAdapterFactory featureManagerModuleAdapterProvider,
      Provider securityVerificationModuleAdapterProvider,
      NetIdModuleAdapterImpl_Factory netIdModuleAdapterProvider,
      MailViewModuleAdapterImpl_Factory mailViewModuleAdapterProvider,
      ApplicationModule_ProvideAlertCenterModuleAdapterFactory alertCenterAdapterProvider,
      ApplicationModule_ProvideAccountManagerFactory accountManagerProvider,
      Provider anaGeneralResolverProvider,
      ApplicationModule_ProvideOneInboxModuleAdapterFactory oneInboxModuleAdapterProvider,
      ApplicationModule_ProvideSearchModuleAdapterFactory searchModuleAdapterProvider,
      Provider oneInboxRepositoryProvider, Provider trackerProvider,
      Provider monitoringProvider, Provider payMailManagerProvider,
      DelegateFactory inboxAdsRepositoryProvider,
      InboxAdsRetriever_Factory inboxAdsRetrieverProvider,
      Provider featureManagerProvider,
      MediaCodeDaggerModule_ProvideMailStorageToLargeMediaCodeFactory mailStorageToLargeMediaCodeProvider,
      MediaCodeDaggerModule_ProvideMailAttachmentToLargeMediaCodeFactory mailAttachmentToLargeMediaCodeProvider,
      Provider mailDropEligibilityRepoProvider,
      Provider appBarInteractionCarrierProvider,
      DelegateFactory adDependencyProvider,
      NetworkModule_ProvideHeaderProviderFactory headerProvider,
      RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory remoteConfigsRepositoryProvider,
      PageEligibilityManagerImpl_Factory pageEligibilityManagerProvider,
      UppNativeAdapter_Factory uppNativeAdapterProvider,
      PremiumPortImpl_Factory premiumPortProvider,
      WelcomeTourTrackerImpl_Factory welcomeTourTrackerImplProvider,
      WelcomeTourErrorTrackerImpl_Factory welcomeTourErrorTrackerImplProvider,
      RebrandingDaggerModule_ProvideRebrandingFeatureConfigFactory rebrandingFeatureConfigProvider,
      PremiumProvisionNavigationFactoryImpl_Factory premiumProvisionNavigationFactoryProvider) {
    // Assigning a raw Provider to a typed field is an unchecked conversion. If the component
    // passed a provider of the wrong type, the error would only appear later, as a
    // ClassCastException inside get().
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.nonRedirectOkHttpClientProvider = nonRedirectOkHttpClientProvider;
    this.ottClientProvider = ottClientProvider;
    this.mailComposeModulePluginProvider = mailComposeModulePluginProvider;
    this.inAppPurchaseModulePluginProvider = inAppPurchaseModulePluginProvider;
    this.mailDraftSyncModuleAdapterProvider = mailDraftSyncModuleAdapterProvider;
    this.mailOutboxSyncModuleAdapterProvider = mailOutboxSyncModuleAdapterProvider;
    this.mailSyncModuleAdapterProvider = mailSyncModuleAdapterProvider;
    this.trackAndTraceAdapterProvider = trackAndTraceAdapterProvider;
    this.mailLoginAdapterProvider = mailLoginAdapterProvider;
    this.preferencesProvider = preferencesProvider;
    this.accountAvatarRepositoryProvider = accountAvatarRepositoryProvider;
    this.mailListModuleAdapterProvider = mailListModuleAdapterProvider;
    this.coCosConfigProvider = coCosConfigProvider;
    this.featureManagerModuleAdapterProvider = featureManagerModuleAdapterProvider;
    this.securityVerificationModuleAdapterProvider = securityVerificationModuleAdapterProvider;
    this.netIdModuleAdapterProvider = netIdModuleAdapterProvider;
    this.mailViewModuleAdapterProvider = mailViewModuleAdapterProvider;
    this.alertCenterAdapterProvider = alertCenterAdapterProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.anaGeneralResolverProvider = anaGeneralResolverProvider;
    this.oneInboxModuleAdapterProvider = oneInboxModuleAdapterProvider;
    this.searchModuleAdapterProvider = searchModuleAdapterProvider;
    this.oneInboxRepositoryProvider = oneInboxRepositoryProvider;
    this.trackerProvider = trackerProvider;
    this.monitoringProvider = monitoringProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    // The DelegateFactory argument is stored as-is. The cycle it breaks stays open until the
    // component assigns its delegate.
    this.inboxAdsRepositoryProvider = inboxAdsRepositoryProvider;
    this.inboxAdsRetrieverProvider = inboxAdsRetrieverProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.mailStorageToLargeMediaCodeProvider = mailStorageToLargeMediaCodeProvider;
    this.mailAttachmentToLargeMediaCodeProvider = mailAttachmentToLargeMediaCodeProvider;
    this.mailDropEligibilityRepoProvider = mailDropEligibilityRepoProvider;
    this.appBarInteractionCarrierProvider = appBarInteractionCarrierProvider;
    // Stored like the others, but note that get() resolves this provider immediately, unlike the
    // DelegateFactory stored in inboxAdsRepositoryProvider.
    this.adDependencyProvider = adDependencyProvider;
    this.headerProvider = headerProvider;
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
    this.pageEligibilityManagerProvider = pageEligibilityManagerProvider;
    this.uppNativeAdapterProvider = uppNativeAdapterProvider;
    this.premiumPortProvider = premiumPortProvider;
    this.welcomeTourTrackerImplProvider = welcomeTourTrackerImplProvider;
    this.welcomeTourErrorTrackerImplProvider = welcomeTourErrorTrackerImplProvider;
    this.rebrandingFeatureConfigProvider = rebrandingFeatureConfigProvider;
    // The generated factory provides the implementation; it is exposed under the interface type.
    this.premiumProvisionNavigationFactoryProvider = (Provider<PremiumProvisionNavigationFactory>) (Provider) premiumProvisionNavigationFactoryProvider;
  }

  // Each call builds a fresh FeatureModulesInitializer and resolves every non-lazy provider again.
  // Whether those calls return shared or new instances depends on how each provider is scoped in
  // the component.
  @Override
  public final Object get() {
    // Direct .get() calls run in argument order at this moment, so an exception from any provider
    // aborts construction. The eight DoubleCheck.lazy wrappers cover the alert center adapter,
    // account manager, tracker, inbox ads repository and retriever, remote configs, rebranding
    // config and premium provision factory. Each wrapper creates its value on the first Lazy.get()
    // and returns that same value on later reads of that Lazy. AnaDispatcher and MathUtils are
    // created with new on every call, so they are never shared between initializers. The casts in
    // the welcome-tour section narrow Object results from the concrete factories.
    return new FeatureModulesInitializer(contextProvider.get(), okHttpClientProvider.get(), nonRedirectOkHttpClientProvider.get(), ottClientProvider.get(), mailComposeModulePluginProvider.get(), inAppPurchaseModulePluginProvider.get(), mailDraftSyncModuleAdapterProvider.get(), mailOutboxSyncModuleAdapterProvider.get(), mailSyncModuleAdapterProvider.get(), trackAndTraceAdapterProvider.get(), mailLoginAdapterProvider.get(), preferencesProvider.get(), accountAvatarRepositoryProvider.get(), mailListModuleAdapterProvider.get(), coCosConfigProvider.get(), featureManagerModuleAdapterProvider.get(), securityVerificationModuleAdapterProvider.get(), netIdModuleAdapterProvider.get(), mailViewModuleAdapterProvider.get(), DoubleCheck.lazy(alertCenterAdapterProvider), DoubleCheck.lazy(accountManagerProvider), anaGeneralResolverProvider.get(), new AnaDispatcher(), oneInboxModuleAdapterProvider.get(), searchModuleAdapterProvider.get(), oneInboxRepositoryProvider.get(), DoubleCheck.lazy(trackerProvider), monitoringProvider.get(), payMailManagerProvider.get(), DoubleCheck.lazy(inboxAdsRepositoryProvider), DoubleCheck.lazy(inboxAdsRetrieverProvider), featureManagerProvider.get(), mailStorageToLargeMediaCodeProvider.get(), mailAttachmentToLargeMediaCodeProvider.get(), mailDropEligibilityRepoProvider.get(), appBarInteractionCarrierProvider.get(), adDependencyProvider.get(), headerProvider.get(), DoubleCheck.lazy(remoteConfigsRepositoryProvider), (PageEligibilityManagerImpl) pageEligibilityManagerProvider.get(), (WindowInfoTrackerImpl) uppNativeAdapterProvider.get(), (PremiumPortImpl) premiumPortProvider.get(), (WelcomeTourTrackerImpl) welcomeTourTrackerImplProvider.get(), (WelcomeTourErrorTrackerImpl) welcomeTourErrorTrackerImplProvider.get(), DoubleCheck.lazy(rebrandingFeatureConfigProvider), new MathUtils(), DoubleCheck.lazy(premiumProvisionNavigationFactoryProvider));
  }
}
