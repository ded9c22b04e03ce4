/*
 * Builds an InboxAdDownloader from twelve collaborators spanning preferences, conversion, the
 * inbox ad Room database, placement, positioning, cleanup and update reporting. Several come from
 * the concrete factories of sibling classes, such as AdsPreferences_Factory and
 * AdPlacementManager_Factory, so each get() here also runs their get() and builds new instances of
 * those classes. Every dependency is resolved eagerly in get(), and a new downloader is returned
 * per call.
 */
package com.meltarix.portal.android.mail.advertising.data.repository.inboxad;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.ads.inboxad.MailInboxAdCleanupRepository;
import com.meltarix.portal.ads.inboxad.MailInboxAdCleanupRepository_Factory;
import com.meltarix.portal.ads.inboxad.MailInboxAdUpdateEventReporter;
import com.meltarix.portal.ads.inboxad.MailInboxAdUpdateEventReporter_Factory;
import com.meltarix.portal.ads.inboxad.TargetSectionProvider;
import com.meltarix.portal.ads.inboxad.TargetSectionProvider_Factory;
import com.meltarix.portal.android.mail.advertising.data.local.database.inboxad.InboxAdRoomDatabase;
import com.meltarix.portal.android.mail.advertising.data.network.inboxad.InboxAdResponseConverter;
import com.meltarix.portal.android.mail.advertising.data.network.inboxad.InboxAdResponseConverter_Factory;
import com.meltarix.portal.android.mail.advertising.data.preferences.AdPlacementManager;
import com.meltarix.portal.android.mail.advertising.data.preferences.AdPlacementManager_Factory;
import com.meltarix.portal.android.mail.advertising.data.preferences.AdsPreferences;
import com.meltarix.portal.android.mail.advertising.data.preferences.AdsPreferences_Factory;
import com.meltarix.portal.android.mail.advertising.data.repository.banner.BannerAdsRepository;
import com.meltarix.portal.android.mail.advertising.data.repository.positioning.InboxAdPositioningRepository;
import com.meltarix.portal.android.mail.smadi2.data.network.SmAdi2Communicator;
import com.meltarix.portal.android.mail.ucl.data.UclRepository;
import com.meltarix.portal.injection.modules.Smadi2DaggerModule_ProvideSmAdi2CommunicatorFactory;
import com.meltarix.portal.injection.modules.UclDaggerModule_ProvideRepositoryFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InboxAdDownloader_Factory implements Factory<InboxAdDownloader> {
  public final Provider<AdsPreferences> adsPreferencesProvider;

  public final Provider<InboxAdResponseConverter> inboxAdResponseConverterProvider;

  public final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

  public final Provider<TimeRetriever> timeRetrieverProvider;

  public final Provider<SmAdi2Communicator> smAdi2CommunicatorProvider;

  public final Provider<TargetSectionProvider> targetSectionProvider;

  public final Provider<BannerAdsRepository> bannerAdsRepositoryProvider;

  public final Provider<AdPlacementManager> adPlacementManagerProvider;

  public final Provider<UclRepository> uclRepositoryProvider;

  public final Provider<InboxAdPositioningRepository> inboxAdPositioningRepositoryProvider;

  /**
   * Unlike the other fields, the cleanup and reporter sources are held as their concrete factory
   * types, not as Provider, so get() works with whatever those factories' get() methods declare
   * they return.
   */
  public final MailInboxAdCleanupRepository_Factory inboxAdCleanupRepositoryProvider;

  public final MailInboxAdUpdateEventReporter_Factory inboxAdUpdateEventReporterProvider;

  /**
   * Eight parameters are concrete factory classes, so callers must pass exactly those; for the
   * ones stored into Provider fields, the class must implement the matching Provider type.
   */
  public InboxAdDownloader_Factory(AdsPreferences_Factory adsPreferencesProvider,
      InboxAdResponseConverter_Factory inboxAdResponseConverterProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<TimeRetriever> timeRetrieverProvider,
      Smadi2DaggerModule_ProvideSmAdi2CommunicatorFactory smAdi2CommunicatorProvider,
      TargetSectionProvider_Factory targetSectionProvider,
      Provider<BannerAdsRepository> bannerAdsRepositoryProvider,
      AdPlacementManager_Factory adPlacementManagerProvider,
      UclDaggerModule_ProvideRepositoryFactory uclRepositoryProvider,
      Provider<InboxAdPositioningRepository> inboxAdPositioningRepositoryProvider,
      MailInboxAdCleanupRepository_Factory inboxAdCleanupRepositoryProvider,
      MailInboxAdUpdateEventReporter_Factory inboxAdUpdateEventReporterProvider) {
    this.adsPreferencesProvider = adsPreferencesProvider;
    this.inboxAdResponseConverterProvider = inboxAdResponseConverterProvider;
    this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
    this.smAdi2CommunicatorProvider = smAdi2CommunicatorProvider;
    this.targetSectionProvider = targetSectionProvider;
    this.bannerAdsRepositoryProvider = bannerAdsRepositoryProvider;
    this.adPlacementManagerProvider = adPlacementManagerProvider;
    this.uclRepositoryProvider = uclRepositoryProvider;
    this.inboxAdPositioningRepositoryProvider = inboxAdPositioningRepositoryProvider;
    this.inboxAdCleanupRepositoryProvider = inboxAdCleanupRepositoryProvider;
    this.inboxAdUpdateEventReporterProvider = inboxAdUpdateEventReporterProvider;
  }

  @Override
  public final InboxAdDownloader get() {
    // Arguments are evaluated left to right, so AdsPreferences is built first and the update event
    // reporter last. The two casts turn the factories' results into the constructor's parameter
    // types; a result of any other type would raise ClassCastException here. Because
    // AdsPreferences_Factory and AdPlacementManager_Factory build a new object per get(), each
    // downloader receives its own AdsPreferences and AdPlacementManager rather than shared ones.
    return new InboxAdDownloader(adsPreferencesProvider.get(), inboxAdResponseConverterProvider.get(), inboxAdRoomDatabaseProvider.get(), timeRetrieverProvider.get(), smAdi2CommunicatorProvider.get(), targetSectionProvider.get(), bannerAdsRepositoryProvider.get(), adPlacementManagerProvider.get(), uclRepositoryProvider.get(), inboxAdPositioningRepositoryProvider.get(), (MailInboxAdCleanupRepository) inboxAdCleanupRepositoryProvider.get(), (MailInboxAdUpdateEventReporter) inboxAdUpdateEventReporterProvider.get());
  }
}
