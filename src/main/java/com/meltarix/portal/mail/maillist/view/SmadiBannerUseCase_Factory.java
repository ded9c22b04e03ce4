/*
 * Builds SmadiBannerUseCase instances for Dagger from four providers. create wraps the providers
 * in a factory. Each get() call then pulls one value from every provider and passes them to
 * newInstance, which calls the use case constructor. newInstance can also be called directly with
 * ready-made dependencies, which bypasses the providers.
 */
package com.meltarix.portal.mail.maillist.view;

import com.meltarix.portal.android.mail.commons.ads.LoadedBannerProvider;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.android.mail.advertising.data.repository.banner.BannerAdsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmadiBannerUseCase_Factory implements Factory<SmadiBannerUseCase> {
  private final Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider;

  private final Provider<BannerAdsRepository> bannerAdsRepositoryProvider;

  private final Provider<LoadedBannerProvider> loadedBannerProvider;

  private final Provider<MailListModuleAdapter> mailListModuleAdapterProvider;

  /**
   * Private so that callers go through create. The providers are stored as given, with no null
   * checks.
   */
  private SmadiBannerUseCase_Factory(
      Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider,
      Provider<BannerAdsRepository> bannerAdsRepositoryProvider,
      Provider<LoadedBannerProvider> loadedBannerProvider,
      Provider<MailListModuleAdapter> mailListModuleAdapterProvider) {
    this.featureManagerModuleAdapterProvider = featureManagerModuleAdapterProvider;
    this.bannerAdsRepositoryProvider = bannerAdsRepositoryProvider;
    this.loadedBannerProvider = loadedBannerProvider;
    this.mailListModuleAdapterProvider = mailListModuleAdapterProvider;
  }

  /**
   * Asks every provider again on each call and keeps nothing itself. Whether two calls share
   * dependency objects depends only on how each provider is bound.
   */
  @Override
  public SmadiBannerUseCase get() {
    return newInstance(
        featureManagerModuleAdapterProvider.get(),
        bannerAdsRepositoryProvider.get(),
        loadedBannerProvider.get(),
        mailListModuleAdapterProvider.get());
  }

  /**
   * Builds only the factory. No provider is asked for a value until get() runs.
   */
  public static SmadiBannerUseCase_Factory create(
      Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider,
      Provider<BannerAdsRepository> bannerAdsRepositoryProvider,
      Provider<LoadedBannerProvider> loadedBannerProvider,
      Provider<MailListModuleAdapter> mailListModuleAdapterProvider) {
    return new SmadiBannerUseCase_Factory(
        featureManagerModuleAdapterProvider,
        bannerAdsRepositoryProvider,
        loadedBannerProvider,
        mailListModuleAdapterProvider);
  }

  /**
   * The argument order must match the SmadiBannerUseCase constructor, because get() passes the
   * provider values in exactly this order.
   */
  public static SmadiBannerUseCase newInstance(
      FeatureManagerModuleAdapter featureManagerModuleAdapter,
      BannerAdsRepository bannerAdsRepository,
      LoadedBannerProvider loadedBannerProvider,
      MailListModuleAdapter mailListModuleAdapter) {
    return new SmadiBannerUseCase(
        featureManagerModuleAdapter, bannerAdsRepository, loadedBannerProvider, mailListModuleAdapter);
  }
}
