/*
 * Supplies AdRequestRatioTracking instances to Dagger by collecting five dependencies from
 * providers and handing them to newInstance. Four of them are resolved immediately on each get.
 * The tracker is passed as a Lazy, so it is only built when the new object first asks for it. The
 * binding is unscoped, so each get produces a distinct object.
 */
package com.meltarix.portal.ads.inboxad;

import com.meltarix.portal.android.database.room.dao.InboxAdDao;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.manager.AdvertisementConfigBlock;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdRequestRatioTracking_Factory implements Factory<AdRequestRatioTracking> {
  private final Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  /**
   * This stays a raw provider rather than being resolved up front, because get wraps it in a new
   * Lazy for every instance it creates.
   */
  private final Provider<Tracker> trackerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<InboxAdDao> inboxAdDaoProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  public AdRequestRatioTracking_Factory(
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<Tracker> trackerProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<InboxAdDao> inboxAdDaoProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider) {
    this.advertisementConfigBlockProvider = advertisementConfigBlockProvider;
    this.trackerProvider = trackerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.inboxAdDaoProvider = inboxAdDaoProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
  }

  @Override
  public AdRequestRatioTracking get() {
    // DoubleCheck.lazy memoizes: the first Lazy.get calls trackerProvider.get once, and later
    // calls return that same Tracker. Two AdRequestRatioTracking objects from two get calls
    // therefore each hold their own Lazy. The other four providers are called in argument order
    // before the constructor runs, and an exception from any of them stops construction.
    return newInstance(advertisementConfigBlockProvider.get(), DoubleCheck.lazy(trackerProvider),
        featureManagerProvider.get(), inboxAdDaoProvider.get(), folderHelperWrapperProvider.get());
  }

  public static AdRequestRatioTracking_Factory create(
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<Tracker> trackerProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<InboxAdDao> inboxAdDaoProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider) {
    return new AdRequestRatioTracking_Factory(advertisementConfigBlockProvider, trackerProvider,
        featureManagerProvider, inboxAdDaoProvider, folderHelperWrapperProvider);
  }

  public static AdRequestRatioTracking newInstance(
      AdvertisementConfigBlock advertisementConfigBlock, Lazy<Tracker> tracker,
      FeatureManager featureManager, InboxAdDao inboxAdDao,
      FolderHelperWrapper folderHelperWrapper) {
    return new AdRequestRatioTracking(advertisementConfigBlock, tracker, featureManager, inboxAdDao,
        folderHelperWrapper);
  }
}
