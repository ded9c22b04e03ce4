/*
 * Assembles an AdDependencyProviderImpl from fifteen injected dependencies. The factory keeps one
 * Provider per dependency and resolves nothing until get() runs. get() then resolves eleven of
 * them immediately and wraps the other four in Dagger Lazy handles. It hands everything to the
 * static provideAdDependenciesProvider, which passes the values in the same order to the
 * AdDependencyProviderImpl constructor. Each get() call yields a new AdDependencyProviderImpl, and
 * the factory caches nothing itself.
 */
package com.meltarix.portal.injection.modules;


import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.AdDependencyProviderImpl;
import com.meltarix.portal.ads.contract.AdFreeStateProvider;
import com.meltarix.portal.ads.inboxad.InboxAdsRetriever;
import com.meltarix.portal.ads.inboxad.SmartCategoriesForInboxAdProvider;
import com.meltarix.portal.android.database.repository.MailRepository;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.mail.maillist.OneInboxRepository;
import com.meltarix.portal.repository.MailSettingsRepository;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Its state is the module plus one Provider per constructor argument of AdDependencyProviderImpl.
 * All of it is assigned once in the constructor and only read by get().
 */
public final class AdDependencyProviderModule_ProvideAdDependenciesProviderFactory implements Factory<AdDependencyProviderImpl> {
  /**
   * Handed to provideAdDependenciesProvider as its first argument on every get() call.
   */
  public final AdDependencyProviderModule module;

  public final Provider<AdFreeStateProvider> adFreeStateProvider;

  public final Provider<Preferences> accountPreferencesProvider;

  /**
   * Read only through DoubleCheck.lazy in get(), like the feature manager adapter, inbox ads
   * retriever and remote configs providers, so none of these four is touched while the object is
   * built.
   */
  public final Provider<MailListModuleAdapter> mailListModuleAdapterProvider;

  public final Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider;

  public final Provider<OneInboxRepository> oneInboxRepositoryProvider;

  public final Provider<ConsentStatusProvider> consentStatusProvider;

  public final Provider<MailApplication> mailApplicationProvider;

  public final Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider;

  public final Provider<MailAppMonProxy> appMonProxyProvider;

  public final Provider<MailRepository> mailRepositoryProvider;

  public final Provider<InboxAdsRetriever> inboxAdsRetrieverProvider;

  public final Provider<MailSettingsRepository> mailSettingsRepositoryProvider;

  public final Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProvider;

  public final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  public final Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider;

  /**
   * Only stores the providers. None is called here, so building the factory creates no dependency
   * objects, and every get() asks each provider afresh.
   */
  public AdDependencyProviderModule_ProvideAdDependenciesProviderFactory(
      AdDependencyProviderModule module,
      Provider<AdFreeStateProvider> adFreeStateProvider,
      Provider<Preferences> accountPreferencesProvider,
      Provider<MailListModuleAdapter> mailListModuleAdapterProvider,
      Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider,
      Provider<OneInboxRepository> oneInboxRepositoryProvider,
      Provider<ConsentStatusProvider> consentStatusProvider,
      Provider<MailApplication> mailApplicationProvider,
      Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider,
      Provider<MailAppMonProxy> appMonProxyProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<InboxAdsRetriever> inboxAdsRetrieverProvider,
      Provider<MailSettingsRepository> mailSettingsRepositoryProvider,
      Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider) {
    this.module = module;
    this.adFreeStateProvider = adFreeStateProvider;
    this.accountPreferencesProvider = accountPreferencesProvider;
    this.mailListModuleAdapterProvider = mailListModuleAdapterProvider;
    this.featureManagerModuleAdapterProvider = featureManagerModuleAdapterProvider;
    this.oneInboxRepositoryProvider = oneInboxRepositoryProvider;
    this.consentStatusProvider = consentStatusProvider;
    this.mailApplicationProvider = mailApplicationProvider;
    this.googlePersonalizedAdsStatusProvider = googlePersonalizedAdsStatusProvider;
    this.appMonProxyProvider = appMonProxyProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.inboxAdsRetrieverProvider = inboxAdsRetrieverProvider;
    this.mailSettingsRepositoryProvider = mailSettingsRepositoryProvider;
    this.smartCategoriesForInboxAdProvider = smartCategoriesForInboxAdProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
  }

  @Override
  public AdDependencyProviderImpl get() {
    // Argument order must match provideAdDependenciesProvider's parameters. Plain get() calls
    // build the other eleven dependencies now. DoubleCheck.lazy wraps a provider in a Lazy that
    // calls it on the first Lazy.get() and then returns that same instance, so the four wrapped
    // dependencies are created only if AdDependencyProviderImpl asks for them. A new Lazy is made
    // per call, so the once-only caching holds per AdDependencyProviderImpl, not across them.
    return provideAdDependenciesProvider(module, adFreeStateProvider.get(), accountPreferencesProvider.get(), DoubleCheck.lazy(mailListModuleAdapterProvider), DoubleCheck.lazy(featureManagerModuleAdapterProvider), oneInboxRepositoryProvider.get(), consentStatusProvider.get(), mailApplicationProvider.get(), googlePersonalizedAdsStatusProvider.get(), appMonProxyProvider.get(), mailRepositoryProvider.get(), DoubleCheck.lazy(inboxAdsRetrieverProvider), mailSettingsRepositoryProvider.get(), smartCategoriesForInboxAdProvider.get(), smartInboxPermissionStoreProvider.get(), DoubleCheck.lazy(remoteConfigsRepositoryProvider));
  }

  /**
   * Being static, it can be called without a factory instance, given already-resolved values and
   * Lazy handles. It adds no caching, null checks or other logic of its own.
   */
  public static AdDependencyProviderImpl provideAdDependenciesProvider(
      AdDependencyProviderModule instance, AdFreeStateProvider adFreeStateProvider,
      Preferences accountPreferences, Lazy<MailListModuleAdapter> mailListModuleAdapter,
      Lazy<FeatureManagerModuleAdapter> featureManagerModuleAdapter,
      OneInboxRepository oneInboxRepository, ConsentStatusProvider consentStatusProvider,
      MailApplication mailApplication,
      GooglePersonalizedAdsStatusProvider googlePersonalizedAdsStatusProvider,
      MailAppMonProxy appMonProxy, MailRepository mailRepository,
      Lazy<InboxAdsRetriever> inboxAdsRetriever, MailSettingsRepository mailSettingsRepository,
      SmartCategoriesForInboxAdProvider smartCategoriesForInboxAdProvider,
      SmartInboxPermissionStore smartInboxPermissionStore,
      Lazy<RemoteConfigsRepository> remoteConfigsRepository) {
    // Builds a new AdDependencyProviderImpl each time. The arguments keep the order of this
    // method's parameters, which is also the order in which get() supplies them.
    return new AdDependencyProviderImpl(adFreeStateProvider, accountPreferences, mailListModuleAdapter,
        featureManagerModuleAdapter, oneInboxRepository, consentStatusProvider, mailApplication,
        googlePersonalizedAdsStatusProvider, appMonProxy, mailRepository, inboxAdsRetriever,
        mailSettingsRepository, smartCategoriesForInboxAdProvider, smartInboxPermissionStore,
        remoteConfigsRepository);
  }
}
