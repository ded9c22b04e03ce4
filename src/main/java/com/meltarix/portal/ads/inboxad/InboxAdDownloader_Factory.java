/*
 * Builds InboxAdDownloader for Dagger from fifteen collaborators. They cover preferences,
 * monitoring, mail storage, response conversion, the inbox-ad Room database, time, feature
 * toggles, crash reporting, Criteo, SmAdi2 networking and its data store, request-ratio tracking,
 * target sections, banner ads and placement. The factory stores one provider per collaborator,
 * resolves every one of them on each get, and then calls the constructor through newInstance. Any
 * single-instance guarantee is kept by Dagger's component; this class builds a new downloader
 * whenever get is called.
 */
package com.meltarix.portal.ads.inboxad;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.mail.smadi2.data.local.Smadi2XDataStoreManager;
import com.meltarix.portal.android.mail.smadi2.data.network.SmAdi2Communicator;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.mail.maillist.ads.CriteoWrapper;
import com.meltarix.portal.repository.BannerAdsRepository;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is only recorded as metadata here. This class does no caching, so calling get
 * directly twice yields two separate downloaders.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class InboxAdDownloader_Factory implements Factory<InboxAdDownloader> {
  private final Provider<InboxAdPreferences> inboxAdPreferencesProvider;

  private final Provider<MailAppMonProxy> mailAppMonProxyProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<InboxAdResponseConverter> inboxAdResponseConverterProvider;

  private final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

  private final Provider<TimeRetriever> timeRetrieverProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<CriteoWrapper> criteoWrapperProvider;

  private final Provider<SmAdi2Communicator> smAdi2CommunicatorProvider;

  /**
   * The AdRequestRatioTracking factory in this package is unscoped. Whenever it backs this
   * provider, each downloader built here receives its own tracking object.
   */
  private final Provider<AdRequestRatioTracking> adRequestRatioTrackingProvider;

  /**
   * This field named targetSectionProvider holds a Provider of TargetSectionProvider. get calls it
   * once per build to obtain that object.
   */
  private final Provider<TargetSectionProvider> targetSectionProvider;

  private final Provider<BannerAdsRepository> bannerAdsRepositoryProvider;

  /**
   * Smadi2XDataStoreManager is also the only dependency of AdPlacementManager. Depending on how
   * that binding is scoped, the downloader and its placement manager either share one data store
   * or each hold their own.
   */
  private final Provider<Smadi2XDataStoreManager> smadi2XDataStoreManagerProvider;

  private final Provider<AdPlacementManager> adPlacementManagerProvider;

  public InboxAdDownloader_Factory(Provider<InboxAdPreferences> inboxAdPreferencesProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<InboxAdResponseConverter> inboxAdResponseConverterProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<TimeRetriever> timeRetrieverProvider,
      Provider<FeatureManager> featureManagerProvider, Provider<CrashManager> crashManagerProvider,
      Provider<CriteoWrapper> criteoWrapperProvider,
      Provider<SmAdi2Communicator> smAdi2CommunicatorProvider,
      Provider<AdRequestRatioTracking> adRequestRatioTrackingProvider,
      Provider<TargetSectionProvider> targetSectionProvider,
      Provider<BannerAdsRepository> bannerAdsRepositoryProvider,
      Provider<Smadi2XDataStoreManager> smadi2XDataStoreManagerProvider,
      Provider<AdPlacementManager> adPlacementManagerProvider) {
    this.inboxAdPreferencesProvider = inboxAdPreferencesProvider;
    this.mailAppMonProxyProvider = mailAppMonProxyProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.inboxAdResponseConverterProvider = inboxAdResponseConverterProvider;
    this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.criteoWrapperProvider = criteoWrapperProvider;
    this.smAdi2CommunicatorProvider = smAdi2CommunicatorProvider;
    this.adRequestRatioTrackingProvider = adRequestRatioTrackingProvider;
    this.targetSectionProvider = targetSectionProvider;
    this.bannerAdsRepositoryProvider = bannerAdsRepositoryProvider;
    this.smadi2XDataStoreManagerProvider = smadi2XDataStoreManagerProvider;
    this.adPlacementManagerProvider = adPlacementManagerProvider;
  }

  @Override
  public InboxAdDownloader get() {
    // All fifteen providers are called immediately and in constructor order. None is wrapped in
    // Lazy, so any dependency that fails to build throws out of get before the downloader exists.
    // Every parameter type is different, so reordering them would cause a compile error rather
    // than a silent swap.
    return newInstance(inboxAdPreferencesProvider.get(), mailAppMonProxyProvider.get(),
        mailRepositoryProvider.get(), inboxAdResponseConverterProvider.get(),
        inboxAdRoomDatabaseProvider.get(), timeRetrieverProvider.get(), featureManagerProvider.get(),
        crashManagerProvider.get(), criteoWrapperProvider.get(), smAdi2CommunicatorProvider.get(),
        adRequestRatioTrackingProvider.get(), targetSectionProvider.get(),
        bannerAdsRepositoryProvider.get(), smadi2XDataStoreManagerProvider.get(),
        adPlacementManagerProvider.get());
  }

  public static InboxAdDownloader_Factory create(Provider<InboxAdPreferences> inboxAdPreferencesProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<InboxAdResponseConverter> inboxAdResponseConverterProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<TimeRetriever> timeRetrieverProvider,
      Provider<FeatureManager> featureManagerProvider, Provider<CrashManager> crashManagerProvider,
      Provider<CriteoWrapper> criteoWrapperProvider,
      Provider<SmAdi2Communicator> smAdi2CommunicatorProvider,
      Provider<AdRequestRatioTracking> adRequestRatioTrackingProvider,
      Provider<TargetSectionProvider> targetSectionProvider,
      Provider<BannerAdsRepository> bannerAdsRepositoryProvider,
      Provider<Smadi2XDataStoreManager> smadi2XDataStoreManagerProvider,
      Provider<AdPlacementManager> adPlacementManagerProvider) {
    // create is a static equivalent of the constructor. It adds no checks, and its argument order
    // must match the constructor's.
    return new InboxAdDownloader_Factory(inboxAdPreferencesProvider, mailAppMonProxyProvider, mailRepositoryProvider,
      inboxAdResponseConverterProvider, inboxAdRoomDatabaseProvider, timeRetrieverProvider,
      featureManagerProvider, crashManagerProvider, criteoWrapperProvider, smAdi2CommunicatorProvider, adRequestRatioTrackingProvider,
      targetSectionProvider, bannerAdsRepositoryProvider, smadi2XDataStoreManagerProvider, adPlacementManagerProvider);
  }

  /**
   * newInstance is the only call to the InboxAdDownloader constructor in this file. It lets code
   * outside Dagger build a downloader from collaborators that are already made.
   */
  public static InboxAdDownloader newInstance(InboxAdPreferences inboxAdPreferences,
      MailAppMonProxy mailAppMonProxy, MailRepository mailRepository,
      InboxAdResponseConverter inboxAdResponseConverter, InboxAdRoomDatabase inboxAdRoomDatabase,
      TimeRetriever timeRetriever, FeatureManager featureManager, CrashManager crashManager,
      CriteoWrapper criteoWrapper, SmAdi2Communicator smAdi2Communicator, AdRequestRatioTracking adRequestRatioTracking,
      TargetSectionProvider targetSectionProvider, BannerAdsRepository bannerAdsRepository,
      Smadi2XDataStoreManager smadi2XDataStoreManager, AdPlacementManager adPlacementManager) {
    return new InboxAdDownloader(inboxAdPreferences, mailAppMonProxy, mailRepository, inboxAdResponseConverter,
      inboxAdRoomDatabase, timeRetriever, featureManager, crashManager, criteoWrapper,
            smAdi2Communicator, adRequestRatioTracking, targetSectionProvider, bannerAdsRepository,
      smadi2XDataStoreManager, adPlacementManager);
  }
}
