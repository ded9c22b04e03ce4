/*
 * Builds UimInboxAdLoader instances for Dagger. The factory keeps one Provider for each of the
 * loader's seven constructor arguments. Each get() call pulls a value from every provider and
 * passes them, in constructor order, to newInstance, which calls the constructor. The only state
 * is the final provider fields, which are set once when the factory is built. Whether the
 * dependencies are shared between loaders depends on how each provider is scoped, but every get()
 * builds a new loader.
 */
package com.meltarix.portal.ads.inboxad;

import com.meltarix.portal.ads.AdController;
import com.meltarix.portal.android.database.room.dao.InboxAdDao;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UimInboxAdLoader_Factory implements Factory<UimInboxAdLoader> {
  // One provider per loader dependency. None is read until get() runs, so dependencies are
  // resolved at each request rather than when the factory is built.
  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<InboxAdDownloader> inboxAdDownloaderProvider;

  private final Provider<InboxAdDao> inboxAdDaoProvider;

  private final Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  private final Provider<AdController> adControllerProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<CrashManager> crashManagerProvider;

  public UimInboxAdLoader_Factory(Provider<MailRepository> mailRepositoryProvider,
      Provider<InboxAdDownloader> inboxAdDownloaderProvider,
      Provider<InboxAdDao> inboxAdDaoProvider,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<AdController> adControllerProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.inboxAdDownloaderProvider = inboxAdDownloaderProvider;
    this.inboxAdDaoProvider = inboxAdDaoProvider;
    this.advertisementConfigBlockProvider = advertisementConfigBlockProvider;
    this.adControllerProvider = adControllerProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public UimInboxAdLoader get() {
    // Provider values are fetched left to right in the order of the loader's constructor
    // parameters. If any provider throws, the later ones are not called and no loader is built.
    return newInstance(mailRepositoryProvider.get(), inboxAdDownloaderProvider.get(), inboxAdDaoProvider.get(), advertisementConfigBlockProvider.get(), adControllerProvider.get(), virtualFolderRepositoryProvider.get(), crashManagerProvider.get());
  }

  // Static entry point that wraps the seven providers in a factory without calling any of them.
  public static UimInboxAdLoader_Factory create(Provider<MailRepository> mailRepositoryProvider,
      Provider<InboxAdDownloader> inboxAdDownloaderProvider,
      Provider<InboxAdDao> inboxAdDaoProvider,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<AdController> adControllerProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<CrashManager> crashManagerProvider) {
    return new UimInboxAdLoader_Factory(mailRepositoryProvider, inboxAdDownloaderProvider, inboxAdDaoProvider, advertisementConfigBlockProvider, adControllerProvider, virtualFolderRepositoryProvider, crashManagerProvider);
  }

  // Builds a loader directly from ready values, bypassing the providers. get() delegates here, so
  // both paths construct the loader the same way.
  public static UimInboxAdLoader newInstance(MailRepository mailRepository,
      InboxAdDownloader inboxAdDownloader, InboxAdDao inboxAdDao,
      AdvertisementConfigBlock advertisementConfigBlock, AdController adController,
      VirtualFolderRepository virtualFolderRepository, CrashManager crashManager) {
    return new UimInboxAdLoader(mailRepository, inboxAdDownloader, inboxAdDao, advertisementConfigBlock, adController, virtualFolderRepository, crashManager);
  }
}
